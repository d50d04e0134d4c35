/*
 * Checks recharging from the account tab. Before each test, setUp logs a user in, fills in the
 * user's identity fields and confirms a deposit account through the server. Amounts with three
 * decimals and amounts above the single-recharge cap are refused without opening anything. A valid
 * amount posts a form to the custody page, while the balance stays 0 and the record stays 处理中
 * until the server confirms the payment. After that confirmation, the account tab and the capital
 * records show the paid order.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;

import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import com.selvanor.zhifu.loan.ui.account.record.CapitalRecordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * The same mobile logs in and must appear as login_id in the posted form.
     */
    private static final String MOBILE = "13800000013";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
        Store.User u = server.store.user(MOBILE);
        u.realname = "张三";
        u.certiNumber = "11010119900307001X";
        server.confirmDepositAccount(MOBILE, "中国工商银行", "6222020200112233445");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper first, so toasts and work from the previous submit are done before the
     * new amount is typed and submitted; the screen is returned unchanged.
     */
    private RechargeActivity submit(RechargeActivity recharge, String amount) {
        ShadowLooper.idleMainLooper();
        ((EditText) recharge.findViewById(R.id.edt_recharge_num)).setText(amount);
        recharge.findViewById(R.id.submit).performClick();
        return recharge;
    }

    @Test
    public void rechargeOpensCustodyPageAndOnlyConfirmedPaymentRaisesBalance() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbt_account).performClick();
        // Waits until the account tab is actually selected before its recharge entry is used.
        waitUntil(() -> main.findViewById(R.id.imgPerson) != null && main.findViewById(R.id.imgPerson).isSelected());
        // getNextStartedActivity removes one recorded activity per call, so the empty loop drains
        // them all.
        while (shadowOf(main).getNextStartedActivity() != null) { } // the permission request MainActivity makes at start
        main.findViewById(R.id.account_pay_text).performClick();
        RechargeActivity recharge = openNext(main);

        submit(recharge, "12.345");
        // The format check fails at once, so the toast can be read without waiting.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        submit(recharge, "60000");
        // 60000 is above the 50,000.00 cap; this refusal is waited for rather than read at once.
        waitUntil(() -> "单笔充值金额不能超过50,000.00元".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused amount opened the custody page.
        assertEquals(null, shadowOf(recharge).peekNextStartedActivity());

        while (shadowOf(recharge).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        submit(recharge, "500");
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent page = shadowOf(recharge).peekNextStartedActivity();
        assertTrue(page.getStringExtra(FuyouWebActivity.INTENT_EXTRA_KEY_APIURL).endsWith("fuyou/cashin"));
        String form = new String(page.getByteArrayExtra(FuyouWebActivity.INTENT_EXTRA_KEY_POSTDATA), "UTF-8");
        // The form is passed as the failure message; it must carry the amount with two decimals
        // and the user's login_id.
        assertTrue(form, form.contains("amt=500.00") && form.contains("login_id=" + MOBILE));
        FuyouWebActivity web = openNext(recharge);
        assertEquals("账户充值", ((TextView) web.findViewById(R.id.main_header_tv_text)).getText().toString());
        // Leaves the custody page through its header back button without paying, so the balance
        // must still be 0.
        web.findViewById(R.id.main_header_iv_left).performClick();
        assertEquals(0.0, server.store.user(MOBILE).balance, 0.001);
        CapitalRecordActivity records = Robolectric.buildActivity(CapitalRecordActivity.class).setup().get();
        waitUntil(() -> texts(records).contains("处理中"));   // the order, not paid yet

        server.confirmRecharge(MOBILE);   // the custody service reports the order paid
        // A fresh main screen loads the account data again after the confirmation.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.rbt_account).performClick();
        waitUntil(() -> {
            // The account fragment is found by its tag, and its view is null until it has been
            // created, so both are checked.
            Fragment account = again.getSupportFragmentManager().findFragmentByTag("AccountFragment");
            return account != null && account.getView() != null
                    && "500.00".equals(((TextView) account.getView().findViewById(R.id.tv_total_income)).getText().toString());
        });
        CapitalRecordActivity paid = Robolectric.buildActivity(CapitalRecordActivity.class).setup().get();
        // The same order now reads 成功, and no 处理中 record is left.
        waitUntil(() -> texts(paid).contains("成功") && !texts(paid).contains("处理中"));
    }
}
