/*
 * Lets a returning user unlock with the gesture pattern saved in preferences, either to sign in
 * (any action other than "verify") or, with action "verify", to prove the pattern before it is
 * cleared on the server. A GestureContentView built in setUpViews reports each attempt. A correct
 * pattern goes to the presenter for a gesture login or a server-side clear. A wrong one counts
 * down a "checkTimes" value kept in preferences, so the count survives leaving the screen. The
 * presenter answers through the contract callbacks here, which update MyApplication's static
 * session fields and preferences, then open MainActivity or LoginActivity and finish; initData
 * must run first, since the callbacks read the actionString and cerifyString it loads.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.widget.GestureContentView;
import com.selvanor.zhifu.loan.widget.GestureDrawline;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;

/**
 * 手势识别界面
 */
public class GestureVerifyActivity extends BasePresenterActivity<GestureVerifyPresenter> implements GestureVerifyContract.IGestureVerifyContractView {
    // 页面界面
    @BindView(R.id.ges_ver_top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.ges_ver_text_title)
    TextView mTextTitle;
    @BindView(R.id.ges_ver_text_cancel)
    TextView mTextCancel;
    @BindView(R.id.ges_ver_user_logo)
    ImageView mImgUserLogo;
    @BindView(R.id.ges_ver_text_phone_number)
    TextView mTextPhoneNumber;
    @BindView(R.id.ges_ver_text_tip)
    TextView mTextTip;
    @BindView(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @BindView(R.id.ges_ver_text_forget_gesture)
    TextView mTextForget;
    @BindView(R.id.ges_ver_text_other_account)
    TextView mTextOther;

    private String actionString;
    private long mExitTime = 0;
    private GestureContentView mGestureContentView;
    /**
     * Gesture string read by setCerify; it is handed to the gesture view and also sent,
     * URL-encoded, with gesture logins.
     */
    private String cerifyString = null;
    /**
     * Attempts left. It is reloaded from the "checkTimes" preference on each failure, so it only
     * carries the value between that read and the save.
     */
    private int times = 5; //初始剩余手势输入次数

    private int mParamIntentCode;           // 启动整形参数值
    public final static String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";           // 启动参数：手机号码
    public final static String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";             // 启动参数：启动模式
    private String mParamPhoneNumber;       // 启动参数：手机号码

    /**
     * Passed through GestureVerifyPresenter.gesturePwdEdit and back to gesturePwdEditSuccess to
     * choose what follows a server-side clear: JUST_CLEAR only closes this screen, while
     * CLEAR_AND_LOGIN also logs the account out.
     */
    public enum Type {
        CLEAR_AND_LOGIN,//清除并登录
        JUST_CLEAR;//仅仅清除
    }
    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // There is no null check: setUpViews and checkedSuccess call equals on this value, so the
        // launching intent must carry an "action" extra.
        actionString = getIntent().getStringExtra("action");
        Log.d("ACTION", actionString);
        setCerify();
        setUpViews();
    }

