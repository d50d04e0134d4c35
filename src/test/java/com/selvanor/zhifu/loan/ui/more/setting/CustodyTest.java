/*
 * Robolectric tests of the deposit account row in SettingActivity's auth center. Each test runs
 * against its own LendingServer, with MOBILE logged in and given a real name and ID number
 * straight in the server's store. Between steps the tests change the store's User, then pause and
 * resume the screen so it fetches the statuses again. They wait for the new status text before
 * tapping. The personal path goes from the e-mail requirement, to the payment company's form, to
 * the card details once the server confirms the account. The company path fills
 * FuiouCompanyActivity's region, bank and account fields.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAuthCenter;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CustodyTest {
    private static final String MOBILE = "13800000015";
    private LendingServer server;
    /**
     * The store's own User object, since Store.user returns the map entry. A field set here is
     * what the server's handlers read on the next request.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
        user = server.store.user(MOBILE);
        // With a real name set, CERTIFICATION_CENTER reports realnamebindsta as 1, which
        // authCenter then waits to see as 已认证.
        user.realname = "张三";
        user.certiNumber = "11010119900307001X";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The auth center with its statuses loaded; a second between taps, as its custody row drops quick repeats. */
    private SettingActivity authCenter(ActivityController<SettingActivity> controller) {
        SettingActivity setting = controller.get();
        // The real-name text reads 已认证 once the statuses have arrived, and a non-empty card status
        // shows that row has been filled too.
        waitUntil(() -> "已认证".equals(text(setting, R.id.account_tv_text_realname))
                && text(setting, R.id.account_tv_text_card).length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return setting;
    }

    @Test
    public void personalAccountNeedsEmailThenOpensCustodyPageAndConfirmedAccountShowsCard() throws Exception {
        ActivityController<SettingActivity> controller = openAuthCenter();
        SettingActivity setting = authCenter(controller);
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        // With no e-mail, the card row shows a toast and starts EmailVerifyActivity instead of the
        // custody page.
        tap(setting, R.id.account_setting_verify_rl_card);
        assertEquals("请先进行邮箱认证", ShadowToast.getTextOfLatestToast());
        assertEquals(EmailVerifyActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // The e-mail goes straight into the store, skipping BIND_EMAIL's code exchange.
        user.email = "zhang@example.com";
        // Pausing and resuming makes the screen load the statuses again, so it sees the new
        // e-mail.
        controller.pause().resume();
        waitUntil(() -> "已认证".equals(text(setting, R.id.account_tv_text_email))); // the reloaded status, not the first one
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.account_setting_verify_rl_card);
        // Peeking leaves the intent queued, so openNext below can still start the activity it
        // names.
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent page = shadowOf(setting).peekNextStartedActivity();
        // The URL and form come from HOME_BIND_FUYOU's reply. Its form_url ends in fuyou/reg, and
        // cust_nm and certif_id carry the realname and certiNumber set in setUp. The app sends the
        // fields as a UTF-8 post body.
        assertTrue(page.getStringExtra(FuyouWebActivity.INTENT_EXTRA_KEY_APIURL).endsWith("fuyou/reg"));
        String form = new String(page.getByteArrayExtra(FuyouWebActivity.INTENT_EXTRA_KEY_POSTDATA), "UTF-8");
        assertTrue(form, form.contains("cust_nm=张三") && form.contains("certif_id=11010119900307001X"));
        FuyouWebActivity web = openNext(setting);
        tap(web, R.id.main_header_iv_left);
        // HOME_BIND_FUYOU only hands out the form, so leaving the page opens nothing: fuyouOpen
        // stays false until confirmDepositAccount.
        assertEquals(false, user.fuyouOpen);

        // Once the server confirms the account with this bank and card, the card status turns to
        // 已认证.
        server.confirmDepositAccount(MOBILE, "中国工商银行", "6222020200112233445");
        controller.pause().resume();
        waitUntil(() -> "已认证".equals(text(setting, R.id.account_tv_text_card)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.account_setting_verify_rl_card);
        // With the account confirmed, the row opens HasVerityActivity, which shows the bank name
        // given to confirmDepositAccount.
        HasVerityActivity has = openNext(setting);
        waitUntil(() -> "中国工商银行".equals(text(has, R.id.editBankName)));
    }

    @Test
    public void companyAccountPicksRegionAndBankFromServerAndChecksAccountNumber() throws Exception {
        // With an e-mail already set and fyRoleType 1, the company role, the card row goes
        // straight to the company form.
        user.email = "corp@example.com";
        user.fyRoleType = 1;
        SettingActivity setting = authCenter(openAuthCenter());
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.account_setting_verify_rl_card);
        FuiouCompanyActivity company = openNext(setting);
        // The form is ready once the bank button, the person's name from GET_ARTIF_INFO and the
        // province list have all loaded.
        waitUntil(() -> "中国工商银行".equals(text(company, R.id.bt_bank)) && "张三".equals(text(company, R.id.edit_person_name))
                && ((Spinner) company.findViewById(R.id.spi_bank_province)).getCount() > 0);

        pickProvince(company, "北京");
        waitUntil(() -> "北京市".equals(text(company, R.id.bt_city)));
        pickProvince(company, "上海");   // a second province replaces the first one's cities
        waitUntil(() -> "上海市".equals(text(company, R.id.bt_city)));
        Spinner cities = company.findViewById(R.id.spi_bank_city);
        // Shanghai's list has one city, so none of Beijing's cities are left in it.
        assertEquals(1, cities.getCount());
        assertEquals("上海市", cities.getItemAtPosition(0));
        ((Spinner) company.findViewById(R.id.spi_bank_type)).setSelection(1);   // 中国建设银行
        // Runs the selection callback posted to the main looper before the fields are filled.
        ShadowLooper.idleMainLooper();

        type(company, R.id.edit_company_name, "某某汽车服务有限公司");
        type(company, R.id.edit_bank_name, "工商银行上海分行");
        // The app turns this account down itself, with a toast other than ARTIF_REG's refusal. The
        // server would reject it too, since the dash breaks its rule of 8 to 30 digits.
        type(company, R.id.edit_company_account, "3100-1234");
        type(company, R.id.edit_login_password, "abcd1234");
        type(company, R.id.edit_login_password_confirm, "abcd1234");
        type(company, R.id.edit_pay_password, "pay12345");
        type(company, R.id.edit_pay_password_confirm, "pay12345");
        tap(company, R.id.btn_submit);
        assertEquals("请输入正确的企业对公账号", ShadowToast.getTextOfLatestToast());

        // 15 digits pass both the app's check and ARTIF_REG's rule of 8 to 30 digits.
        type(company, R.id.edit_company_account, "310012340000567");
        tap(company, R.id.btn_submit);
        // The screen closes once the server accepts, and the toast is ARTIF_REG's reply message.
        waitUntil(company::isFinishing);
        assertEquals("企业开户申请已提交", ShadowToast.getTextOfLatestToast());
        // ARTIF_REG stores the parent_bank_id the app sent as companyBank; 0105 is the code
        // expected for the bank at position 1.
        assertEquals("0105", user.companyBank);
    }

    /**
     * Taps the province button and idles so the dialog shows. Then it clicks the first view in the
     * latest dialog whose text contains the name.
     */
    private static void pickProvince(Activity company, String name) {
        tap(company, R.id.bt_provid);
        ShadowLooper.idleMainLooper();
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }
}
