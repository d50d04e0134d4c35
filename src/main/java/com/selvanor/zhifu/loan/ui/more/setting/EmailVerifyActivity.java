/*
 * Lets the user verify an email address. The address field is filled in from the saved phone
 * number with a mail domain chosen by number range. A code is requested for the address, then the
 * address and the typed code are submitted for binding. The submit button is enabled and
 * recoloured whenever the checkbox changes. A successful bind posts "AuthenticationOk" on the
 * default EventBus and closes the screen; the countdown on the code button is ended on both bind
 * outcomes and on destroy.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.utils.CountAuthDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱验证
 */
public class EmailVerifyActivity extends BasePresenterActivity<EmailVertifyPresenter> implements EmailVertifyConstract.IEmailVertifyView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.editEmail)
    EditText edEmail;
    @BindView(R.id.editCode)
    EditText edCode;
    @BindView(R.id.getcode)
    Button tvGetCode;
    @BindView(R.id.submit)
    Button btnSubmit;
    @BindView(R.id.edckEmail)
    EditText edCkemail;
    @BindView(R.id.checkbox)
    CheckBox checkEmail;
    @BindView(R.id.tv_emailtip)
    TextView tvEmailtip;

    /**
     * Built on tvGetCode with 60000 and 1000. It is started only after a code request succeeds.
     */
    private CountAuthDownTimerUtils mCountDownTimerUtils;

    /**
     * email and emailCode are read again from their fields on each click, so they carry nothing
     * between actions.
     */
    private String email = "";
    private String emailCode = "";
    private String emailck = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_email_verify);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.verify_email);
        //第一步：创建一个SpannableStringBuilder对象，并附上字符串
        SpannableStringBuilder builder = new SpannableStringBuilder(tvEmailtip.getText().toString());
        //第二部：创建一个ForegroundColorSpan对象，并设置它的颜色
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        //第三部：使用SpannableStringBuilder对象的setSpan方法设置它的颜色的对象以及起始字符和终止字符。
        builder.setSpan(orangeSpan, 14, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span covers characters 14 up to 26 (end exclusive) of the layout's tip text. That
        // text must be at least 26 characters long or setSpan throws an IndexOutOfBoundsException,
        // and changing the string means revising these offsets.
        tvEmailtip.setText(builder);

        mCountDownTimerUtils = new CountAuthDownTimerUtils(tvGetCode, 60000, 1000);
        // The saved phone number gets the domain of the first Tools range check it passes, for
        // example a number passing the first check becomes the number followed by "@wo.cn". If
        // none matches, the field keeps its layout text.
        if (Tools.isChinaUnicomPhoneNum(SPUtil.getPhone(mContext))) {
            edEmail.setText( SPUtil.getPhone(mContext)+ "@wo.cn");
        } else if (Tools.isChinaMobilePhoneNum(SPUtil.getPhone(mContext))) {
            edEmail.setText(SPUtil.getPhone(mContext) + "@139.com");
        } else if (Tools.isChinaTelecomPhoneNum(SPUtil.getPhone(mContext))) {
            edEmail.setText(SPUtil.getPhone(mContext) + "@189.cn");
        }
        // Puts the cursor after the suggested address.
        edEmail.setSelection(edEmail.getText().toString().length());

        checkEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton recordCompoundButton, boolean isChecked) {
                // The checked state drives both the enabled flag and the background, so the two
                // always agree after any change.
                btnSubmit.setEnabled(isChecked);
                if (isChecked) {
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                } else {
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.gray_btn_bk));
                }
            }
        });
    }

    @OnClick(R.id.getcode)
    void getCode() {
        // The code is requested only if checkIsEmail accepts the address. If the request fails,
        // getEmailVertifyCodeFail restores the button.
        email = edEmail.getText().toString().trim();
        if (mPresenter.checkIsEmail(email)) {
            mPresenter.getEmailVertifyCode(email);
        }
    }

    @OnClick(R.id.submit)
    void bindSubmit() {
        email = edEmail.getText().toString().trim();
        // Empty and malformed addresses each get their own toast. Only an address that passes
        // Tools.isEmail is sent with the trimmed code.
        if (TextUtils.isEmpty(email)) {
            show("请输入您的邮箱地址");
        } else {
            if (!Tools.isEmail(email)) {
                show("请输入正确的邮箱地址");
            } else {
                emailCode = edCode.getText().toString().trim();
                mPresenter.bindEmail(email, emailCode);
            }
        }
    }

    @Override
    public void getEmailVertifyCodeSuccess(SingleStringResult stringResult) {
        show(stringResult.msg);
        // The countdown starts only on success, so a failed request leaves the button usable.
        mCountDownTimerUtils.start();//开启倒数
    }

    @Override
    public void getEmailVertifyCodeFail() {
        // Makes the button clickable again and ends the countdown, so the user can retry at once.
        tvGetCode.setClickable(true);
        mCountDownTimerUtils.onFinish();//取消倒数
        show("验证码发送失败");
    }

    @Override
    public void bindEmailSuccess(SingleStringResult stringResult) {
        show(stringResult.msg);
        mCountDownTimerUtils.onFinish();//取消倒数
        // Posts the plain string "AuthenticationOk" on the default bus before finishing, so any
        // subscriber for String events learns that the email was bound.
        EventBus.getDefault().post("AuthenticationOk");
        finish();
    }

    @Override
    public void bindEmailFail() {
        show("绑定邮箱失败");
        mCountDownTimerUtils.onFinish();//取消倒数
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimerUtils.onFinish();//取消倒数
    }
}
