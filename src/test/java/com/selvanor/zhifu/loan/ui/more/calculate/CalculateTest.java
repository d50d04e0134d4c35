/*
 * Checks the interest calculator in two places. One is the screen opened from the more tab, where
 * the user enters amount, rate, term and repayment type. The other is the popup on a product
 * detail screen, which takes the product's rate and months from the server and needs only an
 * amount. Expected figures follow the equal-instalment and interest-only formulas, shown with
 * thousands separators and two decimals.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import static com.selvanor.zhifu.loan.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CalculateTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // The token is static, so it is blanked to give each test the same start.
        MyApplication.token = "";
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void calculatorFromTheMoreTabRefusesARateOver40AndTellsTheInterestPerRepaymentType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rbt_more);
        tap(main, R.id.rl_more_calculate);
        // Builds the activity that the tap queued.
        CalculateActivity calc = openNext(main);
        // Waits until the repayment-type choices are filled before values are typed.
        waitUntil(() -> texts(calc).contains("等额本息"));
        ((EditText) calc.findViewById(R.id.editNum)).setText("10000");
        ((EditText) calc.findViewById(R.id.editRate)).setText("41");
        // 41 is above the 40 limit, so the calculation is refused with a toast.
        tap(calc, R.id.calculator);
        assertEquals("历史收益率不能大于40%", ShadowToast.getTextOfLatestToast());
        ((EditText) calc.findViewById(R.id.editRate)).setText(".");
        // A lone dot cannot be read as a number, so the format toast shows instead.
        tap(calc, R.id.calculator);
        assertEquals("历史收益率格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) calc.findViewById(R.id.editRate)).setText("12");
        ((Spinner) calc.findViewById(R.id.spi_time)).setSelection(3);   // 360 days: 12 months
        tap(calc, R.id.calculator);
        TextView interest = calc.findViewById(R.id.rateNum), total = calc.findViewById(R.id.totalNum);
        waitUntil(() -> interest.length() > 0);
        // The monthly rate is 1%, so each payment is 10000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈
        // 888.49. Twelve payments total 10,661.85, of which 661.85 is interest.
        assertEquals("661.85", interest.getText().toString());   // 12 equal monthly instalments at 1 %
        assertEquals("10,661.85", total.getText().toString());

        ((Spinner) calc.findViewById(R.id.spi_repay)).setSelection(1);   // 先息后本
        tap(calc, R.id.calculator);
        // Interest-only repayment gives 10000 × 1% × 12 months = 1,200.00, with the principal
        // repaid at the end for a total of 11,200.00.
        waitUntil(() -> interest.getText().toString().equals("1,200.00"));
        assertEquals("11,200.00", total.getText().toString());
    }

    @Test
    public void productDetailCalculatorUsesTheProductsRateAndMonths() throws Exception {
        // Adds a product with rate 9 and 3 months. The detail screen fetches it from the server by
        // loansn.
        Store.Product p = server.store.addProduct("计算车贷", 100000, 9f, 3);
        InvestDetailActivity detail = Robolectric.buildActivity(InvestDetailActivity.class,
                new Intent().putExtra("loansn", p.loansn).putExtra("flag", "0")).setup().get();
        waitUntil(() -> texts(detail).contains(p.title));
        tap(detail, R.id.iv_calculate);
        // The calculator is a popup window, reached through the application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.detail_popup_jiusuan_jines)).setText("20000");
        popup.findViewById(R.id.detail_popup_jiusuan_btn).performClick();
        TextView interest = popup.findViewById(R.id.detail_popup_jiusuan_shouyi);
        waitUntil(() -> interest.length() > 0);
        // 9% a year is 0.75% a month, so each payment is 20000 × 0.0075 × 1.0075^3 / (1.0075^3 −
        // 1) ≈ 6,766.92. Three payments total 20,300.75, which leaves 300.75 as interest.
        assertEquals("300.75", interest.getText().toString());   // 3 equal monthly instalments at 0.75 %
    }
}
