/*
 * Checks two screens against a local LendingServer. HomeActivity lists loans still raising money
 * followed by bonds on transfer, and LoanMoneyActivity sends a loan application that needs the SMS
 * code the server sent. setUp clears MyApplication.token so both screens open signed out. Data is
 * seeded into server.store before a screen opens, and each check waits through waitUntil for the
 * asynchronous answer.
 */
package com.selvanor.zhifu.loan.famouscarloan.home;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.CarInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private LendingServer server;

    @Before
    public void setUp() throws IOException {
        server = startServer();
        MyApplication.token = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeListsTheLoansOnOfferAndTheBondsOnTransfer() {
        Store.User seller = server.store.addUser("13800000001", "pass123");
        // The 1000 tender fills the whole 1000 of its product, so that product leaves the raising
        // list and appears only through its transfer as bond B1.
        Store.Tender t = server.store.addTender(seller.mobile, server.store.addProduct("满标车贷", 1000, 9f, 3), 1000);
        t.onTransfer = true;
        t.bondSn = "B1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.xlistview);
        // The list wraps its rows in a HeaderViewListAdapter, so rows are counted on the wrapped
        // adapter, whose items are CarInfo.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        waitUntil(() -> rows.getWrappedAdapter().getCount() > 0);

        // the three seeded loans still raising money, then the bond of the full one
        assertEquals(4, rows.getWrappedAdapter().getCount());
        CarInfo bond = (CarInfo) rows.getWrappedAdapter().getItem(3);
        assertEquals("B1", bond.getUser_loansn());
        // A bond row takes the bond number as its user_loansn and a title made of the product name
        // followed by the tender's loansn.
        assertEquals("满标车贷" + t.loansn, bond.getTitle());
    }

    @Test
    public void loanApplicationNeedsTheCodeSentToThePhone() throws Exception {
        LoanMoneyActivity form = Robolectric.buildActivity(LoanMoneyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.editName)).setText("张三");
        ((EditText) form.findViewById(R.id.editPhone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.editCar)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.editNum)).setText("50000");
        tap(form, R.id.getcode);
        // Waits both for the server to record a code for this phone and for a toast, so the send's
        // answer has been shown before the code is read.
        waitUntil(() -> server.lastSmsCode("13900000009") != null && ShadowToast.getLatestToast() != null);
        String code = server.lastSmsCode("13900000009");

        // a wrong code: the application is refused with the server's message and the form stays
        ((EditText) form.findViewById(R.id.editPhoneCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(form, R.id.loan_btn_confirm_submit);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.borrowRequests.isEmpty());
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.editPhoneCode)).setText(code);
        tap(form, R.id.loan_btn_confirm_submit);
        waitUntil(form::isFinishing);
        // Index 2 of the stored request must hold the amount typed into editNum. The finished form
        // must also have opened the screen holding loan_money_confirm_gv.
        assertEquals("50000", server.store.borrowRequests.get(0)[2]);
        assertNotNull(openNext(form).findViewById(R.id.loan_money_confirm_gv));
    }
}
