/*
 * Robolectric tests of the settings screens, run against a LendingServer started fresh for each
 * test. Each test signs in as MOBILE, drives the activities by tapping views and typing into
 * fields, and waits with waitUntil for the server's replies. It then checks both the UI (toasts,
 * labels, the next started activity) and the server's store. MyApplication.token is static, and
 * two tests overwrite it to send a token the server does not accept.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAuthCenter;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Account that every test signs in as and looks up in server.store; setUp logs it in with the
     * password "secret1".
     */
    private static final String MOBILE = "13800138000";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // Clears any session a previous test left, so each test's login starts from a signed-out
        // state.
        MyApplication.logout();
        server = startServer();
        // Logging in starts activities. The loop below drains them, so that getNextStartedActivity
        // in a test returns only activities the test itself caused.
        login(server, MOBILE, "secret1");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        // setUp starts a new server for every test, so stopping it here keeps one test's store
        // changes out of the next.
        server.stop();
    }

    @Test
    public void logOutWithATokenThatIsNoSessionIsAnsweredSoAndTheSessionStays() {
        String session = server.store.user(MOBILE).token;
        SettingActivity_ s = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // Swapped in only after setup, so only the exit tap carries a token the server has no
        // session for.
        MyApplication.token = "no-such-session";
        tap(s, R.id.exit);
        waitUntil(s::isFinishing);
        // Even when the server refuses the logout, the screen still closes and opens
        // LoginActivity. A successful logout opens SmsVerifyLoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The server's real session for the user must be left as it was.
        assertEquals(session, server.store.user(MOBILE).token);
    }

    /**
     * Returns the settings screen only once the email status label has text, which shows the
     * account data reply has reached the views.
     */
    private SettingActivity settings() {
        SettingActivity s = openAuthCenter().get();
        waitUntil(() -> ((TextView) s.findViewById(R.id.account_tv_text_email)).length() > 0);
        return s;
    }

    /**
     * Sets the field's text directly instead of sending key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordBySmsCodeThenNewOneSignsIn() throws Exception {
        SettingActivity s = settings();
        tap(s, R.id.account_setting_verify_lv_tgborder);
        ChangePasswordVerifyActivity c = openNext(s);
        // The verify screen fills the phone field with the signed-in number by itself; the test
        // waits for that before asking for a code.
        waitUntil(() -> MOBILE.equals(((EditText) c.findViewById(R.id.editPhone)).getText().toString()));
        tap(c, R.id.getcode);
        // The server records every code it sends, so the test reads the real code back instead of
        // guessing it.
        waitUntil(() -> server.lastSmsCode(MOBILE) != null);
        type(c, R.id.editPhoneCode, server.lastSmsCode(MOBILE));
        type(c, R.id.editPassword, "newpass1");
        type(c, R.id.editAgainPwd, "newpass2");
        tap(c, R.id.find_password_btn_next);
        // Checked right after the tap with no wait: a mismatched confirmation is refused at once,
        // and the test then retypes a matching one.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(c, R.id.editAgainPwd, "newpass1");
        tap(c, R.id.find_password_btn_next);
        waitUntil(c::isFinishing);

        // After the change the app opens LoginActivity, where the old password must now fail and
        // the new one must sign in.
        LoginActivity l = openNext(c);
        type(l, R.id.et_login_userName, MOBILE);
        type(l, R.id.et_login_pwd, "secret1");
        tap(l, R.id.btn_login);
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(l, R.id.et_login_pwd, "newpass1");
        tap(l, R.id.btn_login);
        waitUntil(MyApplication::isLogin);
    }

    @Test
    public void userNameChangedOnServerAndEmptyOneRefused() {
        UserNameModificationActivity u = Robolectric.buildActivity(UserNameModificationActivity.class).setup().get();
        // With the name field empty, submitting shows a toast straight after the tap and leaves
        // the screen open.
        tap(u, R.id.submit);
        assertEquals("请输入您要修改的用户名", ShadowToast.getTextOfLatestToast());
        type(u, R.id.editUsername, "carfan");
        tap(u, R.id.submit);
        waitUntil(u::isFinishing);
        // The screen closes only after the change has succeeded, and the server's store holds the
        // new name.
        assertEquals("carfan", server.store.user(MOBILE).username);
    }

    @Test
    public void emailBoundWithItsCodeAndShownVerified() throws Exception {
        SettingActivity s = settings();
        assertEquals("未认证", ((TextView) s.findViewById(R.id.account_tv_text_email)).getText().toString());
        tap(s, R.id.account_setting_verify_rl_email);
        EmailVerifyActivity e = openNext(s);
        type(e, R.id.editEmail, "car@example.com");
        tap(e, R.id.getcode);
        waitUntil(() -> server.lastEmailCode("car@example.com") != null);
        // Always types a wrong code: "111111" if the real code happens to be "000000", otherwise
        // "000000".
        type(e, R.id.editCode, "000000".equals(server.lastEmailCode("car@example.com")) ? "111111" : "000000");
        ((CheckBox) e.findViewById(R.id.checkbox)).setChecked(true);
        tap(e, R.id.submit);
        // A wrong code gives two toasts. The test waits for the bind-failure one, and the server's
        // wrong-code message must be the latest.
        waitUntil(() -> ShadowToast.showedToast("绑定邮箱失败"));
        assertEquals("邮箱验证码错误", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the failed bind stopped the code countdown
        // The send-code button shows its starting label again, so a new code can be requested.
        assertEquals("获取验证码", ((TextView) e.findViewById(R.id.getcode)).getText().toString());
        type(e, R.id.editCode, server.lastEmailCode("car@example.com"));
        tap(e, R.id.submit);
        waitUntil(e::isFinishing);
        assertEquals("car@example.com", server.store.user(MOBILE).email);
        // The settings screen underneath refreshes on its own after the email screen closes, so
        // its label is waited for rather than read at once.
        waitUntil(() -> "已认证".equals(((TextView) s.findViewById(R.id.account_tv_text_email)).getText().toString()));
    }

    @Test
    public void settingsShowTheStatusesAndLogOut() {
        // A real name stored before the screen opens makes the server report the real-name check
        // as done.
        server.store.user(MOBILE).realname = "张三";
        SettingActivity_ s = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        waitUntil(() -> "已认证".equals(((TextView) s.findViewById(R.id.account_tv_text_realname)).getText().toString()));
        assertEquals("未认证", ((TextView) s.findViewById(R.id.account_tv_text_email)).getText().toString());
        tap(s, R.id.exit);
        waitUntil(s::isFinishing);
        assertFalse(MyApplication.isLogin());
        assertEquals(SmsVerifyLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // A successful logout signs the client out, opens SmsVerifyLoginActivity and empties the
        // token the server keeps for the user.
        assertEquals("", server.store.user(MOBILE).token);
    }

    @Test
    public void afterLogOutTheAccountTabAsksToLogInAndTheOldTokenIsRefused() {
        // The token from setUp's login, kept so it can be replayed after logging out.
        String oldToken = MyApplication.token;
        // Started before the logout so its account tab can be tapped once signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity s = settings();
        tap(s, R.id.exit);
        waitUntil(s::isFinishing);
        // Logout also clears the token saved in the user-info shared preferences.
        assertEquals("", SharePrefUtil.getUserInfoString(s, "token", ""));
        // A bare ACTION_UP with zero times and coordinates is enough to make the signed-out
        // account tab start SmsVerifyLoginActivity.
        main.findViewById(R.id.rbt_account).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(SmsVerifyLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MyApplication.token = oldToken; // a call still carrying the old token is answered as no longer valid
        Robolectric.buildActivity(SettingActivity.class).setup();
        // Passes once the server's rejection of the replayed token has turned isLogin false.
        waitUntil(() -> !MyApplication.isLogin());
    }

    /**
     * Smoke checks: each screen is built with the setUp session and must show its title among its
     * texts.
     */
    @Test
    public void phoneAndNameScreensOpenWithTheirTitles() {
        assertTrue(texts(Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get()).contains("手机绑定"));
        assertTrue(texts(Robolectric.buildActivity(PhoneConfirmActivity.class).setup().get()).contains("手机认证"));
        assertTrue(texts(Robolectric.buildActivity(ModifyNameActivity.class).setup().get()).contains("用户名修改"));
    }
}
