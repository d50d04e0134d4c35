/*
 * A full-screen popup where the user enters an amount and asks CalculateWithLoansnPresenter for
 * the return, which the presenter hands back through caculateSuccessed into shouyiView. Each
 * constructor attaches the presenter and then runs one of three setups on the same layout. cusInit
 * shows a term spinner. cusInitloan shows the term as fixed text. cusInitbond does the same and
 * also fills and locks the amount from loanmoney. Each setup wires its own calculate method to the
 * button and ends in setOnListener, which installs the inflated view. The owner calls detachView
 * to end the presenter link.
 */
package com.selvanor.zhifu.loan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateContract;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateWithLoansnPresenter;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import java.util.ArrayList;

public class DetailJisuanPopup extends PopupWindow implements CalculateContract.ICalculateWithLoansnView {
    private Activity activity = null;
    private View cacheView = null;
    private EditText jineView;
    private Spinner timeView;
    private TextView shouyiView;
    private String type = "";
    private String rate = "";
    private String loansn = "";
    private String time = "";
    private String msg = "";
    private ArrayList<String> strTimes = new ArrayList<String>();
    private ArrayList<String> strMonths = new ArrayList<String>();
    /**
     * Attached in every constructor before any setup runs, so a calculate click always has a view
     * to report back to.
     */
    CalculateWithLoansnPresenter mPresenter = new CalculateWithLoansnPresenter();
    String flag;

    public DetailJisuanPopup(Activity activity, String type, String rate, String loansn, String msg) {
        super(activity);
        // 关联view
        mPresenter.attachView(this);
        this.activity = activity;
        this.type = type;
        this.rate = rate;
        this.loansn = loansn;
        this.msg = msg;
        cusInit();
    }

    public DetailJisuanPopup(Activity activity, String type, String rate, String loansn, String msg, String flag) {
        super(activity);
        // 关联view
        mPresenter.attachView(this);
        this.activity = activity;
        this.type = type;
        this.rate = rate;
        this.loansn = loansn;
        this.msg = msg;
        this.flag = flag;
        cusInitloan();
    }

    /**
     * Used only by the bond constructor. user_loansn is sent as the third request argument and
     * loanmoney prefills the amount.
     */
    String user_loansn;
    String loanmoney;

    public DetailJisuanPopup(Activity activity, String type, String rate, String loansn, String msg, String user_loansn,
            String loanmoney, String flag) {
        super(activity);
        // 关联view
        mPresenter.attachView(this);
        this.activity = activity;
        this.type = type;
        this.rate = rate;
        this.loansn = loansn;
        this.msg = msg;
        this.flag = flag;
        this.user_loansn = user_loansn;
        this.loanmoney = loanmoney;
        cusInitbond();
    }

    TextView tvshouyi;

