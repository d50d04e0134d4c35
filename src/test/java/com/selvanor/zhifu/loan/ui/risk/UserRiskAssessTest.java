/*
 * Robolectric test of the risk-assessment screen, opened from the account tab of MainActivity,
 * against a LendingServer with a fixed account signed in. The score and assessment date in the
 * server's store decide what the screen shows and does. With today's date, a new assessment brings
 * up a dialog. With an old date, it opens WebActivity. The test edits the store's user object
 * between taps, so the second tap sees the changed date.
 */
package com.selvanor.zhifu.loan.ui.risk;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class UserRiskAssessTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000017", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scoreShowsAndReassessingWaitsThirtyDays() throws Exception {
        Store.User u = server.store.user("13800000017");
        u.riskScore = 65;
        // Today's date in yyyy-MM-dd, the same form used below, so the last assessment is zero
        // days old.
        u.riskDate = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // showFragment(2) is expected to bring up the fragment tagged AccountFragment, which is
        // waited for next.
        main.showFragment(2);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AccountFragment") != null);
        // Runs the fragment's pending main-thread work before the activities it started are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the camera permission request the tab makes
        }
        main.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView().findViewById(R.id.rl_user_risk_assess).performClick();
        // The row click starts the activity asynchronously. peek waits for it without taking it,
        // and openNext then takes it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        UserRiskAssessActivity risk = openNext(main);
        assertEquals("65", ((TextView) risk.findViewById(R.id.tv_risk_score)).getText().toString());

        tap(risk, R.id.btn_again_assess);
        // Dated today, the second assessment is answered with a dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Moving the date far into the past lifts the thirty-day limit. The next tap on the same
        // screen must therefore read the date from the server again.
        u.riskDate = "2000-01-01";
        tap(risk, R.id.btn_again_assess);
        waitUntil(() -> shadowOf(risk).peekNextStartedActivity() != null);
        Intent web = shadowOf(risk).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }
}
