/*
 * Withdrawal screen: it loads the available balance and bound card through WithdrawPresenter, lets
 * the user type an amount, and keeps the fee and net payout labels in step as the text changes. A
 * TextWatcher cleans the input, caps it at the balance and stores the parsed value in mm, which
 * calFee and submit then read. The quick-withdraw toggle picks T0 or T1. submit sends T0 straight
 * to the presenter, while T1 first asks for confirmation and, on success, opens a web form that
 * posts the signed parameters. A second presenter reports the card change review state, which sets
 * the change-card button and the tip text.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.BankAuthInfo;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.FuiouCashout;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.WithdrawMessage;
import com.selvanor.zhifu.loan.ui.account.bankcard.ChangeBankCardActivity;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.ui.more.setting.EnterpriseAuthConstract;
import com.selvanor.zhifu.loan.ui.more.setting.EnterpriseAuthPresenter;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BasePresenterActivity<WithdrawPresenter>
        implements WithdrawContract.IWithdrawView, EnterpriseAuthConstract.IEnterpriseAuthView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.bank_name_tv)
    TextView tvBankName;
    @BindView(R.id.available_num)
    TextView tvAvailableNum;
    @BindView(R.id.take_cash_num)
    EditText edtTakeCashNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.bank_card_id)
    TextView tvBankCardId;
    @BindView(R.id.img_quick)
    ImageView ivQuick;
    /**
     * Withdrawal mode, "T1" by default; quick() flips it between "T1" and "T0", and calFee and
     * submit branch on it.
     */
    private String strCashWay="T1";
    @BindView(R.id.tv_fuyou)
    TextView tvFuyou;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_shenhetip)
    TextView tvShenhetip;
    @BindView(R.id.btn_change_bank)
    TextView btnChangeBank;

    /**
     * strAmount is the available balance as the server sent it, reused by allMoney; bankname is
     * the bound bank's name.
     */
    private String strAmount,bankname;
    /**
     * mm is the last amount parsed from the input and dblAvaiAmount the balance the watcher caps
     * it to; both stay 0 until their sources arrive.
     */
    private double mm,dblAvaiAmount;
    /**
     * Server flag read in getWithdrawSuccess; "0" selects the percentage-based T0 fee in calFee.
     */
    private String strUserFlag = "0";
    /**
     * Results of the last calFee run; submit sends nothing unless dblActualMoney is above zero.
     */
    private Double dblActualMoney = 0.0, dblFee = 0.0;

    /**
     * Kept in a field so the dialog's listener can dismiss it from either button.
     */
    private CustomDialog t1WithdrawDialog;

    @OnClick(R.id.img_quick)
    void quick(){
        if(strCashWay.equals("T0")){
            ivQuick.setBackgroundResource(R.drawable.chick);
            strCashWay = "T1";
        }else{
            ivQuick.setBackgroundResource(R.drawable.chick_sure);
            strCashWay = "T0";
        }
        // Switching mode changes the fee, so the labels are recomputed at once when an amount is
        // already entered.
        if(!TextUtils.isEmpty(edtTakeCashNum.getText())){
            calFee();
        }
    }

    @OnClick(R.id.all_money_button)
    void allMoney(){
        // Setting the text fires the watcher, which parses, caps and prices the amount just like
        // typed input.
        edtTakeCashNum.setText(strAmount);
    }

    @OnClick(R.id.btn_change_bank)
    void btnChangeBank(){
        startActivity(new Intent(mContext,ChangeBankCardActivity.class));
    }

    @OnClick(R.id.submit)
    void submit(){
        final String cash = edtTakeCashNum.getText().toString().trim();
        // Checks run in order: empty text, trailing dot, the upper bound on the net amount, then a
        // net amount above zero; the first failure shows a message and stops.
        if (TextUtils.isEmpty(cash)) {
            ToastUtil.show("请输入提现金额");
            return;
        }else if(cash.endsWith(".")){
            ToastUtil.show("请输入正确金额");
            return;
        }
        // dblActualMoney comes from the last calFee run, not from re-parsing cash, so it reflects
        // the value the watcher accepted.
        if(dblActualMoney > 2.1474836E07){
            show("超出最大提现金额");
            return;
        }
        if(dblActualMoney>0){
            // T0 goes to the presenter at once; T1 must be confirmed in a dialog first, and only
            // doConfirm sends it.
            if(strCashWay.equals("T0")){
                mPresenter.setWithdrawT0(cash);
            }else {
                t1WithdrawDialog = new CustomDialog(mContext, "确定", "您的提现到账时间为下1个工作日内，" +
                        "若您需要即时到账请点击取消后点击勾选快速提现。" +
                        "是否确认下1个工作日提现到账？", 1);
                t1WithdrawDialog.show();
                t1WithdrawDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mPresenter.setWithdrawT1(cash);
                        t1WithdrawDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        t1WithdrawDialog.dismiss();
                    }
                });
            }
        }else{
            ToastUtil.show("提现金额需大于手续费，请重新输入");
            return;
        }
    }

    @OnClick(R.id.tv_fuyou)
    void fuyouProblem(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("apipath", "https://jzh.fuiou.com/help/help.html");
        intent.putExtra("titlename", "常见问题");
        startActivity(intent);
    }
    /**
     * Second presenter, for the card review state; a new one is created and attached in both
     * initData and onResume.
     */
    EnterpriseAuthPresenter mEnterpriseAuthPresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.account_tixian);
        tvFuyou.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFuyou.getPaint().setAntiAlias(true);
        tvFuyou.setTextColor(Color.BLUE);
        // Starts the balance request whose result arrives in getWithdrawSuccess; the watcher is
        // attached here so every later text change is priced.
        mPresenter.setWithdrawModel();
        EdListener();

        mEnterpriseAuthPresenter = new EnterpriseAuthPresenter();
        mEnterpriseAuthPresenter.attachView(this);
        // Its answer lands in getBankInfoSucess; the other callbacks of that view do nothing.
        mEnterpriseAuthPresenter.getbankinfo();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getWithdrawSuccess(FuiouCashout fuiouCashout) {
        strAmount = fuiouCashout.getAvai_amount();
        // Parsed as a double; a null or non-numeric amount throws here, before any label is
        // updated.
        dblAvaiAmount=Double.parseDouble(strAmount);
        strUserFlag = fuiouCashout.getFlag();
        tvAvailableNum.setText(DecimalUtil.getRMB_00(strAmount) + "元");
        bankname=fuiouCashout.getBankname();
        tvBankCardId.setText(fuiouCashout.getBindBankNum());
        if(!Tools.isEmpty(bankname)){
            // A bank name equal to the text "null" is shown as an empty label.
            if(bankname.equals("null")){
                tvBankName.setText("");
            }else{
                tvBankName.setText(bankname);
            }

        }

    }

    @Override
    public void getWithdrawSuccessT1(FuiouCashin fuiouCashin) {
        // Capacity 7 matches the seven entries put below.
        Map<String,String> paramMap = new HashMap<>(7);
        paramMap.put("mchnt_cd",fuiouCashin.getMchnt_cd());
        paramMap.put("mchnt_txn_ssn",fuiouCashin.getMchnt_txn_ssn());
        paramMap.put("login_id",fuiouCashin.getLogin_id());
        paramMap.put("amt",fuiouCashin.getAmt());
        paramMap.put("page_notify_url",fuiouCashin.getPage_notify_url());
        paramMap.put("back_notify_url",fuiouCashin.getBack_notify_url());
        // Only the signature is URL-encoded before the map is turned into post bytes.
        paramMap.put("signature",URLEncoder.encode(fuiouCashin.getSignature()));

        Intent jzhWebApiIntent = new Intent(this, FuyouWebActivity.class);
        jzhWebApiIntent.putExtra("intent_extra_key_apiurl", fuiouCashin.getForm_url());
        jzhWebApiIntent.putExtra("titlename", "账户提现");
        // If encoding the parameters throws, the error is printed and the web screen still opens,
        // without post data.
        try {
            jzhWebApiIntent.putExtra("intentW_extra_key_postdata", Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(jzhWebApiIntent);
    }

    @Override
    public void getWithdrawSuccessT0(WithdrawMessage withdrawMessage) {
        // Shows the server message and closes the screen; T0 has no further step here.
        ToastUtil.show(withdrawMessage.getMsg());
        this.finish();
    }

    public void EdListener() {
        edtTakeCashNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Empty input resets both labels to 0.00; any other text goes through the checks
                // below in order.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().startsWith(".")) {
                        // A leading dot is removed, so ".5" becomes "5"; setText reruns this
                        // watcher on the new text.
                        edtTakeCashNum.setText(s.subSequence(1, s.length()));
                        edtTakeCashNum.setHint("请输入提现金额");
                        tvFee.setText("0.00元");
                        tvActualMoney.setText("0.00元");
                    } else {
                        String regularExpression = "\\d*\\.\\d*\\.";// 判断是否是两个小数点
                        String regularExpression2 = "\\d*\\.\\d*\\.\\d+";// 判断是否是胡输入
                        // matches needs the whole text to fit: "12.3." fits the first pattern and
                        // loses its last dot, while "12.3.4" fits the second and clears the field.
                        if (s.toString().matches(regularExpression)) {
                            edtTakeCashNum.setText(s.toString().subSequence(0,s.length() - 1));
                            edtTakeCashNum.setSelection(s.length() - 1);
                        }else if (s.toString().matches(regularExpression2)){
                            edtTakeCashNum.setText("");
                        }else {
                            // saveTwoPoint may call setText. That runs this watcher again on the
                            // trimmed text, and this pass then stops without parsing the untrimmed
                            // s.
                            String strBefore = s.toString();
                            saveTwoPoint(s);
                            if (!strBefore.equals(edtTakeCashNum.getText().toString())) {
                                return;
                            }
                            mm = Double.valueOf(DecimalUtil.getRMB_fee(s.toString().trim()));
                            Log.i("FXT","MM = "+mm);
                            // An amount above the balance is replaced by the balance's plain text,
                            // and the rerun of the watcher then parses and prices that text.
                            if(mm > dblAvaiAmount) {
                                edtTakeCashNum.setText(BigDecimal.valueOf(dblAvaiAmount).toPlainString());
                                // Puts the cursor at the end of the replaced text.
                                edtTakeCashNum.setSelection(edtTakeCashNum.getText()
                                        .length());
                            }else{
                                calFee();
                            }
                        }
                    }
                } else {
                    tvFee.setText("0.00元");
                    tvActualMoney.setText("0.00元");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When focus moves in or out, a value below 2 is cleared, and the empty text then resets
        // the labels through the watcher.
        edtTakeCashNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cashStr = edtTakeCashNum.getText().toString().trim();
                if (!TextUtils.isEmpty(cashStr) && Float.parseFloat(cashStr) < 2) {
                    edtTakeCashNum.setText("");
                }
            }
        });

    }

    /**
     * Keeps at most two decimals and turns a leading zero not followed by a dot into plain "0",
     * writing back with setText only when it changes the text; each such setText reruns the
     * watcher.
     */
    public void saveTwoPoint(CharSequence s) {

        if (s.toString().contains(".")
                && s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + 3);
            edtTakeCashNum.setText(s);
            edtTakeCashNum.setSelection(s.length());
        } else {

            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                edtTakeCashNum.setText(s);
                edtTakeCashNum.setSelection(2);
            }

            // Text starting with 0 whose second character is not a dot is cut back to "0", so "05"
            // becomes "0" while "0.5" passes.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    edtTakeCashNum.setText(s.subSequence(0, 1));
                    edtTakeCashNum.setSelection(1);
                    return;
                }
            }
        }
    }

    /**
     * Prices mm by mode: T1 costs a flat 2, T0 costs a flat 3 when the flag is not "0", and T0
     * with flag "0" costs 3 plus 0.05% of mm but at least 4. With flag "0" and mm 1000, 0.5 is
     * below 1 so the fee is 4 and the net is 996; with mm 4000, 2.0 gives a fee of 5 and a net of
     * 3995.
     */
    private void calFee() {
        if (strCashWay.equals("T1")) {
            dblFee = 2.0;
            dblActualMoney = mm - 2;
        } else if (strUserFlag.equals("0")) {
            // user_flag=0
            if ((mm * 0.0005) < 1) {
                dblFee = 4.0;
                dblActualMoney = mm - 4;
            } else {
                dblFee = 3 + mm * 0.0005;
                dblActualMoney = mm - 3 - mm * 0.0005;
            }
        } else {
            dblFee = 3.0;
            dblActualMoney = mm - 3;
        }
        String strFee = DecimalUtil.getRMB_fee(String.valueOf(dblFee));
        tvFee.setText(strFee + "元");
        // The net label subtracts the formatted fee, not dblFee, so it agrees with the fee label
        // after rounding; dblActualMoney keeps the unrounded value for submit.
        tvActualMoney.setText(DecimalUtil.getRMB_00(String.valueOf(mm - Double.valueOf(strFee))) + "元");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat each time the screen comes back, such as after the card change
        // screen or the web form, so balance and review state are fresh.
        mPresenter.setWithdrawModel();

        mEnterpriseAuthPresenter = new EnterpriseAuthPresenter();
        mEnterpriseAuthPresenter.attachView(this);
        mEnterpriseAuthPresenter.getbankinfo();
    }

    @Override
    public void getEnterpriseAuthSuccess(SingleStringResult stringResult) {

    }

    @Override
    public void getEnterpriseAuthFail() {

    }

    @Override
    public void getEnterpriseInfoSuccess(EnterpriseInfo enterpriseinfo) {

    }

    @Override
    public void getEnterpriseInfoFail() {

    }

    @Override
    public void getBankAuthSucess(SingleStringResult stringResult) {

    }

    @Override
    public void getBankAuthFail() {

    }

    @Override
    public void getBankInfoSucess(BankAuthInfo bankauthinfo) {
        // Examine_st 0 hides the change-card button and shows the review label; 1, 2 and any other
        // value show the button and hide the label. Only 2 adds SExamine_st to the tip, in
        // parentheses, when it is non-empty.
        if(bankauthinfo.Examine_st == 0){
            btnChangeBank.setVisibility(View.GONE);
            tvShenhe.setVisibility(View.VISIBLE);
            tvShenhetip.setText("如需提现至新银行卡 , 请等待银行卡更换完成后进行提现");
        }else if(bankauthinfo.Examine_st == 1){
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);
            tvShenhetip.setText("如需提现至新银行卡 , 请等待银行卡更换完成后进行提现");
        }else if(bankauthinfo.Examine_st == 2){
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);

            if(TextUtils.isEmpty(bankauthinfo.SExamine_st)){
                tvShenhetip.setText("如需提现至新银行卡 , 请等待银行卡更换完成后进行提现");
            }else {
                tvShenhetip.setText("如需提现至新银行卡 , 请等待银行卡更换完成后进行提现(" + bankauthinfo.SExamine_st + ")");
            }
        }else{
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);
            tvShenhetip.setText("如需提现至新银行卡 , 请等待银行卡更换完成后进行提现");
        }
    }

    @Override
    public void getBankInfoFail() {

    }
}