    private void cusInitbond() {
        cacheView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.detail_popup_jisuan, null);
        jineView = (EditText) cacheView.findViewById(R.id.detail_popup_jiusuan_jines);
        timeView = (Spinner) cacheView.findViewById(R.id.detail_popup_jiusuan_time);
        shouyiView = (TextView) cacheView.findViewById(R.id.detail_popup_jiusuan_shouyi);
        tvshouyi = (TextView) cacheView.findViewById(R.id.tv_jiusuan_time);
        tvshouyi.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.GONE);
        ImageView closeView = (ImageView) cacheView.findViewById(R.id.detail_popup_jiusuan_close);
        // Drops the last character of msg, e.g. "90天" becomes "90". msg must be non-empty, or
        // substring(0, -1) throws.
        String start = msg.substring(0, msg.length() - 1);
        tvshouyi.setText(start.toString());
        // Commas are stripped before formatting, e.g. "12,000" becomes "12000", so the numeric
        // helper gets a plain number.
        bondmoney = loanmoney.replaceAll(",", "");
        jineView.setText(DecimalUtil.subZeroAndDot(bondmoney));
        // The bond amount is fixed by loanmoney, so editing is disabled and calculatorbond always
        // sends this value.
        jineView.setEnabled(false);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailJisuanPopup.this.dismiss();
            }
        });
        Button jisuanBtn = (Button) cacheView.findViewById(R.id.detail_popup_jiusuan_btn);
        jisuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatorbond();
            }
        });
        // Must run last, after all views are found and wired, because it installs cacheView as the
        // content.
        setOnListener();
    }

    String bondmoney;

    private void cusInitloan() {
        cacheView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.detail_popup_jisuan, null);
        jineView = (EditText) cacheView.findViewById(R.id.detail_popup_jiusuan_jines);
        timeView = (Spinner) cacheView.findViewById(R.id.detail_popup_jiusuan_time);
        shouyiView = (TextView) cacheView.findViewById(R.id.detail_popup_jiusuan_shouyi);
        tvshouyi = (TextView) cacheView.findViewById(R.id.tv_jiusuan_time);
        tvshouyi.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.GONE);
        ImageView closeView = (ImageView) cacheView.findViewById(R.id.detail_popup_jiusuan_close);
        String start = msg.substring(0, msg.length() - 1);
        tvshouyi.setText(start.toString());
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailJisuanPopup.this.dismiss();
            }
        });
        Button jisuanBtn = (Button) cacheView.findViewById(R.id.detail_popup_jiusuan_btn);
        jisuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatorloan();
            }
        });
        setOnListener();
    }

    private void cusInit() {
        cacheView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.detail_popup_jisuan, null);
        jineView = (EditText) cacheView.findViewById(R.id.detail_popup_jiusuan_jines);
        timeView = (Spinner) cacheView.findViewById(R.id.detail_popup_jiusuan_time);
        shouyiView = (TextView) cacheView.findViewById(R.id.detail_popup_jiusuan_shouyi);
        tvshouyi = (TextView) cacheView.findViewById(R.id.tv_jiusuan_time);
        tvshouyi.setVisibility(View.GONE);
        timeView.setVisibility(View.VISIBLE);
        ImageView closeView = (ImageView) cacheView.findViewById(R.id.detail_popup_jiusuan_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailJisuanPopup.this.dismiss();
            }
        });
        Button jisuanBtn = (Button) cacheView.findViewById(R.id.detail_popup_jiusuan_btn);
        jisuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculator();
            }
        });
        setOnListener();
        // strTimes holds day counts and strMonths holds month counts at matching positions, e.g.
        // index 2 is "180" days and "6" months.
        strTimes.add("30");
        strTimes.add("90");
        strTimes.add("180");
        strTimes.add("360");

        strMonths.add("1");
        strMonths.add("3");
        strMonths.add("6");
        strMonths.add("12");

        timeView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // time gets the month count for the chosen position. It stays "" until the spinner
                // reports a selection, and calculator rejects that.
                time = strMonths.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselects the spinner entry that matches the term text, e.g. "180天" selects position 2.
        // Any other text is only logged and leaves the default selection.
        switch (msg) {
        case "30天":
            timeView.setSelection(0);
            break;
        case "90天":
            timeView.setSelection(1);
            break;
        case "180天":
            timeView.setSelection(2);
            break;
        case "360天":
            timeView.setSelection(3);
            break;
        default:
            Log.i("FXT", "DEFAULT时间" + msg);
            break;
        }
    }

    // 计算
    private void calculator() {
        // Checks run in order and stop at the first toast. Only the literal "0" is rejected as
        // zero, so "0.0" passes. time longer than four characters means 10000 or more. The request
        // carries only the amount, loansn and an empty third argument. When there is no
        // connection, nothing happens and no message appears.
        String jine = jineView.getText().toString().trim();
        if (TextUtils.isEmpty(jine))
            ToastUtil.show("金额不能空");
        else if (TextUtils.isEmpty(time))
            ToastUtil.show("期限不能空");
        else if (time.length() > 4)
            ToastUtil.show("投资时间不能超过10000");
        else if (jine.equals("0"))
            ToastUtil.show("金额不能为0");
        else if (time.equals("0"))
            ToastUtil.show("期限不能为0");
        else {// 计算结果
            if (NetUtils.isConnected(activity))
                mPresenter.calculateResultWithNoDailog(jine, loansn, "");
        }
    }

    /**
     * Same flow as calculator, but with no term check because the term is fixed text here.
     */
    private void calculatorloan() {
        String jine = jineView.getText().toString().trim();
        if (TextUtils.isEmpty(jine))
            ToastUtil.show("金额不能空");
        else if (jine.equals("0"))
            ToastUtil.show("金额不能为0");
        else {
            if (NetUtils.isConnected(activity))
                mPresenter.calculateResultWithNoDailog(jine, loansn, "");
        }
    }

    /**
     * Same as calculatorloan, but it passes user_loansn as the third argument instead of "".
     */
    private void calculatorbond() {
        String jine = jineView.getText().toString().trim();
        if (TextUtils.isEmpty(jine))
            ToastUtil.show("金额不能空");
        else if (jine.equals("0"))
            ToastUtil.show("金额不能为0");
        else {
            if (NetUtils.isConnected(activity))
                mPresenter.calculateResultWithNoDailog(jine, loansn, user_loansn);
        }
    }

    private void setOnListener() {
        // Fills the whole screen. Focusable lets the EditText take keyboard input. The ARGB
        // background is translucent black, which dims what lies behind the popup.
        this.setContentView(cacheView);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    public void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void caculateSuccessed(CalculateResult calculateResult) {
        // A null result is ignored and the previous text stays. Otherwise ratemoney is turned into
        // a string and formatted by DecimalUtil.getRMB_00.
        if (calculateResult != null)
            shouyiView.setText(DecimalUtil.getRMB_00("" + calculateResult.getRatemoney()));
    }

    @Override
    public void caculateFailed() {

    }
}
