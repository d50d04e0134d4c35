/*
 * Shows the details of one already-verified item (phone, real name, bank card, username or email),
 * picked by the "hasVerify" intent extra. initData sets the title and hint for that mode and asks
 * HasVerityPresenter for the record. The matching callback then makes its row visible and fills
 * its fields, so rows of other modes keep whatever visibility the layout gives them. The bank
 * callback and every onResume also create a fresh EnterpriseAuthPresenter attached to this
 * activity and request the bank review status. getBankInfoSucess then uses that status to choose
 * between the change-card button and the review label.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.Authenticationcenter;
import com.selvanor.zhifu.loan.bean.BankAuthInfo;
import com.selvanor.zhifu.loan.bean.CertificationCenterbankinfor;
import com.selvanor.zhifu.loan.bean.EmailBindMsg;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.Phoneauthentication;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UsernameQuery;
import com.selvanor.zhifu.loan.ui.account.bankcard.ChangeBankCardActivity;
import com.selvanor.zhifu.loan.utils.InputLowerToUpper;

/**
 * 已经认证的
 */

public class HasVerityActivity extends BasePresenterActivity<HasVerityPresenter> implements HasVerityConstract.IHasVertyView, EnterpriseAuthConstract.IEnterpriseAuthView {

    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editIdcard)
    EditText editIdcard;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.editBankName)
    EditText editBankName;
    @BindView(R.id.editBankBranch)
    EditText editBankBranch;
    @BindView(R.id.editBankCard)
    EditText editBankCard;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_change_bank)
    TextView btnChangeBank;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_shenhetip)
    TextView tvShenhetip;
    /**
     * Replaced rather than reused each time the bank review status is requested, and each new
     * instance is attached to this activity.
     */
    EnterpriseAuthPresenter mEnterpriseAuthPresenter;

    /**
     * Holds the mode key read from the intent. Only "phone", "realName", "bank", "user" and
     * "email" trigger a request; any other value leaves the screen with its layout defaults.
     */
    String hasVerify;

    @Override
    protected void setContentView() {
        setContentView(R.layout.has_verify);
    }

    private InputLowerToUpper inputLowerToUpper;

    @Override
    protected void initData() {
        // The extra must be present, because a switch on a null String throws NullPointerException
        // before any view is changed.
        hasVerify = getIntent().getStringExtra("hasVerify");
        switch (hasVerify) {
            case "phone":// 手机认证
                mTvTitle.setText("手机绑定");
                mPresenter.phoneauthentication();
                llAuth.setVisibility(View.VISIBLE);
                break;

            case "realName":// 实名认证
                mTvTitle.setText("实名认证");
                tvHint.setText(getString(R.string.has_verify_realname_hint));
                llAuth.setVisibility(View.VISIBLE);
                mPresenter.authercenter();
                break;

            case "bank":// 银行卡
                mTvTitle.setText("存管认证");
                // Only the bank mode hides llAuth; the "user" mode leaves it as the layout defines
                // it.
                llAuth.setVisibility(View.GONE);
                tvHint.setText(R.string.has_verify_card_hint);
                mPresenter.certificationcenterbankinfo();
                break;

            case "user":
                mTvTitle.setText("用户名修改");
                mPresenter.usernamequery();
                break;
            case "email":
                mTvTitle.setText("邮箱绑定");
                tvHint.setText(getString(R.string.has_verify_realname_hint));
                llAuth.setVisibility(View.VISIBLE);
                mPresenter.fetchBindEmailMsg();
                break;
            default:
                break;
        }

        // As a TransformationMethod, this changes only how the ID number is displayed; the text
        // set later by authenTicationSucess is stored unchanged.
        inputLowerToUpper = new InputLowerToUpper();
        editIdcard.setTransformationMethod(inputLowerToUpper);
        // After ChangeBankCardActivity returns, onResume requests the review status again, so the
        // button and label reflect any change made there.
        btnChangeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ChangeBankCardActivity.class));
            }
        });
    }

    @Override
    public void Phoneauthentication(Phoneauthentication phoneauthentication) {
        Log.i("LYH", "手机认证" + phoneauthentication.toString());
        ll_phone.setVisibility(View.VISIBLE);
        editPhone.setText(phoneauthentication.getMobile());
    }

    @Override
    public void authenTicationSucess(Authenticationcenter authenticenter) {
        Log.i("LYH", "实名认证查询" + authenticenter.toString());
        // Reached only through mPresenter.authercenter() in the realName mode, and the ID number
        // shown here passes through the transformation set in initData.
        ll_name.setVisibility(View.VISIBLE);
        editName.setText(authenticenter.getRealname());
        editIdcard.setText(authenticenter.getCertinumber());
    }

    @Override
    public void CertificationCenterbankinfor(CertificationCenterbankinfor certificationbankinfor) {
        Log.i("LYH", "银行卡信息" + certificationbankinfor.toString());
        ll_bank.setVisibility(View.VISIBLE);
        editBankName.setText(certificationbankinfor.getBankname());
        editBankBranch.setText(certificationbankinfor.getBanksubbranch());
        editBankCard.setText(certificationbankinfor.getBanknum());
        // Starts the review-status request only once the card details have arrived, using a new
        // presenter that replaces whatever the field held before.
        mEnterpriseAuthPresenter = new EnterpriseAuthPresenter();
        mEnterpriseAuthPresenter.attachView(this);
        mEnterpriseAuthPresenter.getbankinfo();//存管认证获取信息
    }

    @Override
    public void usernameQuerySucess(UsernameQuery usernamequery) {
        Log.i("LYH", "用户信息" + usernamequery.toString());
        ll_user.setVisibility(View.VISIBLE);
        editUser.setText(usernamequery.getUsername());
    }

    @Override
    public void fetchEmailBindSuccess(EmailBindMsg emailBindMsg) {
        // Only a bindsta of 1 reveals the email row. Any other value leaves the row hidden and
        // shows no message, unlike the failure path below.
        if (emailBindMsg.bindsta == 1) {
            ll_email.setVisibility(View.VISIBLE);
            editEmail.setText(emailBindMsg.email);
        }
    }

    @Override
    public void fetchEmailBindFail() {
        // Reached when the email request fails, and reports through the inherited show() that no
        // email is bound.
        show("没有绑定邮箱");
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
        // Examine_st picks which of btnChangeBank and tvShenhe is visible: 0 shows only the label,
        // while 1, 2 and any other value show only the button. tvShenhetip is written only for 2,
        // taking SExamine_st, so for other values it keeps its earlier text.
        if (bankauthinfo.Examine_st == 0) {
            btnChangeBank.setVisibility(View.GONE);
            tvShenhe.setVisibility(View.VISIBLE);
        } else if (bankauthinfo.Examine_st == 1) {
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);
        } else if (bankauthinfo.Examine_st == 2) {
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);
            tvShenhetip.setText(bankauthinfo.SExamine_st);
        } else {
            btnChangeBank.setVisibility(View.VISIBLE);
            tvShenhe.setVisibility(View.GONE);
        }

    }

    @Override
    public void getBankInfoFail() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume in every mode, not just "bank". The review-status request and the
        // visibility switch in getBankInfoSucess therefore also happen on the phone, name, user
        // and email screens.
        mEnterpriseAuthPresenter = new EnterpriseAuthPresenter();
        mEnterpriseAuthPresenter.attachView(this);
        mEnterpriseAuthPresenter.getbankinfo();//存管认证获取信息
    }
}
