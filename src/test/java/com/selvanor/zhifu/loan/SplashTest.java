/*
 * Checks which screen SplashActivity opens after its delay: the guide on the first launch, the
 * main screen on the next. Robolectric resets the application and its stored state between tests,
 * so both launches sit in one method for the second to follow the first.
 */
package com.selvanor.zhifu.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvanor.zhifu.loan.activity.SplashActivity;
import com.selvanor.zhifu.loan.ui.guide.GuideActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Idling the main looper for 3600 ms lets any work the splash posted with a delay up to that
     * long run. After that, the class of the intent it started is returned.
     */
    private String nextScreenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        ShadowLooper.idleMainLooper(3600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsGuideThenLaterRunsShowMain() {
        assertEquals(GuideActivity.class.getName(), nextScreenAfterSplash());
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }
}
