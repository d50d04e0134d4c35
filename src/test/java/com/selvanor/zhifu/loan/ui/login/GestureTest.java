/*
 * Tests the gesture lock: setting a pattern after login, unlocking with it at the next launch,
 * switching it off from settings, and the lock-out after five wrong drawings. setUp adds one user
 * and logs in through LoginActivity. It waits for that screen to finish so the gesture status has
 * been saved. draw turns a digit string into touch events on the 3x3 grid, restart relaunches
 * through SplashActivity to reach GestureVerifyActivity, and tip reads a prompt's text. Some tests
 * switch the gesture on directly, in the server's store and in the "switch" and "Gesture"
 * preferences, rather than drawing it first.
 */
package com.selvanor.zhifu.loan.ui.login;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanor.zhifu.loan.AppTestSupport;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.SplashActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.GesturePwdToggleActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.suke.widget.SwitchButton;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        MyApplication.logout();
        server.store.addUser("13600000001", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterTest.type(login, R.id.et_login_userName, "13600000001");
        RegisterTest.type(login, R.id.et_login_pwd, "secret1");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing); // after the gesture status has come back and been saved
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Draws a gesture (points 1-9 row by row) on the screen's grid with the finger's touch events. */
    private static void draw(Activity a, String code) {
        // Pending main-thread work runs first, so each drawing starts from a settled screen rather
        // than one still handling the previous drawing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The grid is reached by position, the first child of the first child of
        // gesture_container, so a change to that layout breaks every drawing.
        View grid = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.gesture_container)).getChildAt(0)).getChildAt(0);
        // Cells are a third of the shorter side, keeping the grid square, and left/top centre it;
        // e.g. 300x480 gives cell 100, left 0, top 90.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = (grid.getWidth() - 3 * cell) / 2, top = (grid.getHeight() - 3 * cell) / 2;
        long t = SystemClock.uptimeMillis();
        // The loop makes length+1 events: DOWN on the first point, MOVE on each later one, then UP
        // on the last again, since the index is clamped. For "1235" that is DOWN 1, MOVE 2, 3, 5,
        // UP 5.
        for (int i = 0; i <= code.length(); i++) {
            // Digits '1'..'9' map to 0..8, with p%3 as the column and p/3 as the row; '5' gives 4,
            // the centre cell (column 1, row 1).
            int p = code.charAt(Math.min(i, code.length() - 1)) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == code.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, left + cell * (p % 3 + 0.5f), top + cell * (p / 3 + 0.5f), 0));
        }
    }

    /** The app starts again, not for the first time, and asks for the gesture. */
    private static GestureVerifyActivity restart(Activity context) throws Exception {
        // An empty token means the relaunch is not signed in; the test below checks that isLogin
        // stays false until the gesture matches.
        MyApplication.token = "";
        SharePrefUtil.saveIsFirst(context, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock 3.6 seconds runs delayed work posted by the splash, so openNext
        // finds the activity it started.
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
        return openNext(splash);
    }

    private static String tip(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void setGestureThenUnlockAtTheNextStart() throws Exception {
        // These extras open the edit screen as it is opened after a login that suggests setting a
        // gesture.
        Intent edit = new Intent().putExtra("TAG", "LoginActivity").putExtra("gpwd_flag", "suggest_set");
        GesturePwdEditActivity set = Robolectric.buildActivity(GesturePwdEditActivity.class, edit).setup().get();
        // A two-point drawing is refused with the minimum-length prompt and changes nothing.
        draw(set, "12");
        assertEquals("最少连接四个点，请重新输入", tip(set, R.id.ges_text_tip));
        draw(set, "1235");
        // A second drawing that differs from the first is refused with the mismatch prompt.
        draw(set, "1236");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(set, R.id.ges_text_tip));
        // This drawing matches the first one, which was kept through the mismatch, so the pattern
        // is confirmed, saved on the server, and the screen finishes.
        draw(set, "1235");
        waitUntil(set::isFinishing);
        Store.User u = server.store.user("13600000001");
        assertTrue(u.gestureOn);
        assertEquals("1235", u.gesture);

        GestureVerifyActivity verify = restart(set);
        draw(verify, "1236");
        // One wrong drawing leaves four tries, and the user stays signed out.
        assertEquals("密码错误，你还可以输入4次", tip(verify, R.id.ges_ver_text_tip));
        assertFalse(MyApplication.isLogin());
        draw(verify, "1235");
        waitUntil(verify::isFinishing);
        // A matching drawing restores the user's server token and goes on to MainActivity.
        assertEquals(u.token, MyApplication.token);
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsToggleTurnsTheGestureOffAfterVerifying() throws Exception {
        Store.User u = server.store.user("13600000001");
        u.gestureOn = true;
        u.gesture = "1478";
        // The Activity is never started; it only serves as the Context for SharePrefUtil.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        SharePrefUtil.saveBoolean(app, "switch", true);
        SharePrefUtil.saveString(app, "Gesture", "1478");

        ActivityController<GesturePwdToggleActivity> toggle = Robolectric.buildActivity(GesturePwdToggleActivity.class).setup();
        // The switch shows the saved "switch" preference as soon as the screen is set up.
        assertTrue(((SwitchButton) toggle.get().findViewById(R.id.sb_gesture_switch)).isChecked());
        // Tapping the row opens verification rather than turning the gesture off at once; it goes
        // off on the server only after a correct drawing.
        tap(toggle.get(), R.id.rl_gesture_switch);
        GestureVerifyActivity verify = openNext(toggle.get());
        draw(verify, "1478");
        waitUntil(verify::isFinishing);
        assertFalse(u.gestureOn);
        // Pausing and resuming makes the toggle screen read the new state again.
        toggle.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switch's animation
        assertFalse(((SwitchButton) toggle.get().findViewById(R.id.sb_gesture_switch)).isChecked());

        // With the gesture off, the same row opens the edit screen to set a new pattern.
        tap(toggle.get(), R.id.rl_gesture_switch);
        assertEquals(GesturePwdEditActivity.class.getName(), shadowOf(toggle.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWrongGesturesAtStartClearTheGestureAndAskForTheLogin() throws Exception {
        Store.User u = server.store.user("13600000001");
        u.gestureOn = true;
        u.gesture = "1235";
        Activity app = Robolectric.buildActivity(Activity.class).get();
        SharePrefUtil.saveBoolean(app, "switch", true);
        SharePrefUtil.saveString(app, "Gesture", "1235");
        GestureVerifyActivity verify = restart(app);
        // Five wrong drawings use up all the tries that the four-left prompt counts down.
        for (int i = 0; i < 5; i++) {
            draw(verify, "1236");
        }
        waitUntil(verify::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The lock-out clears the locally stored pattern as well as sending the user to login.
        assertEquals("", SharePrefUtil.getString(app, "Gesture", ""));
    }
}
