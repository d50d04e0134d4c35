/*
 * Signs a user in by username and password or through third-party OAuth via the Umeng share API,
 * then records the session and fetches the user's gesture-lock setting before leaving. Password
 * login goes through the presenter, whose loginSuccess callback calls saveUserInfo. That method
 * sets a push alias, fills the static fields of MyApplication, writes SharedPreferences, posts an
 * EventBus string chosen by the "GPS" extra and requests gesture status. Third-party login chains
 * umAuthListener (openid, Base64-encoded into a fresh PlatformInfo) into getPlatformInfo (name and
 * avatar) and then the presenter's quickLogin, and unbound accounts go to PlatformActivity. The
 * platform field and mPlatformInfo are shared across these callbacks, so authorization must finish
 * before the profile fetch.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.PlatformInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.widget.ClearEditText;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录界面
 */
public class WXBackLoginActivity extends
        BasePresenterActivity<LoginPresenter> implements
        LoginContract.ILoginView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.et_login_userName)
    ClearEditText etLoginUserName;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.login_tv_find_password)
    TextView tvLoginfind;
    @BindView(R.id.chx_remenber_img)
    CheckBox chxRemenber;
    @BindView(R.id.pb_progress)
    View_Loading pbProgress;

    /**
     * Assigned in initData; the provider buttons, getPlatformInfo and onActivityResult all
     * dereference it.
     */
    private UMShareAPI mShareAPI = null;

    //第三方登录入参
    private PlatformInfo mPlatformInfo;
    /**
     * Holds the "GPS" extra; saveUserInfo compares it with "account", "investImg",
     * "changePassword" and "news" to pick the EventBus message, and any other value, null
     * included, posts nothing.
     */
    private String gps;
    /**
     * Holds the "action" extra; loginBack opens MainActivity only when it equals "login", and
     * clearGpassword forwards it as the "tag" extra.
     */
    private String actionString;
    /**
     * Holds the "finishFlag" extra, read only by the back-arrow branch of onClick.
     */
    private String finishFlag;
    /**
     * 其他登录到个人中心
     */
    public static final int LOGIN_TO_PERSONAL_CENTER = 1000;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        mShareAPI = UMShareAPI.get(this);

        tvTitle.setText("用户登录");
        // Any of these extras may be null; every later comparison is written as
        // "literal".equals(value), so null simply matches no branch.
        actionString = getIntent().getStringExtra("action");
        gps = getIntent().getStringExtra("GPS");
        finishFlag = getIntent().getStringExtra("finishFlag");
        Log.i("FKH", "-----gps:" + gps);
        //加载记住密码
        if (SharePrefUtil.getBoolean(this, "remenber", false)) {
            chxRemenber.setChecked(true);
            etLoginUserName.setText(SharePrefUtil.getString(this, "username_remember", ""));
        }


    }

    @Override
    public void loginSuccess(LoginInfo resLoginInfo) {
        MobclickAgent.onProfileSignIn(resLoginInfo.getMobile());
        saveUserInfo(resLoginInfo);
    }

    private void saveUserInfo(LoginInfo resLoginInfo) {
        // The JPush alias is the mobile number; result code 0 means success, and either outcome is
        // only logged, so a failed alias never blocks login.
        JPushInterface.setAlias(getApplicationContext(), resLoginInfo.getMobile(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    Log.i("HY", "设置极光别名成功：" + s);
                } else {
                    Log.i("HY", "设置极光别名失败");
                }
            }
        });
        // These static fields are app-wide session state; getGpassword later checks
        // MyApplication.isLogin() before requesting gesture status.
        MyApplication.isLogin = true;
        MyApplication.username = resLoginInfo.getUsername();
        MyApplication.token = resLoginInfo.get_token_();
        MyApplication.realname = resLoginInfo.getRealname();
        MyApplication.avatar = resLoginInfo.getAvatar();
        MyApplication.password = resLoginInfo.getPassword();
        //保存记住密码
        SharePrefUtil.saveBoolean(this, "remenber", chxRemenber.isChecked());
        //保存信息
        SharePrefUtil.saveUserInfoString(this, "token", resLoginInfo.get_token_());
        SharePrefUtil.saveString(this, "userName", MyApplication.username);
        SharePrefUtil.saveString(this, "username_remember", resLoginInfo.getUsername());
        SharePrefUtil.saveString(this, "realName", resLoginInfo.getRealname());
        SharePrefUtil.saveString(this, "avatar", resLoginInfo.getAvatar());
        SharePrefUtil.saveString(this, "password", resLoginInfo.getPassword());
        //账户中心模块，登录成功
        if ("account".equals(gps) || "investImg".equals(gps)) {
            EventBus.getDefault().post("login_success_showFragment_account");
        } else if ("changePassword".equals(gps)) {
            //修改密码完成
            EventBus.getDefault().post("login_success_showFragment_home");
        } else if ("news".equals(gps)) {
            EventBus.getDefault().post("news_jump_login_success_showFragment_account");
        }
        // This is the last step; the screen closes later in a gesture callback (loginBack,
        // clearGpassword or getGestureVerifyFail), not here.
        getGpassword();//获取用户手势密码
    }

    @Override
    public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {
        if (!resQuickLoginInfo.isbIsBind()) {
            mPlatformInfo.setType(type);
            mPlatformInfo.setOpenid(openid);
            Intent intent = new Intent(this, PlatformActivity.class);
            intent.putExtra("platformInfo", mPlatformInfo);
            startActivityForResult(intent, LOGIN_TO_PERSONAL_CENTER);
        } else {
            MobclickAgent.onProfileSignIn(type, resQuickLoginInfo.getMobile());
            saveUserInfo(resQuickLoginInfo);
        }
    }

    @Override
    public void quickLoginFail(String sname, String openid) {
    }

    @Override
    public void getGestureVerifySuccess(GestureVerify gestureverify) {
        Log.i("lyh",
                "获取手势密码状态" + gestureverify.getStatus());
        switch (gestureverify.getStatus()) {
            case 1:
                // 手势开关打开
                SharePrefUtil.saveBoolean(WXBackLoginActivity.this, "switch", true);
                SharePrefUtil.saveString(WXBackLoginActivity.this, "Gesture", gestureverify.getGpassword());
                loginBack();
                break;
            case 0:
                // 手势开关关闭
                clearGpassword();
                break;
        }


    }

    @Override
    public void getGestureVerifyFail(Result mResult) {
        finish();
    }


    /**
     * 获取手势密码
     */
    protected void getGpassword() {
        // When the user is not logged in, or the device is offline (a toast is shown), no request
        // is made and no gesture callback follows, so this screen stays open.
        if (MyApplication.isLogin()) {
            if (NetUtils.isConnected(this)) {
                mPresenter.gestureVerify();
            } else {
                ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
            }
        }
    }


    /**
     * This and the following ILoginView callbacks belong to registration and verification flows
     * and do nothing on this screen.
     */
    @Override
    public void getCheckMobileSuccess(Mobilestate mobilestate) {

    }

    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode, int sms_type) {

    }

    @Override
    public void getNewMemberLoginSucess(LoginInfo loginnewinfo) {

    }

    @Override
    public void getNewMemberLoginFail() {

    }

    @Override
    public void getCheckVerifySucess(CheckVerifyInfo checkverifyinfo) {

    }

    @Override
    public void getCheckVerifyFail() {

    }

    /**
     * 清理手势密码跳转到编辑手势密码
     */
    private void clearGpassword() {
        //手势开关关闭设为false
        SharePrefUtil.saveBoolean(WXBackLoginActivity.this, "switch", false);
        //手势密码清理
        SharePrefUtil.saveString(WXBackLoginActivity.this, "Gesture", null);

        // The editor receives this class's simple name under "TAG" and the action under "tag";
        // finish() follows at once, so the user is left in the gesture editor with this screen
        // gone.
        Intent intent = new Intent(WXBackLoginActivity.this, GesturePwdEditActivity.class);
        intent.putExtra("TAG", getClass().getSimpleName());
        intent.putExtra("tag", actionString);
        startActivityForResult(intent, 2133);
        finish();
    }

    public void onRegister(View view) {
        // Uses mContext from the base class, as the find-password branch does.
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    /**
     * Butterknife routes these six view ids here; onRegister is not among them.
     */
    @OnClick({R.id.main_header_iv_left,  R.id.btn_login, R.id.login_tv_find_password, R.id.btn_login_weixin, R.id.btn_login_qq, R.id.btn_login_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_header_iv_left:
                // From the back arrow, "logoutSuccess" reopens MainActivity first,
                // "changePassword" posts the home-fragment event first, and any other flag only
                // closes the screen.
                if ("logoutSuccess".equals(finishFlag)) {
                    startActivity(new Intent(WXBackLoginActivity.this, MainActivity.class));
                    finish();
                } else if ("changePassword".equals(finishFlag)) {
                    EventBus.getDefault().post("login_success_showFragment_home");
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_login:
                // Both fields must be non-empty, and each empty one shows a toast and returns
                // before the presenter is called. TextUtils.isEmpty checks only length, so
                // whitespace-only input passes.
                if (TextUtils.isEmpty(etLoginUserName.getText().toString())) {
                    ToastUtil.show("请输入用户名(手机号)");
                    return;
                }

                if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                mPresenter.login(etLoginUserName.getText().toString(), etLoginPwd.getText().toString());
                break;
            case R.id.login_tv_find_password:
                startActivity(new Intent(mContext, FindPasswordActivity.class));
                break;
            case R.id.btn_login_weixin:
                // Each provider button checks that the app is installed, records the provider in
                // the platform field that umAuthListener reads later, and starts OAuth.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微信");
                }
                break;
            case R.id.btn_login_qq:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
                }
                break;
            case R.id.btn_login_weibo:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                    platform = SHARE_MEDIA.SINA;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微博");
                }
                break;
        }
    }

    public void getPlatformInfo(SHARE_MEDIA platform) {
        // This is the second OAuth step. It fills the name and avatar from provider-specific keys
        // (screen_name and profile_image_url for QQ and SINA, nickname and headimgurl for WEIXIN),
        // then calls quickLogin with a type string and the openid stored by umAuthListener. A null
        // map, an error or a cancel ends the flow with no message.
        mShareAPI.getPlatformInfo(WXBackLoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                if (info != null) {
                    // This switch reads the method parameter, which shadows the platform field.
                    switch (platform) {
                        case QQ:  //QQ和新浪平台返回信息一样可以合并处理
                            mPlatformInfo.setPlatformName("QQ");
                            if (info.containsKey("screen_name")) {
                                mPlatformInfo.setUserName(info.get("screen_name"));
                            }
                            if (info.containsKey("profile_image_url")) {
                                mPlatformInfo.setUserImgUrl(info.get("profile_image_url"));
                            }
                            mPresenter.quickLogin("qq", mPlatformInfo.getOpenid());
                            break;
                        case SINA:
                            mPlatformInfo.setPlatformName("新浪微博");
                            if (info.containsKey("screen_name")) {
                                mPlatformInfo.setUserName(info.get("screen_name"));
                            }
                            if (info.containsKey("profile_image_url")) {
                                mPlatformInfo.setUserImgUrl(info.get("profile_image_url"));
                            }
                            mPresenter.quickLogin("sina", mPlatformInfo.getOpenid());
                            break;
                        case WEIXIN:
                            mPlatformInfo.setPlatformName("微信");
                            if (info.containsKey("nickname")) {
                                mPlatformInfo.setUserName(info.get("nickname"));
                            }
                            if (info.containsKey("headimgurl")) {
                                mPlatformInfo.setUserImgUrl(info.get("headimgurl"));
                            }
                            mPresenter.quickLogin("weixin", mPlatformInfo.getOpenid());
                            break;
                        // Any other provider only blanks the name and avatar and never calls
                        // quickLogin.
                        default:
                            mPlatformInfo.setUserName("");
                            mPlatformInfo.setUserImgUrl("");
                            break;
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Written by onClick just before doOauthVerify; umAuthListener switches on this field instead
     * of its own platform argument.
     */
    SHARE_MEDIA platform = null;

    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A new PlatformInfo is made on every completed authorization, dropping data from
            // earlier attempts, even when data is null.
            mPlatformInfo = new PlatformInfo();
            if (data != null) {
                Log.i("授权获取的信息", "bundle:" + data.keySet().toString());
                switch (WXBackLoginActivity.this.platform) {
                    case QQ:
                        if (data.containsKey("openid")) {
                            // The raw openid is Base64-encoded with NO_WRAP so the result has no
                            // line breaks; for example, the bytes of "abc" become "YWJj".
                            String openidB64 = Base64.encodeToString(data.get("openid").getBytes(), Base64.NO_WRAP);
                            mPlatformInfo.setOpenid(openidB64);
                        }
                        break;
                    case SINA:
                        // SINA supplies its user id under "uid" rather than "openid".
                        if (data.containsKey("uid")) {
                            String openidB64 = Base64.encodeToString(data.get("uid").getBytes(), Base64.NO_WRAP);
                            mPlatformInfo.setOpenid(openidB64);
                        }
                        break;
                    case WEIXIN:
                        if (data.containsKey("openid")) {
                            String openidB64 = Base64.encodeToString(data.get("openid").getBytes(), Base64.NO_WRAP);
                            mPlatformInfo.setOpenid(openidB64);
                        }
                        break;
                    default:
                        mPlatformInfo.setUserName("");
                        mPlatformInfo.setUserImgUrl("");
                        break;
                }
                // The profile fetch is started only when data was non-null, and it receives this
                // callback's platform argument.
                getPlatformInfo(platform);
                Log.i("FKH", "授权成功");
            }
        }


        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("FKH", "授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            Log.i("FKH", "授权撤销");
        }
    };

    private void deleteLogin(SHARE_MEDIA platform) {
        // Asks Umeng to drop the stored authorization for the given provider, and every outcome is
        // ignored.
        mShareAPI.deleteOauth(WXBackLoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void loginBack() {
        // Sets result code 11000 for whoever started this screen; MainActivity is opened only when
        // the action extra is "login".
        setResult(11000);
        if ("login".equals(actionString)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ZF", "请求码：" + requestCode + ";结果码：" + resultCode);

        // A result code of 1000 from any child activity, whatever the request code, finishes the
        // login through loginBack; Umeng still receives the result afterwards.
        if (resultCode == 1000) {
            loginBack();
        }
        // Umeng must see every activity result so that authorization started by doOauthVerify can
        // reach umAuthListener, with QQ errors routed through HandleQQError first.
        mShareAPI.HandleQQError(this, requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
