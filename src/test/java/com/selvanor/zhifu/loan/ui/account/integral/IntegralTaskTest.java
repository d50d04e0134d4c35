/*
 * Tests points tasks and member grades against a local LendingServer. Finishing the real-name
 * check on the verify screen earns task points, which then show in the shop header, the expiry
 * line and the points history. The task list links open tasks to their screens and describes done
 * tasks in a dialog. The member screen reports the grade and the gap to the next one. setUp logs
 * in and clears the screens the login asked for.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingActivity;

import java.util.ArrayList;

import android.widget.EditText;
import android.widget.TextView;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.more.setting.NameVerifyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralTaskTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13800000001", "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDoneTaskGivesItsPointsShownWithTheirExpiryAndInTheDetail() throws Exception {
        // Submitting a name and an ID number completes the real-name task, after which the shop
        // shows 100 points.
        NameVerifyActivity verify = Robolectric.buildActivity(NameVerifyActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.editName)).setText("张三");
        ((EditText) verify.findViewById(R.id.editIdcard)).setText("11010119900307001X");
        verify.findViewById(R.id.submit).performClick();
        waitUntil(verify::isFinishing);
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        waitUntil(() -> "100".equals(((TextView) shop.findViewById(R.id.tv_integral)).getText().toString()));
        // The expiry line shows today's date plus one year in LocalDate's ISO year-month-day form,
        // and tv_guoqi shows 100.
        assertEquals("过期时间(" + java.time.LocalDate.now().plusYears(1) + ")", ((TextView) shop.findViewById(R.id.tv_guoqi_time)).getText().toString());
        assertEquals("100", ((TextView) shop.findViewById(R.id.tv_guoqi)).getText().toString());
        tap(shop, R.id.tv_integration_details);
        IntegrationDetailsActivity detail = openNext(shop);
        waitUntil(() -> texts(detail).contains("完成任务：实名认证") && texts(detail).contains("+100"));
    }

    /**
     * Clicks the parent of the first view showing the text, because the rows take the clicks
     * rather than their labels; the main looper is idled first so that pending work has run.
     */
    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void openTaskLeadsToItsScreenAndADoneTaskTellsItsReward() throws Exception {
        MainActivity main = openAccountTab();
        tap(main, R.id.rl_mall_shop);
        IntegralShopActivity shop = openNext(main);
        tap(shop, R.id.tv_integral_task);
        IntegralTaskActivity tasks = openNext(shop);
        waitUntil(() -> texts(tasks).contains("实名认证") && texts(tasks).contains("首次兑换"));
        tapText(tasks, "完成实名认证");
        // The open real-name task leads to the settings screen.
        assertEquals(SettingActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        // The user is marked verified directly on the server, so the 已完成 tab lists the task as
        // done.
        server.store.user("13800000001").realname = "张三";
        ArrayList<View> tab = new ArrayList<>();
        tasks.getWindow().getDecorView().findViewsWithText(tab, "已完成", View.FIND_VIEWS_WITH_TEXT);
        // The same words appear in other views, so only the RadioButton tab is clicked.
        tab.removeIf(v -> !(v instanceof RadioButton));
        tab.get(0).performClick();
        // The done tab lists 实名认证 but not 首次兑换, which is still open.
        waitUntil(() -> texts(tasks).contains("实名认证") && !texts(tasks).contains("首次兑换"));
        tapText(tasks, "完成实名认证");
        ArrayList<View> said = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(said, "完成实名认证获得100积分", View.FIND_VIEWS_WITH_TEXT);
        // Tapping a done task shows a dialog that names its reward.
        assertEquals(1, said.size());
        shadowOf(Looper.getMainLooper()).idle(); // laid out: the title takes the RelativeLayout params the screen sets
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberRightsShowTheGradeAndTheWayToTheNext() {
        server.store.user("13800000001").points = 1200;
        MemberauthorityActivit member = Robolectric.buildActivity(MemberauthorityActivit.class).setup().get();
        // With 1200 points the grade is 白银会员, and 5000 - 1200 = 3800 points remain to the next
        // level at 5000.
        waitUntil(() -> texts(member).contains("白银会员"));
        assertTrue(texts(member).contains("距离下一级还需3800/5000"));
    }

    @Test
    public void memberRightsShowTheWayToTheNextWhereTheDecimalMarkIsAComma() {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale uses a comma as the decimal mark, and the gap must still read
        // 3800/5000.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            server.store.user("13800000001").points = 1200;
            MemberauthorityActivit member = Robolectric.buildActivity(MemberauthorityActivit.class).setup().get();
            waitUntil(() -> texts(member).contains("距离下一级还需3800/5000"));
        } finally {
            // The default locale is restored even when the test fails, so later tests run in the
            // usual one.
            java.util.Locale.setDefault(before);
        }
    }
}
