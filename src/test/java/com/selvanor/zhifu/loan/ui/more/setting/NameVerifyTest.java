/*
 * Verifies a real name from the auth center against a local server. A malformed ID number is
 * refused with a toast, while a valid one is recorded on the server and the settings row changes
 * to verified. After that the same row opens HasVerityActivity with the name filled in, and a new
 * MainActivity marks the person view as selected on the account tab.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAuthCenter;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class NameVerifyTest {
    private static final String MOBILE = "13800000012";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "abc123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void realNameFromAuthCenterIsRecordedAndShown() throws Exception {
        SettingActivity setting = openAuthCenter().get();
        // The status view is kept and polled through the whole test, because the settings activity
        // stays open under the verify screen.
        TextView status = setting.findViewById(R.id.account_tv_text_realname);
        waitUntil(() -> "未认证".equals(status.getText().toString()));
        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.account_setting_verify_rl_realname);
        NameVerifyActivity verify = openNext(setting);

        ((EditText) verify.findViewById(R.id.editName)).setText("张三");
        ((EditText) verify.findViewById(R.id.editIdcard)).setText("1101011990030");
        verify.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work from the refused attempt before the next submit.
        ShadowLooper.idleMainLooper();

        ((EditText) verify.findViewById(R.id.editIdcard)).setText("11010119900307001X");
        verify.findViewById(R.id.submit).performClick();
        // Finishing is the sign of a successful submission, and the server record is read right
        // after.
        waitUntil(verify::isFinishing);
        assertEquals("张三", server.store.user(MOBILE).realname);
        // The settings screen updates its status after the verify screen closes.
        waitUntil(() -> "已认证".equals(status.getText().toString()));

        while (shadowOf(setting).getNextStartedActivity() != null) { } // screens asked for earlier (the login's gesture set-up)
        tap(setting, R.id.account_setting_verify_rl_realname);
        // For a verified member the same row opens a different screen, which loads the recorded
        // name.
        HasVerityActivity has = openNext(setting);
        EditText name = has.findViewById(R.id.editName);
        waitUntil(() -> "张三".equals(name.getText().toString()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbt_account).performClick();
        // The person view may not exist until the account tab is built, hence the null check
        // inside the wait.
        waitUntil(() -> main.findViewById(R.id.imgPerson) != null && main.findViewById(R.id.imgPerson).isSelected());
    }
}
