/*
 * Opens WebViewActivity with apipath and titlename extras and checks how it passes apipath to its
 * WebView. An address is loaded as a URL, while the custody case with an HTML form is passed as
 * data and no URL is loaded. No server is involved.
 */
package com.selvanor.zhifu.loan.ui.more;

import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.selvanor.zhifu.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the activity from the two extras, checks that the title text shows, and returns the
     * WebView's shadow so the caller can read what was loaded.
     */
    private static ShadowWebView open(String title, String apipath) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        i.putExtra("apipath", apipath);
        i.putExtra("titlename", title);
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertTrue(texts(w).contains(title));
        return shadowOf((WebView) w.findViewById(R.id.webview));
    }

    @Test
    public void loadsTheAddressOrForCustodyTheFormItIsGiven() {
        assertEquals("https://www.example.com/agreement", open("注册协议", "https://www.example.com/agreement").getLastLoadedUrl());

        ShadowWebView custody = open("存管开户", "<form action=\"https://pay.example.com\"></form>");
        // No URL load happened; the form went through loadDataWithBaseURL, and its data is
        // compared character for character.
        assertNull(custody.getLastLoadedUrl());
        assertEquals("<form action=\"https://pay.example.com\"></form>", custody.getLastLoadDataWithBaseURL().data);
    }
}
