/*
 * Registration screen. The user enters a phone number, password, verification code and optional
 * invite code, and RegisterPresenter does the work, answering through the IRegisterView callbacks.
 * Ticking the agreement box enables the register button and clearing it disables it. A 60 s
 * countdown on the send-code button starts only after a text-message code request succeeds. openid
 * and type come from the launching Intent and are passed unchanged to the register call. On
 * success the token and username are stored, an EventBus event is posted, and both LoginActivity
 * and this screen close.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UserRegister;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.utils.CountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterContract.IRegisterView {

    /**
     * These empty defaults are overwritten in initData by the Intent extras, which are null when
     * the launcher did not set them.
     */
    private String openid="";
    private String qtype="";
    /**
     * Filled from etInviteCode at submit time and may be an empty string.
     */
    private String invitecode="";
    private CountDownTimerUtils mCountDownTimerUtils;//获取短信间隔器

    @BindView(R.id.et_Password)
    EditText editPassword;
    @BindView(R.id.et_Phone)
    EditText editPhone;
    @BindView(R.id.et_reg_vercode)
    EditText editInputVerCode;
    @BindView(R.id.et_invitecode)
    EditText etInviteCode;
    @BindView(R.id.btn_reg_vercode)
    Button btnSendVerCode;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.btn_now_register)
    Button btnNowRegister;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.check_agreement)
    CheckBox checkAgreement;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    private String mobile;
    private String password;
    private String re_password;
    private String verify_code;
    /**
     * True means the password is currently masked. showPassword flips it on every tap of the eye
     * icon.
     */
    private boolean boolShowPassword = true;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_resigter);
    }

    @Override
    protected void initData() {
        // 60 * 1000 = 60 000 ms in total, ticking every 1 000 ms, so 60 ticks. The countdown is
        // started only in getRegisterVerCodeSuccess, and only for type 1.
        mCountDownTimerUtils = new CountDownTimerUtils(btnSendVerCode, 60 * 1000, 1000);

        tvTitle.setText("注册");

        // Stored as-is, null included, and forwarded to register on submit.
        openid = getIntent().getStringExtra("openid");
        qtype = getIntent().getStringExtra("type");
        //解决是否注册协议
        checkAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                      @Override
                                                      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                          // Enabling alone does not change the look, so the
                                                          // background also switches between the red and gray
                                                          // drawables.
                                                          btnNowRegister.setEnabled(isChecked);
                                                          if (isChecked) {
                                                              btnNowRegister.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                                                          } else {
                                                              btnNowRegister.setBackground(getResources().getDrawable(R.drawable.gray_btn_bk));
                                                          }
                                                      }
                                                  }
        );
    }

    @Override
    protected void loadData() {

    }

    //显示密码
    @OnClick({R.id.iv_eye})
    void showPassword(){
        if (boolShowPassword) {//显示明文
            boolShowPassword = false;
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye));
            // HideReturnsTransformationMethod shows the text in plain form.
            // PasswordTransformationMethod in the other branch masks it again.
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {//隐藏
            boolShowPassword = true;
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_close_eye));
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 切换后将EditText光标置于末尾
        editPassword.setSelection(editPassword.getText().length());
    }

    @OnClick({R.id.btn_reg_vercode, R.id.tv_call_code, R.id.btn_now_register, R.id.tv_agreen_protocol})
    public void onClick(View view) {
        // The sms_type passed to getRegisterCode picks the delivery: 1 is a text message and 2 is
        // a voice call. "reg" is the purpose string in both cases.
        switch (view.getId()) {
            case R.id.tv_call_code:                 //点击，语音验证短信
                if (!Tools.isFastDoubleClick()) {
                    // Ends the text-message countdown before the voice request. The mobile used
                    // here was captured by the last send-code or register tap, not read from the
                    // phone field now.
                    mCountDownTimerUtils.onFinish();
                    tvCallCode.setVisibility(View.GONE);
                    tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                    // For type 2 the success callback skips the countdown and only shows the
                    // server message.
                    mPresenter.getRegisterCode(mobile, "reg", 2);
                }
                break;
            case R.id.btn_now_register://现在注册
                if (!Tools.isFastDoubleClick()) {
                    mobile = editPhone.getText().toString().trim();
                    password = editPassword.getText().toString().trim();
                    re_password = editPassword.getText().toString().trim();
                    verify_code = editInputVerCode.getText().toString().trim();
                    invitecode=etInviteCode.getText().toString().trim();

                    // Validation lives in the presenter. register is sent only when checkCanSubmit
                    // returns true, together with the openid and qtype from the Intent.
                    if (mPresenter.checkCanSubmit(mobile, password, re_password, verify_code)) {
                        mPresenter.register(mobile, password, re_password, verify_code,openid,qtype,invitecode);
                    }
                }
                break;

            case R.id.btn_reg_vercode://点击，发送短信验证码
                if (!Tools.isFastDoubleClick()) {
                    mobile = editPhone.getText().toString().trim();
                    // Only the phone number is checked at this point. A valid number requests a
                    // text-message code (type 1).
                    if (mPresenter.checkIsPhone(mobile)) {
                        mPresenter.getRegisterCode(mobile, "reg", 1);
                    }
                }
                break;
            case R.id.tv_agreen_protocol://注册协议
                String url = "https://interface.lender.example/protocol";
                // WebViewActivity reads the page address from the apipath extra and the header
                // text from titlename.
                Intent intent=new Intent(mContext, WebViewActivity.class);
                intent.putExtra("apipath",url);
                intent.putExtra("titlename","注册协议");
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取短信验证码回调
     *
     * @param vertifycode
     * @param mType
     */
    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode,int mType) {
        // Only a type 1 request shows the voice-call fallback prompt and starts the countdown. The
        // server's msg is toasted for every type.
        if(mType==1){
            tvCallCode.setVisibility(View.VISIBLE);
            tvCallCodeGray.setVisibility(View.VISIBLE);
            tvCallCodeGray.setText("若没收到验证码，请尝试");
            mCountDownTimerUtils.start();
        }
        show(vertifycode.msg);
    }

    /**
     * 获取验证码回调失败信息
     * 只有获取短信验证码 才显示获取时间（60s）
     * @param mType
     */
    @Override
    public void getRegisterVerCodeFail(int mType) {
        // For type 1 the send button is made clickable again and the countdown is ended so the
        // user can retry. For any type the voice-call option is shown again.
        if(mType==1){
            btnSendVerCode.setClickable(true);
            mCountDownTimerUtils.onFinish();
        }
        tvCallCode.setVisibility(View.VISIBLE);
        tvCallCodeGray.setVisibility(View.VISIBLE);
        tvCallCodeGray.setText("若没收到验证码，请尝试");
    }

    /**
     * 用户注册回调方法
     *
     * @param userRegister
     */
    @Override
    public void registerSuccess(UserRegister userRegister) {
        show("注册成功");
        //注销
        MyApplication.logout();
        // The previous session is cleared first, then the new token and username go into memory
        // and preferences. The token goes to the user-info store.
        MyApplication.token = userRegister._token_;
        MyApplication.username = userRegister.username;
        SharePrefUtil.saveString(mContext, "userName", userRegister.username);
        SharePrefUtil.saveUserInfoString(mContext, "token", userRegister._token_);
        // Posts a plain string event, so EventBus subscribers must match this exact text.
        EventBus.getDefault().post("login_success_showFragment_account");
        mCountDownTimerUtils.onFinish();
        // LoginActivity is closed through AppManager's activity registry before this screen
        // finishes itself.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void registerFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls onFinish on the countdown while the screen is torn down, as the success path also
        // does.
        mCountDownTimerUtils.onFinish();
    }


}
