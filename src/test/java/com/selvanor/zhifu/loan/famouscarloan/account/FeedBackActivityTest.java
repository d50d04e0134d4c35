/*
 * Checks that FeedBackActivity refuses content that is too short. Otherwise it sends the phone and
 * content to a local LendingServer, shows a thank-you toast and closes.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
public class FeedBackActivityTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shortTextRefusedThenFeedbackStoredAndScreenCloses() {
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.editPhone)).setText("13900139000");
        ((EditText) f.findViewById(R.id.editContent)).setText("  太慢了  ");
        // The content is seven characters with its spaces and three without, so it falls under the
        // ten-character rule either way and nothing reaches the store.
        f.findViewById(R.id.submit).performClick();
        assertEquals("回复内容必须大于10个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.feedback.isEmpty());

        ((EditText) f.findViewById(R.id.editContent)).setText("红包领取后多久能用于投资？");
        f.findViewById(R.id.submit).performClick();
        waitUntil(f::isFinishing);
        assertArrayEquals(new String[]{"13900139000", "红包领取后多久能用于投资？"}, server.store.feedback.get(0));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
