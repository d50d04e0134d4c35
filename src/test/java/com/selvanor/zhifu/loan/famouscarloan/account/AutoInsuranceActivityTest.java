/*
 * Checks that AutoInsuranceActivity loads the address passed under its URL extra into its WebView.
 * Without the extra, it must load nothing and show a coming-soon toast instead.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.selvanor.zhifu.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoInsuranceActivityTest {

    @Test
    public void showsTheInsurancePageOrSaysItIsComing() {
        Intent in = new Intent().putExtra(AutoInsuranceActivity.URL, "https://insure.example/car");
        AutoInsuranceActivity a = Robolectric.buildActivity(AutoInsuranceActivity.class, in).setup().get();
        assertEquals("https://insure.example/car", shadowOf((WebView) a.findViewById(R.id.web_automobile)).getLastLoadedUrl());

        // A null last URL means loadUrl was never called on the WebView when no extra was given.
        AutoInsuranceActivity none = Robolectric.buildActivity(AutoInsuranceActivity.class).setup().get();
        assertNull(shadowOf((WebView) none.findViewById(R.id.web_automobile)).getLastLoadedUrl());
        assertEquals("正在准备中，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
