/*
 * Checks PayActivity's recharge flow against a local LendingServer. An empty amount is refused in
 * a toast, while 500 makes the app start BaofooPayActivity for a result with an order token from
 * the server. The test builds that activity from the same intent and feeds its result back to
 * PayActivity. An unpaid outcome must keep the screen open, report the cancellation and leave the
 * balance at zero.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.baofoo.sdk.vip.BaofooPayActivity;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.pay.OrderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // Logging out first makes the login below start from no token.
        MyApplication.logout();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderGoesToBaofooWhichLeavesItUnpaid() {
        login(server, "13900139002", "secret123");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay.findViewById(R.id.submit).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        // getNextStartedActivityForResult removes each entry it returns, so draining the queue
        // first means the wait below can only see the start made by the recharge click.
        ShadowActivity shadow = shadowOf(pay);
        while (shadow.getNextStartedActivityForResult() != null) ; // the login's own next screens
        ((EditText) pay.findViewById(R.id.edt_recharge_num)).setText("500");
        pay.findViewById(R.id.submit).performClick();
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(OrderService.REQUEST_CODE_BAOFOO_SDK, started.requestCode);
        // The token comes from the server's order answer, and only its leading B is checked.
        assertTrue(started.intent.getStringExtra("PAY_TOKEN").startsWith("B"));

        // the payment stand-in answers as it always does: not paid
        ShadowActivity baofoo = shadowOf(Robolectric.buildActivity(BaofooPayActivity.class, started.intent).setup().get());
        // receiveResult delivers the Baofoo activity's own result code and data to PayActivity as
        // the answer to the intent that started it.
        shadow.receiveResult(started.intent, baofoo.getResultCode(), baofoo.getResultIntent());
        assertFalse(pay.isFinishing());
        assertEquals("支付已取消，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, server.store.user("13900139002").balance, 0.001);
    }
}
