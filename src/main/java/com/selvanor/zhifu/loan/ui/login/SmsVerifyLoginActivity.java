/*
 * Runs a phone-number login and registration screen. The user enters a number, asks for a text or
 * voice code, and submits it with an optional invite code through LoginPresenter; the social
 * buttons instead run OAuth through the Umeng share API and then a quick login. Each of
 * loginSuccess, getNewMemberLoginSucess and a bound quickLoginSuccess ends in saveUserInfo. That
 * method writes MyApplication statics and shared preferences, posts an EventBus string picked by
 * the "GPS" extra, and asks the presenter for the gesture-password status, whose answer decides
 * where the screen goes next. EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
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

public class SmsVerifyLoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.ILoginView {

    /**
     * Serves two roles: it is the request code used when starting PlatformActivity, and it is the
     * result code that onActivityResult treats as a finished login. Any child that returns 1000
     * therefore triggers loginBack.
     */
    public static final int LOGIN_TO_PERSONAL_CENTER = 1000;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.editPhone)
    EditText etLoginUserName;
    /**
     * Holds the verification code the user types, not a phone number. Its text is sent as the code
     * to loginnew and passed as the "verifycode" extra to RegisterActivity_.
     */
    @BindView(R.id.editPhoneCode)
    ClearEditText tv_phone;
    /**
     * Code-request button that mCountDownTimerUtils drives through its resend countdown.
     */
    @BindView(R.id.getcode)
    Button tv_getcode;
    @BindView(R.id.pb_progress)
    View_Loading pbProgress;

    @BindView(R.id.tv_password_login)
    TextView tvPasslogin;
    /**
     * Value of the "action" extra. loginBack opens MainActivity only when it equals "login", and
     * clearGpassword forwards it as the "tag" extra.
     */
    private String actionString;
    /**
     * Value of the "GPS" extra. saveUserInfo uses it to pick which fragment-switch message to post
     * after login.
     */
    private String gps;
    /**
     * Value of the "finishFlag" extra. It decides what the header back button and the system back
     * key do before the screen closes.
     */
    private String finishFlag;
    /**
     * Voice-code link. It appears once a text code is requested and hides itself after it is
     * tapped.
     */
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    /**
     * Optional invite code sent with loginnew. Its row is hidden when the server reports
     * mobile_sta as 1.
     */
    @BindView(R.id.et_invite_code)
    EditText edInvitecode;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.view_invite)
    View viewInvite;


    @BindView(R.id.tv_danger)
    TextView tvDanger;

    @BindView(R.id.tv_logintip)
    TextView tvLogintip;


    /**
     * Counts down 60000 ms in 1000 ms ticks on the code button, which gives a 60-second resend
     * wait. It is ended early after a successful login and in onDestroy.
     */
    private CountAuthDownTimerUtils mCountDownTimerUtils;

    private UMShareAPI mShareAPI = null;
    /**
     * Set by each social button before OAuth starts. umAuthListener switches on this field rather
     * than on its callback argument, so it must be assigned first.
     */
    SHARE_MEDIA platform = null;
    /**
     * Replaced with a new instance on every OAuth completion. It then collects the openid, the
     * profile name and avatar, and finally the type before it is passed to PlatformActivity.
     */
    private PlatformInfo mPlatformInfo;
    // 显示密码
    private boolean boolShowPassword = true;
    public boolean isSelected = false;
    /**
     * Overwritten with the invite field's text on every login tap before it is sent.
     */
    String invitecode = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_verify_code_login);
    }

    @Override
    protected void initData() {
        mShareAPI = UMShareAPI.get(this);
        EventBus.getDefault().register(this);
        tvTitle.setText("登录/注册");
        actionString = getIntent().getStringExtra("action");
        gps = getIntent().getStringExtra("GPS");
        finishFlag = getIntent().getStringExtra("finishFlag");
        // A 60-second total with 1-second ticks makes the button count from 60 down to 0.
        mCountDownTimerUtils = new CountAuthDownTimerUtils(tv_getcode, 60000, 1000);
        Log.i("FKH", "-----gps:" + gps);
        // Colors characters 32 up to 43 (end exclusive, so 11 characters) of the agreement tip
        // with the normal color. The empty check skips styling when the layout gives no text.
        if (!TextUtils.isEmpty(tvLogintip.getText().toString())){
            SpannableStringBuilder builder = new SpannableStringBuilder(tvLogintip.getText().toString());
            ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources().getColor(R.color.normal));

            builder.setSpan(mSpan, 32,43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLogintip.setText(builder);
        }
    }

    @OnClick(R.id.tv_logintip)
    void tvtip(){
        String url = "https://protocol.example/protocol";//网址
        // Opens the fixed agreement page inside WebViewActivity, passing the page address and
        // title as extras.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("apipath", url);
        intent.putExtra("titlename", "注册协议");
        startActivity(intent);
    }
    CustomDialog hintDialog;
    @OnClick(R.id.tv_danger)
    void btdanger(){
        // The risk dialog is built once and reused on later taps. The listener is reattached on
        // every show, and both of its buttons just dismiss it.
        if (hintDialog == null) {

            hintDialog = new CustomDialog(mContext, "确定",
                    "1. 政策风险\n" +
                            "国家因宏观政策，财政政策，货币政策，行业政策，地区发展政策等因素引起的系统性风险。\n" +
                            "2. 收益风险\n" +
                            "星河平台所涉及的任何投资计划收益都是根据历史收益情况，作为预期收益供投资者参考。平台不以任何方式对本金及收益进行承诺或担保。借款人履约意愿及能力等因素、借款人提前还款等情况都会影响最终收益率。\n" +
                            "3. 不可抗力\n" +
                            "由于战争，动乱，自然灾害等不可抗力因素的出现，从而可能产生用户资产损失的风险。", 2, "温馨提示");
            hintDialog.setCancelable(true);
        }
        hintDialog.show();


        hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                hintDialog.dismiss();
            }

            @Override
            public void doCancel() {
                hintDialog.dismiss();
            }
        });

    }

    /**
     * 刷新处理
     *
     * @param refreshType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String refreshType) {
        // Only the "weixin_login_resp" string is acted on; other strings posted on the bus are
        // ignored here. The screen closes and WXBackLoginActivity takes over.
        if ("weixin_login_resp".equals(refreshType)) {
            finish();
            startActivity(new Intent(this, WXBackLoginActivity.class));
            Log.i("FKH", "点后发送");
        }
    }

    @Override
    public void loginSuccess(LoginInfo resLoginInfo) {
        // Records the sign-in with Umeng analytics, saves the session, then calls the timer's
        // finish handler so the countdown stops early.
        MobclickAgent.onProfileSignIn(resLoginInfo.getMobile());
        saveUserInfo(resLoginInfo);
        mCountDownTimerUtils.onFinish();
    }

    private void saveUserInfo(LoginInfo resLoginInfo) {
        // Sets the JPush alias to the mobile number. A result code of 0 is logged as success and
        // any other code as failure, with no retry.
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
        // Session values go into MyApplication statics and shared preferences before getGpassword
        // runs at the end of this method.
        MyApplication.isLogin = true;
        MyApplication.username = resLoginInfo.getUsername();
        MyApplication.token = resLoginInfo.get_token_();
        MyApplication.realname = resLoginInfo.getRealname();
        MyApplication.avatar = resLoginInfo.getAvatar();
        MyApplication.password = resLoginInfo.getPassword();
        SharePrefUtil.saveUserInfoString(this, "token", resLoginInfo.get_token_());
        SharePrefUtil.saveString(this, "userName", MyApplication.username);
        SharePrefUtil.saveString(this, "username_remember", resLoginInfo.getUsername());
        SharePrefUtil.saveString(this, "realName", resLoginInfo.getRealname());
        SharePrefUtil.saveString(this, "avatar", resLoginInfo.getAvatar());
        SPUtil.savePhone(this, resLoginInfo.getMobile());
        SharePrefUtil.saveString(this, "password", resLoginInfo.getPassword());
        // Maps "account" and "investImg" to the account-fragment message, "changePassword" to the
        // home message and "news" to the news message. Any other value, including null, posts
        // nothing.
        if ("account".equals(gps) || "investImg".equals(gps)) {
            EventBus.getDefault().post("login_success_showFragment_account");
        }else if ("changePassword".equals(gps)){
            EventBus.getDefault().post("login_success_showFragment_home");
        }else if ("news".equals(gps)){
            EventBus.getDefault().post("news_jump_login_success_showFragment_account");
        }
        // Requested last because the gesture-status callback is what navigates away from this
        // screen.
        getGpassword();
    }

    @Override
    public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {
        // An unbound social account gets its type and openid stored on mPlatformInfo and goes to
        // PlatformActivity for a result. A bound account follows the same save path as a phone
        // login.
        if (!resQuickLoginInfo.isbIsBind()) {
            // 跳转到绑定手机的页面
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
    public void quickLoginFail(String type, String openid) {
    }

    /**
     * 获取手势密码状态返回数据
     *
     * @param gestureverify
     */
    @Override
    public void getGestureVerifySuccess(GestureVerify gestureverify) {
        Log.i("lyh", "获取手势密码状态" + gestureverify.getStatus());
        // Status 1 stores the gesture password, turns the "switch" preference on and returns via
        // loginBack. Status 0 clears the gesture and opens the gesture editor. Any other status
        // leaves the screen open.
        int status = gestureverify.getStatus();
        if (status == 1) {
            SharePrefUtil.saveBoolean(this, "switch", true);
            SharePrefUtil.saveString(this, "Gesture", gestureverify.getGpassword());
            loginBack();

        } else if (status == 0) {
            clearGpassword();
        }
    }

    @Override
    public void getGestureVerifyFail(Result mResult) {

    }

    /**
     * sms_type :1 验证码发送 2：语音验证码
     */
    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode,
                                          int sms_type) {
        android.util.Log.i("lyh", vertifycode.toString());
        // Shows the server message for both code kinds: sms_type 1 is a text message and 2 is a
        // voice call.
        show(vertifycode.msg);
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
        // Only code_status 1 moves on to RegisterActivity_, carrying the typed mobile and code.
        // Other values do nothing.
        if (checkverifyinfo.code_status == 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, RegisterActivity_.class);
            intent.putExtra("mobile",etLoginUserName.getText().toString());
            intent.putExtra("verifycode",tv_phone.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void getCheckVerifyFail() {

    }

    /**
     * 获取手势密码状态
     */
    protected void getGpassword() {
        // Runs only when MyApplication.isLogin() reports a login. When offline it shows a toast
        // instead, and no gesture callback follows, so the screen stays open.
        if (MyApplication.isLogin()) {
            if (NetUtils.isConnected(this)) {
                mPresenter.gestureVerify();
            } else {
                ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
            }
        }
    }

    /**
     * 状态为0时清除手势密码
     */
    private void clearGpassword() {
        // Turns the gesture switch off and empties the stored gesture. It then opens
        // GesturePwdEditActivity with "suggest_set" and request code 2133, and finishes so the
        // editor replaces this screen.
        SharePrefUtil.saveBoolean(this, "switch", false);
        SharePrefUtil.saveString(this, "Gesture", null);
        Intent intent = new Intent(this, GesturePwdEditActivity.class);
        intent.putExtra("TAG", this.getClass().getSimpleName());
        intent.putExtra("tag", actionString);
        intent.putExtra("gpwd_flag", "suggest_set");
        startActivityForResult(intent, 2133);
        finish();
    }

    @OnClick({2131755249, 2131755401, 2131755525, 2131755524, 2131755523, 2131755605, 2131755333, 2131755361,
            2131755362, 2131755510})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids without a matching case fall to the default
        // branch and do nothing.
        switch (view.getId()) {
           // The header back button follows the same finishFlag rules as onBackPressed.
           // "logoutSuccess" reopens MainActivity; "changePassword" and "home" post the
           // home-fragment message; anything else simply closes.
           case R.id.main_header_iv_left:{

              if ("logoutSuccess".equals(finishFlag)) {
                  startActivity(new Intent(this,MainActivity.class));
                  finish();
              }else if ("changePassword".equals(finishFlag) ||
                      "home".equals(finishFlag)) {
                  EventBus.getDefault().post("login_success_showFragment_home");
                  finish();
              }else {
                  finish();
              }
            }
            break;
            case R.id.getcode: {
                // The steps run in order: network check, double-click guard, then phone
                // validation. Only a valid number starts the countdown, reveals the voice-code
                // link, asks for a text code (type 1) and queries the mobile state that drives the
                // invite row.
                if (NetUtils.isConnected(mContext)) {
                    if (!Tools.isFastDoubleClick()) {
                        // Stored in the field so a later voice-code tap reuses this number.
                        mobile = etLoginUserName.getText().toString().trim();
                        if (mPresenter.checkIsPhone(mobile)) {
                            mCountDownTimerUtils.start();
                            tvCallCode.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setText("若没收到验证码，请尝试");
                            mPresenter.getRegisterCode(mobile, "", 1);
                            mPresenter.moblestate(etLoginUserName.getText().toString());
                        }
                    }
                } else {
                    show("获取数据失败，请检查网络状态");
                }
            }
            break;

            case R.id.btn_login:// 登陆
                // The phone field is checked before the code field, so an empty phone gets its own
                // toast first.
                if (TextUtils.isEmpty(etLoginUserName.getText().toString())) {
                    ToastUtil.show("请输入用户名(手机号)");
                } else if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // The earlier session is dropped through MyApplication.logout() before the new
                    // login request goes out.
                    MyApplication.logout();
                    mobile = etLoginUserName.getText().toString().trim();
                    invitecode = edInvitecode.getText().toString().toString();
                    if (mPresenter.checkIsPhone(mobile)) {
                        mPresenter.loginnew(etLoginUserName.getText().toString(),tv_phone.getText().toString(),"",invitecode,"");
                    }

                }
                break;
            // Asks for a voice code (type 2) for the number from the last code request. The link
            // hides itself until the next text-code request shows it again.
            case R.id.tv_call_code:
                if (!Tools.isFastDoubleClick()) {
                    tvCallCode.setVisibility(View.GONE);
                    tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                    mPresenter.getRegisterCode(mobile, "", 2);
                }
                break;
            case R.id.btn_login_weixin://微信
                // Each social button first checks that the client app is installed, then records
                // the platform and starts OAuth with the shared umAuthListener. If the app is
                // missing, a toast is shown instead.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微信");
                }
                break;
            case R.id.btn_login_qq://QQ
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
                }
                break;
            case R.id.btn_login_weibo://新浪微博
                if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                    platform = SHARE_MEDIA.SINA;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微博");
                }
                break;
            // Switches to the password login screen and closes this one.
            case R.id.tv_password_login: {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
            break;
            default:
                break;
        }
    }


    int mobile_sta;
    String mobile;

    @Override
    public void getCheckMobileSuccess(Mobilestate mobilestate) {
        // mobile_sta 1 hides the invite row and its divider; any other value shows them.
        mobile_sta = mobilestate.mobile_sta;
        Log.i("lyh", "lyh" +mobilestate);
        if (mobile_sta==1) {
            llInvite.setVisibility(View.GONE);
            viewInvite.setVisibility(View.GONE);
        }else{
            llInvite.setVisibility(View.VISIBLE);
            viewInvite.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the profile after authorization. QQ and SINA read "screen_name" and
     * "profile_image_url", while WEIXIN reads "nickname" and "headimgurl"; missing keys leave
     * fields unset. It then calls quickLogin with "qq", "sina" or "weixin" and the encoded openid.
     * Null info, errors and cancels do nothing.
     */
    public void getPlatformInfo(final SHARE_MEDIA platform) {
        mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                if (info != null) {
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
     * Revokes the stored authorization for a platform; every callback is left empty.
     */
    private void deleteLogin(SHARE_MEDIA platform) {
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
     * Starts a fresh PlatformInfo and takes the id from "openid" for QQ and WEIXIN, or from "uid"
     * for SINA. The id is Base64-encoded with NO_WRAP so no line break is added; for example, the
     * bytes of "abc" become "YWJj". Null data skips both the id and the profile fetch.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mPlatformInfo = new PlatformInfo();
            // 打印授权获得的数据字段
            if (data != null) {
                Log.i("授权获取的信息", "bundle:" + data.keySet().toString());
                switch (SmsVerifyLoginActivity.this.platform) {
                    case QQ:
                        if (data.containsKey("openid")) {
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
                // Uses the callback's platform argument here, while the switch above used the
                // activity field.
                getPlatformInfo(platform);
                Log.i("FKH", "授权成功");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("FKH", "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("FKH", "授权撤销");
        }
    };

    /**
     * 登陆的跳转
     */
    private void loginBack() {
        // Sets result code 11000 for the caller. MainActivity is opened only when the "action"
        // extra was "login", and the screen always closes.
        setResult(11000);
        if ("login".equals(actionString)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 关于授权回调的方法,必须添加
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ZF", "请求码：" + requestCode + ";结果码：" + resultCode);
        // A child returning 1000, such as PlatformActivity after binding, completes the login
        // flow. The Umeng calls below run either way so pending OAuth callbacks still fire.
        if (resultCode == LOGIN_TO_PERSONAL_CENTER) {
            loginBack();
        }
        mShareAPI.HandleQQError(this, requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown and unregisters from EventBus, matching the registration in initData.
        mCountDownTimerUtils.onFinish();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onBackPressed() {
        // Calls the default back handling first, then applies the same finishFlag branches as the
        // header back button.
        super.onBackPressed();
        if ("logoutSuccess".equals(finishFlag)) {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }else if ("changePassword".equals(finishFlag) ||
                "home".equals(finishFlag)) {
            EventBus.getDefault().post("login_success_showFragment_home");
            finish();
        }else{
            finish();
        }
    }

}
