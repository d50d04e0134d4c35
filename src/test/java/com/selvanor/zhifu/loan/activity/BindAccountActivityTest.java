/*
 * Drives BindAccountActivity against a local LendingServer that holds one user, 13900139003 with
 * password secret123. The bind helper opens the screen with a QQ PlatformInfo, types that mobile
 * and a given password, and clicks bind. The tests then check either the hand-off to
 * GesturePwdEditActivity with the server's token stored, or a refusal that leaves no token and
 * starts nothing.
 */
package com.selvanor.zhifu.loan.activity;

import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.PlatformInfo;
import com.selvanor.zhifu.loan.ui.login.GesturePwdEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // Logging out before each test keeps a token from earlier sign-ins out of the
        // MyApplication.token checks below.
        MyApplication.logout();
        server = startServer();
        server.store.addUser("13900139003", "secret123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BindAccountActivity bind(String password) {
        PlatformInfo p = new PlatformInfo();
        p.setPlatform("qq");
        p.setPlatformUserId("QQ-OPENID-1");
        // The platformInfo extra carries the QQ id. bind returns right after the click, so callers
        // wait for the asynchronous answer themselves.
        BindAccountActivity a = Robolectric.buildActivity(BindAccountActivity.class,
                new Intent().putExtra("platformInfo", p)).setup().get();
        ((EditText) a.findViewById(R.id.edt_bind_account)).setText("13900139003");
        ((EditText) a.findViewById(R.id.edt_bind_psw)).setText(password);
        a.findViewById(R.id.btn_bind_bind).performClick();
        return a;
    }

    @Test
    public void boundAccountSignsInAndAsksForAGesture() {
        BindAccountActivity a = bind("secret123");
        // peek leaves the started intent queued, so the get call below can still take it once the
        // wait is over.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GesturePwdEditActivity.class.getName(), next.getComponent().getClassName());
        // The TAG extra names the caller, and the stored token must equal the one the server holds
        // for this user.
        assertEquals("BindAccountActivity", next.getStringExtra("TAG"));
        assertEquals(server.store.user("13900139003").token, MyApplication.token);
    }

    @Test
    public void wrongPasswordSignsNobodyIn() {
        BindAccountActivity a = bind("wrong-pass");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed sign-in the loading view must be gone again and no screen may have been
        // started for a result.
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        assertTrue(MyApplication.token.isEmpty());
        assertNull(shadowOf(a).peekNextStartedActivityForResult());
    }
}
