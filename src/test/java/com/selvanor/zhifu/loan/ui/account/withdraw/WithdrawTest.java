/*
 * Checks withdrawing from the account tab for a user with a confirmed deposit account and a
 * balance of 1000. The open helper navigates to the withdraw screen and waits for the balance, and
 * the amount helper idles the looper before typing. An amount above the balance is capped, and an
 * amount not above the fee is refused. The quick way lowers the balance and finishes the screen.
 * The next-day way asks for confirmation, posts to the custody page and has already lowered the
 * balance. A third decimal is cut before the actual amount is worked out.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private static final String MOBILE = "13800000014";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
        Store.User u = server.store.user(MOBILE);
        u.realname = "张三";
        u.certiNumber = "11010119900307001X";
        server.confirmDepositAccount(MOBILE, "中国工商银行", "6222020200112233445");
        // open() waits for exactly this balance, shown as 1,000.00元.
        u.balance = 1000;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The account tab's withdraw entry, once the balance has loaded. */
    private WithdrawActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbt_account).performClick();
        waitUntil(() -> main.findViewById(R.id.imgPerson) != null && main.findViewById(R.id.imgPerson).isSelected());
        while (shadowOf(main).getNextStartedActivity() != null) { } // the permission request the account tab makes
        main.findViewById(R.id.account_withdraw_text).performClick();
        WithdrawActivity withdraw = openNext(main);
        // The amount checks below depend on the balance, so the screen is used only once the
        // balance has loaded.
        waitUntil(() -> "1,000.00元".equals(((TextView) withdraw.findViewById(R.id.available_num)).getText().toString()));
        return withdraw;
    }

    private EditText amount(WithdrawActivity withdraw, String text) {
        // Idling first lets earlier text watchers and toasts settle before the new text is set.
        ShadowLooper.idleMainLooper();
        EditText edit = withdraw.findViewById(R.id.take_cash_num);
        edit.setText(text);
        return edit;
    }

    @Test
    public void quickWithdrawLowersBalanceAndAmountAboveBalanceIsCapped() throws Exception {
        WithdrawActivity withdraw = open();
        // 5000 is above the 1000 balance and is rewritten at once to the balance, printed as
        // 1000.0.
        assertEquals("1000.0", amount(withdraw, "5000").getText().toString());
        amount(withdraw, "2");
        withdraw.findViewById(R.id.submit).performClick();
        // An amount of 2 is not above the fee, so it is refused and the balance stays at 1000.
        assertEquals("提现金额需大于手续费，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1000.0, server.store.user(MOBILE).balance, 0.001);

        ShadowLooper.idleMainLooper();
        // Switches to the quick way; the 300 withdrawal then finishes the screen, and 1000 − 300
        // leaves 700.
        withdraw.findViewById(R.id.img_quick).performClick();
        amount(withdraw, "300");
        withdraw.findViewById(R.id.submit).performClick();
        waitUntil(withdraw::isFinishing);
        assertEquals(700.0, server.store.user(MOBILE).balance, 0.001);
    }

    @Test
    public void nextDayWithdrawAsksThenOpensCustodyPage() throws Exception {
        WithdrawActivity withdraw = open();
        amount(withdraw, "200");
        withdraw.findViewById(R.id.submit).performClick();
        // Drained before the confirm dialog is answered, so the activity peeked below is the
        // custody page.
        while (shadowOf(withdraw).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The next-day way, used by default here, asks for confirmation first; clicking
        // delete_confirm accepts it.
        confirm.findViewById(R.id.delete_confirm).performClick();
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Intent page = shadowOf(withdraw).peekNextStartedActivity();
        String form = new String(page.getByteArrayExtra(FuyouWebActivity.INTENT_EXTRA_KEY_POSTDATA), "UTF-8");
        assertTrue(form, form.contains("amt=200.00"));
        FuyouWebActivity web = openNext(withdraw);
        assertEquals("账户提现", ((TextView) web.findViewById(R.id.main_header_tv_text)).getText().toString());
        // The balance is already 1000 − 200 = 800 once the custody page opens.
        assertEquals(800.0, server.store.user(MOBILE).balance, 0.001);
    }

    @Test
    public void aThirdDecimalIsCutAndTheActualAmountFollowsTheCutAmount() throws Exception {
        WithdrawActivity withdraw = open();
        // 12.345 becomes 12.34 as it is typed: the third decimal is cut off, not rounded.
        assertEquals("12.34", amount(withdraw, "12.345").getText().toString());
        // the next-day way's flat fee of 2.00 off 12.34, not off 12.35
        waitUntil(() -> "10.34元".equals(((TextView) withdraw.findViewById(R.id.tv_actual_money)).getText().toString()));
    }
}
