/*
 * Runs the loan calculator screen. It reads an amount and a rate, a term from one spinner and a
 * repayment method from another, and asks CalculatePresenter for the totals. initData fills the
 * term spinner locally and requests the repayment methods, and repaymentGetSucceed then fills the
 * second spinner. Spinner selections update time and repay, calculate() sends them with the typed
 * values, and calculateSucceed formats the returned totals into the two result views.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.RepaymentInfo;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculateActivity extends BasePresenterActivity<CalculatePresenter> implements CalculateContract.ICalculateView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.editNum)
    EditText edtNum;
    @BindView(R.id.editRate)
    EditText edtRate;
    @BindView(R.id.spi_time)
    Spinner spiTime;
    @BindView(R.id.totalNum)
    TextView tvTotalNum;
    @BindView(R.id.rateNum)
    TextView tvRateNum;
    @BindView(R.id.spi_repay)
    Spinner spiRepay;

    /**
     * These fields hold the last values read from the form and spinners. time holds a month count,
     * not the day count the spinner displays.
     */
    private String num, rate, time;
    /**
     * This is the default repayment id that calculate() sends until the repayment spinner reports
     * a selection.
     */
    private String repay = "1";
    private Float ratemoney, total;
    private String strLoansn;

    /**
     * strFlags and strRepaments are parallel lists, so position i in the repayment spinner maps to
     * the rid at index i in strFlags.
     */
    private ArrayList<String> strFlags = new ArrayList<String>();
    private ArrayList<String> strRepaments = new ArrayList<String>();
    /**
     * strTimes is what the term spinner shows, and strMonths holds the value sent for the same
     * position.
     */
    private ArrayList<String> strTimes = new ArrayList<String>();
    private ArrayList<String> strMonths = new ArrayList<String>();

    /**
     * The checks stop at the first failure. isNumber must pass before Double.valueOf runs, so a
     * malformed rate shows a message instead of throwing. A rate of "45" is rejected, while "40"
     * passes because only values above 40 fail.
     */
    @OnClick(R.id.calculator)
    void calculate() {
        num = edtNum.getText().toString().trim();
        rate = edtRate.getText().toString().trim();
        if (Tools.isEmpty(num)) {
            ToastUtil.show("投资金额不能空");
        } else if (Tools.isEmpty(rate)) {
            ToastUtil.show("历史收益率不能空");
        } else if (!isNumber(rate)) {
            ToastUtil.show("历史收益率格式不正确");
        } else if (Double.valueOf(rate) > 40) {
            ToastUtil.show("历史收益率不能大于40%");
        } else {
            mPresenter.calculateResult(repay, num, time, rate, strLoansn);
        }
    }

    /**
     * Any string that Double.valueOf accepts counts as a number, so "12.5" returns true and "abc"
     * or "" returns false.
     */
    private static boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Clears both inputs and shows zero totals. The spinner choices and the stored time and repay
     * values stay as they are.
     */
    @OnClick(R.id.reset)
    void reset() {
        edtNum.setText("");
        edtRate.setText("");
        tvTotalNum.setText("0.00");
        tvRateNum.setText("0.00");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_calculate);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.accurate);

        // The term spinner shows these day counts. strMonths must keep the same order and size,
        // because the listener indexes it by the selected position.
        strTimes.add("30");
        strTimes.add("90");
        strTimes.add("180");
        strTimes.add("360");

        strMonths.add("1");
        strMonths.add("3");
        strMonths.add("6");
        strMonths.add("12");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strTimes);
        spiTime.setAdapter(adapter);
        spiTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking "90" at position 1 sets time to "3".
                time = strMonths.get(position);
            }
        });

        // Repayment methods come from the server, so spiRepay has no adapter until
        // repaymentGetSucceed runs.
        mPresenter.repaymentGet();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void calculateSucceed(CalculateResult calculateResult) {
        ratemoney = calculateResult.getRatemoney();
        total = calculateResult.getTotal();
        // The pattern "#,##0.00" groups thousands and keeps two decimals, so 12345.6 is shown as
        // 12,345.60.
        DecimalFormat fnum = new DecimalFormat("#,##0.00");
        tvTotalNum.setText(fnum.format(total));
        tvRateNum.setText(fnum.format(ratemoney));
    }

    @Override
    public void repaymentGetSucceed(List<RepaymentInfo> repaymentInfoList) {
        // Appends rid and display text side by side so that both lists share indexes.
        for (int i = 0; i < repaymentInfoList.size(); i++) {
            strFlags.add(repaymentInfoList.get(i).getRid());
            strRepaments.add(repaymentInfoList.get(i).getRepayment());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strRepaments);
        spiRepay.setAdapter(adapter);
        spiRepay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen label to its rid, which calculate() sends as the payment value.
                repay = strFlags.get(position);
            }
        });
    }
}
