/*
 * Checks the investment-holdings screens against a local lending server that each test starts and
 * stops, seeding its store directly and asserting on the text the screens render. Before each
 * test, setUp logs one user in, gives that user a 5000 holding in a six-month product and sets the
 * user's points. The tests cover three things: the repaid-tab filter, publishing a holding as a
 * transferable bond through its details, publish form, signing page and bond lists, and reloading
 * a paged list on resume. The store objects that the tests get back are the ones the server
 * updates, so fields such as onTransfer can be polled directly.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAccountTab;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.tapItem;
import static com.selvanor.zhifu.loan.AppTestSupport.tapRow;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails.InvestmentdetailsActivity;
import com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds.PublishBondActivity;
import com.selvanor.zhifu.loan.ui.account.transfer.BondDetailListActivity;
import com.selvanor.zhifu.loan.ui.account.transfer.BondOperationActivity;

import android.widget.RadioGroup;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MyInvestTest {
    private LendingServer server;
    /**
     * The holding made in setUp; the publish test reads its title, loansn, bondSn and onTransfer
     * while the server changes them.
     */
    private Store.Tender tender;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000012", "pass1234");
        Store.Product p = server.store.addProduct("车贷宝", 100000, 10.5f, 6);
        tender = server.store.addTender("13800000012", p, 5000);
        // The publish screen shows 20 as the points this takes, so 100 is more than enough.
        server.store.user("13800000012").points = 100;   // publishing a bond takes points
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRepaidHoldingShowsUnderRepaid() throws Exception {
        Store.Product p = server.store.addProduct("还款车贷", 100000, 12f, 1);
        server.store.addTender("13800000012", p, 2000);
        // setup() drives the screen through create, start and resume, which is enough for it to
        // fetch the first list without navigating there.
        MyInvestActivity list = Robolectric.buildActivity(MyInvestActivity.class).setup().get();
        // Both holdings must show on the default tab first, so the later change can only come from
        // the repayment and the tab switch.
        waitUntil(() -> texts(list).contains("2,000.00") && texts(list).contains("5,000.00"));
        server.store.repay(p);   // the borrower repays the one month
        ((RadioGroup) list.findViewById(R.id.rg_header_item)).getChildAt(1).performClick();   // 已还款
        // Only the one-month product has been repaid, so its 2000 holding shows and the six-month
        // 5000 holding does not.
        waitUntil(() -> texts(list).contains("2,000.00") && !texts(list).contains("5,000.00"));
    }

    @Test
    public void holdingIsPublishedAsBondAndShowsInBondLists() throws Exception {
        MainActivity main = openAccountTab();
        tapRow(main, "资产总览", R.id.ll_captial);
        MyInvestActivity list = openNext(main);
        waitUntil(() -> texts(list).contains("5,000.00"));
        // Opens the details of the row whose text is the 5000 holding.
        tapItem(list.getWindow().getDecorView(), "5,000.00");
        InvestmentdetailsActivity details = openNext(list);
        waitUntil(() -> texts(details).contains(tender.title));
        // The project number label is the fixed prefix followed by the loan's loansn from the
        // store.
        assertEquals("项目编号:" + tender.loansn, ((android.widget.TextView) details.findViewById(R.id.tzjl_detail_tv_project_number)).getText().toString());
        tap(details, R.id.tv_bond_publish);
        PublishBondActivity publish = openNext(details);
        waitUntil(() -> texts(publish).contains(tender.title));
        assertEquals("20", ((TextView) publish.findViewById(R.id.tv_publish_integral)).getText().toString());   // the points it takes
        // The platform fee is 5000 × 0.5% = 25.00; only the prefix is compared because the label
        // carries more text after the number.
        assertTrue(((TextView) publish.findViewById(R.id.tv_publish_terrace)).getText().toString().startsWith("25.00"));   // the 0.5% fee
        // a transfer password longer than 8 is refused before anything is sent
        tap(publish, R.id.btn_bond_choose_agree);
        ((EditText) publish.findViewById(R.id.et_publish_password)).setText("123456789");
        // The agreement is ticked first, so the toast below comes from the nine-character password
        // and not from the missing agreement.
        tap(publish, R.id.btn_bond);
        assertEquals("转让密码最长为8位", ShadowToast.getTextOfLatestToast());
        // The refused submit left the holding untouched on the server.
        assertFalse(tender.onTransfer);
        ((EditText) publish.findViewById(R.id.et_publish_password)).setText("1234");
        // 2% of 5000 is 100, so a premium of 50 stays within the limit.
        tap(publish, R.id.btn_bond_choose_money);   // a premium of 50 (at most 2% of 5000)
        ((EditText) publish.findViewById(R.id.et_publish_charge)).setText("50");
        tap(publish, R.id.btn_bond);
        // The dialog shown after submitting is closed through its ll_close view; the test then
        // waits for the server to mark the holding as on transfer.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_close).performClick();
        waitUntil(() -> tender.onTransfer);
        // published: the transfer agreement to sign opens; once signed the publish screen closes
        waitUntil(() -> shadowOf(publish).peekNextStartedActivity() != null);
        Intent sign = shadowOf(publish).getNextStartedActivity();
        assertEquals("立即签约", sign.getStringExtra("title"));
        // The sign URL is built from the server base URL and the bondSn that the server assigned
        // when the bond was published.
        assertEquals(server.baseUrl() + "bond/sign?sn=" + tender.bondSn, sign.getStringExtra("url"));
        // The signing page is built from the captured intent, because Robolectric only records
        // started activities and does not launch them.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, sign).setup().get();
        WebView page = web.findViewById(R.id.web_banner);
        // Sends the page to the sign-success URL for the same bond, and the page's web client sets
        // the activity result from it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "bond/extsignSuccess?sn=" + tender.bondSn);
        // Passes the signing page's result code back to the publish screen, which must then
        // finish.
        shadowOf(publish).receiveResult(sign, shadowOf(web).getResultCode(), null);
        assertTrue(publish.isFinishing());

        // Drops the activities already recorded for main, so the next one read is the bond screen
        // opened by the tap below.
        shadowOf(main).clearNextStartedActivities();
        tap(main, R.id.bond_transfer_text);   // 债权转让
        BondOperationActivity bonds = openNext(main);
        tap(bonds, R.id.tv_transfer_bond);
        waitUntil(() -> texts(bonds).contains(tender.title));
        // The transfer list shows the premium 50 as 50.0, and the lock icon appears because a
        // transfer password was set.
        assertTrue(texts(bonds).contains("50.0") && bonds.findViewById(R.id.iv_lock).isShown());   // its premium, locked
        BondDetailListActivity holdings = Robolectric.buildActivity(BondDetailListActivity.class).setup().get();
        // The bond list waits for its empty-state layout: a published bond does not count among
        // the user's held bonds.
        waitUntil(() -> holdings.findViewById(R.id.no_bond_layout).isShown());
        assertFalse(texts(holdings).contains(tender.title));
    }

    @Test
    public void comingBackAfterTheSecondPageReloadsTheFirstWithoutDuplicates() {
        Store.Product p = server.store.addProduct("多笔车贷", 1000000, 9f, 6);
        // The 20 added here plus the one from setUp make 21 holdings, so with 20 a page the second
        // page holds exactly one.
        for (int i = 0; i < 20; i++) server.store.addTender("13800000012", p, 100);   // 21 holdings, 20 a page
        ActivityController<MyInvestActivity> screen = Robolectric.buildActivity(MyInvestActivity.class).setup();
        MyInvestActivity list = screen.get();
        waitUntil(() -> list.mDatas.size() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the refresh header folds away
        RecyclerView rows = list.findViewById(R.id.xr_my_list);
        // Scrolls to the last row and gives the list a fixed measure and layout, since Robolectric
        // runs no real layout pass; the idle scroll state then triggers loading the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 400, 600);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 20 from the first page plus 1 from the second.
        waitUntil(() -> list.mDatas.size() == 21);

        screen.pause().resume();   // back from another screen: the list is fetched again
        // Back to 20 rather than 41: the reload replaces the list instead of appending to it.
        waitUntil(() -> list.mDatas.size() == 20);
    }
}
