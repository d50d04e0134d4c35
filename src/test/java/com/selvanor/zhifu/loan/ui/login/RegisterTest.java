/*
 * Tests sign-up: registering a new mobile and then logging in with its password, the refusal of a
 * mobile already registered, and sign-up with an invite code through SmsVerifyLoginActivity and
 * RegisterActivity_. That last case then checks that the inviter's points reach 200. The file also
 * provides type, which the other login tests in this package import. Each test gets its own
 * LendingServer and starts signed out, and SMS codes are read from the server rather than from the
 * screen.
 */
package com.selvanor.zhifu.loan.ui.login;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selvanor.zhifu.loan.AppTestSupport;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import com.selvanor.zhifu.loan.ui.account.integral.IntegralShopActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        MyApplication.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Text is set directly on the EditText with no key events; the field must be an EditText, or
     * the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The register screen is reached through the login screen's link, and openNext returns the
     * activity that link started.
     */
    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_register);
        return openNext(login);
    }

    @Test
    public void signUpThenLogInWithTheNewPassword() throws Exception {
        RegisterActivity reg = openRegister();
        type(reg, R.id.et_Phone, "13900000001");
        tap(reg, R.id.btn_reg_vercode);
        waitUntil(() -> server.lastSmsCode("13900000001") != null);
        type(reg, R.id.et_reg_vercode, server.lastSmsCode("13900000001"));
        type(reg, R.id.et_Password, "abc12345");
        ((CheckBox) reg.findViewById(R.id.check_agreement)).setChecked(true);
        tap(reg, R.id.btn_now_register);
        waitUntil(reg::isFinishing);
        // Registration logs the new user in with the server's token.
        assertEquals(server.store.user("13900000001").token, MyApplication.token);

        // After logging out, a password login proves the password chosen at sign-up was stored.
        MyApplication.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_userName, "13900000001");
        type(login, R.id.et_login_pwd, "abc12345");
        tap(login, R.id.btn_login);
        waitUntil(MyApplication::isLogin);
    }

    @Test
    public void secondSignUpWithTheSameMobileIsRefused() throws Exception {
        server.store.addUser("13900000002", "abc12345");
        RegisterActivity reg = openRegister();
        type(reg, R.id.et_Phone, "13900000002");
        tap(reg, R.id.btn_reg_vercode);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // For a registered mobile the server must send no code at all, not just show a toast.
        assertNull(server.lastSmsCode("13900000002"));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void inviteCodeSignUpLogsTheNewUserIn() throws Exception {
        // The existing user's invite code, I000001, is what the retry below uses.
        server.store.addUser("13800000001", "abc12345");   // invite code I000001
        SmsVerifyLoginActivity sms = Robolectric.buildActivity(SmsVerifyLoginActivity.class).setup().get();
        type(sms, R.id.editPhone, "13900000003");
        tap(sms, R.id.getcode);
        waitUntil(() -> server.lastSmsCode("13900000003") != null);
        // After the code is sent, the invite field shows for a mobile not yet registered.
        assertTrue(sms.findViewById(R.id.et_invite_code).isShown());   // a new mobile may give an invite code
        Intent intent = new Intent().putExtra("mobile", "13900000003").putExtra("verifycode", server.lastSmsCode("13900000003"));
        // RegisterActivity_ is started directly, with the mobile and code passed as the "mobile"
        // and "verifycode" extras.
        RegisterActivity_ reg = Robolectric.buildActivity(RegisterActivity_.class, intent).setup().get();
        // An invite code the server does not know is refused first, and the screen stays open.
        type(reg, R.id.et_invite_code, "I999999");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        tap(reg, R.id.btn_login);
        waitUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.et_invite_code, "I000001");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        tap(reg, R.id.btn_login);
        waitUntil(reg::isFinishing);
        assertEquals(server.store.user("13900000003").token, MyApplication.token);

        // Logging in as the inviter, the shop must come to show 200 points.
        AppTestSupport.login(server, "13800000001", "abc12345");   // the inviter's 邀请好友 task is done: its points
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        waitUntil(() -> "200".equals(((android.widget.TextView) shop.findViewById(R.id.tv_integral)).getText().toString()));
    }
}