    /**
     * 验证正确, 登陆
     */
    @Override
    public void GestureVerifyContractSuccess(LoginInfo logininfo) {
        Log.i("lyh", logininfo.toString());
        // The session goes into MyApplication's static fields; of these, only the token is also
        // written to preferences, further down.
        MyApplication.isLogin = true;
        MyApplication.token = logininfo.get_token_();
        MyApplication.realname = logininfo.realname;
        MyApplication.username = logininfo.username;
        MyApplication.avatar = logininfo.avatar;
        // Registers the mobile number as the push alias. The callback only logs, treating code 0
        // as success, so a failed alias does not stop the login.
        JPushInterface.setAlias(getApplicationContext(), logininfo.getMobile(), new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                if (code == 0) {
                    com.umeng.socialize.utils.Log.i("HY", "设置极光别名成功：" + alias);
                } else {
                    com.umeng.socialize.utils.Log.i("HY", "设置极光别名失败");
                }
            }
        });
        SharePrefUtil.saveUserInfoString(GestureVerifyActivity.this, "token", MyApplication.token);
        // Finishing after starting MainActivity takes the gesture screen off the back stack.
        Intent intent = new Intent(GestureVerifyActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void gesturePwdEditSuccess(SingleStringResult resGestureEditInfo, Type type) {
        // Called once the server has cleared the gesture. JUST_CLEAR comes from a correct pattern
        // under "verify" and only wipes local gesture data. CLEAR_AND_LOGIN comes from running out
        // of attempts or from the forget-gesture link; it resets the counter and logs out, which
        // continues in logoutSuccess.
        if (type == Type.JUST_CLEAR) {
            Toast.makeText(getApplicationContext(), resGestureEditInfo.msg, Toast.LENGTH_SHORT).show();
            clearGPassword();
            finish();
        } else if (type == Type.CLEAR_AND_LOGIN) {
            SharePrefUtil.saveInt(this, "checkTimes", 5);
            exit();
        }
    }

    @Override
    public void GestureVerifyContractFail() {
        ToastUtil.show(getApplicationContext(), "登陆失败");
    }

    @Override
    public void logoutSuccess(SingleStringResult stringResult) {
        // Does the same clearing as cleanLogin but also shows the server's message; justToLogin
        // then resets switch, Gesture and checkTimes again through clearGPassword.
        SharePrefUtil.clearUserInfo(this);// 清楚用户信息
        MyApplication.username = "";
        MyApplication.token = "";
        MyApplication.realname = "";
        MyApplication.avatar = "";
        MyApplication.password = "";
        MyApplication.invitecode = "";
        SharePrefUtil.saveInt(this, "count", 0);
        SharePrefUtil.saveBoolean(this, "switch", false);
        //清除手势信息
        SharePrefUtil.saveString(this, "Gesture", null);
        SharePrefUtil.saveString(this, "realName", null);
        SharePrefUtil.saveString(this, "avatar", null);
        SharePrefUtil.saveString(this, "token", null);
        SharePrefUtil.saveString(this, "invitecode", null);
        show(stringResult.msg);
        justToLogin("logoutSuccess");
    }

    @Override
    public void logoutFail() {

    }

    /**
     * 设置布局
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gesture_verify);
    }

    /**
     * 获取之前保存的手势密码
     */
    private void setCerify() {
        // Defaults to "" when the key is absent.
        cerifyString = SharePrefUtil.getString(this, "Gesture", "");
        Log.i("cerifyString:", cerifyString);
    }

    private void setUpViews() {
        //从本地读取头像
        MyApplication.avatar = SharePrefUtil.getString(GestureVerifyActivity.this, "avatar", MyApplication.avatar);

        // Only the "verify" action changes the tip text; in login mode the layout's own tip is
        // kept.
        if (actionString.equals("verify")) {
            mTextTip.setVisibility(View.VISIBLE);//验证时展示请绘制手势密码
            mTextTip.setText("请绘制解锁图案关闭");
        }
        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this, true, cerifyString,
                new GestureDrawline.GestureCallBack() {
                    @Override
                    public void onGestureCodeInput(String inputCode) {
                    }

                    @Override
                    public void checkedSuccess() {
                        mGestureContentView.clearDrawlineState(0L);
                        // A correct pattern restores the full five attempts before branching on
                        // the action.
                        SharePrefUtil.saveInt(GestureVerifyActivity.this, "checkTimes", 5);//重新初始化次数
                        if (actionString.equals("verify")) {
                            setGpassword(Type.JUST_CLEAR);
                        } else {
                            requestGpasswordLogin();
                        }
                    }

                    @Override
                    public void checkedFail() {
                        mGestureContentView.clearDrawlineState(0L);
                        mTextTip.setVisibility(View.VISIBLE);
                        // The counter is re-read from preferences so that failures from earlier
                        // visits to this screen still count.
                        times = SharePrefUtil.getInt(GestureVerifyActivity.this, "checkTimes", 5);
                        // Trace from the default: over four online failures the stored 5 becomes
                        // 4, 3, 2, then 1. The fifth failure reads 1, fails this test, and resets
                        // the account. Offline failures show a network message and leave the
                        // counter unchanged.
                        if (times > 1) {//显示重试的次数
                            if (NetUtils.isConnected(GestureVerifyActivity.this)) {
                                times--;
                                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误，你还可以输入" + times + "次</font>"));
                                SharePrefUtil.saveInt(GestureVerifyActivity.this, "checkTimes", times);
                            } else {
                                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>网络异常，无法通过服务器校验手势密码</font>"));
                            }

                            Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                            mTextTip.startAnimation(shakeAnimation);
                        } else {//密码重试次数用完之后，需要清除密码并回到登录界面
                            Toast.makeText(GestureVerifyActivity.this, "输入5次，请重新登录", Toast.LENGTH_LONG).show();
                            // When MyApplication.isLogin() is true, setGpassword clears the gesture
                            // and logs out only if the network is up. Otherwise the local login data
                            // and gesture are cleared directly.
                            if (MyApplication.isLogin()) {
                                setGpassword(Type.CLEAR_AND_LOGIN);
                            } else {
                                cleanLogin();
                            }
                        }

                        if (NetUtils.isConnected(GestureVerifyActivity.this)) {
                            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误，你还可以输入" + times + "次</font>"));
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>网络异常，无法通过服务器校验手势密码</font>"));
                        }

                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);
                    }
                });

        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);

    }

    /**
     * 清除登录信息并跳转到登陆界面
     */
    private void cleanLogin() {
        // Local-only counterpart to logoutSuccess, used when MyApplication.isLogin() is false, so
        // no server call is made.
        SharePrefUtil.clearUserInfo(this);// 清楚用户信息
        MyApplication.username = "";
        MyApplication.token = "";
        MyApplication.realname = "";
        MyApplication.avatar = "";
        MyApplication.password = "";
        MyApplication.invitecode = "";
        SharePrefUtil.saveInt(this, "count", 0);
        SharePrefUtil.saveBoolean(this, "switch", false);
        //清除手势信息
        SharePrefUtil.saveString(this, "Gesture", null);
        SharePrefUtil.saveString(this, "realName", null);
        SharePrefUtil.saveString(this, "avatar", null);
        SharePrefUtil.saveString(this, "token", null);
        SharePrefUtil.saveString(this, "invitecode", null);
        justToLogin("logoutSuccess");
    }

    public void requestGpasswordLogin() {
        if (NetUtils.isConnected(this)) {
            try {
                // Empties the in-memory token before the request; GestureVerifyContractSuccess
                // sets the new one.
                MyApplication.token = "";
                // Sends the saved "userName" and the stored gesture string URL-encoded as UTF-8.
                // Java requires every runtime to support UTF-8, so this catch does not run in
                // practice.
                mPresenter.getgestureverify(SharePrefUtil.getString(GestureVerifyActivity.this, "userName", ""), URLEncoder.encode(cerifyString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
        }
    }

    private void exit() {
        if (NetUtils.isConnected(this)) {
            // The result arrives in logoutSuccess; logoutFail is empty, so on failure the user
            // stays on this screen.
            mPresenter.logout();
        } else {
            show("获取数据失败，请检查网络状态");
        }
    }

    // 事件处理
    @OnClick(R.id.ges_ver_text_cancel)
    void Cancel() {//关闭
        finish();
    }

    /**
     * Bound to the forget-gesture link. It reloads username and token from preferences into
     * MyApplication, then asks the server to clear the gesture with CLEAR_AND_LOGIN. Unlike
     * setGpassword, it does not check MyApplication.isLogin().
     */
    @OnClick(R.id.ges_ver_text_forget_gesture)
    void otherAccount() {//使用其他账号
        if (NetUtils.isConnected(this)) {
            MyApplication.username = SharePrefUtil.getString(GestureVerifyActivity.this, "userName", "");
            MyApplication.token = SharePrefUtil.getUserInfoString(this, "token", "");
            Log.i("FKH", "---TOKE SharePrefUtil---" + SharePrefUtil.getUserInfoString(this, "token", "") + "---TOKE MyApplication---" + MyApplication.token);
            mPresenter.gesturePwdEdit("0", "", Type.CLEAR_AND_LOGIN);
        } else {
            ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
        }
    }

    /**
     * Does nothing when not logged in or when offline (offline shows a toast), so the follow-up in
     * gesturePwdEditSuccess happens only after a server reply.
     */
    protected void setGpassword(Type type) {
        if (MyApplication.isLogin()) {
            // 只予许网络连接的情况下可以操作
            if (NetUtils.isConnected(this)) {
                mPresenter.gesturePwdEdit("0", "", type);
            } else {
                ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
            }
        }
    }

    private void clearGPassword() {//清除本地存储的手势信息
        // Puts the local gesture state back to its starting point: switch off, no pattern, five
        // attempts.
        SharePrefUtil.saveBoolean(this, "switch", false);
        SharePrefUtil.saveString(this, "Gesture", null);
        SharePrefUtil.saveInt(this, "checkTimes", 5);
    }

    private void justToLogin(String finishFlag) {//跳转到登陆界面
        // The gesture is cleared first so LoginActivity starts with no saved pattern; the extras
        // pass on the action, mark that the user came from the gesture screen, and give the finish
        // reason.
        clearGPassword();
        Intent intent = new Intent(GestureVerifyActivity.this, LoginActivity.class);
        intent.putExtra("action", actionString);
        intent.putExtra("GPS", "gestureVerify");//表示从手势页面过来的
        intent.putExtra("finishFlag", finishFlag);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches a bitmap from the URL passed to execute and shows it in the given ImageView.
     */
    private class DownImageUtil extends AsyncTask<String, Integer, Bitmap> {

        private ImageView imageView;

        public DownImageUtil(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs off the main thread. Any failure to open or decode the URL leaves the result
            // null, which onPostExecute turns into the default picture.
            String url = params[0];
            Bitmap bitmap = null;
            try {
                InputStream is = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The default header picture is also used when MyApplication.avatar is empty, even if
            // a bitmap was decoded.
            if (!"".equals(MyApplication.avatar) && result != null) {
                imageView.setImageBitmap(result);
            } else {
                imageView.setImageResource(R.drawable.image_header_picture);
            }
        }
    }

    private String getProtectedMobile(String phoneNumber) {
        String protectedMobileNumber = "";
        // Needs at least 11 characters, otherwise returns "". It keeps characters 0–2 and 7–10, so
        // "12345678901" becomes "123****8901"; anything past the eleventh character is dropped.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(phoneNumber.subSequence(0, 3))
                    .append("****")
                    .append(phoneNumber.subSequence(7, 11));
            protectedMobileNumber = stringBuilder.toString();
        }
        return protectedMobileNumber;
    }
}
