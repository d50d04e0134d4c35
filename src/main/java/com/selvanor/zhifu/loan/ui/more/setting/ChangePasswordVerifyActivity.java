/*
 * Drives a screen where the user resets the login password by phone: it asks
 * ChangePasswordPresenter for a verification code, sent as a text message or as a voice call,
 * checks the form locally, then submits the phone, code and new password. For a logged-in user it
 * also attaches a HomePresenter, so the member's mobile number can fill in and lock the phone
 * field. The other home-screen callbacks it must implement for that are left empty. On success it
 * clears the session in MyApplication and in saved preferences, opens the login screen and
 * finishes with result 103.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.ChangePassword;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.main.HomeConstract;
import com.selvanor.zhifu.loan.ui.main.HomePresenter;
import com.selvanor.zhifu.loan.utils.CountAuthDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.List;

/**
 * 修改登录密码
 */
public class ChangePasswordVerifyActivity extends BasePresenterActivity<ChangePasswordPresenter> implements ChangePasswordContract.IChangePasswordView, HomeConstract.IHomeView {

    /**
     * Filled in by ChangePasswordVerifyActivity_ViewBinding and set back to null by its unbind, so
     * these are only usable while bound.
     */
    @BindView(R.id.editPhone)
    EditText ed_phone;
    @BindView(R.id.editPhoneCode)
    EditText ed_phonecode;
    @BindView(R.id.getcode)
    Button tv_getcode;
    @BindView(R.id.find_password_btn_next)
    Button bt_next;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.editPassword)
    EditText edPassword;
    @BindView(R.id.editAgainPwd)
    EditText edAgainPwd;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    /**
     * Shared across clicks: the tv_call_code branch reuses the number captured when getcode or
     * next was last pressed, not the field's current text.
     */
    String mobile;
    String edCode;


    /**
     * Built on tv_getcode with 60000 and 1000. It is started only after a text-message code
     * request succeeds, and ended in recoverPasswordsucess and onDestroy.
     */
    private CountAuthDownTimerUtils mCountDownTimerUtils;
    /**
     * Created only when MyApplication.isLogin() is true at initData; otherwise it stays null.
     */
    private HomePresenter homePresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.find_password);
    }

    @Override
    protected void initData() {
        mCountDownTimerUtils = new CountAuthDownTimerUtils(tv_getcode, 60000, 1000);

        // For logged-in users the member base info is fetched, and getMemberBaseSuccess then fills
        // the phone field.
        if (MyApplication.isLogin()) {
            homePresenter = new HomePresenter();
            homePresenter.attachView(this);
            homePresenter.getMemberBase();
        }
        tvTitle.setText("密码修改");

    }

    /**
     * One handler for every listed view, but editPhone and editPhoneCode have no case, so taps on
     * them do nothing here. Each active branch is gated by Tools.isFastDoubleClick, which drops
     * rapid repeat taps.
     */
    @OnClick({R.id.editPhone, R.id.editPhoneCode, R.id.getcode, R.id.find_password_btn_next,R.id.tv_call_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                if (!Tools.isFastDoubleClick()) {
                    mobile = ed_phone.getText().toString().trim();
                    // The request goes out only if checkIsPhone accepts the number. The final
                    // argument 1 marks a text-message code, which getRegisterVerCodeSuccess uses
                    // to start the countdown.
                    if (mPresenter.checkIsPhone(mobile)) {
                        mPresenter.getRegisterCode(mobile, "", 1);
                    }
                }
                break;
            case R.id.tv_call_code:
                if (!Tools.isFastDoubleClick()) {
                    // Hides the voice-call link and replaces the hint before requesting type 2.
                    // For that type the success callback only shows the server message.
                    tvCallCode.setVisibility(View.GONE);
                    tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                    mPresenter.getRegisterCode(mobile, "", 2);
                }
                break;
            case R.id.find_password_btn_next:
                if (!Tools.isFastDoubleClick()) {
                    mobile = ed_phone.getText().toString().trim();
                    edCode = ed_phonecode.getText().toString().trim();
                    // The checks run in order and stop at the first failure, each with its own
                    // toast: phone, code, new password, length, confirmation, then match.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show("请输入用户名(手机号)");
                        return;
                    }
                    if (TextUtils.isEmpty(edCode)) {
                        ToastUtil.show("请输入验证码");
                        return;
                    }
                    if (Tools.isEmpty(edPassword.getText().toString())) {
                        show("请输入新密码");
                        return;
                    }
                    // Counts characters of the untrimmed text: "abc12" (5) is rejected, "abc123"
                    // (6) passes, and 21 characters are rejected.
                    if (edPassword.length() < 6 || edPassword.length() > 20) {
                        show("新密码应在6-20位之间");
                        return;
                    }
                    if (Tools.isEmpty(edAgainPwd.getText().toString())) {
                        show("请再次输入新密码");
                        return;
                    }
                    if (!Tools.isEquals(edPassword.getText().toString(), edAgainPwd.getText().toString())) {
                        show("两次密码不一致");
                        return;
                    }
                    // The phone and code are trimmed, but the password is sent exactly as typed.
                    mPresenter.getecoverpwd(mobile,edCode,edPassword.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getChangePasswordSuccess(ChangePassword changepassword) {
    }

    /**
     * sms_type is the type given to getRegisterCode. Type 1 starts the countdown and reveals the
     * voice-call fallback with its hint; any other type just shows the message.
     */
    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode, int sms_type) {
        Log.i("dev", vertifycode.toString());
        if (sms_type == 1) {
            mCountDownTimerUtils.start();
            tvCallCode.setVisibility(View.VISIBLE);
            tvCallCodeGray.setVisibility(View.VISIBLE);
            tvCallCodeGray.setText("若没收到验证码，请尝试");
        } else {
            show(vertifycode.msg);
        }
    }

    /**
     * Clears the stored login both in MyApplication's static fields and in preferences, so the
     * next session must sign in with the new password.
     */
    @Override
    public void recoverPasswordsucess(SingleStringResult sresult) {
        Log.i("dev", sresult.msg + "msg");
        mCountDownTimerUtils.onFinish();
        SharePrefUtil.clearUserInfo(ChangePasswordVerifyActivity.this);
        MyApplication.username = "";
        MyApplication.token = "";
        MyApplication.realname = "";
        MyApplication.avatar = "";
        MyApplication.password = "";
        MyApplication.invitecode = "";
        SharePrefUtil.saveInt(ChangePasswordVerifyActivity.this,"count",0);
        SharePrefUtil.saveBoolean(this, "switch", false);
        SharePrefUtil.saveString(this, "Gesture", null);
        SharePrefUtil.saveString(this, "realName", null);
        SharePrefUtil.saveString(this, "avatar", null);
        SharePrefUtil.saveString(this, "token", null);
        SharePrefUtil.saveString(this, "invitecode", null);

        // Both extras carry "changePassword" for LoginActivity. Result 103 is set before finish,
        // so a caller that started this screen for a result receives it.
        Intent intent =new Intent(this, LoginActivity.class);
        intent.putExtra("GPS","changePassword");
        intent.putExtra("finishFlag", "changePassword");
        startActivity(intent);
        show("修改成功");
        setResult(103);
        finish();
    }

    /**
     * Reached only through homePresenter, so only for logged-in users. A non-empty mobile is saved
     * through SPUtil, shown and locked; otherwise the field stays editable.
     */
    @Override
    public void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo) {
        if (!TextUtils.isEmpty(memberBaseInfo.getMobile())) {
            SPUtil.savePhone(mContext, memberBaseInfo.getMobile());
            ed_phone.setText(memberBaseInfo.getMobile());
            ed_phone.setEnabled(false);
        } else {
            ed_phone.setEnabled(true);
        }
    }

    /**
     * The shown code asks homePresenter only for getMemberBase, so these IHomeView callbacks have
     * nothing to do and are left empty.
     */
    @Override
    public void getShareTotolSucess(SingleStringResult singlestringresult) {

    }

    @Override
    public void getShareTotolFail() {

    }

    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {

    }

    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void getBannerSuccess(List<BannerInfo> bannerInfolist) {

    }

    @Override
    public void getBannerfail() {

    }

    @Override
    public void getTotalLendSuccess(TotalLendInfo totalLendInfo) {

    }

    @Override
    public void getTotalLendFail() {

    }

    @Override
    public void getUpdateSuccess(Result<UpdateInfo> mResult, UpdateInfo updateInfo) {

    }

    @Override
    public void getUpdateFail() {

    }

    @Override
    public void getLoanInitSuccess(LoanInitResult loanInitResult) {

    }

    @Override
    public void getLoanInitFail() {

    }

    @Override
    public void getUserLoanInitSuccess(UserLoanInitResult userLoanInitResult) {

    }

    @Override
    public void getUserLoanInitFail() {

    }

    @Override
    public void loadNewsNoticeSucess(NoticInfo noticInfo) {

    }

    @Override
    public void loadNewsNoticeFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown when the screen is destroyed.
        mCountDownTimerUtils.onFinish();
    }
}
