/*
 * Checks that capital records are filtered by period. Two records are seeded with 2 and 60 as
 * their second argument: the default tab lists the first but not the second, and the tab at index
 * 2 lists both.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.widget.RadioGroup;

import com.selvanor.zhifu.loan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class CapitalRecordTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000015", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void filterTabsShowRecordsOfTheirPeriod() {
        server.store.addRecord("13800000015", 2, 500, 1, "充值");
        server.store.addRecord("13800000015", 60, -300, 2, "提现");
        CapitalRecordActivity records = Robolectric.buildActivity(CapitalRecordActivity.class).setup().get();
        waitUntil(() -> texts(records).contains("充值"));
        assertFalse(texts(records).contains("提现"));
        // Lets pending main-looper work finish before the tab click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) records.findViewById(R.id.rg_header_item)).getChildAt(2).performClick();
        // Waits for both records, because the wider tab's list comes from a new fetch.
        waitUntil(() -> texts(records).contains("提现") && texts(records).contains("充值"));
    }
}
