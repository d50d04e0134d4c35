/*
 * Robolectric tests of MainActivity's invest tab, each run against a LendingServer started in
 * setUp and stopped in tearDown. Each test seeds the server's store, opens the tab through
 * openInvestTab, then taps list switches or filters and polls the screen with waitUntil until the
 * server's data shows. The first test checks the product, bond and VIP lists, and that the VIP
 * list's counter threads end when the screen closes. The second checks loading the next page on
 * scroll and the rate filter popup.
 */
package com.selvanor.zhifu.loan.ui.main;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")   // the list shows all its rows
public class InvestTabTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        MyApplication.token = "";
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds MainActivity through create, start and resume, then taps the invest tab's radio
     * button. It waits for 车贷宝L1001: Store numbers products from a counter that starts at 1000, so
     * the first product it seeds gets L1001, and that title showing means the list has loaded.
     */
    private ActivityController<MainActivity> openInvestTab() {
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        tap(opened.get(), R.id.rbt_invest);
        waitUntil(() -> texts(opened.get()).contains("车贷宝L1001"));
        return opened;
    }

    /** The VIP list's seconds counters now running. */
    private static Set<Thread> vipTickers() {
        // Scans the stack of every live thread and keeps those with a frame from a class whose
        // name ends in VipListAdapter$MyThread. It is a snapshot, so a counter thread that has not
        // started yet is not in it.
        Set<Thread> out = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement e : t.getValue())
                if (e.getClassName().endsWith("VipListAdapter$MyThread")) out.add(t.getKey());
        return out;
    }

    @Test
    public void productVipAndBondListsShowWhatIsOnOffer() {
        Store.Product vip = server.store.addProduct("尊享车贷", 100000, 13f, 6);
        vip.vipType = 1;
        // addTender looks its owner up by mobile and adds the tender to that user, so the user
        // must exist first.
        server.store.addUser("13800000002", "pass1234");
        Store.Product bond = server.store.addProduct("转让车贷", 100000, 10f, 6);
        server.store.addTender("13800000002", bond, 5000).onTransfer = true;
        ActivityController<MainActivity> opened = openInvestTab();
        MainActivity main = opened.get();
        // The counts are the ones the test expects. The general list has 4: the 3 seeded products
        // plus the bond's product, without the VIP one. There is one bond on transfer and one VIP
        // product.
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("稳盈车贷L1003", "汽车金融 (4)", "债权转让 (1)", "VIP专区 (1)")));
        assertFalse(texts(main).contains(vip.title));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, bond.title, View.FIND_VIEWS_WITH_TEXT);
        // The title is a text view inside the row; climbing its parents reaches the row view that
        // holds the progress ring.
        View row = found.get(0);
        while (row.findViewById(R.id.item_item_home_progressbar) == null) row = (View) row.getParent();
        // 5,000 of 100,000 raised: the ring is a progress bar that reads 5
        assertEquals(5, ((ProgressBar) row.findViewById(R.id.item_item_home_progressbar)).getProgress());

        Set<Thread> others = vipTickers();   // left by other tests' screens
        // The VIP list replaces the product rows rather than adding to them.
        tap(main, R.id.btn_invest_list_3);
        waitUntil(() -> texts(main).contains(vip.title));
        assertFalse(texts(main).contains("车贷宝L1001"));

        tap(main, R.id.btn_invest_list_2);
        waitUntil(() -> texts(main).contains(bond.title));
        assertFalse(texts(main).contains(vip.title));

        tap(main, R.id.btn_invest_list_3);   // a new VIP list for the old one
        waitUntil(() -> texts(main).contains(vip.title));
        // Only counters started by this test's VIP lists are kept, so the wait below watches this
        // screen's threads alone.
        Set<Thread> tickers = vipTickers();
        tickers.removeAll(others);
        assertFalse(tickers.isEmpty());
        opened.pause().stop().destroy();   // closing the screen ends the VIP lists' counters
        waitUntil(() -> tickers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void filterNarrowsTheListAndScrollingToTheEndLoadsTheNextPage() {
        // Ten more products bring the store to 13: the 3 it seeds plus these ten at 8%.
        for (int i = 0; i < 10; i++) server.store.addProduct("短期车贷", 100000, 8f, 3);
        MainActivity main = openInvestTab().get();
        RecyclerView list = main.findViewById(R.id.invest_list_rv);
        assertEquals(10 + 3, list.getAdapter().getItemCount());   // 10 a page, the refresh header, the list header and the footer

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the refresh header folds away
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 600);   // a phone's height, where the last row is reached by scrolling
        // Reporting that the list came to rest with its last row on screen is what asks for the
        // next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page brings the other 3 of the 13 products: 13 rows plus the two headers make
        // 15.
        waitUntil(() -> list.getAdapter().getItemCount() == 13 + 2);   // the last page: no footer

        ((CompoundButton) main.findViewById(R.id.invest_list_filter_lilv)).setChecked(true);
        // The rate filter opens a popup in a window of its own, so popupGrid searches every window
        // root for its grid.
        GridView options = popupGrid();
        assertEquals(4, options.getCount());
        options.performItemClick(options.getAdapter().getView(3, null, options), 3, 3);   // 12%以上
        // Of the 13 products only 稳盈车贷L1003, at 12.5%, is above 12%. The others are at 9.6%, 11%
        // and 8%, so one row plus the two headers remain.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 2);
        assertTrue(texts(main).contains("稳盈车贷L1003"));
        assertEquals("12%以上", ((CompoundButton) main.findViewById(R.id.invest_list_filter_lilv)).getText().toString());
    }

    /**
     * Searches each root view WindowManagerGlobal keeps, popups included, and returns the first
     * GridView found. The test fails when there is none.
     */
    private static GridView popupGrid() {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            View grid = find(root);
            if (grid != null) return (GridView) grid;
        }
        throw new AssertionError("no filter popup shown");
    }

    /**
     * Depth-first search in child order that returns the first GridView. The GridView check comes
     * before the ViewGroup branch, so a grid's own children are never searched.
     */
    private static View find(View v) {
        if (v instanceof GridView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
