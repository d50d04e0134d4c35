/*
 * Checks two pickers that hand their choice back through setResult: the bank list, filled from a
 * local LendingServer, and the province-then-city list. Each test clicks rows by their text and
 * reads the result code and the result intent's extras.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.City;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class BankCitySelectTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedBankGoesBackToTheCaller() {
        BankSelectActivity a = Robolectric.buildActivity(BankSelectActivity.class).setup().get();
        ListView banks = a.findViewById(R.id.lv_bank);
        // The bank rows arrive from the server asynchronously, so the click waits until the list
        // holds any.
        waitUntil(() -> banks.getCount() > 0);
        shadowOf(banks).performItemClick(indexOf(banks, "招商银行"));
        assertEquals(1002, shadowOf(a).getResultCode());
        assertEquals("招商银行", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void cityNeedsAProvinceFirstThenProvinceAndCityGoBack() {
        // A City with neither province nor city starts the picker with nothing chosen, so the city
        // tab must refuse.
        Intent in = new Intent().putExtra("city", new City(null, null));
        CitySelectActivity a = Robolectric.buildActivity(CitySelectActivity.class, in).setup().get();
        a.findViewById(R.id.rb_city).performClick();
        assertEquals("您还没有选择省份", ShadowToast.getTextOfLatestToast());

        ListView list = a.findViewById(R.id.lv_city);
        // The same list shows provinces first and, once 浙江 is picked, that province's cities, so
        // both clicks go to lv_city.
        shadowOf(list).performItemClick(indexOf(list, "浙江"));
        shadowOf(list).performItemClick(indexOf(list, "宁波"));
        assertEquals(1009, shadowOf(a).getResultCode());
        assertEquals("浙江", shadowOf(a).getResultIntent().getStringExtra("province"));
        assertEquals("宁波", shadowOf(a).getResultIntent().getStringExtra("city"));
    }

    /**
     * Linear search by equals on each item, returning the first match. The adapter's items must
     * therefore be the strings themselves, and the text must be present.
     */
    private static int indexOf(ListView list, String text) {
        int i = 0;
        while (!text.equals(list.getItemAtPosition(i))) i++;
        return i;
    }
}
