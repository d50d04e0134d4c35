/*
 * Tests the points shop's home, list and detail screens against a local LendingServer, with a
 * logged-in user holding 5000 points. Items added to the server's Store show up on the screens,
 * and the detail's buy button checks stock with the server before asking for the confirm screen.
 * setUp clears the screens the login asked for, so started-activity checks see only the shop's own
 * screens.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralShopTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000001", "abc12345");
        server.store.user("13800000001").points = 5000;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void itemsShowTheirSoldCountAndMarketPrice() throws Exception {
        Store.ShopItem card = server.store.addShopItem("京东卡", 300, 2, false);
        // The sold count and market price are set on the server before the list loads; the detail
        // shows the market price with one decimal, so 30 appears as 30.0.
        card.sold = 7;
        card.market = 30;
        IntegralShopListActivity list = Robolectric.buildActivity(IntegralShopListActivity.class).setup().get();
        waitUntil(() -> texts(list).contains("京东卡"));
        assertTrue(texts(list).contains("7"));
        tapRow(list, "京东卡", R.id.ll_integral_shop_parent);
        IntegralShopDetailActivity detail = openNext(list);
        waitUntil(() -> texts(detail).contains("市场参考价 : 30.0元"));
    }

    /** The confirm screen the detail asked for, if any (the login may have asked for another screen meanwhile). */
    private static Intent confirmAsked(IntegralShopDetailActivity detail) {
        Intent next = shadowOf(detail).peekNextStartedActivity();
        // Peeks without taking, so the caller can check more than once; any other screen the login
        // asked for yields null.
        return next != null && next.getComponent().getClassName().equals(ConfirmOrderActivity.class.getName()) ? next : null;
    }

    @Test
    public void homeShowsPointsHotItemsAndBannerThenListAndDetailWithStock() throws Exception {
        server.store.addShopItem("京东卡", 300, 2, true);
        IntegralShopActivity home = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        waitUntil(() -> texts(home).contains("京东卡"));
        // The header shows the user's 5000 points, and 加油卡50元, which the full list shows, is
        // absent from the home screen.
        assertTrue(texts(home).contains("5000"));
        assertFalse(texts(home).contains("加油卡50元"));
        // The banner's first child is its ViewPager; two pages are expected, and tapping the first
        // opens the web banner screen.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        ((ViewGroup) pages).getChildAt(0).performClick();
        assertEquals(HomeBannerWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.rl_all_shop);
        IntegralShopListActivity list = openNext(home);
        waitUntil(() -> texts(list).contains("加油卡50元") && texts(list).contains("京东卡"));
        // The row is tapped on the home screen, not on the list, and the detail is taken from the
        // home screen's started screens.
        tapRow(home, "京东卡", R.id.ll_shop_detail);
        IntegralShopDetailActivity detail = openNext(home);
        waitUntil(() -> texts(detail).contains("京东卡"));
        assertTrue(texts(detail).contains("2"));
        QuantityPicker picker = detail.findViewById(R.id.quantityPicker);
        // Three increases from 1 stop at the stock of 2.
        for (int i = 0; i < 3; i++) picker.getChildAt(2).performClick();
        assertEquals(2, picker.getQuantity());
        tap(detail, R.id.will_start);
        waitUntil(() -> confirmAsked(detail) != null);
        // The chosen quantity reaches the confirm screen in the quantityInt extra.
        assertEquals(2, confirmAsked(detail).getIntExtra("quantityInt", 0));
    }

    @Test
    public void itemSoldOutMeanwhileIsRefusedByTheStockCheck() throws Exception {
        Store.ShopItem card = server.store.addShopItem("京东卡", 300, 2, false);
        Intent intent = new Intent().putExtra("id", card.id);
        IntegralShopDetailActivity detail = Robolectric.buildActivity(IntegralShopDetailActivity.class, intent).setup().get();
        waitUntil(() -> texts(detail).contains("京东卡"));
        QuantityPicker picker = detail.findViewById(R.id.quantityPicker);
        picker.getChildAt(2).performClick();
        // Stock drops to 1 on the server after the detail loaded with 2 and the picker reached 2,
        // so the server's check on buying refuses the order and no confirm screen is asked for.
        card.stock = 1;
        tap(detail, R.id.will_start);
        waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(confirmAsked(detail));
    }
}
