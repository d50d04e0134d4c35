/*
 * A password-recovery screen: the user enters a phone number, a verification code and a new
 * password twice, and the screen sends requests through FindPasswordPresenter, which answers
 * through the view callbacks below. The get-code button checks the number through the presenter
 * and asks for a code with type 1; the voice-code link asks with type 2. A type 1 success starts
 * the countdown on the get-code button and reveals the voice-code option. The next button runs
 * local checks in a fixed order and submits only when all of them pass. A successful recovery
 * stops the countdown and closes the screen.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.utils.CountAuthDownTimerUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

/**
 * description:找回密码
 */

public class FindPasswordActivity extends BasePresenterActivity<FindPasswordPresenter> implements FindPasswordContract.IFindPasswordView {

    @BindView(R.id.editPhone)
    EditText ed_phone;
    @BindView(R.id.editPhoneCode)
    EditText ed_phonecode;
    @BindView(R.id.find_password_btn_next)
    Button bt_next;
    @BindView(R.id.getcode)
    Button tv_getcode;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.editPassword)
    EditText edPassword;
    @BindView(R.id.editAgainPwd)
    EditText edAgainPwd;
    /**
     * mobile is written by the get-code and next branches and read again by the voice-code branch
     * without re-reading the field, so the voice request uses the number captured at the last
     * click of either.
     */
    String mobile, edCode;
    private CountAuthDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void setContentView() {
        setContentView(R.layout.find_password);
    }

    @Override
    protected void initData() {
        tvTitle.setText("忘记密码？");
        // The timer is bound to the get-code button once here, so onDestroy and
        // recoverPasswordsucess can stop the same instance.
        mCountDownTimerUtils = new CountAuthDownTimerUtils(tv_getcode, 60000, 1000);
    }

    /**
     * editPhone and editPhoneCode are listed so their clicks reach this method, but their cases do
     * nothing.
     */
    @OnClick({R.id.editPhone, R.id.editPhoneCode, R.id.getcode, R.id.find_password_btn_next, R.id.tv_call_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editPhone:
                break;
            case R.id.editPhoneCode:
                break;
            case R.id.getcode://获取验证码
                // Tools.isFastDoubleClick adds a second guard against repeated taps on top of the
                // binding's debouncing.
                if (!Tools.isFastDoubleClick()) {
                    mobile = ed_phone.getText().toString().trim();
                    // checkIsPhone shows its own toast for an empty or invalid number, so a false
                    // result just skips the request.
                    if (mPresenter.checkIsPhone(mobile))
                        mPresenter.getRegisterCode(mobile, "recover", 1);
                }
                break;
            case R.id.find_password_btn_next://找回密码
                if (!Tools.isFastDoubleClick()) {
                    mobile = ed_phone.getText().toString().trim();
                    edCode = ed_phonecode.getText().toString().trim();
                    // The first failing check shows its message and stops. For example, mobile
                    // "13800000000", code "1234" and password "abc12" pass the first three checks
                    // and stop at the length check. Only emptiness is checked for mobile here, not
                    // the phone format.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show("请输入用户名(手机号)");
                    } else if (TextUtils.isEmpty(edCode)) {
                        ToastUtil.show("请输入验证码");
                    } else if (Tools.isEmpty(edPassword.getText().toString())) {
                        show("请输入新密码");
                    } else if (edPassword.length() < 6 || edPassword.length() > 20) {
                        show("新密码应在6-20位之间");
                    } else if (Tools.isEmpty(edAgainPwd.getText().toString())) {
                        show("请再次输入新密码");
                    } else if (!Tools.isEquals(edPassword.getText().toString(), edAgainPwd.getText().toString())) {
                        show("两次密码不一致");
                    } else {
                        // The code the user typed is sent as is, and the password is sent
                        // untrimmed.
                        mPresenter.getecoverpwd(mobile, edCode, edPassword.getText().toString());
                    }
                }

                break;
            case R.id.tv_call_code://语音验证码
                if (!Tools.isFastDoubleClick()) {
                    // The voice link is hidden after one tap; a later type 1 success makes it
                    // visible again.
                    tvCallCode.setVisibility(View.GONE);
                    tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                    mPresenter.getRegisterCode(mobile, "recover", 2);
                }
                break;
        }
    }

    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode, int sms_type) {
        Log.i("lyh", vertifycode.toString());
        // Type 1 starts the countdown and shows the voice-code hint; any other type, such as the
        // voice request's 2, only shows the server's msg.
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
    public void sendSuccess(SingleStringResult findpassword) {
        Log.i("lyh", findpassword.toString());
        finish();
        show(findpassword.msg);

    }

    @Override
    public void recoverPasswordsucess(SingleStringResult sresult) {
        // The countdown is stopped before the screen closes, with the same call onDestroy uses.
        mCountDownTimerUtils.onFinish();
        finish();
        show("修改成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimerUtils.onFinish();//取消倒计时
    }
}
