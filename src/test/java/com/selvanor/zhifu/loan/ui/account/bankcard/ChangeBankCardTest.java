/*
 * Checks the change-bank-card flow under Robolectric against a local LendingServer. setUp logs a
 * user in, gives them a real name and an ID number, and confirms a deposit account with a bank and
 * a card number. The test then walks from the bank verification screen to the change screen and on
 * to the photo upload screen. Each test gets its own server, which tearDown stops.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.more.setting.HasVerityActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeBankCardTest {
    /**
     * The logged-in user's mobile, also used to read back the SMS code the server sent.
     */
    private static final String MOBILE = "13800000016";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
        Store.User u = server.store.user(MOBILE);
        u.realname = "张三";
        u.certiNumber = "11010119900307001X";
        server.confirmDepositAccount(MOBILE, "中国工商银行", "6222020200112233445");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's current text as a String, for comparison with expected labels.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changeCardPicksRegionChecksCardAndCodeThenAsksForPhotos() throws Exception {
        // The hasVerify extra set to bank opens the verification screen on its bank-card view,
        // which should show the bank confirmed in setUp.
        HasVerityActivity bank = Robolectric.buildActivity(HasVerityActivity.class,
                new Intent().putExtra("hasVerify", "bank")).setup().get();
        waitUntil(() -> "中国工商银行".equals(text(bank, R.id.editBankName)) && bank.findViewById(R.id.btn_change_bank).isShown());
        while (shadowOf(bank).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(bank, R.id.btn_change_bank);
        ChangeBankCardActivity change = openNext(bank);
        waitUntil(() -> "中国工商银行".equals(text(change, R.id.bt_bank)) && "张三".equals(text(change, R.id.tv_name)));

        // The province button opens a dialog. Idling the main looper lets the dialog show before
        // its rows are searched for 上海, and picking that row sets the city to 上海市.
        tap(change, R.id.bt_provid);
        ShadowLooper.idleMainLooper();
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "上海", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        waitUntil(() -> "上海市".equals(text(change, R.id.bt_city)));

        ((EditText) change.findViewById(R.id.edt_new_bankcard)).setText("6222020200112233445");
        ((EditText) change.findViewById(R.id.editPhoneCode)).setText("000000");
        // The new card number here equals the one confirmed in setUp, and the screen refuses it
        // with the card-number toast.
        tap(change, R.id.bt_next);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.edt_new_bankcard)).setText("6222020200112233446");
        // With a different number, the code request goes to the server, which records the SMS code
        // for the mobile; the test reads that code back to fill the field.
        tap(change, R.id.getcode);
        waitUntil(() -> server.lastSmsCode(MOBILE) != null);
        ((EditText) change.findViewById(R.id.editPhoneCode)).setText(server.lastSmsCode(MOBILE));
        while (shadowOf(change).getNextStartedActivity() != null) { } // the gesture set-up the login asked for
        tap(change, R.id.bt_next);
        // bt_next answers only after the server replies, so the test waits for a started screen
        // rather than taking one straight away; the drain above keeps the earlier gesture screen
        // from being taken instead.
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        UploadSignActivity upload = openNext(change);
        assertEquals("上传新旧银行卡等图片", text(upload, R.id.main_header_tv_text));
        // Saving with no pictures picked is refused on the screen.
        tap(upload, R.id.bt_save);
        assertEquals("银行卡照片不能为空", ShadowToast.getTextOfLatestToast());
    }
}
