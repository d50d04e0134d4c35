/*
 * Drives the bond-transfer screens end to end under Robolectric against a LendingServer started
 * for each test. The list loads the one listed bond, a tap opens its detail, the buy button opens
 * the amount screen, and the assertions read the server's Store to see where money moved. setUp
 * seeds a seller with a 5000 tender and marks it listed for transfer with a bond number. tearDown
 * stops the server, so each test starts from a fresh store. The buyScreen helper chains the list,
 * detail and amount screens, waiting at each step for data to arrive before the next tap.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.BondTransferInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class BondTransferListActivityTest {
    private LendingServer server;
    /**
     * The seller's tender is shared by setUp and the tests, which change its fields directly in
     * the server's store while screens are open.
     */
    private Store.Tender bond;

    @Before
    public void setUp() throws IOException {
        server = startServer();
        Store.User seller = server.store.addUser("13800000001", "pass123");
        bond = server.store.addTender(seller.mobile, server.store.addProduct("转让车贷", 100000, 10f, 6), 5000);
        // Both fields are set before any screen loads: onTransfer puts the tender on the transfer
        // list, and bondSn is the number the list row reports as its loan number.
        bond.onTransfer = true;
        bond.bondSn = "B77";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buyingPartOfAListedBond() throws Exception {
        login(server, "13800000002", "pass456");
        // The buyer is funded on the server after logging in, so the amount screen has a balance
        // of 10000 to show.
        server.store.user("13800000002").balance = 10000;
        BondTransferListActivity list = Robolectric.buildActivity(BondTransferListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.xlistview);
        // The ListView is wrapped in a HeaderViewListAdapter, so the count comes from the wrapped
        // adapter to leave the header rows out; it reaches 1 once the server's answer has been
        // bound.
        waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Position 1 is the first data row because position 0 is the header; the item clicks use
        // the same position.
        assertEquals("B77", ((BondTransferInfo) rows.getAdapter().getItem(1)).getUser_loansn());

        BondNumberActivity number = buyScreen(list);

        // below the 100 yuan minimum: refused on the screen, no money moves
        ((EditText) number.findViewById(R.id.need_amountEdi)).setText("50");
        tap(number, R.id.doSubmit);
        assertEquals("投资金额不能少于100元", ShadowToast.getTextOfLatestToast());

        ((EditText) number.findViewById(R.id.need_amountEdi)).setText("1000");
        tap(number, R.id.doSubmit);
        waitUntil(number::isFinishing);
        // Worked through: the buyer pays 1000 out of 10000, leaving 9000; the bond's remaining
        // money falls from 5000 to 4000; and the seller's balance ends at 1000.
        assertEquals(9000, server.store.user("13800000002").balance, 0.001);
        assertEquals(4000, bond.money, 0.001);
        assertEquals(1000, server.store.user("13800000001").balance, 0.001);
    }

    @Test
    public void aLonePointAsAmountIsRefusedAsUnder100Yuan() throws Exception {
        login(server, "13800000002", "pass456");
        server.store.user("13800000002").balance = 10000;
        BondTransferListActivity list = Robolectric.buildActivity(BondTransferListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.xlistview);
        waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
        BondNumberActivity number = buyScreen(list);

        ((EditText) number.findViewById(R.id.need_amountEdi)).setText(".");
        tap(number, R.id.doSubmit);
        assertEquals("投资金额不能少于100元", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, server.store.user("13800000002").balance, 0.001);
    }

    @Test
    public void aBondNoLongerOnTransferShowsTheServersMessageAndItsTabsAndBuyButtonDoNothing() throws Exception {
        login(server, "13800000002", "pass456");
        BondTransferListActivity list = Robolectric.buildActivity(BondTransferListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.xlistview);
        waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
        bond.onTransfer = false;   // sold or withdrawn while the list is on screen
        // Position 1 again, past the header; the row still shows from the earlier load even though
        // the server no longer lists the bond.
        rows.performItemClick(null, 1, 1);
        BondDetailActivity detail = openNext(list);
        waitUntil(() -> "债权不存在".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(detail).clearNextStartedActivities();   // the login's gesture set-up

        // The car tab, the 收益计算 calculator and the buy button must each do nothing once the detail
        // has failed to load; the checks below confirm that no tab content was added and no screen
        // was started.
        tap(detail, R.id.invest_detail_tab_car);
        ArrayList<View> calculator = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(calculator, "收益计算", View.FIND_VIEWS_WITH_TEXT);
        calculator.get(0).performClick();
        tap(detail, R.id.submit);
        assertEquals(0, ((LinearLayout) detail.findViewById(R.id.invest_detail_tab_border)).getChildCount());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void carDetailShowsTheCarAndItsPictures() {
        // The car detail gets only the loan number, through the sn extra, and loads the rest from
        // the server; no login happens in this test.
        Intent intent = new Intent().putExtra("sn", bond.loansn);
        CarDetailAc car = Robolectric.buildActivity(CarDetailAc.class, intent).setup().get();
        GridView grid = car.findViewById(R.id.girdview);
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        // The title joins the product name given in setUp with the loan number, and the grid
        // expects two pictures from the server for this loan.
        assertEquals("转让车贷" + bond.loansn, ((TextView) car.findViewById(R.id.car1)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** Taps the listed bond, then its buy button, and waits for the amount screen's balance. */
    private static BondNumberActivity buyScreen(BondTransferListActivity list) throws Exception {
        ((ListView) list.findViewById(R.id.xlistview)).performItemClick(null, 1, 1);
        BondDetailActivity detail = openNext(list);
        // Waits for the loan amount to be filled in, so the buy tap comes after the detail's data
        // has arrived.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.loanmoney)).length() > 0);
        tap(detail, R.id.submit);
        BondNumberActivity number = openNext(detail);
        // The amount screen is returned only once it shows the user's balance, so callers type
        // amounts into a loaded screen.
        waitUntil(() -> ((TextView) number.findViewById(R.id.to_invest_yue)).length() > 0);
        return number;
    }
}
