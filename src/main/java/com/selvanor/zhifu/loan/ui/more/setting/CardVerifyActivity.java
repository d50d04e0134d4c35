/*
 * Starts depository account registration. The personal button asks the presenter for signed
 * registration data, then posts it as a form to FuyouWebActivity for a result. The company button
 * opens FuiouCompanyActivity directly. The failure callback, system back and the header back
 * button each post the string event "AuthenticationOk" on EventBus's default bus and finish.
 * Listeners therefore hear the same event whether or not registration started.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.utils.Tools;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 富有状态
 */

public class CardVerifyActivity extends BasePresenterActivity<CardVerifyPresenter> implements CardVerifyConstract.ICardVerifyView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    /**
     * The fast-double-click check adds a second guard on top of the binding's debouncing listener,
     * so one request is sent per tap.
     */
    @OnClick(R.id.btn_person)
    void personalAccount() {
        if (!Tools.isFastDoubleClick())
            mPresenter.bindFuyou();
    }

    /**
     * No request is made for company accounts; the next screen is opened straight away.
     */
    @OnClick(R.id.btn_company)
    void companyAccount() {
        Intent mIntent = new Intent(this, FuiouCompanyActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_card_verify);
    }

    @Override
    protected void initData() {
        tvTitle.setText("存管认证");

    }

    /**
     * Copies the fourteen fields of the server response into a map. paramMap2bytes turns that map
     * into the POST body the web screen submits to getForm_url.
     */
    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {
        Map<String, String> paramMap = new HashMap<>(14);
        paramMap.put("mchnt_cd", fuiouInfo.getMchnt_cd());
        paramMap.put("mchnt_txn_ssn", fuiouInfo.getMchnt_txn_ssn());
        paramMap.put("user_id_from", fuiouInfo.getUser_id_from());
        paramMap.put("mobile_no", fuiouInfo.getMobile_no());
        paramMap.put("cust_nm", fuiouInfo.getCust_nm());
        paramMap.put("certif_tp", fuiouInfo.getCertif_tp());
        paramMap.put("certif_id", fuiouInfo.getCertif_id());
        paramMap.put("email", fuiouInfo.getEmail());
        paramMap.put("city_id", fuiouInfo.getCity_id());
        paramMap.put("parent_bank_id", fuiouInfo.getParent_bank_id());
        paramMap.put("bank_nm", fuiouInfo.getBank_nm());
        paramMap.put("capAcntNo", fuiouInfo.getCapAcntNo());
        paramMap.put("back_notify_url", fuiouInfo.getBack_notify_url());  //回调地址
        // The signature is the only value URL-encoded here; the other values go into the map as
        // received. The one-argument URLEncoder.encode uses the platform default charset.
        paramMap.put("signature", URLEncoder.encode(fuiouInfo.getSignature()));
        Intent jzhWebApiIntent = new Intent(this,
                FuyouWebActivity.class);
        jzhWebApiIntent.putExtra("intent_extra_key_apiurl", fuiouInfo.getForm_url());
        jzhWebApiIntent.putExtra("titlename", "个人开户");
        // If conversion throws, the trace is printed and the web screen still starts, without the
        // post-data extra.
        try {
            jzhWebApiIntent.putExtra("intentW_extra_key_postdata",
                    Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Started with request code 1001, so the web screen's result is delivered back to this
        // activity.
        startActivityForResult(jzhWebApiIntent, 1001);
    }

    @Override
    public void bindFuyouFail() {
        // Failure leaves the screen with the same event as a normal back press.
        EventBus.getDefault().post("AuthenticationOk");
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the event is posted and finish is called.
        super.onBackPressed();
        EventBus.getDefault().post("AuthenticationOk");
        finish();
    }

    @Override
    @OnClick(R.id.main_header_iv_left)
    public void back(View v) {
        EventBus.getDefault().post("AuthenticationOk");
        finish();
    }

}
