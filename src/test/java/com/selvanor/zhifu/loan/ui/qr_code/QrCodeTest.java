/*
 * Robolectric tests of the invite QR screen. Each test runs against a fresh LendingServer, with a
 * fixed account signed in by setUp, and tearDown stops the server. The first test decodes the
 * drawn bitmap with ZXing to prove it holds the registration link with the user's invite code. It
 * then clicks the share sheet's WeChat entry with and without the WeChat package installed. The
 * second test starts the screen offline so the invite code never arrives, then checks that sharing
 * is refused and the code is fetched again.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selvanor.zhifu.loan.R;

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

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000016", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inviteCodeIsDrawnAsQrCodeAndShared() throws Exception {
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ImageView code = qr.findViewById(R.id.img_code);
        // The image is set only after the invite code reply arrives, so the test waits for a
        // BitmapDrawable.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row, with the stride equal to the width, so the array is
        // width times height long.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // RGBLuminanceSource turns the pixels into grey levels, HybridBinarizer into black and
        // white, and QRCodeReader reads the text back.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        // Expected text: the registration URL with this user's invitecode from the store as its
        // invite_code parameter.
        assertEquals("https://wap.lender.example/Login/Register?invite_code=" + server.store.user("13800000016").invitecode, text);

        // without WeChat on the device the share is refused; with it, it goes to the share service
        tap(qr, R.id.btn_share);
        // The share tap opens this dialog, and the same dialog is clicked twice below.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_wx).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A PackageInfo with WeChat's package name in the shadow PackageManager makes the app see
        // WeChat as installed.
        shadowOf(qr.getPackageManager()).installPackage(wechat);
        sheet.findViewById(R.id.tv_wx).performClick();
        // Only the closing of the sheet is checked; what the share itself does is not.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareBeforeTheInviteCodeCameAsksForItAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored once the screen has started.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the invite code request made on start fails with the
        // network-error toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertEquals("获取数据失败，请检查网络状态", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(qr, R.id.btn_share);
        // Sharing while the code is still missing shows a please-wait toast and asks for the code
        // again. This time the request succeeds, and the QR is drawn.
        waitUntil(() -> "正在获取邀请码，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        ImageView code = qr.findViewById(R.id.img_code);
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        // The latest dialog may be missing or be another dialog, but it must not be one holding
        // tv_wx.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx) == null);   // no share sheet
    }
}
