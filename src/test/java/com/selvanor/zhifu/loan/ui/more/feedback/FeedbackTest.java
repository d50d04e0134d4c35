/*
 * Submits the feedback form twice against a local server, starting logged out. A short,
 * space-padded text must raise a toast and store nothing. A longer text must finish the screen and
 * leave the mobile and text on the server.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
public class FeedbackTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        MyApplication.logout();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shortTextRefusedThenValidOneStored() {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.editPhone)).setText("13900139000");
        ((EditText) f.findViewById(R.id.editContent)).setText("  太慢了  ");
        // Even counted with its padding the text is 7 characters, under the limit, so no feedback
        // reaches the server.
        tap(f, R.id.submit);
        assertEquals("回复内容必须大于10个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.feedback.isEmpty());

        ((EditText) f.findViewById(R.id.editContent)).setText("提现到账太慢了，希望能加快处理速度");
        tap(f, R.id.submit);
        waitUntil(f::isFinishing);
        // The 17-character text passes, and the stored row holds the mobile first, then the
        // content.
        assertArrayEquals(new String[]{"13900139000", "提现到账太慢了，希望能加快处理速度"}, server.store.feedback.get(0));
    }
}
