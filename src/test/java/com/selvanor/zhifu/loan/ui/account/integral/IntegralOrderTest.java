/*
 * Tests ordering from the points shop end to end against a local LendingServer. The confirm helper
 * walks from the account tab through the shop, the item's detail and the quantity picker to the
 * confirm screen. orderDetail follows the success dialog into the order list and then into the new
 * order's detail. The tests set a user's points and the shop items in the server's Store, then
 * read back points and stock after confirming. setUp logs in and clears the screens the login
 * asked for.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.view.QuantityPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralOrderTest {
    private static final String MOBILE = "13800000001";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The account tab's 积分商城, the item's row, and 立即兑换 with the quantity picked. */
    private ConfirmOrderActivity confirm(Store.ShopItem item, int quantity) throws Exception {
        MainActivity main = openAccountTab();
        tap(main, R.id.rl_mall_shop);
        IntegralShopActivity shop = openNext(main);
        waitUntil(() -> texts(shop).contains(item.name));
        tapRow(shop, item.name, R.id.ll_shop_detail);
        IntegralShopDetailActivity detail = openNext(shop);
        waitUntil(() -> texts(detail).contains(item.name));
        // The picker starts at one and its third child increases it, so a quantity of 3 takes two
        // taps and a quantity of 1 takes none.
        for (int i = 1; i < quantity; i++) ((QuantityPicker) detail.findViewById(R.id.quantityPicker)).getChildAt(2).performClick();
        tap(detail, R.id.will_start);
        // The buy button asks the server before opening the confirm screen, so the helper waits
        // for a started screen.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = openNext(detail);
        waitUntil(() -> texts(confirm).contains(item.name));
        return confirm;
    }

    /** Confirms the "兑换成功" dialog, which opens the order list, and opens the order's detail from it. */
    private IntegralOrderDetailActivity orderDetail(ConfirmOrderActivity confirm, String name) throws Exception {
        // The success dialog is recognised by its confirm button, and its arrival means the server
        // accepted the order.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm).performClick();
        IntegralOrderActivity orders = openNext(confirm);
        waitUntil(() -> texts(orders).contains(name));
        tapRow(orders, name, R.id.ll_intergral);
        IntegralOrderDetailActivity detail = openNext(orders);
        waitUntil(() -> texts(detail).contains(name));
        return detail;
    }

    @Test
    public void parcelNeedsAnAddressThenTheOrderLowersThePointsAndShowsInOrders() throws Exception {
        server.store.user(MOBILE).points = 6000;
        Store.ShopItem oil = server.store.addShopItem("加油卡", 4800, 20, true);
        // With this product type the confirm screen asks for a delivery address, which the newly
        // logged-in user lacks.
        oil.productType = 41;
        ConfirmOrderActivity confirm = confirm(oil, 1);
        waitUntil(() -> confirm.findViewById(R.id.tv_order_no_address_hint).getVisibility() == View.VISIBLE);
        // Confirming without an address is refused on the screen.
        tap(confirm, R.id.btn_confirm_order);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        tap(confirm, R.id.tv_order_no_address_hint);
        // The request is peeked before openNext takes it, so the edit screen's result can later be
        // delivered against the same Intent.
        Intent asked = shadowOf(confirm).peekNextStartedActivity();
        IntegralAddressEditActivity edit = openNext(confirm);
        ((EditText) edit.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000002");
        ((TextView) edit.findViewById(R.id.tv_select_address)).setText("北京市");
        ((EditText) edit.findViewById(R.id.tv_address_detail)).setText("长安街1号");
        tap(edit, R.id.btn_add_address_save);
        waitUntil(edit::isFinishing);
        // Passes the edit screen's result code back to the confirm screen, which then reloads and
        // shows the saved address.
        shadowOf(confirm).receiveResult(asked, shadowOf(edit).getResultCode(), null);
        waitUntil(() -> texts(confirm).contains("张三"));
        tapRow(confirm, "张三", R.id.address_select);   // the address row opens the address list
        assertEquals(IntegralAddressActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        tap(confirm, R.id.btn_confirm_order);
        IntegralOrderDetailActivity detail = orderDetail(confirm, "加油卡");
        assertEquals(1250, server.store.user(MOBILE).points);   // 6000 - 4800, and 50 for the first exchange (a task)
        // One unit was ordered, so stock goes from 20 to 19.
        assertEquals(19, oil.stock);
        assertTrue(texts(detail).contains("收货人:张三"));
        assertTrue(texts(detail).contains("4800积分"));
        // The points history lists the exchange as a spend of 4800.
        IntegrationDetailsActivity history = Robolectric.buildActivity(IntegrationDetailsActivity.class).setup().get();
        waitUntil(() -> texts(history).contains("兑换加油卡"));
        assertTrue(texts(history).contains("-4800"));
    }

    @Test
    public void pointsAboveTheBalanceAreRefusedAndAPhoneCardTopsUpAMobile() throws Exception {
        // 1500 points cover one card at 1000 but not two.
        server.store.user(MOBILE).points = 1500;
        Store.ShopItem card = server.store.addShopItem("移动话费卡", 1000, 5, true);
        card.productType = 80;
        card.remark = null;   // an item without remarks: its order detail still shows
        ConfirmOrderActivity confirm = confirm(card, 2);
        // With a quantity of 2 the order costs 2000 points, more than the 1500 held, so it is
        // refused and the points stay unchanged.
        tap(confirm, R.id.btn_confirm_order);
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1500, server.store.user(MOBILE).points);

        QuantityPicker picker = confirm.findViewById(R.id.quantityPicker);
        // The first child lowers the quantity to 1, so the order now costs 1000 and leaves 500
        // before the task reward.
        picker.getChildAt(0).performClick();
        tap(confirm, R.id.btn_confirm_order);
        IntegralOrderDetailActivity detail = orderDetail(confirm, "移动话费卡");
        assertEquals(550, server.store.user(MOBILE).points);   // and 50 for the first exchange

        // This product type's order detail offers a phone top-up; the request is peeked so that
        // the result can be returned against it.
        tap(detail, R.id.img_card);
        Intent asked = shadowOf(detail).peekNextStartedActivity();
        RechargePhoneActivity recharge = openNext(detail);
        EditText phone = recharge.findViewById(R.id.editPhoneCode);
        // An eleven-digit number starting with 2 is refused, and the screen stays open.
        phone.setText("23900000002");
        tap(recharge, R.id.btn_login);
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        phone.setText("13900000002");
        tap(recharge, R.id.btn_login);
        waitUntil(recharge::isFinishing);
        // Returning the top-up screen's result makes the detail reload and show the topped-up
        // number.
        shadowOf(detail).receiveResult(asked, shadowOf(recharge).getResultCode(), null);
        waitUntil(() -> texts(detail).contains("已充值") && texts(detail).contains("13900000002"));
    }

    @Test
    public void aStockCheckRefusedOnConfirmSaysWhy() throws Exception {
        server.store.user(MOBILE).points = 6000;
        Store.ShopItem card = server.store.addShopItem("移动话费卡", 1000, 5, true);
        card.productType = 80;
        ConfirmOrderActivity confirm = confirm(card, 1);
        card.id = 987654;   // the item is gone from the shop by the time the user confirms
        tap(confirm, R.id.btn_confirm_order);
        waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves the points untouched.
        assertEquals(6000, server.store.user(MOBILE).points);
    }
}
