/*
 * Tests the exchange screen against a local LendingServer with a logged-in user. A typed code is
 * sent to the server, which credits the user's balance, and the screen then lists the redeemed
 * code. Each test starts its own server and stops it afterwards.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAccountTab;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import static org.junit.Assert.assertFalse;
import org.robolectric.Robolectric;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000014", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRedemptionIsListedWithItsOwnVoucher() {
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.edt_exchange)).setText("HB50");
        tap(exchange, R.id.btn_exchange);
        // The listed entry carries the HB50 code and the 现金红包 voucher type, no 投资宝 label appears,
        // and the balance reads 50.
        waitUntil(() -> texts(exchange).contains("HB50") && texts(exchange).contains("现金红包"));
        assertFalse(texts(exchange).contains("投资宝"));
        assertEquals(50.0, server.store.user("13800000014").balance, 0.001);
    }

    @Test
    public void validCodeIsExchangedOnceAndListed() throws Exception {
        MainActivity main = openAccountTab();
        tap(main, R.id.exchange_text);   // 兑换中心
        ExchangeActivity exchange = openNext(main);
        EditText code = exchange.findViewById(R.id.edt_exchange);
        // Tapping with an empty field is refused on the screen.
        tap(exchange, R.id.btn_exchange);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("TZB100");
        tap(exchange, R.id.btn_exchange);
        // A successful exchange clears the field and adds the code to the list, after which the
        // balance reads 100.
        waitUntil(() -> code.getText().length() == 0 && texts(exchange).contains("TZB100"));
        assertEquals(100.0, server.store.user("13800000014").balance, 0.001);
        // a used code and an unknown one are refused
        for (String used : new String[]{"TZB100", "NOSUCH"}) {
            code.setText(used);
            tap(exchange, R.id.btn_exchange);
            waitUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the recorded toast so that the next round waits for a new refusal instead of
            // matching the previous one.
            ShadowToast.reset();
        }
        // Neither refused code changed the balance.
        assertEquals(100.0, server.store.user("13800000014").balance, 0.001);
    }
}
