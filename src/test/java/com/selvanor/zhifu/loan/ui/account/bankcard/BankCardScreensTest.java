/*
 * Tests the bank-card and custody screens against a local lending server with a logged-in user
 * whose real name, ID number and email are set. One test goes from the settings screen's card
 * verify entry to the custody web page and checks that the posted form carries the user's name and
 * ID number. One checks that choosing the upload type opens the upload screen for a result and
 * passes its result back. One walks the company-card photo slots through refusal, picking,
 * preview, deletion and submit, and one previews a picture given by URL. Photos are supplied by
 * answering the gallery request with a small PNG file.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.more.setting.CardVerifyActivity;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class BankCardScreensTest {
    private static final String MOBILE = "13800000121";
    private static final String CARD = "6222020200112233446";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
        Store.User user = server.store.user(MOBILE);
        user.realname = "张三";
        user.certiNumber = "11010119900307001X";
        user.email = "zs@example.com";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A small picture in the app's cache dir, as the gallery would hand it back. */
    private static File picture() throws Exception {
        // An 8 by 6 pixel ARGB PNG in the cache dir; the same file name is rewritten on each call
        // and the file is reused for every slot.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the slot, picks "from the album" in the sheet and answers the gallery with the picture. */
    private static void pick(Activity a, int slot, File picture) {
        tap(a, slot);
        ArrayList<View> items = new ArrayList<>();
        // The latest dialog is the choice sheet that the slot tap opened, and the first view with
        // that text is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(items, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // The sheet started the gallery for a result; the reply of RESULT_OK with a file URI is
        // handled as if the user had chosen that picture.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void cardVerifyFromTheAuthCenterOpensTheCustodyPageWithTheUsersCard() throws Exception {
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // 已认证 on the real-name row shows the account info has loaded before the card entry is
        // tapped.
        waitUntil(() -> "已认证".equals(((TextView) setting.findViewById(R.id.account_tv_text_realname)).getText().toString()));
        // Pops every started activity recorded so far, so the next one read is the one the card
        // entry opens.
        while (shadowOf(setting).getNextStartedActivity() != null) { } // the login's gesture set-up
        tap(setting, R.id.account_setting_verify_rl_card);
        CardVerifyActivity verify = openNext(setting);
        assertEquals("存管认证", ((TextView) verify.findViewById(R.id.main_header_tv_text)).getText().toString());
        tap(verify, R.id.btn_person);
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent page = shadowOf(verify).getNextStartedActivity();
        assertEquals(FuyouWebActivity.class.getName(), page.getComponent().getClassName());
        // The form arrives as bytes in the extra; decoding it as UTF-8 lets the check find the
        // name.
        String form = new String(page.getByteArrayExtra(FuyouWebActivity.INTENT_EXTRA_KEY_POSTDATA), "UTF-8");
        // The form text is the failure message, so a mismatch shows what was sent.
        assertTrue(form, form.contains("cust_nm=张三") && form.contains("certif_id=11010119900307001X"));
    }

    @Test
    public void uploadTypeOpensTheUploadScreenAndPassesItsSubmissionBack() {
        SelectUploadActivity select = Robolectric.buildActivity(SelectUploadActivity.class, new Intent()
                .putExtra("strCityId", "2900").putExtra("sBankcode", "0102").putExtra("edBank", CARD)).setup().get();
        tap(select, R.id.bt_sign);
        // The select screen forwards the card number it was given to the upload screen.
        Intent upload = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(UploadSignActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("sign", upload.getStringExtra("sign"));
        assertEquals(CARD, upload.getStringExtra("edBank"));
        // A result code of 4483 from the upload screen makes this screen finish with result code
        // 279876.
        shadowOf(select).receiveResult(upload, 4483, null);
        assertTrue(select.isFinishing());
        assertEquals(279876, shadowOf(select).getResultCode());
    }

    @Test
    public void companyCardPhotosAreRequiredThenShownUploadedAndSubmitted() throws Exception {
        UploadSignActivity_ upload = Robolectric.buildActivity(UploadSignActivity_.class, new Intent()
                .putExtra("strCityId", "2900").putExtra("sBankcode", "0102").putExtra("bankname", "中国工商银行")
                .putExtra("edBank", CARD)).setup().get();
        // With no photo chosen, submit is refused with a toast.
        tap(upload, R.id.bt_apply);
        assertEquals("银行卡照片不能为空", ShadowToast.getTextOfLatestToast());

        File picture = picture();
        pick(upload, R.id.rl_bank1, picture);
        // The delete control showing marks slot one as filled.
        assertTrue(upload.findViewById(R.id.ll_del).isShown());
        tap(upload, R.id.rl_bank1); // a picked photo opens the preview
        LookImageActivity look = openNext(upload);
        assertNotNull(((ImageView) look.findViewById(R.id.photoview)).getDrawable());
        pick(upload, R.id.rl_bank2, picture);
        // Picking only starts an upload; both paths are set once the two uploads have come back.
        waitUntil(() -> upload.sServicePath != null && upload.sweituoPath != null); // both uploaded
        tap(upload, R.id.ll_del2); // a deleted photo must be picked again
        // After deletion the control hides and the slot has a height again, so it can be tapped to
        // pick anew.
        assertTrue(!upload.findViewById(R.id.ll_del2).isShown() && upload.findViewById(R.id.rl_bank2).getHeight() > 0);
        tap(upload, R.id.bt_apply);
        assertEquals("银行卡照片不能为空", ShadowToast.getTextOfLatestToast());
        pick(upload, R.id.rl_bank2, picture);
        // Waits until the re-picked photo's path is non-empty, that is, until its upload has come
        // back.
        waitUntil(() -> !upload.sweituoPath.isEmpty());

        tap(upload, R.id.bt_apply);
        waitUntil(upload::isFinishing);
        // A successful submit finishes the screen with result code 4484.
        assertEquals(4484, shadowOf(upload).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverCopyPreviewShowsThePictureAtItsUrlAndBackClosesIt() throws Exception {
        LookImageActivity_ look = Robolectric.buildActivity(LookImageActivity_.class,
                new Intent().putExtra("url", Uri.fromFile(picture()).toString())).setup().get();
        // The idle repeats until the picture is set, however many rounds the load needs.
        waitUntil(() -> { // Picasso batches its results for 200 ms of the (paused) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) look.findViewById(R.id.photoview)).getDrawable() != null;
        });
        assertEquals("预览", ((TextView) look.findViewById(R.id.main_header_tv_text)).getText().toString());
        // The header back button closes the preview.
        tap(look, R.id.main_header_iv_back);
        assertTrue(look.isFinishing());
    }
}
