/*
 * Collects a borrow request (amount, verification code, pledge choice, and for users without a
 * stored real name also name and phone) and submits it through BorrowPresenter. A known real name,
 * from MyApplication or the "realName" preference, hides the name row and fixes name and mobile to
 * stored values. For logged-in users a submit first asks SettingPresenter for the certification
 * status, and the status callback runs the check and the submit; other users are checked and
 * submitted at once. The verification-code callbacks drive the countdown and the voice-code hint.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.more.setting.SettingConstract;
import com.selvanor.zhifu.loan.ui.more.setting.SettingPresenter;
import com.selvanor.zhifu.loan.utils.CountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

public class BorrowActivity extends BasePresenterActivity<BorrowPresenter>
        implements BorrowContract.IBorrowView, SettingConstract.ISettingView {


    @BindView(R.id.getcode)
    TextView tvGetCode;
    @BindView(R.id.loan_btn_confirm_submit)
    Button btnSubmit;
    @BindView(R.id.tv_call_code_gray)
    TextView tvCallCodeGray;
    @BindView(R.id.tv_call_code)
    TextView tvCallCode;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editPhoneCode)
    EditText editPhoneCode;
    @BindView(R.id.editNum)
    EditText editNum;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * The value sent as pledge: 车 by default and when the car option is checked, 无 for the no-car
     * option.
     */
    private String pledge = "车";//是否有抵押物

    private String mobile;
    private String name;
    private String vertifyCode;
    private String borrowAmount;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_loan_money);
    }

    /**
     * Created and attached anew on each logged-in submit.
     */
    private SettingPresenter settingPresenter;

    @Override
    protected void initData() {
        String phone = SPUtil.getPhone(mContext);
        editPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        tvTitle.setText(R.string.right_away_invest);
        // The countdown on the get-code view runs 60000 ms in 1000 ms ticks, so 60 ticks.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);

        Log.i("FKH", SharePrefUtil.getString(this, "realName", "") + "---" + MyApplication.realname);
        // The in-memory name is checked before the stored one; with neither, the name row stays
        // visible, and name and mobile stay null until a submit reads the form.
        if (!TextUtils.isEmpty(MyApplication.realname)) {
            llRealname.setVisibility(View.GONE);
            name = MyApplication.realname;
            mobile = SPUtil.getPhone(this);
        } else if (!TextUtils.isEmpty(SharePrefUtil.getString(this, "realName", ""))) {
            llRealname.setVisibility(View.GONE);
            name = SharePrefUtil.getString(this, "realName", "");
            mobile = SPUtil.getPhone(this);
        } else {
            llRealname.setVisibility(View.VISIBLE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_have_car:
                        pledge = "车";
                        break;
                    case R.id.rbt_no_car:
                        pledge = "无";
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 获取验证码
     *
     * @param view
     */
    @OnClick({R.id.getcode, R.id.tv_call_code})
    public void getVertifyCode(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                // With the stored realName empty, the phone is taken from the field; otherwise
                // mobile keeps the value it already had.
                if (Tools.isEmpty(SharePrefUtil.getString(this, "realName", ""))) {
                    mobile = editPhone.getText().toString().trim();
                }

                if (mPresenter.checkIsPhone(mobile)) {
                    // The get-code view stays unclickable until getVerCodeFail with type 1 makes
                    // it clickable again.
                    tvGetCode.setClickable(false);
                    mPresenter.getBorrowCode(mobile, "borrow", 1);
                }
                break;
            case R.id.tv_call_code:
                //获取语音验证码提示
                mCountDownTimerUtils.onFinish();
                tvCallCode.setVisibility(View.GONE);
                tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                mPresenter.getBorrowCode(mobile, "borrow", 2);//出借验证码
                break;
            default:
                break;
        }
    }

    /**
     * 刚开始提交
     */
    @OnClick(R.id.loan_btn_confirm_submit)
    public void loanSubmit() {
        // The same gate as the get-code click: name and phone come from the form only when no real
        // name is stored.
        if (Tools.isEmpty(SharePrefUtil.getString(this, "realName", ""))) {

            mobile = editPhone.getText().toString().trim();
            name = editName.getText().toString().trim();
        }
        vertifyCode = editPhoneCode.getText().toString().trim();
        borrowAmount = editNum.getText().toString().trim();
        // Logged-in users go through the certification-status request, and the values just read
        // stay in fields so Certificationcenterstatus can submit them.
        if (MyApplication.isLogin()) {
            settingPresenter = new SettingPresenter();
            settingPresenter.attachView(this);
            settingPresenter.certificationcenter();
        } else {
            if (mPresenter.checkCanSubmit(borrowAmount, vertifyCode, name, mobile)) {
                mPresenter.submitLoanBorrow(pledge, borrowAmount, vertifyCode, name, mobile);
            }
        }
    }

    private String realnamebindsta;

    /*****************认证中心状态**/
    @Override
    public void Certificationcenterstatus(Certificationcenterstatus certificationcenterstatus) {
        realnamebindsta = certificationcenterstatus.getRealnamebindsta();
        // Status "1" replaces name and mobile with the stored values before submitting; any other
        // status submits what loanSubmit collected.
        if ("1".equals(realnamebindsta)) {
            llRealname.setVisibility(View.GONE);
            // The real name known in memory is sent; when it is empty, the stored one.
            name = TextUtils.isEmpty(MyApplication.realname)
                    ? SharePrefUtil.getString(this, "realName", "") : MyApplication.realname;
            mobile = SPUtil.getPhone(this);
            // This passes the name just read into the name field.
            if (mPresenter.checkCanSubmit(borrowAmount, vertifyCode, name, mobile)) {
                mPresenter.submitLoanBorrow(pledge, borrowAmount, vertifyCode, name, mobile);
            }
        } else {
            if (mPresenter.checkCanSubmit(borrowAmount, vertifyCode, name, mobile)) {
                mPresenter.submitLoanBorrow(pledge, borrowAmount, vertifyCode, name, mobile);
            }
        }
    }


    @Override
    public void getBorrowVerCodeSuccess(SingleStringResult verCode, int msgType) {
        // Only the SMS request (type 1) shows the voice-code prompt and starts the countdown; both
        // types show the server message.
        if (msgType == 1) {
            tvCallCode.setVisibility(View.VISIBLE);
            tvCallCodeGray.setVisibility(View.VISIBLE);
            tvCallCodeGray.setText("若没收到验证码，请尝试");
            mCountDownTimerUtils.start();
        }
        show(verCode.msg);
    }

    @Override
    public void getVerCodeFail(int msgType) {
        // A failed SMS request makes the get-code view clickable again and stops the countdown;
        // the voice-code prompt is shown for either type.
        if (msgType == 1) {
            tvGetCode.setClickable(true);
            mCountDownTimerUtils.onFinish();
        }
        tvCallCode.setVisibility(View.VISIBLE);
        tvCallCodeGray.setVisibility(View.VISIBLE);
        tvCallCodeGray.setText("若没收到验证码，请尝试");
    }

    @Override
    public void loanSuccess(SingleStringResult loanSuccess) {
        // Stops the countdown, shows the server message and closes the screen, leaving no form
        // state behind.
        mCountDownTimerUtils.onFinish();
        ToastUtil.show(loanSuccess.msg);
        finish();
    }

    @Override
    public void loanFail() {

    }

    /**
     * 绑定富友成功
     */
    @Override
    public void bindFuyouSuccess(FuiouInfo data) {
    }

    @Override
    public void bindFuyouFail() {
    }

    @Override
    public void logoutSuccess(SingleStringResult logoutSuccess) {

    }

    @Override
    public void logoutFail() {

    }

    @Override
    public void tokenDisable() {

    }

}
