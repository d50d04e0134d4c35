package com.selvanor.zhifu.loan;

import android.app.Activity;

import com.selvanor.zhifu.loan.activity.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.LendingServer;

/**
 * The app's start on its host, Robolectric: starts the server stand-in, points the app at it,
 * launches the launcher (SplashActivity) twice, a first run and a later one, runs the clock past
 * the splash and prints the screen that shows with its texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class Start {
    @Test
    public void start() throws Exception {
        LendingServer server = AppTestSupport.startServer();
        try {
            // Both launches share one test so the later run sees what the first run stored.
            for (String run : new String[] {"first run", "later run"}) {
                Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // Moves the clock past the splash's delay; the waitUntil that follows is one
                // main-loop pass that runs the posted start.
                ShadowSystemClock.advanceBy(Duration.ofMillis(3600));
                AppTestSupport.waitUntil(() -> true);
                Activity screen = AppTestSupport.openNext(splash);
                AppTestSupport.waitUntil(() -> true);
                // A real pause lets the next screen's background requests answer, and the pass
                // after it delivers their replies before the texts are read.
                Thread.sleep(500);
                AppTestSupport.waitUntil(() -> true);
                System.out.println("== " + run + ": " + screen.getClass().getSimpleName());
                List<String> texts = AppTestSupport.texts(screen);
                System.out.println(texts.isEmpty() ? "(no texts: pictures only)" : String.join(" | ", texts));
            }
        } finally {
            server.stop();
        }
    }
}
