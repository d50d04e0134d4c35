/*
 * Checks RedPacketListActivity for a signed-in user. The list shows a claimable total of 10.00 and
 * a 领取 button for the registration packet. Claiming it must move 10.00 into the user's balance on
 * the server and drop the total to 0.00. A second test removes the active network before opening
 * and expects the loading view hidden and a network-failure toast.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest {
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
    public void listsClaimablePacketAndClaimingAddsItToTheBalance() {
        login(server, "13900139001", "secret123");
        RedPacketListActivity a = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        // Both texts are awaited because the total and the rows may fill in at different moments.
        waitUntil(() -> texts(a).contains("可领红包总额: 10.00 元") && texts(a).contains("领取"));
        assertTrue(texts(a).contains("注册红包"));

        ArrayList<View> get = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(get, "领取", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText returns every view whose text merely contains 领取, so this keeps only
        // the views reading exactly 领取.
        get.removeIf(v -> !"领取".equals(((TextView) v).getText().toString()));
        get.get(0).performClick();
        // After the claim the total must read 0.00, the server balance must have risen by 10.00,
        // and no 领取 button may remain.
        waitUntil(() -> texts(a).contains("可领红包总额: 0.00 元"));
        assertEquals(10.0, server.store.user("13900139001").balance, 0.001);
        assertFalse(texts(a).contains("领取"));
    }

    @Test
    public void openingTheListOfflineHidesTheLoadingViewAndSaysSo() {
        login(server, "13900139001", "secret123");
        // Setting the active network info to null makes the connectivity manager report no
        // connection while the list loads.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RedPacketListActivity a = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        // The wait ends when the loading view is hidden, and the latest toast must then be the
        // network-failure message.
        waitUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("获取数据失败，请检查网络状态", ShadowToast.getTextOfLatestToast());
    }
}
