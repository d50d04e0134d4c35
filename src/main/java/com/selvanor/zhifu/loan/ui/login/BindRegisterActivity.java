/*
 * Binds a third-party account, whose openid and type arrive in the "platformInfo" intent extra, to
 * a phone number proven by an SMS or voice verification code. The get-code button asks the
 * presenter for a code, and a success starts a 60-second countdown. The login button runs a
 * phone-state check, and its reply either logs in with the openid and type attached or verifies
 * the code and opens registration. Every successful login passes through saveUserInfo, which
 * stores the session in MyApplication statics and preferences, posts an EventBus message chosen by
 * the "GPS" extra, and then asks for the gesture-password status, whose answer decides where the
 * user goes next. Umeng OAuth buttons can also start a quick login that reports back through
 * quickLoginSuccess.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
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
import com.selvanor.zhifu.loan.bean.PlatformInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.CountAuthDownTimerUtils;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindRegisterActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.ILoginView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.editPhone)
    ClearEditText etLoginUserName;
    @BindView(R.id.editPhoneCode)
    ClearEditText tv_phone;
    @BindView(R.id.getcode)
    Button tv_getcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Serves as the request code when PlatformActivity is started and as the result code that
     * onActivityResult checks for.
     */
    public static final int LOGIN_TO_PERSONAL_CENTER = 1000;

    /**
     * 友盟相关操作
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Set by the platform buttons just before doOauthVerify; umAuthListener switches on this
     * field, not on the platform passed to its callback.
     */
    SHARE_MEDIA platform = null;
    /**
     * mPlatform comes from the launching intent and supplies the openid and qtype used for
     * binding, while mPlatformInfo is rebuilt by each OAuth callback and handed to
     * PlatformActivity.
     */
    private PlatformInfo mPlatformInfo, mPlatform;
    private boolean boolShowPassword = true;
    private CountAuthDownTimerUtils mCountDownTimerUtils;
    /**
     * All three come from intent extras: gps picks the EventBus message after login, finishFlag
     * picks the target of the back action, and actionString decides whether loginBack opens
     * MainActivity and is passed on to the gesture screen.
     */
    private String actionString, gps, finishFlag;
    String mobile;
    /**
     * Copied from the phone-state reply; 1 sends the user to loginnew, and any other value goes to
     * code verification.
     */
    int mobile_sta;
    public boolean isSelected = false;
    /**
     * Never changed in this class, so loginnew always receives an empty invite code from here.
     */
    String invitecode = "";
    String openid = "";
    String qtype = "";
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    @BindView(R.id.pb_progress)
    View_Loading pbProgress;
    @BindView(R.id.tv_password_login)
    TextView tvPasslogin;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_verify_code_regester);
    }

    @Override
    protected void initData() {
        // Runs the phone-state query with whatever the phone field holds at start-up; the reply
        // lands in getCheckMobileSuccess, which reads both fields again at that moment.
        mPresenter.moblestate(etLoginUserName.getText().toString());
        mShareAPI = UMShareAPI.get(this);
        // Needed for refreshEventBus to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText("绑定");
        // The "platformInfo" extra is required, since getOpenid is called on it directly and a
        // missing extra would throw a NullPointerException here.
        mPlatform = (PlatformInfo) getIntent().getSerializableExtra("platformInfo");
        openid = mPlatform.getOpenid();
        qtype = mPlatform.getType();
        actionString = getIntent().getStringExtra("action");
        gps = getIntent().getStringExtra("GPS");
        finishFlag = getIntent().getStringExtra("finishFlag");
        // A total of 60000 ms with 1000 ms ticks gives 60 ticks on the get-code button.
        mCountDownTimerUtils = new CountAuthDownTimerUtils(tv_getcode, 60000, 1000);
        Log.i("FKH","-----gps:"+gps);
        Log.i("lyh","openid"+openid+"type"+qtype);
    }

    //EventBus事件总线监听微信返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String refreshType) {
        // Only this exact string acts here; every other string event on the bus, including the
        // fragment messages this class posts, is ignored.
        if ("weixin_login_resp".equals(refreshType)) {
            finish();
            startActivity(new Intent(this, WXBackLoginActivity.class));
            Log.i("FKH", "点后发送");
        }
    }

    @Override
    public void loginSuccess(LoginInfo resLoginInfo) {
        MobclickAgent.onProfileSignIn(resLoginInfo.getMobile());
        saveUserInfo(resLoginInfo);
    }

    /**
     * Shared by loginSuccess, bound quickLoginSuccess and getNewMemberLoginSucess, so every login
     * route stores its session the same way.
     */
    private void saveUserInfo(LoginInfo resLoginInfo) {
        //设置极光推送别名
        JPushInterface.setAlias(this.getApplicationContext(), resLoginInfo.getMobile(), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String s, Set<String> set) {
                // Only the JPush alias outcome is logged; a failure does not stop the login flow
                // below.
                if (responseCode == 0) {
                    Log.i("HY", "设置极光别名成功：" + s);
                } else {
                    Log.i("HY", "设置极光别名失败");
                }
            }
        });

        // The in-memory session is filled first, and the same values are then copied to
        // preferences so they are kept across launches.
        MyApplication.isLogin = true;
        MyApplication.username = resLoginInfo.getUsername();
        MyApplication.token = resLoginInfo.get_token_();
        MyApplication.realname = resLoginInfo.getRealname();
        MyApplication.avatar = resLoginInfo.getAvatar();
        MyApplication.password = resLoginInfo.getPassword();

        SharePrefUtil.saveUserInfoString(BindRegisterActivity.this, "token", resLoginInfo.get_token_());
        SharePrefUtil.saveString(BindRegisterActivity.this, "userName", MyApplication.username);
        SharePrefUtil.saveString(BindRegisterActivity.this, "username_remember", resLoginInfo.getUsername());
        SharePrefUtil.saveString(BindRegisterActivity.this, "realName", resLoginInfo.getRealname());
        SharePrefUtil.saveString(BindRegisterActivity.this, "avatar", resLoginInfo.getAvatar());
        SPUtil.savePhone(this, resLoginInfo.getMobile());
        SharePrefUtil.saveString(BindRegisterActivity.this, "password", resLoginInfo.getPassword());

        // For example, gps "investImg" posts the same account message as "account", while any
        // other value, null included, posts nothing.
        if ("account".equals(gps)||"investImg".equals(gps)) {
            EventBus.getDefault().post("login_success_showFragment_account");
        }else if ("changePassword".equals(gps)) {
            EventBus.getDefault().post("login_success_showFragment_home");
        } else if ("news".equals(gps)) {
            EventBus.getDefault().post("news_jump_login_success_showFragment_account");
        }
        // The gesture check runs last, so the fragment message above is posted before any
        // navigation happens.
        getGpassword();
    }

    @Override
    public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {
        // An unbound account goes to PlatformActivity with the OAuth data, started for result with
        // LOGIN_TO_PERSONAL_CENTER; a bound one is saved like any other login.
        if (!resQuickLoginInfo.isbIsBind()) {
            mPlatformInfo.setType(type);
            mPlatformInfo.setOpenid(openid);
            Intent intent = new Intent(BindRegisterActivity.this, PlatformActivity.class);
            intent.putExtra("platformInfo", mPlatformInfo);
            startActivityForResult(intent, LOGIN_TO_PERSONAL_CENTER);
        } else {
            MobclickAgent.onProfileSignIn(type, resQuickLoginInfo.getMobile());
            saveUserInfo(resQuickLoginInfo);
        }
    }

    @Override
    public void quickLoginFail(String type, String openid) {


    }

    @Override
    public void getGestureVerifySuccess(GestureVerify gestureverify) {
        Log.i("lyh", "获取手势密码状态" + gestureverify.getStatus());
        //状态为1时保存手势密码并返回主页，为0时清除手势密码并重新设置
        int status = gestureverify.getStatus();
        // Status 1 stores the gesture and turns on its switch before returning home, and 0 clears
        // it and opens the editor; any other status does nothing, so the user stays on this
        // screen.
        if (status == 1) {
            SharePrefUtil.saveBoolean(BindRegisterActivity.this, "switch", true);
            SharePrefUtil.saveString(BindRegisterActivity.this, "Gesture", gestureverify.getGpassword());
            loginBack();
        } else if (status == 0) {
            clearGpassword();
        }
    }

    @Override
    public void getGestureVerifyFail(Result mResult) {
    }

    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode, int sms_type) {
        android.util.Log.i("lyh", vertifycode.toString());
        // Type 1 is the SMS request from the get-code button: it starts the countdown and reveals
        // the voice-call link; type 2, the voice call, only shows the server message.
        if (sms_type == 1) {
            mCountDownTimerUtils.start();
            tvCallCode.setVisibility(View.VISIBLE);
            tvCallCodeGray.setVisibility(View.VISIBLE);
            tvCallCodeGray.setText("若没收到验证码，请尝试");
        } else {
            show(vertifycode.msg);
        }
    }

    @Override
    public void getNewMemberLoginSucess(LoginInfo loginnewinfo) {
        Log.i("lyh", loginnewinfo.toString());
        MobclickAgent.onProfileSignIn(loginnewinfo.mobile);
        saveUserInfo(loginnewinfo);
    }

    @Override
    public void getNewMemberLoginFail() {

    }

    @Override
    public void getCheckVerifySucess(CheckVerifyInfo checkverifyinfo) {
        Log.i("lyh", checkverifyinfo.toString());
        // Only code_status 1 opens registration, which gets the intent's openid and qtype plus the
        // typed phone and code; other values leave the user here without a message.
        if (checkverifyinfo.code_status == 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, RegisterActivity_.class);
            intent.putExtra("openid", mPlatform.getOpenid());
            intent.putExtra("mobile", etLoginUserName.getText().toString());
            intent.putExtra("verifycode", tv_phone.getText().toString());
            intent.putExtra("qtype", mPlatform.getType());
            startActivity(intent);
        }
    }

    @Override
    public void getCheckVerifyFail() {

    }

    /**
     * 发送网络请求获取手势密码
     */
    protected void getGpassword() {
        // Nothing is sent unless the session is flagged as logged in; when the device is offline
        // only a toast appears, no gesture reply comes, and the screen stays open.
        if (MyApplication.isLogin()) {
            if (NetUtils.isConnected(this)) {
                mPresenter.gestureVerify();
            } else {
                ToastUtil.show(this.getApplicationContext(), "获取数据失败，请检查网络状态");
            }
        }
    }

    /**
     * 清除手势密码
     */
    private void clearGpassword() {
        // The gesture switch and the stored gesture are cleared before the editor opens with
        // request code 2133, and this screen finishes right after launching it.
        SharePrefUtil.saveBoolean(this, "switch", false);
        SharePrefUtil.saveString(this, "Gesture", null);
        Intent intent = new Intent(this, GesturePwdEditActivity.class);
        intent.putExtra("TAG", getClass().getSimpleName());
        intent.putExtra("tag", actionString);
        //在这里进入手势密码页面
        startActivityForResult(intent, 2133);
        finish();
    }

    /**
     * One handler serves every bound view; the switch below picks the action by view id, and an id
     * with no case does nothing.
     */
    @OnClick({2131755249, 2131755401, 2131755525, 2131755524, 2131755523, 2131755605, 2131755333, 2131755361,
            2131755362, 2131755510})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_header_iv_left:
                // "logoutSuccess" reopens MainActivity, "changePassword" or "home" posts the
                // home-fragment message, and anything else just closes; onBackPressed follows the
                // same rules.
                if ("logoutSuccess".equals(finishFlag)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if ("changePassword".equals(finishFlag) || "home".equals(finishFlag)) {
                    EventBus.getDefault().post("login_success_showFragment_home");
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.getcode:
                // The fast-double-click guard keeps a quick second tap from sending a second code
                // request.
                if (!Tools.isFastDoubleClick()) {
                    mobile = etLoginUserName.getText().toString().trim();
                    // The trimmed number is kept in mobile so the voice-call link can reuse it;
                    // only a number the presenter accepts triggers an SMS request (type 1).
                    boolean login_is_true = mPresenter.checkIsPhone(mobile);
                    if (login_is_true) {
                        mPresenter.getRegisterCode(mobile, "", 1);
                    }
                }
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(etLoginUserName.getText().toString())) {
                    ToastUtil.show("请输入用户名(手机号)");
                } else if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // The previous session is cleared only after both fields are non-empty, and
                    // before the phone-state check whose reply continues the login.
                    MyApplication.logout();
                    mobile = etLoginUserName.getText().toString().trim();
                    boolean loginIsPhone = mPresenter.checkIsPhone(mobile);
                    if (loginIsPhone) {
                        mPresenter.moblestate(etLoginUserName.getText().toString());
                    }
                }

                break;
            case R.id.tv_call_code:
                if (!Tools.isFastDoubleClick()) {
                    tvCallCode.setVisibility(View.GONE);
                    tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                    // Uses the number stored by the last get-code or login tap; the link is only
                    // visible after an SMS request has succeeded.
                    mPresenter.getRegisterCode(mobile, "", 2);
                }
                break;
            case R.id.btn_login_weixin:
                // Each platform button checks that the client app is installed before starting
                // OAuth; the outcome arrives in umAuthListener.
                if (mShareAPI.isInstall(BindRegisterActivity.this, SHARE_MEDIA.WEIXIN)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.doOauthVerify(BindRegisterActivity.this, platform, umAuthListener);//对应的SHARE_MEDIA选择对应的第三方平台进行授权登录
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微信");
                }
                break;
            case R.id.btn_login_qq:
                if (mShareAPI.isInstall(BindRegisterActivity.this, SHARE_MEDIA.QQ)) {
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.doOauthVerify(BindRegisterActivity.this, platform, umAuthListener);//对应的SHARE_MEDIA选择对应的第三方平台进行授权登录
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
                }
                break;
            case R.id.btn_login_weibo:
                if (mShareAPI.isInstall(BindRegisterActivity.this, SHARE_MEDIA.SINA)) {
                    platform = SHARE_MEDIA.SINA;
                    mShareAPI.doOauthVerify(BindRegisterActivity.this, platform, umAuthListener);//对应的SHARE_MEDIA选择对应的第三方平台进行授权登录
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微博");
                }
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * 友盟登录回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            // A fresh PlatformInfo is created for each authorization, so nothing carries over from
            // an earlier platform.
            mPlatformInfo = new PlatformInfo();
            if (data != null) {//授权返回的信息
                Log.i("授权获取的信息", "bundle:" + data.keySet());
                switch (BindRegisterActivity.this.platform) {
                    case QQ:
                        if (data.containsKey("openid")) {
                            // The raw id is stored Base64 encoded with NO_WRAP, so no line break
                            // is added; for example "abc" becomes "YWJj". SINA takes the id from
                            // "uid" instead of "openid".
                            String openidB64 = Base64.encodeToString(data.get("openid").getBytes(), Base64.NO_WRAP);
                            mPlatformInfo.setOpenid(openidB64);
                        }
                        break;
                    case SINA:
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
                // The openid alone is not enough, so the profile is fetched next, and that
                // callback starts the quick login.
                getPlatformInfo(platform);
                Log.i("FKH", "授权成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            Log.i("FKH", "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Log.i("FKH", "授权撤销");
        }
    };

    /**
     * 校验手机号码(验证用户名)
     */
    @Override
    public void getCheckMobileSuccess(Mobilestate mobilestate) {
        mobile_sta = mobilestate.mobile_sta;
        Log.i("lyh", "lyh" + mobilestate);
        // Status 1 logs in at once with the code, openid and qtype; any other status checks the
        // code first, and its success opens registration.
        if (mobile_sta == 1) {
            mPresenter.loginnew(etLoginUserName.getText().toString(), tv_phone.getText().toString(), openid, invitecode, qtype);
        } else {
            mPresenter.checkVerify(etLoginUserName.getText().toString(), tv_phone.getText().toString());
        }
    }

    /**
     * 获取第三方平台的信息
     */
    public void getPlatformInfo(SHARE_MEDIA platform) {
        // The name and avatar keys differ by platform, WEIXIN using "nickname" and "headimgurl";
        // each branch then sends the lowercase type and the Base64 openid to quickLogin, whose
        // reply arrives in quickLoginSuccess or quickLoginFail.
        mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                if (info != null) {//传入平台
                    switch (platform) {
                        case QQ:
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
     * 删除第三方登录
     */
    private void deleteLogin(SHARE_MEDIA platform) {
        // Removes the Umeng authorization for the given platform; all three callbacks are empty,
        // so the result is never seen.
        mShareAPI.deleteOauth(this, platform, new UMAuthListener() {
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

    /**
     * 进入主页
     */
    private void loginBack() {
        // Sets result 11000 for the caller, then closes PlatformActivity and
        // SmsVerifyLoginActivity through AppManager so the login screens leave the back stack.
        setResult(11000);
        if ("login".equals(actionString)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
        AppManager.getAppManager().finishActivity(PlatformActivity.class);
        AppManager.getAppManager().finishActivity(SmsVerifyLoginActivity.class);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 友盟第三方登录返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ZF", "请求码：" + requestCode + ";结果码：" + resultCode);
        // PlatformActivity reports a completed bind with result 1000; that finishes the login here
        // and passes the same result on to this screen's caller.
        if (resultCode == LOGIN_TO_PERSONAL_CENTER) {
            loginBack();
        }
        if (resultCode == LOGIN_TO_PERSONAL_CENTER) {
            setResult(LOGIN_TO_PERSONAL_CENTER);
            finish();
        }
        /**友盟返回值*/
        mShareAPI.HandleQQError(this, requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so the bus does not keep this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same finishFlag rules as the header back button.
        if ("logoutSuccess".equals(finishFlag)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if ("changePassword".equals(finishFlag) || "home".equals(finishFlag)) {
            EventBus.getDefault().post("login_success_showFragment_home");
            finish();
        } else {
            finish();
        }
    }
}
