package com.selvanor.zhifu.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.http.ApiUrl;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingActivity;
import com.selvanor.zhifu.loan.utils.Tools;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.LendingServer;

/** Starts the server stand-in, points the app at it, and drives screens the way a user's taps and the main loop do. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static LendingServer startServer() throws IOException {
        // The flag is set back to true before each test's server starts, so taps are accepted from
        // the first one.
        try { // ButterKnife drops taps until a runnable it posts runs; one left unrun by an earlier test would drop them all
            Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LendingServer server = new LendingServer();
        server.start();
        // The app signs and encrypts with these keys, so they must be this server's pair. Call
        // this before building any screen that makes requests.
        ApiUrl.API_BASE_URL = server.baseUrl();
        ApiUrl.API_UPLOAD_URL = server.baseUrl();
        ApiUrl.SERVER_RSA_PUBLIC_KEY = server.publicKey();
        ApiUrl.CLIENT_RSA_PRIVATE_KEY = server.clientPrivateKey();
        return server;
    }

    /** Signs the user up on the stand-in (unless a test seeded them) and logs in through the app's own LoginActivity. */
    public static void login(LendingServer server, String mobile, String password) {
        // A seeded user keeps the password the test gave them; the password here must then match
        // it for the login to succeed.
        if (server.store.user(mobile) == null) {
            server.store.addUser(mobile, password);
        }
        MyApplication.token = ""; // a token from an earlier test in this class would pass the wait below at once
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_userName)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        tap(login, R.id.btn_login);
        // isLogin turns true only once the login reply has arrived and been handled on the main
        // loop.
        waitUntil(MyApplication::isLogin);
    }

    /** Runs the main loop until the condition holds (network replies arrive on it), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // This is wall-clock time, not Robolectric's clock, because replies come from real
        // background threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task due now on the main looper, where the network replies are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // The sleep gives the background request threads time to answer before the next
                // pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen that the activity asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Activity from) throws ClassNotFoundException {
        // This removes the intent from the queue, so a second call sees the one started before it.
        // If no screen was started, the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The cast is unchecked: if the caller's T is wrong, the failure appears where the result
        // is used.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A new main screen on the account tab, tapped as a user would, once the account's data is in (one of the two
     *  认证管理 rows left); the screens asked for on the way (permissions, the login's gesture set-up) are dropped. */
    public static MainActivity openAccountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rbt_account);
        // Before the data arrives both rows have the same visibility; it counts as in once exactly
        // one of them shows.
        waitUntil(() -> main.findViewById(R.id.auth_manage_text) != null
                && main.findViewById(R.id.auth_manage_text).isShown() != main.findViewById(R.id.auth_manage_text_comple).isShown());
        // Drops the intents queued on the way, so the next getNextStartedActivity returns the one
        // the caller's tap starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The auth center as a user opens it: the account tab's 认证管理 row. */
    public static ActivityController<SettingActivity> openAuthCenter() {
        MainActivity main = openAccountTab();
        // Taps whichever of the two rows shows; either one opens SettingActivity.
        tap(main, main.findViewById(R.id.auth_manage_text).isShown() ? R.id.auth_manage_text : R.id.auth_manage_text_comple);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the view as a user would: not at once after the last tap (Tools.isFastDoubleClick, whose time survives
     *  the test while the clock restarts, drops those), between main-loop passes (ButterKnife drops a second tap in one pass). */
    public static void tap(Activity activity, int id) {
        // Idling first lets ButterKnife's posted re-enable run, so this tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field last = Tools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // With lastClickTime at 0, the fast-double-click check always sees a long gap.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row (the view with rowId) that shows the text. */
    public static void tapRow(Activity activity, String text, int rowId) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view showing the text, and throws if there is none. Some ancestor must
        // have rowId, or the climb runs past the top of the window.
        View v = found.get(0);
        shadowOf(Looper.getMainLooper()).idle();
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the list item (the child of a RecyclerView) under root that shows the text. */
    public static void tapItem(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Climbs from the text to the RecyclerView's direct child, which is the view that holds
        // the item click listener.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped along with all its children, so hidden parents hide
        // their texts too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the shown text is collected; empty text views are left out, and hints are not text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
