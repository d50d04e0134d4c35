/*
 * Collects a feedback message and a contact phone number, checks them, and hands them to
 * FeedbackPresenter to submit; on success it shows the server's message and closes the screen. For
 * a logged-in user it also attaches itself as the view of a HomePresenter, only to fetch the
 * member profile and pre-fill the phone field. That is why it implements HomeConstract.IHomeView
 * and leaves every other home callback empty. The submit button reaches onClick through the
 * generated view binding.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.ui.main.HomeConstract;
import com.selvanor.zhifu.loan.ui.main.HomePresenter;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.List;

public class FeedbackActivity extends BasePresenterActivity<FeedbackPresenter> implements FeedbackContract.IFeedbackView, HomeConstract.IHomeView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.editContent)
    EditText edContent;
    @BindView(R.id.editPhone)
    EditText edPhone;
    @BindView(R.id.submit)
    Button btsubmit;

    /**
     * Created only when MyApplication.isLogin() is true in initData; otherwise it stays null and
     * no profile request is made.
     */
    private HomePresenter homePresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.feedback);
        //获取用户信息：
        if (MyApplication.isLogin()) {
            // The activity is attached as the view before getMemberBase is called. The profile
            // result comes back through getMemberBaseSuccess, which saves the mobile number and
            // pre-fills the phone field.
            homePresenter = new HomePresenter();
            homePresenter.attachView(this);

            homePresenter.getMemberBase();
        }
        // Watches the content field only to warn the user; it neither trims nor blocks any input
        // itself.
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning fires only when the length is exactly 140, for example when the
                // 140th character is typed. At 139 it does not fire, and a paste that jumps from
                // 130 to 145 characters skips it.
                if (edContent.getText().toString().length() == 140) {
                    show("回复内容上限为140字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Checks run in order, content first and then phone, so only the first failing check is
     * reported.
     */
    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String phone = edPhone.getText().toString().trim();
                String content = edContent.getText().toString().trim();
                // Length is counted after trimming, so "  abcdefg  " counts 7 and is rejected.
                // Exactly 10 characters pass this check.
                if (content.length() < 10) {
                    show("回复内容必须大于10个字符");
                } else if (Tools.isEmpty(phone)) {
                    show("请输入手机号码");
                } else {
                    // Reads and trims both fields again, which gives the same values as the locals
                    // above.
                    mPresenter.getFeedBack(edContent.getText().toString().trim(),
                                           edPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult feedback) {
        Log.i("devlog", feedback.msg);
        show(feedback.msg);
        finish();
    }

    @Override
    public void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo) {
        // Stores the mobile number through SPUtil, then shows it in the phone field, where the
        // user can still edit it before submitting.
        SPUtil.savePhone(mContext, memberBaseInfo.getMobile());
        edPhone.setText(memberBaseInfo.getMobile());
    }

    /**
     * This and every home callback below are required by HomeConstract.IHomeView but do nothing on
     * this screen.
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
}
