/*
 * Robolectric test of the two-level city picker, which the address edit form starts for a result,
 * against a LendingServer that supplies the province and city lists. Picking a province loads its
 * cities into a second list. Picking a city finishes CityActivity with CityActivity.RESULT and an
 * intent that the form turns into its address label. Robolectric does not hand results between
 * activities by itself, so the test passes it back with receiveResult.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.account.integral.IntegralAddressEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the row's view from the adapter and clicks it, passing the position as both the
     * position and the id.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void provinceThenCityChosenIsHandedBackToTheAddressForm() throws Exception {
        IntegralAddressEditActivity form = Robolectric.buildActivity(IntegralAddressEditActivity.class).setup().get();
        tap(form, R.id.tv_select_address);
        CityActivity city = openNext(form);
        ListView provinces = city.findViewById(R.id.list_city);
        // The server's data has two provinces. The test picks the second (index 1) and later the
        // second of its two cities.
        waitUntil(() -> provinces.getAdapter().getCount() == 2);
        pick(provinces, 1);
        ListView cities = city.findViewById(R.id.list_cities);
        waitUntil(() -> cities.getAdapter().getCount() == 2);
        pick(cities, 1);

        assertEquals(CityActivity.RESULT, shadowOf(city).getResultCode());
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivityForResult().intent,
                shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The form joins the chosen province and city names into one label.
        assertEquals("上海浦东新区", ((TextView) form.findViewById(R.id.tv_select_address)).getText().toString());
    }
}
