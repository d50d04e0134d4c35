/*
 * Opens screens, dialogs and popups of the app directly with Robolectric against a fresh local
 * LendingServer, and checks the texts they show and where each tap leads. setUp starts the server
 * and clears MyApplication.token before every test, so each screen opens signed out, and tearDown
 * stops the server. Screens that need data are seeded through server.store first, then opened with
 * the extras the activity reads. waitUntil holds each check until the asynchronous answer has
 * filled the views.
 */
package com.selvanor.zhifu.loan;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvanor.zhifu.loan.bean.PlatformInfo;
import com.selvanor.zhifu.loan.famouscarloan.home.HomeActivity;
import com.selvanor.zhifu.loan.famouscarloan.home.LoanMoneyConfirmActivity;
import com.selvanor.zhifu.loan.famouscarloan.investlist.BondDetailActivity;
import com.selvanor.zhifu.loan.ui.login.BindRegisterActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.NowBindActivity;
import com.selvanor.zhifu.loan.ui.login.PlatformActivity;
import com.selvanor.zhifu.loan.ui.login.WXBackLoginActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

/** Screens, dialogs and popups that no job's test opens: each opens as the app opens it and shows its texts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        MyApplication.token = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thirdPartySignInScreensShowTheAccountAndAskForWhatIsMissing() throws Exception {
        // The same QQ account feeds both PlatformActivity and NowBindActivity through the
        // platformInfo extra, and its platform and user names are what the first screen is
        // expected to show.
        PlatformInfo qq = new PlatformInfo();
        qq.setType("qq");
        qq.setOpenid("o1");
        qq.setPlatformName("QQ");
        qq.setUserName("小明");
        qq.setUserImgUrl("http://127.0.0.1:1/none.png");
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class, new Intent().putExtra("platformInfo", qq)).setup().get();
        assertTrue(texts(platform).containsAll(java.util.Arrays.asList("尊敬的QQ用户:", "小明")));
        // openNext yields the activity the tap started, here the registration-binding screen,
        // whose first text is expected to be its title.
        tap(platform, R.id.btn_platform_register);
        BindRegisterActivity register = openNext(platform);
        assertEquals("绑定", texts(register).get(0));

        // Nothing is typed into the bind form, so the click is expected to stop at the empty user
        // name and report it in a toast.
        NowBindActivity bind = Robolectric.buildActivity(NowBindActivity.class, new Intent().putExtra("platformInfo", qq)).setup().get();
        tap(bind, R.id.btn_bind_bind);
        assertEquals("请输入用户名(手机号)", ShadowToast.getTextOfLatestToast());
        // WXBackLoginActivity is opened with no extras, and only its title is checked.
        assertEquals("用户登录", texts(Robolectric.buildActivity(WXBackLoginActivity.class).setup().get()).get(0));
    }

    @Test
    public void legacyBondDetailOpensItsRecordsRepaymentsCarAndCalculator() throws Exception {
        // Seeds a seller holding a 5000 tender on a six-period product, then marks the tender on
        // transfer as bond B77. The detail screen gets the tender's loansn as sn and the same B77
        // as user_sn.
        Store.User seller = server.store.addUser("13800000001", "pass123");
        Store.Tender bond = server.store.addTender(seller.mobile, server.store.addProduct("转让车贷", 100000, 10f, 6), 5000);
        bond.onTransfer = true;
        bond.bondSn = "B77";
        BondDetailActivity detail = Robolectric.buildActivity(BondDetailActivity.class,
                new Intent().putExtra("sn", bond.loansn).putExtra("user_sn", "B77").putExtra("state", "0")).setup().get();
        // The loan amount view fills only once the detail answer has arrived, so waiting on it
        // keeps the sub-screen clicks below from running before the load.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.loanmoney)).length() > 0);
        assertTrue(texts(sub(detail, R.id.record)).contains("5000.00元"));
        // 833.33 is 5000 / 6, the tender split across the product's six periods.
        assertTrue(texts(sub(detail, R.id.repay)).contains("833.33"));
        assertTrue(texts(sub(detail, R.id.car)).contains("30000公里"));

        // findViewsWithText collects every view whose text contains 收益计算, and the first one found
        // is clicked to open the calculator popup.
        ArrayList<View> calc = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(calc, "收益计算", View.FIND_VIEWS_WITH_TEXT);
        calc.get(0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.detail_popup_jiusuan_jines)).setText("10000");
        ((Spinner) popup.getContentView().findViewById(R.id.detail_popup_jiusuan_time)).setSelection(2);   // 180天
        // The always-true condition returns at waitUntil's first check, so the call only lets
        // whatever waitUntil does before checking happen between the spinner selection and the
        // click.
        waitUntil(() -> true);
        popup.getContentView().findViewById(R.id.detail_popup_jiusuan_btn).performClick();
        TextView interest = popup.getContentView().findViewById(R.id.detail_popup_jiusuan_shouyi);
        waitUntil(() -> interest.length() > 0);
        // Trace: 10 % a year is 0.8333 % a month, so the equal instalment on 10000 over 6 months
        // is about 1715.61. Then 6 × 1715.61 − 10000 leaves 293.68 of interest.
        assertEquals("293.68", interest.getText().toString());   // the loan's own 6 equal monthly instalments at 10 %

        // With the token cleared in setUp, the right header button is expected to lead to
        // LoginActivity, and the left one to close the screen.
        detail.findViewById(R.id.main_header_iv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.main_header_iv_left).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * Clicks a view that must start an activity, takes the activity it started, and waits until
     * that activity shows more than one text before the caller checks its rows.
     */
    private static Activity sub(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Activity next = openNext(from);
        waitUntil(() -> texts(next).size() > 1);
        return next;
    }

    @Test
    public void legacyHomeAndLoanPapersScreensLeadOn() {
        // HomeActivity and LoanMoneyConfirmActivity are opened with nothing seeded, so only their
        // fixed texts and their login or back buttons are checked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LoanMoneyConfirmActivity papers = Robolectric.buildActivity(LoanMoneyConfirmActivity.class).setup().get();
        assertTrue(texts(papers).containsAll(java.util.Arrays.asList("身份证", "行驶证", "收入证明")));
        papers.findViewById(R.id.main_header_iv_left).performClick();
        assertTrue(papers.isFinishing());
    }

    @Test
    public void backOnTheMainScreenAsksAndTheRiskHintShowsInFull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A back-key press on the main screen must open a confirm dialog instead of finishing.
        // Cancel keeps the activity, while a second press followed by the sure button finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) exit.findViewById(R.id.dialog_message)).getText().toString());
        exit.findViewById(R.id.btn_exit_dialog_cancel).performClick();
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exit.findViewById(R.id.btn_exit_dialog_sure).performClick();
        assertTrue(main.isFinishing());

        // The risk hint opens from the login screen's tv_danger view as a dialog whose body begins
        // with the first policy-risk item, and its confirm button dismisses it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_danger);
        Dialog risk = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) risk.findViewById(R.id.delete_detail)).getText().toString().startsWith("1. 政策风险"));
        risk.findViewById(R.id.delete_confirm).performClick();
        assertFalse(risk.isShowing());
    }
}
