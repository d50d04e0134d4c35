/*
 * Checks that the more tab shows the hotline number fetched from the server, and that confirming
 * the hotline dialog queues a dial intent for that number. A local server is started before each
 * test and stopped after it.
 */
package com.selvanor.zhifu.loan.ui.more;

import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class HotlineTest {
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
    public void moreTabShowsTheServersHotlineAndDialsItOnConfirm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rbt_more);
        // The number comes from the server, so the test waits for it instead of reading at once.
        waitUntil(() -> texts(main).contains("400-000-0000"));
        tap(main, R.id.rl_more_hotline);
        // The latest dialog is cast to HotlineDialog, so any other dialog opening after the tap
        // would fail the cast.
        HotlineDialog dialog = (HotlineDialog) ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", dialog.getTeView().getText().toString());
        dialog.getCall().performClick();
        // Other activities may be queued before the dial intent, and the loop skips them. If none
        // is a dial intent, getNextStartedActivity returns null and the loop fails with a
        // NullPointerException.
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
