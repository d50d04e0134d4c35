/*
 * Runs the screen where a user picks an amount to invest in a loan claim and submits the tender.
 * initData attaches a calculator presenter and a detail presenter and asks for the loan's basic
 * info. The success callback stores the balance, the available amount, the minimum and the
 * password flag, asks for expected earnings, and lets bindData fill the views and prefill the full
 * available amount. Text changes are cut to two decimals and checked against the balance, and the
 * handler caps the amount at the available sum and requests new earnings. Submitting checks
 * balance and password, calls the tender presenter, and on success posts a home refresh and
 * finishes with a result.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.tender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.RefreshHome;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UserLoanBasicInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInfoExtend;
import com.selvanor.zhifu.loan.ui.account.recharge.RechargeActivity;
import com.selvanor.zhifu.loan.ui.financial_claim.detail.FinancialClaimDetailContract;
import com.selvanor.zhifu.loan.ui.financial_claim.detail.FinancialClaimDetailPresenter;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateContract;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateWithLoansnPresenter;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 投标金额
 */
public class FinancialTenderActivity extends BasePresenterActivity<FinancialTenderPresenter>
        implements FinancialTenderConstract.IFinancialTenderView,
        CalculateContract.ICalculateWithLoansnView,
        FinancialClaimDetailContract.IFinancialClaimDetailView {

    /**
     * 计算器
     */
    private CalculateWithLoansnPresenter mCalculatePresenter;
    /**
     * 详情
     */
    private FinancialClaimDetailPresenter mDetailPresenter;

    @BindView(R.id.main_header_tv_text)
    TextView tvHeaderTittle;//头部
    @BindView(R.id.to_invest_yue)
    TextView tvRemainSum;//余额
    @BindView(R.id.to_invest_jine)
    TextView tvCanInvest;//可投金额
    @BindView(R.id.need_amountEdi)
    EditText edtInvest;//投资金额
    @BindView(R.id.btn_all_invest)
    Button btnAllInvest;//全投
    @BindView(R.id.lin_password_state)
    LinearLayout llPassword;//是否需要密码
    @BindView(R.id.bond_password)
    EditText edtPassword;//转让密码
    @BindView(R.id.to_invest_lilv)
    TextView tvInvestRate;//年化利率
    @BindView(R.id.to_invest_qixian)
    TextView tvLoanMonth;//借款期限
    @BindView(R.id.tv_shouyi)
    TextView tvEarning;//预期收益
    @BindView(R.id.doSubmit)
    Button submit;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;//债权转让

    private String loansn = "";// sn
    private String user_loansn = "";//user_sn
    private String password = "";//密码
    private String leastLoanMoney = "";//最低投资金额
    /**
     * Stays 100 if the server's mintendermoney cannot be parsed, because the catch in
     * getUserLoanBasicInfoSuccessed leaves the earlier value in place.
     */
    private int iLeastLoanMoney = 100;//最低投资金额
    private String loanYearRate = "";//年化利率
    private String loanMonth = "";//借款期限
    private String myLeftMoney = "";//余额
    /**
     * Null until getUserLoanBasicInfoSuccessed runs, and may hold thousands separators; every
     * numeric use strips the commas first.
     */
    private String canLoanMoney;//可投金额
    /**
     * The claim needs a transfer password only when this is 1; bindData shows the password row and
     * submit requires it only in that case.
     */
    private int bNeedPw;
    /**
     * Set in bindData by truncating dMyLeftMoney, so a balance of "1,234.56" becomes 1234.56 and
     * then 1234; every balance check in this class compares against this truncated value.
     */
    private int iMyleftMoney;
    private double dMyLeftMoney;
    /**
     * Derived like iMyleftMoney: "3,000.50" becomes 3000.5 and then 3000, which is the cap the
     * handler and investAll use.
     */
    private int iCanLoanmoney;
    private float investMoney;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bonddetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The presenters are attached before the info request so its callbacks can reach this view,
     * and loansn and user_loansn are read from the intent first because both requests need them.
     */
    @Override
    protected void initData() {
        tvHeaderTittle.setText("投资金额");// header标题
        // Underline, anti-aliasing and blue text make the agreement label look like a link;
        // tapping it runs model_loan.
        tvAssignment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAssignment.getPaint().setAntiAlias(true);
        tvAssignment.setTextColor(Color.BLUE);

        mCalculatePresenter = new CalculateWithLoansnPresenter();
        mDetailPresenter = new FinancialClaimDetailPresenter();
        mCalculatePresenter.attachView(this);
        mDetailPresenter.attachView(this);


        Intent intent = getIntent();
        loansn = intent.getStringExtra("loansn");
        user_loansn = intent.getStringExtra("user_loansn");
        // Asynchronous; the results arrive in getUserLoanBasicInfoSuccessed, and most of the later
        // logic depends on the fields filled there.
        mDetailPresenter.getUserLoanBasicInfo(loansn, user_loansn);

        edtInvest.addTextChangedListener(new TextWatcher() {
            private boolean running = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveTwoPoint(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    // Compares with the truncated balance, so with a balance of 500.80 the limit
                    // is 500 and typing 500.5 opens the recharge dialog; the field is disabled
                    // before the dialog is shown.
                    Double j = Double.parseDouble(s.toString());
                    if (j > iMyleftMoney) {
                        edtInvest.setEnabled(false);
                        showBoundDialog();
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 数据处理
                if (!running) {
                    running = true;
                    // 发送空消息
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor as a field initializer, so it uses the looper
     * of the thread that creates the activity.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Empty text skips the calculator and shows "0.00元" directly.
                    if (!edtInvest.getText().toString().trim().equals("")) {
                        investMoney = Float.parseFloat(edtInvest.getText().toString().trim());
                        // Clamp target is the truncated int, but the text put back is canLoanMoney
                        // without its commas, which may still carry decimals.
                        if (investMoney > iCanLoanmoney) {
                            edtInvest.setText(canLoanMoney.replaceAll(",", ""));
                            edtInvest.setSelection(edtInvest.getText().toString().trim().length());
                        }
                        //赋上值
                        mCalculatePresenter.calculateResultWithNoDailog(edtInvest.getText().toString(), loansn, user_loansn);
                    } else {
                        tvEarning.setText("0.00元");
                        edtInvest.setSelection(edtInvest.getText().toString().trim().length());
                    }
                    break;
            }
        }
    };

    /**
     * Must run after getUserLoanBasicInfoSuccessed has set myLeftMoney and canLoanMoney, since
     * both are parsed here after their commas are removed.
     */
    private void bindData() {

        if (bNeedPw == 1) {
            llPassword.setVisibility(View.VISIBLE);
        } else {
            llPassword.setVisibility(View.GONE);
        }
        tvRemainSum.setText(myLeftMoney);
        tvCanInvest.setText(canLoanMoney);
        edtInvest.setHint("投资金额" + iLeastLoanMoney + "元起");
        tvLoanMonth.setText(loanMonth);
        tvInvestRate.setText(loanYearRate + "%");
        dMyLeftMoney = Double.parseDouble(myLeftMoney.replaceAll(",", ""));
        iMyleftMoney = (int) dMyLeftMoney;
        iCanLoanmoney = Float.valueOf(canLoanMoney.replaceAll(",", "")).intValue();//转为int值，小数部分被截掉
        // Prefills the whole available amount and disables typing, so the amount is then changed
        // only by investAll or by the watcher and handler.
        edtInvest.setText(canLoanMoney.replaceAll(",", ""));
        edtInvest.setEnabled(false);

    }

    /**
     * 保留小数后Edittext 两位
     */
    public void saveTwoPoint(CharSequence s) {

        if (s.toString().contains(".")) {
            // Counts the digits after the point and truncates instead of rounding: for "12.345"
            // the length is 6 and the point is at 2, so 6 - 1 - 2 = 3 > 2 and the text becomes
            // "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                edtInvest.setText(s);
                edtInvest.setSelection(s.length());
            }
        }

    }

    private void showBoundDialog() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();// 必须在setcontent前面调用
        dialog.getWindow().setContentView(layout);
        // Integer division runs before the multiplication, so a width of 1080 gives 1080 / 6 = 180
        // and then 900 pixels, and a height of 1920 gives 274 * 2 = 548.
        dialog.getWindow().setLayout(MyApplication.width / 6 * 5, MyApplication.height / 7 * 2);
        dialog.setCancelable(false);
        TextView tv_tittle = (TextView) layout.findViewById(R.id.exit_dialog);
        tv_tittle.setText("提示");
        TextView tv_prompt = (TextView) layout.findViewById(R.id.dialog_message);
        tv_prompt.setText("账户余额不足");
        Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);
        btnOK.setText("立即充值");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeActivity.class);
                // Request code 10 is the one onActivityResult checks to reload the loan info, so
                // the balance shown is fresh after recharging.
                startActivityForResult(intent,10);
                dialog.dismiss();
            }
        });

        Button btnNo = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
        btnNo.setText("取消");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Fills the amount with the smaller of the truncated available amount and the truncated
     * balance: with 3000 available and a balance of 1200.9 the field gets 1200 and a toast names
     * it.
     */
    @OnClick(R.id.btn_all_invest)
    void investAll() {
        if (iMyleftMoney < iLeastLoanMoney) {
            show("投资金额不能少于起投金额" + iLeastLoanMoney + "元");
        }

        if (iCanLoanmoney > iMyleftMoney) {
            edtInvest.setText(iMyleftMoney + "");
            ToastUtil.show(getApplicationContext(),"本次投资金额为"+iMyleftMoney);
        } else {
            edtInvest.setText(iCanLoanmoney + "");
            edtInvest.setSelection(edtInvest.getText().toString().trim().length());
        }

    }

    @OnClick(R.id.tv_assignment)
    void model_loan() {
        String url ="https://wap.lender.example/Html/protocol/zq_protocol.html";
        // WebViewActivity gets the page address under "apipath" and the screen title under
        // "titlename".
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("apipath",url);
        intent.putExtra("titlename","债权转让协议书");
        startActivity(intent);
    }

    // 确认提交
    @OnClick(R.id.doSubmit)
    void submit() {
        // Ignores a second tap that comes too soon after the first, so one click cannot send two
        // tenders.
        if (Tools.isFastDoubleClick()) {
            return;
        }

        if (TextUtils.isEmpty(edtInvest.getText().toString())) {
            show("请输入投资金额");
        } else {
            String moneyInput = edtInvest.getText().toString().trim();
            // The check uses the typed amount, so the balance dialog appears only when that amount
            // exceeds the balance.
            float inVest = Float.parseFloat(moneyInput.replaceAll(",", ""));
            Log.i("xyz123","" + inVest);
            if (inVest > iMyleftMoney) {
                edtInvest.setEnabled(false);
                showBoundDialog();
            } else {
                // When no password is needed the trimmed password text is still passed to the
                // presenter and may be empty.
                if (bNeedPw== 1) {
                    if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                        show("请输入转让密码");
                    } else {
                        mPresenter.tender(loansn, user_loansn, moneyInput, edtPassword.getText().toString().trim());
                    }
                } else {
                    mPresenter.tender(loansn, user_loansn, moneyInput, edtPassword.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void caculateSuccessed(CalculateResult calculateResult) {
        // ratemoney is turned into a string, formatted by DecimalUtil.getRMB_fee, and shown with
        // the currency suffix.
        tvEarning.setText(DecimalUtil.getRMB_fee(""+calculateResult.getRatemoney())+"元");
    }

    @Override
    public void caculateFailed() {

    }
    /**
     * Only request code 10, the recharge screen, triggers a reload; the reload runs bindData
     * again, which resets the field to the full available amount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10:
                mDetailPresenter.getUserLoanBasicInfo(loansn, user_loansn);
                break;
        }

    }

    /**
     * Both presenters built in initData are detached here so their callbacks no longer reach a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCalculatePresenter != null) {
            mCalculatePresenter.detachView();
        }
        if (mDetailPresenter != null) {
            mDetailPresenter.detachView();
        }
    }

    /**
     * Posts RefreshHome so listeners can reload, then returns the claim's sn and user_sn with
     * state "0" and result code 4693 to the caller before closing.
     */
    @Override
    public void financialTenderSuccess(SingleStringResult stringResult) {
        show(stringResult.msg);

        EventBus.getDefault().post(new RefreshHome("refresh"));
        Intent intent = new Intent();
        intent.putExtra("sn", loansn);
        intent.putExtra("user_sn", user_loansn);
        intent.putExtra("state","0");
        setResult(4693,intent);
        finish();
    }

    @Override
    public void financialTenderFailed() {

    }


    /**
     * Replaces loansn with the server's value, keeps balance and available amount as the server's
     * strings, and shows rest_days in the loan-term view.
     */
    @Override
    public void getUserLoanBasicInfoSuccessed(UserLoanBasicInfo userLoanBasicInfo) {
        loansn = userLoanBasicInfo.loansn;
        leastLoanMoney = userLoanBasicInfo.mintendermoney + "";
        try {
            iLeastLoanMoney = Float.valueOf(leastLoanMoney.replaceAll(",", "")).intValue();
        } catch (Exception e) {
            Log.e("H2", "无效的float类型");
        }
        loanYearRate = userLoanBasicInfo.yearrate + "";
        loanMonth = userLoanBasicInfo.rest_days + "";
        myLeftMoney = userLoanBasicInfo.avil_amount;
        canLoanMoney = userLoanBasicInfo.need_amount;
        bNeedPw = userLoanBasicInfo.password;
        // Earnings are first calculated for the full available amount, which matches the amount
        // bindData puts in the field next.
        mCalculatePresenter.calculateResultWithNoDailog(canLoanMoney, loansn, user_loansn);
        bindData();

    }

    @Override
    public void getUserLoanBasicInfoFailed() {

    }

    @Override
    public void getUserLoanExtendInfoSuccessed(UserLoanInfoExtend userLoanInfoExtend) {

    }

    @Override
    public void getUserLoanExtendInfoFailed() {

    }


}
