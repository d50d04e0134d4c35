/*
 * Tests password login, the refusal of a wrong password and of a request signed with another
 * client's key, and SMS-code login with a wrong and then a right code. submit builds
 * LoginActivity, fills the fields and taps login, but returns without waiting, so each test waits
 * for its own outcome: the screen finishing, a toast or a next activity. Every test starts signed
 * out against a LendingServer started for it, and checks the token against the one the server's
 * store holds for that user.
 */
package com.selvanor.zhifu.loan.ui.login;

import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static com.selvanor.zhifu.loan.ui.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvanor.zhifu.loan.AppTestSupport;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.http.ApiUrl;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    private LoginActivity submit(String mobile, String password) {
        // The "GPS" extra with value "account" is passed to every login in this file.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("GPS", "account")).setup().get();
        type(login, R.id.et_login_userName, mobile);
        type(login, R.id.et_login_pwd, password);
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginKeepsTokenAndAccountTabShowsUser() {
        server.store.addUser("13800000001", "secret1");
        // MainActivity is built before the login, so the last check can see its account tab update
        // afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = submit("13800000001", "secret1");
        waitUntil(login::isFinishing);
        assertEquals(server.store.user("13800000001").token, MyApplication.token);
        // The token is also saved in the user-info preferences, not only held in memory.
        assertEquals(MyApplication.token, SharePrefUtil.getUserInfoString(login, "token", ""));
        // A successful login goes on to the gesture edit screen.
        assertEquals(GesturePwdEditActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The account tab's texts must come to include the name the server gives this user.
        waitUntil(() -> texts(main).contains("u13800000001"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        server.store.addUser("13800000002", "secret1");
        LoginActivity login = submit("13800000002", "secret2");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRequestNotSignedWithTheClientKeyIsRefused() {
        server.store.addUser("13800000004", "secret1");
        // The key comes from a second LendingServer that is never started, so requests are signed
        // with a key the running server does not expect.
        ApiUrl.CLIENT_RSA_PRIVATE_KEY = new LendingServer().clientPrivateKey();   // another client's key
        LoginActivity login = submit("13800000004", "secret1");
        // The refusal must show the signature toast and leave the user signed out on the login
        // screen.
        waitUntil(() -> "签名验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeIsRefused() throws Exception {
        server.store.addUser("13800000003", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_sms_login);
        SmsVerifyLoginActivity sms = AppTestSupport.openNext(login);
        type(sms, R.id.editPhone, "13800000003");
        tap(sms, R.id.getcode);
        // The wait also covers the invite row being hidden, because the check on whether the
        // mobile is registered can finish after the code is sent.
        waitUntil(() -> server.lastSmsCode("13800000003") != null && !sms.findViewById(R.id.ll_invite).isShown());
        assertFalse(sms.findViewById(R.id.et_invite_code).isShown());   // a registered mobile takes no invite code
        String code = server.lastSmsCode("13800000003");
        // A code sure to differ from the real one: "111111" if the server sent "000000", otherwise
        // "000000".
        type(sms, R.id.editPhoneCode, code.equals("000000") ? "111111" : "000000");
        tap(sms, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());
        // After a refused attempt, the real code typed into the same screen still logs in.
        type(sms, R.id.editPhoneCode, code);
        tap(sms, R.id.btn_login);
        waitUntil(sms::isFinishing);
        assertEquals(server.store.user("13800000003").token, MyApplication.token);
        // Like a password login, an SMS login goes on to the gesture edit screen.
        assertEquals(GesturePwdEditActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }
}
