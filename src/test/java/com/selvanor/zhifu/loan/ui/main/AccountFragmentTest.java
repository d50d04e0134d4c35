/*
 * Tests the account tab of MainActivity. It checks the balance, name, status icons, red-packet dot
 * and that each menu label appears once. It checks that the custody account opens a web page
 * posting to the server and that a user never assessed is sent to the risk assessment. It also
 * checks that an avatar picked from the gallery is uploaded. setUp starts a LendingServer and logs
 * in user 13800000011. Tests change that user in the server's store before building the tab, so
 * the tab's requests return the changed values. accountTab is a package-private helper that opens
 * the tab and waits for its fragment.
 */
package com.selvanor.zhifu.loan.ui.main;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000011", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MainActivity accountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the account tab; the wait below ends only once a fragment tagged
        // "AccountFragment" exists.
        main.showFragment(2);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AccountFragment") != null);
        return main;
    }

    @Test
    public void accountTabShowsBalanceNameStatusAndRedPacketDot() {
        Store.User u = server.store.user("13800000011");
        // Set before the tab is built, so its first load already returns these values.
        u.balance = 1234.5;
        u.realname = "张三";
        MainActivity main = accountTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView();
        TextView balance = tab.findViewById(R.id.tv_total_income);
        // The balance is shown with grouping and two decimals: 1234.5 becomes "1,234.50".
        waitUntil(() -> balance.getText().toString().equals("1,234.50"));
        assertEquals("u13800000011", ((TextView) tab.findViewById(R.id.account_tv_name)).getText().toString());
        // With a real name on record the person icon is selected, while the card icon stays off
        // until a deposit account is confirmed, as the next test shows.
        assertTrue(tab.findViewById(R.id.imgPerson).isSelected());
        assertFalse(tab.findViewById(R.id.imgCard).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_redpacket_count_dot).getVisibility());
        for (String label : new String[]{"充值", "提现", "自动投标", "我的红包", "债权转让", "兑换中心", "资产总览", "风险评估"}) {
            // Each label must appear exactly once across all of the activity's texts.
            assertEquals(label, 1, Collections.frequency(texts(main), label));   // once: on the view that opens it
        }
    }

    @Test
    public void custodyAccountOpensItsPageAndANeverAssessedUserIsSentToTheAssessment() throws Exception {
        Store.User u = server.store.user("13800000011");
        u.realname = "张三";
        // The deposit account is confirmed on the server before the tab loads, so the card icon
        // turns on.
        server.confirmDepositAccount(u.mobile, "中国工商银行", "6222020200112233445");
        MainActivity main = accountTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView();
        waitUntil(() -> tab.findViewById(R.id.imgCard).isSelected());
        // The loop empties the queue of started activities, so the next read is the one started by
        // the custody click.
        while (shadowOf(main).getNextStartedActivity() != null) { } // the permission request the tab makes
        tab.findViewById(R.id.iv_fuyou_account).performClick();
        Intent custody = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), custody.getComponent().getClassName());
        // The apipath extra holds markup whose action attribute points at the server's
        // fuyou/account path and whose value attribute carries the user's mobile.
        assertTrue(custody.getStringExtra("apipath").contains("action=\"" + server.baseUrl() + "fuyou/account\""));
        assertTrue(custody.getStringExtra("apipath").contains("value=\"13800000011\""));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, custody).setup().get();
        assertEquals("存管账户", ((TextView) page.findViewById(R.id.main_header_tv_text)).getText().toString());

        tab.findViewById(R.id.rl_user_risk_assess).performClick();
        // The assessment start arrives after a request returns, so the test waits with peek before
        // taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent assess = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), assess.getComponent().getClassName());
        assertEquals("用户风险评估", assess.getStringExtra("title"));
    }

    @Test
    public void avatarPickedFromGalleryIsUploaded() throws Exception {
        MainActivity main = accountTab();
        // Idling the main looper lets the tab finish its pending work before the avatar is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView().findViewById(R.id.account_header_iv_icon).performClick();
        // The dialog's first item is the gallery, as the ACTION_PICK check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 PNG is written to the cache directory and handed back as a file Uri, as a
            // gallery pick would.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // There are two waits, first for the server to store an avatar and then for the app's
        // avatar to match it, before the success toast is checked.
        waitUntil(() -> !server.store.user("13800000011").avatar.isEmpty());
        waitUntil(() -> server.store.user("13800000011").avatar.equals(MyApplication.avatar));
        assertEquals("更改头像成功", ShadowToast.getTextOfLatestToast());
    }
}
