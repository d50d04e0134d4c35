/*
 * Checks investing in a three-month product from the invest-now screen. setUp opens the screen
 * with the product's loansn and waits until the 5000 balance shows and is_open_fuyou is 1. An
 * empty amount and an amount under 100 are refused. An amount above the balance shows a
 * low-balance dialog, which resets the field to the balance. A valid amount lowers the balance,
 * raises the product's raised sum and links to the user's investments. A decimal amount is
 * invested in whole yuan.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.account.myinvest.MyInvestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InvestNowTest {
    private LendingServer server;
    private Store.Product product;
    private InvestNowActivity now;

    @Before
    public void setUp() throws Exception {
        MyApplication.token = "";
        server = startServer();
        product = server.store.addProduct("投资车贷", 100000, 10f, 3);
        Store.User u = server.store.addUser("13800000001", "pass1234");
        u.balance = 5000;
        u.fuyouOpen = true;
        login(server, "13800000001", "pass1234");
        now = Robolectric.buildActivity(InvestNowActivity.class, new Intent().putExtra("loansn", product.loansn)).setup().get();
        // Both conditions matter: the balance has loaded and the custody account is known to be
        // open, which the submit checks rely on.
        waitUntil(() -> texts(now).contains("5000.00") && now.is_open_fuyou == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the amount and taps submit on the shared screen.
     */
    private void submit(String amount) {
        ((EditText) now.findViewById(R.id.need_amountEdi)).setText(amount);
        tap(now, R.id.doSubmit);
    }

    @Test
    public void emptyAndTooSmallAmountsAreRefusedAndTooLargeOneAsksToRecharge() {
        submit("");
        assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
        submit("50");
        // 50 is below the product's minimum of 100.
        assertEquals("投标金额不能低于最低可投金额100元", ShadowToast.getTextOfLatestToast());

        ((EditText) now.findViewById(R.id.need_amountEdi)).setText("6000");
        // Typing 6000 alone, with no submit, already shows the low-balance dialog.
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("账户余额不足", ((TextView) low.findViewById(R.id.dialog_message)).getText().toString());
        low.findViewById(R.id.btn_exit_dialog_cancel).performClick();
        // Cancelling the dialog leaves the field set to the whole balance.
        assertEquals("5000", ((EditText) now.findViewById(R.id.need_amountEdi)).getText().toString());
        assertEquals(5000, server.store.user("13800000001").balance, 0);
    }

    @Test
    public void investmentShowsInterestLowersBalanceAndRemainingAndShowsInMyInvestments() throws Exception {
        ((EditText) now.findViewById(R.id.need_amountEdi)).setText("1000");
        // With r = 10%/12, each of the three payments on 1000 is about 338.90, or 1016.71 in all,
        // which is 16.71 of interest.
        waitUntil(() -> "16.71元".equals(((TextView) now.findViewById(R.id.tv_shouyi)).getText().toString()));   // 3 equal monthly instalments at 10 %
        tap(now, R.id.doSubmit);
        // Success is seen as the dialog whose ll_call view leads to the user's investments.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_call) != null);
        assertEquals(4000, server.store.user("13800000001").balance, 0);
        // The balance falls by the 1000 invested, and the product's raised sum grows by the same
        // amount.
        assertEquals(1000, product.raised, 0);

        // Clears earlier started activities so that openNext gets the screen opened from the
        // dialog.
        shadowOf(now).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_call).performClick();   // 查看已投
        MyInvestActivity mine = openNext(now);
        // Either number format is accepted for the new holding.
        waitUntil(() -> texts(mine).contains("1,000.00") || texts(mine).contains("1000.00"));
    }

    @Test
    public void aDecimalAmountIsInvestedInWholeYuan() {
        ((EditText) now.findViewById(R.id.need_amountEdi)).setText(".");
        ((EditText) now.findViewById(R.id.need_amountEdi)).setText("1000.5");
        // The lone "." typed first is replaced; the submitted 1000.5 is invested as 1000, so the
        // balance becomes 4000 and raised becomes 1000.
        tap(now, R.id.doSubmit);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_call) != null);
        assertEquals(4000, server.store.user("13800000001").balance, 0);
        assertEquals(1000, product.raised, 0);
    }
}
