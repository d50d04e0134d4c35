/*
 * Drives password recovery end to end under Robolectric against a LendingServer that is started
 * for each test and stopped after it. requestCode reaches the recovery screen through the login
 * screen's link and asks for an SMS code. submit fills the code and both password fields and
 * returns the toast that follows, and logsIn tries a login and then logs out again. The tests
 * check that a valid code with matching passwords replaces the stored password, and that a
 * mismatch or a wrong code leaves the password alone and the screen open.
 */
package com.selvanor.zhifu.loan.ui.login;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static com.selvanor.zhifu.loan.ui.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanor.zhifu.loan.AppTestSupport;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Login state sits in static members of MyApplication, so every test begins signed out.
        MyApplication.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FindPasswordActivity requestCode(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_tv_find_password);
        FindPasswordActivity find = openNext(login);
        type(find, R.id.editPhone, mobile);
        tap(find, R.id.getcode);
        // The code is read from the server, not from the screen; waiting for it means the send
        // request has completed before anyone types the code.
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        return find;
    }

    private String submit(FindPasswordActivity find, String code, String password, String again) {
        // Clearing toasts first lets the wait below end only on a toast raised by this submission;
        // without it, the second submit in a test would return the first one's text at once.
        ShadowToast.reset();
        type(find, R.id.editPhoneCode, code);
        type(find, R.id.editPassword, password);
        type(find, R.id.editAgainPwd, again);
        tap(find, R.id.find_password_btn_next);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean logsIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_userName, mobile);
        type(login, R.id.et_login_pwd, password);
        // The reset comes just before the tap, so a leftover toast cannot end the wait as a
        // refusal.
        ShadowToast.reset();
        tap(login, R.id.btn_login);
        // The wait ends on either outcome, a login or a refusal toast, so a refused password does
        // not hang the check.
        waitUntil(() -> MyApplication.isLogin() || ShadowToast.getTextOfLatestToast() != null);
        boolean in = MyApplication.isLogin();
        // Logging out means the next logsIn call starts signed out, as does the next test.
        MyApplication.logout();
        return in;
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        server.store.addUser("13700000001", "oldpass1");
        FindPasswordActivity find = requestCode("13700000001");
        submit(find, server.lastSmsCode("13700000001"), "newpass1", "newpass1");
        // The screen finishing shows the reset was accepted before the two logins are tried.
        waitUntil(find::isFinishing);
        assertFalse(logsIn("13700000001", "oldpass1"));
        assertTrue(logsIn("13700000001", "newpass1"));
    }

    @Test
    public void wrongCodeOrMismatchedPasswordsChangeNothing() throws Exception {
        server.store.addUser("13700000002", "oldpass1");
        FindPasswordActivity find = requestCode("13700000002");
        // This picks a code sure to differ from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        String wrong = "000000".equals(server.lastSmsCode("13700000002")) ? "111111" : "000000";
        // The real code with two different passwords must be refused on the mismatch alone.
        assertEquals("两次密码不一致", submit(find, server.lastSmsCode("13700000002"), "newpass1", "newpass2"));
        assertEquals("验证码错误", submit(find, wrong, "newpass1", "newpass1"));
        assertFalse(find.isFinishing());
        // The stored password is read directly from the server's store, so the UI cannot hide a
        // change.
        assertEquals("oldpass1", server.store.user("13700000002").password);
    }
}
