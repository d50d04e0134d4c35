/*
 * Follows a product from the invest list into its detail screen against a local lending server.
 * The loan, car, record and repayment tabs show data seeded in the store. Submitting first sends
 * an unassessed user to the risk assessment and, once a score is set, opens InvestNow. Destroying
 * the detail stops its countdown text and its seconds thread.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.invest.investnow.InvestNowActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InvestDetailTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // token is static, so clearing it keeps a login left over from another test out of this
        // one.
        MyApplication.token = "";
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detailShowsLoanCarRecordsAndRepaymentsThenOpensInvestNow() throws Exception {
        // A 100000 loan at 10% a year over 3 months.
        Store.Product p = server.store.addProduct("详情车贷", 100000, 10f, 3);
        p.brand = "丰田";
        p.model = "凯美瑞";
        p.age = "2";
        p.appraisal = "18.60";
        p.newPrice = "26.80";
        p.pictures.add(new String[]{"车辆正面", "img/front.jpg"});
        server.store.addUser("13800000009", "pass1234");
        // Another user's 30000 tender gives the record tab a row and the repayment tab its amount.
        server.store.addTender("13800000009", p, 30000);
        login(server, "13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rbt_invest);
        waitUntil(() -> texts(main).contains(p.title));
        shadowOf(main).clearNextStartedActivities();   // the gesture setting the login asked for
        tapRow(main, p.title, R.id.rl_item_home);
        // The detail is built from the intent that the row tap recorded, and its controller is
        // kept so the test can destroy it at the end.
        ActivityController<InvestDetailActivity> opened = Robolectric.buildActivity(InvestDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        InvestDetailActivity detail = opened.get();
        waitUntil(() -> texts(detail).contains(p.title) && texts(detail).contains("资金周转"));

        tap(detail, R.id.invest_detail_tab_car);
        waitUntil(() -> texts(detail).contains("凯美瑞") && texts(detail).contains("2年") && texts(detail).contains("车辆正面")
                && texts(detail).contains("18.60万元") && texts(detail).contains("26.80万元"));
        tap(detail, R.id.invest_detail_tab_record);
        waitUntil(() -> texts(detail).contains("30000.00"));
        tap(detail, R.id.invest_detail_tab_repay);
        // Example: with r = 10%/12 ≈ 0.008333, 30000 × r / (1 − (1 + r)^−3) comes to about
        // 10167.13 a month.
        waitUntil(() -> texts(detail).contains("10167.13"));   // 等额本息 at 10% a year over 3 months

        shadowOf(detail).clearNextStartedActivities();   // the gesture setting the login asked for
        tap(detail, R.id.submit);   // never assessed: the risk assessment first
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("用户风险评估", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));
        // Giving the user a score lets the second submit pass the assessment check.
        server.store.user("13800000001").riskScore = 60;
        tap(detail, R.id.submit);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        InvestNowActivity now = openNext(detail);
        // 70000.00 is the 100000 product minus the 30000 tender.
        waitUntil(() -> texts(now).contains("70000.00"));

        TextView left = detail.findViewById(R.id.invest_detail_remain_time);   // counted down from each load
        opened.pause().stop().destroy();   // closing the detail ends its countdowns and its seconds counter
        String shown = left.getText().toString();
        // Two minutes of main-looper time would change the remaining-time text if any countdown
        // were still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(shown, left.getText().toString());
        // The detail's ticking thread ends on its own after destroy, so the test waits for it
        // instead of checking at once.
        waitUntil(() -> !detail.thread.isAlive());
    }
}
