/*
 * Tests the enterprise verification screen reached from the auth center. A logged-in member with a
 * real name, an ID number, role type 1 and a confirmed deposit account sees the enterprise row and
 * its status. The first visit checks the empty-licence refusal and the picking and deleting of a
 * licence picture. The server record is then given three paper URLs and status 2, and a second
 * visit sees the rejected status and resubmits, which sets the status back to 0.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAuthCenter;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthTest {
    private static final String MOBILE = "13800000017";
    private LendingServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The user is looked up in the store only after login, and the edits below depend on that
        // lookup.
        login(server, MOBILE, "abc123");
        user = server.store.user(MOBILE);
        user.realname = "张三";
        user.certiNumber = "11010119900307001X";
        user.fyRoleType = 1;
        // Confirms a deposit account for the member on the server before any screen is opened.
        server.confirmDepositAccount(MOBILE, "中国工商银行", "310012340000567");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the auth center and waits until the enterprise row shows with the expected status. It
     * then drains queued starts so that openNext picks up the enterprise screen, and waits for
     * that screen to show the same status.
     */
    private EnterpriseAuthActivity openFromAuthCenter(String status) throws Exception {
        SettingActivity setting = openAuthCenter().get();
        waitUntil(() -> setting.findViewById(R.id.rl_enterprise_authentication).isShown() && status.equals(text(setting, R.id.tv_qiye_auth)));
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.rl_enterprise_authentication);
        EnterpriseAuthActivity auth = openNext(setting);
        waitUntil(() -> status.equals(text(auth, R.id.tv_status)));
        return auth;
    }

    @Test
    public void companyPapersAreRequiredAndRejectedOnesCanBeSentAgain() throws Exception {
        EnterpriseAuthActivity auth = openFromAuthCenter("未上传");
        tap(auth, R.id.bt_save);
        // With no licence picked, saving stops at this check and nothing is sent.
        assertEquals("营业执照不能为空", ShadowToast.getTextOfLatestToast());
        tap(auth, R.id.rl_yinye); // the licence slot: a picture from the album shows with its delete mark
        ArrayList<View> album = new ArrayList<>();
        // The picker dialog's album option is found by its text in the dialog's decor view.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        // An 8×6 PNG is written to the cache directory so the returned URI points at a real image
        // file.
        File picture = new File(auth.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album request that the tap started with RESULT_OK and the picture's file
        // URI.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(auth.findViewById(R.id.ll_yinyedel).isShown());
        tap(auth, R.id.ll_yinyedel);
        assertFalse(auth.findViewById(R.id.ll_yinyedel).isShown());

        // Server record for an earlier submission: three paper URLs and status 2, which the
        // screens show as rejected.
        user.enterprise.put("sBusinessLicenseUrl", server.baseUrl() + "files/1.jpg");
        user.enterprise.put("sIDCardUrl", server.baseUrl() + "files/2.jpg");
        user.enterprise.put("sOpeningPermitUrl", server.baseUrl() + "files/3.jpg");
        user.enterprise.put("iStatus", 2);
        EnterpriseAuthActivity again = openFromAuthCenter("已驳回");
        // Saving succeeds without new pictures because the papers are already on the server, and
        // the submission sets the status back to 0.
        tap(again, R.id.bt_save);
        waitUntil(again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.enterprise.get("iStatus"));
    }
}
