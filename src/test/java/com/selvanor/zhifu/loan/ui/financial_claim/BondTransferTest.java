/*
 * Checks buying a locked, premium-carrying bond from the invest tab's bond list. A seller's 3000
 * holding is put on offer with a bond number, a premium of 60 and a transfer password, and a buyer
 * with a balance of 5000 and an open custody account logs in. The test steps through the detail
 * tabs (loan use, car data, tender record, repayment plan) and the premium explanation. On the
 * tender screen, an empty amount and a wrong password are each refused, and the right password
 * completes the purchase. The screen qualifiers give every test here a 400dp by 2000dp screen.
 */
package com.selvanor.zhifu.loan.ui.financial_claim;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.financial_claim.detail.FinancialClaimDetailActivity;
import com.selvanor.zhifu.loan.ui.financial_claim.tender.FinancialTenderActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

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
public class BondTransferTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // token is static, so it is reset here to keep one test's login from carrying over to the
        // next.
        MyApplication.token = "";
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bondOnOfferIsShownAndBought() throws Exception {
        server.store.addUser("13800000002", "pass1234");
        Store.Product p = server.store.addProduct("转让车贷", 100000, 10f, 6);
        p.use = "购车首付";
        p.model = "雅阁";
        p.appraisal = "12.80";
        p.newPrice = "19.80";
        // Each picture is a caption and image path pair; the caption must show on the car tab.
        p.pictures.add(new String[]{"行驶证", "img/license.jpg"});
        Store.Tender bond = server.store.addTender("13800000002", p, 3000);
        bond.onTransfer = true;
        bond.bondSn = "B1";
        bond.premium = 60;   // the seller gives the buyer 60
        bond.bondPassword = "8888";
        Store.User buyer = server.store.addUser("13800000001", "pass1234");
        buyer.balance = 5000;
        buyer.fuyouOpen = true;
        // The buyer's fuyouOpen flag and riskScore are set before login.
        buyer.riskScore = 60;
        login(server, "13800000001", "pass1234");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rbt_invest);
        tap(main, R.id.btn_invest_list_2);   // 债权转让
        waitUntil(() -> texts(main).contains(p.title));
        shadowOf(main).clearNextStartedActivities();   // the gesture setting the login asked for
        tapRow(main, p.title, R.id.bond_list_item);
        FinancialClaimDetailActivity detail = openNext(main);
        // The detail title is the product title prefixed with 【债权转让】, and the loan's use shows on
        // the first tab.
        waitUntil(() -> texts(detail).contains("【债权转让】" + p.title) && texts(detail).contains("购车首付"));   // the bond's loan
        tap(detail, R.id.invest_detail_tab_car);
        // The appraisal and new price are stored as plain numbers and shown with the 万元 suffix.
        waitUntil(() -> texts(detail).contains("雅阁") && texts(detail).contains("12.80万元")
                && texts(detail).contains("19.80万元") && texts(detail).contains("行驶证"));
        tap(detail, R.id.invest_detail_tab_record);
        // The record tab lists the seller's 3000 tender.
        waitUntil(() -> texts(detail).contains("3000.00"));
        tap(detail, R.id.invest_detail_tab_repay);
        // With r = 10%/12, a payment of 3000·r(1+r)^6/((1+r)^6−1) comes to about 514.68 a month.
        waitUntil(() -> texts(detail).contains("514.68"));   // 等额本息 at 10% a year over 6 months
        tap(detail, R.id.ll_excess_money);   // 超额: what the premium is
        // The dialog opened from ll_excess_money explains the premium, and its text starts with
        // 溢价款.
        assertTrue(((HotlineDialog) ShadowDialog.getLatestDialog()).getTeView().getText().toString().startsWith("溢价款"));
        tap(detail, R.id.submit);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        FinancialTenderActivity tender = openNext(detail);
        // The buyer's 5000 balance shows on the tender screen once it has loaded.
        waitUntil(() -> texts(tender).contains("5000.00"));
        EditText amount = tender.findViewById(R.id.need_amountEdi);
        assertEquals("3000.00", amount.getText().toString());   // the whole bond

        amount.setText("");
        tap(tender, R.id.doSubmit);
        // An empty amount is refused at once, before the password is checked.
        assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
        amount.setText("3000");
        EditText password = tender.findViewById(R.id.bond_password);   // the bond is locked
        password.setText("0000");
        tap(tender, R.id.doSubmit);
        // The wrong password is refused only after a round trip, so the toast is waited for.
        waitUntil(() -> "转让密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("8888");
        tap(tender, R.id.doSubmit);
        waitUntil(tender::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The buyer pays 3000 − 60 = 2940, so 5000 − 2940 leaves 2060.
        assertEquals(2060, buyer.balance, 0);   // 3000 less the premium
        // The bond's owner is now the very buyer object from the store.
        assertSame(buyer, bond.owner);
    }
}
