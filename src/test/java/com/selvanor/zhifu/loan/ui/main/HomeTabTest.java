/*
 * Drives the main screen against a local lending server, which each test starts in setUp and stops
 * in tearDown. It covers the home tab's notice, banner, products and member figures, crash
 * reporting, the update offer and download, and fragment restore after recreation. Tests build
 * MainActivity with Robolectric and use waitUntil for text fetched over HTTP. They then click
 * views and read the intents the shadow activity queued, which shows what screen or service would
 * open and with what extras. Server-side effects are read back from server.store. The shown helper
 * finds a visible dialog by a view it contains, because the update flow raises two dialogs in
 * turn.
 */
package com.selvanor.zhifu.loan.ui.main;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.http.download.DownloadService;
import com.selvanor.zhifu.loan.ui.account.myinvest.MyInvestActivity;
import com.selvanor.zhifu.loan.ui.account.record.CapitalRecordActivity;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.LendingServer;

/**
 * The qualifier gives every test in the class a 400dp by 2000dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTabTest {
    /**
     * A new server is started for every test, and assertions that read get(0) from its store
     * depend on that.
     */
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // The token is a static field, so a value left by an earlier test would carry over.
        // Blanking it gives each test the same start, and tests that need a session call login.
        MyApplication.token = "";
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsBannersNoticeProductsAndCreditAndOpensThem() throws Exception {
        // Logs in before the activity is built, so the home tab loads this member's figures. The
        // assertions below expect an unverified member with zero capital.
        login(server, "13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until both the notice and the product list have arrived from the server before any
        // view is read.
        waitUntil(() -> texts(main).contains("平台上线公告") && texts(main).contains("车贷宝L1001"));
        assertTrue(texts(main).contains("您好，请实名认证"));
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_captial)).getText().toString());

        shadowOf(main).clearNextStartedActivities();   // the gesture setting the login asked for
        main.findViewById(R.id.notice_view).performClick();
        Intent notice = shadowOf(main).getNextStartedActivity();   // the seeded notice is linked: its page
        assertEquals(WebActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(server.baseUrl() + "notice/N1", notice.getStringExtra("url"));

        // The banner view wraps a ViewPager as its first child, and clicking that pager's first
        // page opens the banner's link.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeBannerWebActivity.class.getName(), banner.getComponent().getClassName());
        // Only the prefix is fixed; whatever follows parameters= is built by the app.
        assertTrue(banner.getStringExtra("url").startsWith(server.baseUrl() + "loan/L1001?parameters="));
        // Builds the web activity from the exact intent that was queued, so it opens the same
        // banner URL and can show the product page.
        HomeBannerWebActivity page = Robolectric.buildActivity(HomeBannerWebActivity.class, banner).setup().get();
        assertTrue(page.findViewById(R.id.iv_share).isShown());   // the shared banner
        assertTrue(texts(page).contains("车贷宝L1001"));
    }

    @Test
    public void aCrashIsReportedToTheServer() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Calls the default handler directly instead of throwing, so the test thread keeps
        // running. The test relies on MainActivity setup having installed a handler that reports
        // to the server. The report must be stored before uncaughtException returns, because it is
        // read on the next line.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(server.store.crashReports.get(0).contains("IllegalStateException: boom"));
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadStartsOnceStorageIsGranted() throws Exception {
        // Publishes a version numbered 2 with the name 2.0 before the activity starts, so the
        // startup check finds it.
        server.publishVersion(2, "2.0", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer dialog is identified by containing the exit_dialog view, whose text carries
        // the version name.
        waitUntil(() -> shown(R.id.exit_dialog) != null);
        Dialog offer = shown(R.id.exit_dialog);
        assertEquals("发现新版本 2.0", ((TextView) offer.findViewById(R.id.exit_dialog)).getText().toString());
        offer.findViewById(R.id.btn_update).performClick();
        shown(R.id.delete_confirm).findViewById(R.id.delete_confirm).performClick();   // not on Wi-Fi: download anyway

        // No service has started yet, because the download waits on the permission request that
        // the confirm tap raised.
        assertNull(shadowOf(main).getNextStartedService());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the request as granted. The grant array has two entries, matching the two
        // permissions the request is expected to carry.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Drains the main looper so any work posted by the grant handler runs before the started
        // service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());

        shadowOf(main).clearNextStartedActivities();   // the permission request
        // The service is created by hand from the same intent and started with start id 1, because
        // Robolectric does not run a queued service on its own.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        // Waits until the service has finished its download and started an activity whose data URI
        // points at the saved file.
        waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        Uri apk = shadowOf(service).getNextStartedActivity().getData();
        // Reading the file back and matching the server's content for version 2.0 shows that the
        // whole download landed at that path.
        assertEquals("APK 2.0", new String(Files.readAllBytes(new File(apk.getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void productRowAndCreditRowsOpenTheirScreens() {
        login(server, "13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(main).contains("车贷宝L1001"));
        shadowOf(main).clearNextStartedActivities();   // the gesture setting the login asked for
        // Taps the row holding the product title; the intent it queues carries that product's
        // loansn.
        tapRow(main, "车贷宝L1001", R.id.rl_item_home);
        assertEquals("L1001", shadowOf(main).getNextStartedActivity().getStringExtra("loansn"));
        tap(main, R.id.ll_total_income);
        assertEquals(CapitalRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Capital and interest both open MyInvestActivity, and the loop below takes the two queued
        // intents in tap order.
        tap(main, R.id.ll_captial);
        tap(main, R.id.ll_interest);
        for (int i = 0; i < 2; i++) assertEquals(MyInvestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * getShownDialogs also keeps dialogs that were later dismissed, so isShowing filters those
     * out. Returns the first match, or null, which the update test's wait polls for.
     */
    private static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    @Test
    public void afterRotationOnlyTheChosenTabShows() {
        // Switches to the invest tab, then recreates the activity as a rotation would. Afterwards
        // exactly one HomeFragment must exist and only one fragment in the base container may be
        // visible, so restored fragments are neither added twice nor left showing.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get(), R.id.rbt_invest);
        // Lets the tab switch's fragment transaction run before recreating.
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0, shown = 0;
        for (android.support.v4.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homes++;
            if (f.getId() == R.id.base_layout_view && !f.isHidden()) shown++;
        }
        assertEquals(1, homes);
        assertEquals(1, shown);
    }
}
