/*
 * Last step of a new-member sign-in. The phone number, verification code, openid and qtype arrive
 * in the Intent, and the user only adds an optional invite code and ticks the agreement. The
 * finish tap calls LoginPresenter.loginnew. Its success callback stores the login data in
 * MyApplication and preferences, sets the push alias, posts a login event and then requests the
 * gesture-password status. That status decides whether the stored gesture is kept or
 * GesturePwdEditActivity opens, and either way the sign-in screens close. The other ILoginView
 * callbacks implemented here have empty bodies.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity_ extends BasePresenterActivity<LoginPresenter> implements LoginContract.ILoginView {


    @BindView(R.id.et_invite_code)
    EditText edInvitecode;
    @BindView(R.id.btn_login)
    Button btLogin;
    @BindView(R.id.checkbox)
    CheckBox checkAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set once from the Intent in initData and only read afterwards, as arguments to loginnew.
     */
    String mobile;
    String verifycode;
    String invitecode = "";
    String openid = "";
    String qtype = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_code_login);
    }

    @Override
    protected void initData() {
        // Extras that are absent come back as null and are forwarded to loginnew unchanged.
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        verifycode = intent.getStringExtra("verifycode");
        openid = intent.getStringExtra("openid");
        qtype = intent.getStringExtra("qtype");

        //注册协议
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
        tvAgreement.setTextColor(Color.BLUE);

        //解决是否注册协议
        checkAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The finish button follows the agreement checkbox, and its background switches
                // between red and gray to match.
                btLogin.setEnabled(isChecked);
                if (isChecked) {
                    btLogin.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                } else {
                    btLogin.setBackground(getResources().getDrawable(R.drawable.gray_btn_bk));
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://完成
                if (!Tools.isFastDoubleClick()) {
                    // Sent untrimmed. An empty field gives an empty string.
                    invitecode = edInvitecode.getText().toString();
                    // Argument order is mobile, verifycode, openid, invitecode, qtype, which
                    // differs from the field order above.
                    mPresenter.loginnew(mobile, verifycode, openid, invitecode, qtype);
                }
                break;
            case R.id.tv_agreement://注册协议
                String url = "https://interface.lender.example/protocol";
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("apipath", url);
                intent.putExtra("titlename", "注册协议");
                startActivity(intent);
                break;
        }

    }

    /**
     * 新会员登录回调
     *
     * @param loginnewinfo
     */
    @Override
    public void getNewMemberLoginSucess(LoginInfo loginnewinfo){
        Log.i("lyh", loginnewinfo.toString());
        // The analytics sign-in uses the public mobile field, while saveUserInfo reads the same
        // data through getters.
        MobclickAgent.onProfileSignIn(loginnewinfo.mobile);
        saveUserInfo(loginnewinfo);
    }

    /*
     * 首次存尝缓存本地信息，
     */
    private void saveUserInfo(LoginInfo resLoginInfo) {

        //设置极光推送
        JPushInterface.setAlias(getApplicationContext(), resLoginInfo.getMobile(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    com.umeng.socialize.utils.Log.i("HY", "设置极光别名成功：" + s);

                } else {
                    com.umeng.socialize.utils.Log.i("HY", "设置极光别名失败");
                }

            }
        });

        // The in-memory session is filled before getGpassword runs, and getGpassword checks
        // MyApplication.isLogin() before it sends its request.
        MyApplication.isLogin = true;
        MyApplication.username = resLoginInfo.getUsername();
        MyApplication.token = resLoginInfo.get_token_();
        MyApplication.realname = resLoginInfo.getRealname();
        MyApplication.avatar = resLoginInfo.getAvatar();
        MyApplication.password = resLoginInfo.getPassword();

        // The token goes to the user-info store, most other fields to the general store, and the
        // phone number through SPUtil.
        SharePrefUtil.saveUserInfoString(this, "token", resLoginInfo.get_token_());
        SharePrefUtil.saveString(this, "userName", MyApplication.username);
        SharePrefUtil.saveString(this, "username_remember", resLoginInfo.getUsername());
        SharePrefUtil.saveString(this, "realName", resLoginInfo.getRealname());
        SharePrefUtil.saveString(this, "avatar", resLoginInfo.getAvatar());
        SPUtil.savePhone(this, resLoginInfo.getMobile());
        SharePrefUtil.saveString(this, "password", resLoginInfo.getPassword());


        EventBus.getDefault().post("login_success_showFragment_account");

        // Chains into the gesture-status request, whose answer arrives in getGestureVerifySuccess.
        getGpassword();

    }

    /**
     * 登录请求成功需要手动再次调用
     * 获取手势密码方法
     */
    protected void getGpassword() {
            // Without a session nothing happens. When offline only a toast is shown, so
            // getGestureVerifySuccess never runs and this screen stays open.
            if (MyApplication.isLogin()) {
                if (NetUtils.isConnected(this)) {
                    //请求验证接口
                    mPresenter.gestureVerify();

                } else {
                    ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
                }
            }

    }

    @Override
    public void getNewMemberLoginFail() {

    }

    @Override
    public void loginSuccess(LoginInfo resLoginInfo) {

    }

    @Override
    public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {

    }

    @Override
    public void quickLoginFail(String type, String openid) {

    }

    @Override
    public void getGestureVerifySuccess(GestureVerify gestureverify){
        com.umeng.socialize.utils.Log.i("lyh", "获取手势密码状态" + gestureverify.getStatus());
        int status = gestureverify.getStatus();
        // Status 1 saves the switch flag and the returned gesture, then closes the flow. Status 0
        // clears both, opens GesturePwdEditActivity with request code 2133 and TAG set to this
        // class's simple name, then closes. Any other status leaves the screen as it is.
        if (status == 1) {
            SharePrefUtil.saveBoolean(this, "switch", true);
            SharePrefUtil.saveString(this, "Gesture", gestureverify.getGpassword());
            loginBack();
        } else if (status == 0) {
            SharePrefUtil.saveBoolean(this, "switch", false);
            SharePrefUtil.saveString(this, "Gesture", null);
            Intent intent = new Intent(this, GesturePwdEditActivity.class);
            intent.putExtra("TAG", getClass().getSimpleName());
            startActivityForResult(intent, 2133);
            loginBack();

            show("注册成功");

        }
    }

    @Override
    public void getGestureVerifyFail(Result mResult) {

    }

    /**
     * Closes this screen, then uses AppManager to close BindRegisterActivity and
     * SmsVerifyLoginActivity, so the whole sign-in chain is dismissed.
     */
    private void loginBack() {
        finish();
        AppManager.getAppManager().finishActivity(BindRegisterActivity.class);
        AppManager.getAppManager().finishActivity(SmsVerifyLoginActivity.class);

    }

    /**
     * 检测手机状态
     */
    @Override
    public void getCheckMobileSuccess(Mobilestate mobileState) {

    }

    /**
     * 获取验证码的回调
     */
    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode,int sms_type) {


    }

    @Override
    public void getCheckVerifySucess(CheckVerifyInfo checkverifyinfo) {

    }

    @Override
    public void getCheckVerifyFail() {

    }
}
