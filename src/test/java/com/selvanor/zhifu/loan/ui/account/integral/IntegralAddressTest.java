/*
 * Tests the points-shop address book under Robolectric against a local LendingServer. The list
 * screen opens the edit screen to add or change an address; the edit screen saves to the server
 * and finishes; and the list shows the result once it resumes. A city picker and a delete
 * confirmation dialog are driven directly. setUp logs in and clears the screens the login asked
 * for, so each test's started-activity checks see only its own screens.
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
import com.selvanor.zhifu.loan.bean.City;
import com.selvanor.zhifu.loan.view.cityselect.CityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralAddressTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000001", "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlyOneAddressStaysTheDefault() throws Exception {
        ActivityController<IntegralAddressActivity> list = Robolectric.buildActivity(IntegralAddressActivity.class).setup();
        // Both addresses are saved with the default switch on, so the second save has to take the
        // default flag off the first.
        for (String name : new String[]{"王五", "赵六"}) {   // each saved as the default
            tap(list.get(), R.id.btn_add_address_list);
            IntegralAddressEditActivity edit = openNext(list.get());
            ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000002");
            ((TextView) edit.findViewById(R.id.tv_select_address)).setText("北京市");
            ((EditText) edit.findViewById(R.id.tv_address_detail)).setText("长安街1号");
            ((com.suke.widget.SwitchButton) edit.findViewById(R.id.switch_button_add)).setChecked(true);
            // Each save returns to the list, so the next pass of the loop starts from a freshly
            // reloaded list.
            save(list, edit, name);
        }
        waitUntil(() -> texts(list.get()).contains("王五"));
        java.util.ArrayList<View> tags = new java.util.ArrayList<>();
        list.get().getWindow().getDecorView().findViewsWithText(tags, "默认", View.FIND_VIEWS_WITH_TEXT);
        // Rows can keep a hidden 默认 view, so only the visible ones count, and exactly one may
        // remain.
        tags.removeIf(v -> !v.isShown());
        assertEquals(1, tags.size());
    }

    /** Fills the edit screen and saves; the list screen behind it shows again (resumes). */
    private void save(ActivityController<IntegralAddressActivity> list, IntegralAddressEditActivity edit, String name) {
        ((EditText) edit.findViewById(R.id.edt_name)).setText(name);
        tap(edit, R.id.btn_add_address_save);
        waitUntil(edit::isFinishing);
        // Pausing and resuming the list reproduces what happens when the edit screen closes over
        // it, which is when the list reloads its addresses.
        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains(name));
    }

    @Test
    public void addWithTheCityPickerEditAndDelete() throws Exception {
        ActivityController<IntegralAddressActivity> list = Robolectric.buildActivity(IntegralAddressActivity.class).setup();
        // The empty-list view appears once the server has answered with no addresses.
        waitUntil(() -> list.get().findViewById(R.id.ll_new_add_address).getVisibility() == View.VISIBLE);
        tap(list.get(), R.id.btn_add_address_list);
        IntegralAddressEditActivity edit = openNext(list.get());
        ((EditText) edit.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("1390000");
        ((EditText) edit.findViewById(R.id.tv_address_detail)).setText("长安街1号");
        tap(edit, R.id.btn_add_address_save);
        // A seven-digit phone number is refused on the screen.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000002");

        tap(edit, R.id.tv_select_address);
        // The picker is started for a result; the test answers it directly with a City named 北京市
        // instead of running CityActivity.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), picker.getComponent().getClassName());
        City city = new City();
        city.setsCityName("北京市");
        shadowOf(edit).receiveResult(picker, CityActivity.RESULT, new Intent().putExtra(CityActivity.CITY, city));
        save(list, edit, "张三");
        // The row joins the city and the street detail with a single space.
        assertTrue(texts(list.get()).contains("北京市 长安街1号"));

        // Tapping the row brings up the edit and delete actions used below.
        tapRow(list.get(), "张三", R.id.item_main_click_address);
        list.get().findViewById(R.id.address_edit).performClick();
        IntegralAddressEditActivity change = openNext(list.get());
        // The edit screen opens with the saved city filled in, and saving under a new name
        // replaces 张三 with 李四.
        assertEquals("北京市", ((TextView) change.findViewById(R.id.tv_select_address)).getText().toString());
        save(list, change, "李四");

        list.get().findViewById(R.id.address_delete).performClick();
        // Deleting asks for confirmation in a dialog; once confirmed, the list is empty again and
        // shows its empty view.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm).performClick();
        waitUntil(() -> list.get().findViewById(R.id.ll_new_add_address).getVisibility() == View.VISIBLE);
        assertFalse(texts(list.get()).contains("李四"));
        tapRow(list.get(), "添加收货地址", R.id.add_address_no_view);   // the empty list's own add row
        // The empty list's add row passes this flag value to the screen it starts.
        assertEquals("confirmOrderNoneAddress", shadowOf(list.get()).getNextStartedActivity().getStringExtra("flag"));
    }
}
