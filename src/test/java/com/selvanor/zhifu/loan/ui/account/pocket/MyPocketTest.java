/*
 * Checks the red-packet screen: its receive button reads 投资后领取 and stays disabled until the user
 * holds an investment. After that, receiving the packet credits the balance and the packet moves
 * under the received tab.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAccountTab;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MyPocketTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000013", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the button up again on each call, because it is null until the packet list has loaded.
     */
    private static View receiveButton(MyPocketActivity pocket) {
        return pocket.findViewById(R.id.btn_redPacket_get);
    }

    @Test
    public void packetIsReceivedOnlyAfterInvestingAndMovesToReceivedTab() throws Exception {
        Store.User u = server.store.user("13800000013");
        MainActivity main = openAccountTab();
        tap(main, R.id.red_pocket_text);   // 我的红包
        MyPocketActivity pocket = openNext(main);
        waitUntil(() -> receiveButton(pocket) != null);
        assertEquals("投资后领取", ((android.widget.TextView) receiveButton(pocket)).getText().toString());
        assertFalse(receiveButton(pocket).isEnabled());

        // The holding is added on the server side, and a new screen is built so that its load sees
        // it.
        server.store.addTender("13800000013", server.store.addProduct("车贷宝", 100000, 10f, 3), 1000);
        MyPocketActivity again = Robolectric.buildActivity(MyPocketActivity.class).setup().get();
        waitUntil(() -> receiveButton(again) != null && receiveButton(again).isEnabled());
        receiveButton(again).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user object is the one the server updates, so the credited 10.0 can be read from it
        // directly.
        assertEquals(10.0, u.balance, 0.001);
        // Runs the pending main-looper work before switching to the received tab at index 1.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) again.findViewById(R.id.rg_header_item)).getChildAt(1).performClick();
        waitUntil(() -> texts(again).contains("已领取"));
    }
}
