/*
 * Checks WebActivity under Robolectric: the title and URL passed as intent extras are shown and
 * loaded, a page's location request is refused, and an empty URL loads nothing and shows a toast.
 */
package com.selvanor.zhifu.loan.common;

import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Builds the activity through create, start and resume with the two extras, the way a caller
     * would start it.
     */
    private static WebActivity open(String title, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        i.putExtra(WebActivity.ACTION_TITLE, title);
        i.putExtra(WebActivity.ACTION_URL, url);
        return Robolectric.buildActivity(WebActivity.class, i).setup().get();
    }

    @Test
    public void loadsTheCallersUrlUnderItsTitleOrSaysItIsNotReady() {
        WebActivity w = open("活动详情", "https://www.example.com/activity");
        assertTrue(texts(w).contains("活动详情"));
        assertEquals("https://www.example.com/activity", shadowOf((WebView) w.findViewById(R.id.web_banner)).getLastLoadedUrl());
        // Starts as true, so the assertion below fails unless the callback runs and passes false.
        boolean[] located = {true};   // the page asks for the location: it gets none
        shadowOf((WebView) w.findViewById(R.id.web_banner)).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt("https://www.example.com", (origin, allow, retain) -> located[0] = allow);
        assertFalse(located[0]);

        // With an empty URL, no page load reaches the WebView.
        WebActivity empty = open("活动详情", "");
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_banner)).getLastLoadedUrl());
        assertEquals("正在准备中，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
