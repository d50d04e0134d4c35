/*
 * Validates the typed amount, asks the presenter whether it exceeds the per-transaction limit,
 * then requests form data and opens a web activity that posts the form. Control passes submit,
 * rechargeCheck, rechargeCheckSuccess, fuyouCashin and getCashinSuccess in that order. The same
 * trimmed amount string travels unchanged through every step.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.RechargeCheck;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户充值：检查金额和单笔限额后，在富友存管页面完成充值。
 * 富友页面返回时由 FuyouWebActivity 通过 AppManager 关闭本页面。
 */
public class RechargeActivity extends BasePresenterActivity<RechargePresenter> implements RechargeContract.IRechargeView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.edt_recharge_num)
    EditText edtRechargeNum;//充值金额

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initData() {
        tvTitle.setText("充值");
    }

    @OnClick(R.id.submit)
    void submit() {
        String cash = edtRechargeNum.getText().toString().trim();
        if (TextUtils.isEmpty(cash)) {
            ToastUtil.show("请输入充值金额");
            return;
        }
        double amount;
        try {
            // An unparsable string such as "1a" becomes 0, so the check below rejects it together
            // with zero and negative amounts.
            amount = Double.parseDouble(cash);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // 以"."结尾、不是数字、不大于0、超过两位小数都不是正确金额
        if (cash.endsWith(".") || amount <= 0
                || (cash.contains(".") && cash.length() - 1 - cash.indexOf(".") > 2)) {
            // For "12.345" the digits after the point count as 6 - 1 - 2 = 3, so it is rejected;
            // "12.3" counts 1 and passes.
            ToastUtil.show("请输入正确金额");
            return;
        }
        // The trimmed string is sent, not the parsed double, so "12.50" stays "12.50".
        mPresenter.rechargeCheck(cash);
    }

    @Override
    public void rechargeCheckSuccess(RechargeCheck rechargeCheck, String amt) {
        // iOverLimit 为1表示超出单笔限额
        if (rechargeCheck.iOverLimit == 1) {
            ToastUtil.show("单笔充值金额不能超过" + DecimalUtil.getRMB_00(String.valueOf(rechargeCheck.dPerLimit)) + "元");
        } else {
            // amt is the string that submit validated, handed back by the presenter with the check
            // result.
            mPresenter.fuyouCashin(amt);
        }
    }

    @Override
    public void getCashinSuccess(FuiouCashin fuiouCashin) {
        // 与提现相同：表单参数 POST 到 form_url，签名需要 URL 编码
        Map<String, String> paramMap = new HashMap<>(7);
        paramMap.put("mchnt_cd", fuiouCashin.getMchnt_cd());
        paramMap.put("mchnt_txn_ssn", fuiouCashin.getMchnt_txn_ssn());
        paramMap.put("login_id", fuiouCashin.getLogin_id());
        paramMap.put("amt", fuiouCashin.getAmt());
        paramMap.put("page_notify_url", fuiouCashin.getPage_notify_url());
        paramMap.put("back_notify_url", fuiouCashin.getBack_notify_url());
        paramMap.put("signature", URLEncoder.encode(fuiouCashin.getSignature()));

        Intent jzhWebApiIntent = new Intent(this, FuyouWebActivity.class);
        // form_url becomes the address the web activity posts to, and titlename becomes its page
        // title.
        jzhWebApiIntent.putExtra(FuyouWebActivity.INTENT_EXTRA_KEY_APIURL, fuiouCashin.getForm_url());
        jzhWebApiIntent.putExtra("titlename", "账户充值");
        try {
            // If converting the map to bytes throws, the web activity is still started, only
            // without post data.
            jzhWebApiIntent.putExtra(FuyouWebActivity.INTENT_EXTRA_KEY_POSTDATA, Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(jzhWebApiIntent);
    }
}
