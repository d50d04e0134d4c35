/*
 * Drives the auto-bid settings screen against a local lending server. Each test logs a user in and
 * sets the user's risk score, real name and confirmed deposit account, then opens the screen from
 * the account tab and waits for the settings to load. One test saves a set of options and sees
 * them come back. One checks that a per-project amount under 100 is refused before any
 * confirmation dialog. One checks that a reset tapped before the settings arrive does not stop the
 * loaded day option from being shown.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.openAccountTab;
import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.tapItem;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class AutoBidTest {
    private static final String MOBILE = "13800000111";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, MOBILE, "pass1234");
        server.store.user(MOBILE).riskScore = 60;   // assessed: saving is not sent to the assessment first
        server.store.user(MOBILE).realname = "张三";
        server.confirmDepositAccount(MOBILE, "中国工商银行", "6222020200112233445");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen from the account tab's 自动投标 and waits for the settings to load. */
    private AutoBidActivity open() throws Exception {
        MainActivity main = openAccountTab();
        tap(main, R.id.auto_bid_text);
        // Waits until the tab tap has recorded the next activity before opening it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AutoBidActivity bid = openNext(main);
        // tv_threety_day stays empty until the settings arrive, so non-empty text marks the load
        // as done.
        waitUntil(() -> ((TextView) bid.findViewById(R.id.tv_threety_day)).getText().length() > 0);
        return bid;
    }

    private static void turnOn(AutoBidActivity bid, int id) {
        SwitchButton sw = bid.findViewById(id);
        // Toggles only when off, since toggling an on switch would turn it off; the wait covers a
        // change that does not show at once.
        if (!sw.isChecked()) sw.toggle();
        waitUntil(sw::isChecked);
    }

    @Test
    public void settingsAreSavedAndShownAgain() throws Exception {
        AutoBidActivity bid = open();
        turnOn(bid, R.id.switch_button);
        turnOn(bid, R.id.switch_loan);
        turnOn(bid, R.id.switch_threety);
        turnOn(bid, R.id.switch_total_loan);
        ((EditText) bid.findViewById(R.id.edt_autoBid_sumPer)).setText("1000");
        turnOn(bid, R.id.switch_button_creditor);
        tap(bid, R.id.bt_discharge_days);
        Dialog periods = ShadowDialog.getLatestDialog();
        // Picking an item should close the period dialog, which the next line checks.
        tapItem(periods.getWindow().getDecorView(), "30天以内");
        assertFalse(periods.isShowing());
        tap(bid, R.id.btn_autoBid_submit);
        // Submit shows a new dialog; the comparison with periods keeps the closed period dialog
        // from matching.
        waitUntil(() -> ShadowDialog.getLatestDialog() != periods && ShadowDialog.getLatestDialog().isShowing());
        // Confirming through ll_call sends the save, and the screen finishing plus the toast mark
        // success.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_call).performClick();
        waitUntil(bid::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen loads from the server, so these values show the save reached it rather
        // than lingering in the old views.
        AutoBidActivity again = open();
        assertEquals("30天以内", ((Button) again.findViewById(R.id.bt_discharge_days)).getText().toString());
        assertEquals("1000", ((EditText) again.findViewById(R.id.edt_autoBid_sumPer)).getText().toString());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_threety)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_button_creditor)).isChecked());
    }

    @Test
    public void totalBelowHundredIsRefused() throws Exception {
        AutoBidActivity bid = open();
        turnOn(bid, R.id.switch_loan);
        turnOn(bid, R.id.switch_threety);
        turnOn(bid, R.id.switch_total_loan);
        ((EditText) bid.findViewById(R.id.edt_autoBid_sumPer)).setText("50");
        // 50 is under the 100 minimum that the expected toast names.
        tap(bid, R.id.btn_autoBid_submit);
        waitUntil(() -> "单个项目最大金额最低100元".equals(ShadowToast.getTextOfLatestToast()));
        // Either no dialog was made or the latest one is closed, so the refusal comes before the
        // confirmation step.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetBeforeTheSettingsLoadLeavesTheDayOptionToThem() {
        AutoBidActivity[] bid = new AutoBidActivity[1];
        synchronized (server.store) {   // the stand-in answers nothing until the block ends: the settings are not in yet
            bid[0] = Robolectric.buildActivity(AutoBidActivity.class).setup().get();
            tap(bid[0], R.id.btn_autoBid_reset);
        }
        // Once the lock is released the settings load, and the wait passes only when the day
        // button then shows 不限, so the earlier reset did not keep the loaded value off the button.
        waitUntil(() -> "不限".equals(((Button) bid[0].findViewById(R.id.bt_discharge_days)).getText().toString()));
    }
}
