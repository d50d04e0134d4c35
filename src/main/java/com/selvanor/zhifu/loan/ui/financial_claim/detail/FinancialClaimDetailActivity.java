/*
 * Shows the detail page for one transferable debt claim, loaded by the two serial-number extras
 * passed in the starting Intent. Two presenter calls, for basic info and extended info, fill the
 * header fields, the progress bar, the countdown and the tabbed fragments. They run at start, on
 * pull-to-refresh, on resume and after a returning tender. Tapping submit checks for a token, then
 * asks for the risk questionnaire. Its status decides between the web risk assessment and the
 * tender screen, which gets values cached from the last basic-info load. Tab fragments are built
 * lazily from cached response data and are only rebuilt after removeAllFragment clears them.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CarInfoPhoto;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.LoanPayBack;
import com.selvanor.zhifu.loan.bean.LoanRecord;
import com.selvanor.zhifu.loan.bean.LoanUserInfo;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.bean.UserLoanBasicInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInfoExtend;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.financial_claim.tender.FinancialTenderActivity;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailCarInfoFragment;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailLoanInfoFragment;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailRecordFragment;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailRepaymentFragment;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemContract;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemPresenter;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.LoanCountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.DetailJisuanPopup;
import com.selvanor.zhifu.loan.view.RainbowProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three callback sources: its own detail presenter, a lazily created problem
 * presenter used only for the questionnaire, and the tab radio group, whose checks drive fragment
 * switching.
 */
public class FinancialClaimDetailActivity extends BasePresenterActivity<FinancialClaimDetailPresenter> implements FinancialClaimDetailContract.IFinancialClaimDetailView, RadioGroup.OnCheckedChangeListener, ProblemContract.IProblemView {
    @BindView(R.id.title)
    TextView tvTittle;
    @BindView(R.id.sn)
    TextView tvSnCode;
    @BindView(R.id.loanmoney)
    TextView tvLoanMoney;
    @BindView(R.id.loanmonth)
    TextView tvLoanMonth;
    @BindView(R.id.tv_zheyijia)
    TextView tvZheyijia;
    @BindView(R.id.invest_detail_remain_biao)
    TextView tvSendLoanTime;
    @BindView(R.id.repayment)
    TextView tvRepayMentType;
    @BindView(R.id.yearrate)
    TextView tvYearRate;
    @BindView(R.id.invest_detail_has_jine)
    TextView tvCanInvestMoney;
    @BindView(R.id.invest_detail_zuidi_jine)
    TextView tvLeastInvestMoney;
    @BindView(R.id.detail_radio_button_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.detail_type)
    TextView tvLoanType;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.invest_detail_remain_time)
    TextView tvStatusTime;
    @BindView(R.id.submit)
    Button btnSubmit;
    @BindView(R.id.ll_excess_money)
    LinearLayout llExcessmoney;
    @BindView(R.id.main_header_tv_text)
    TextView tvHeadTittle;
    @BindView(R.id.main_header_iv_right)
    ImageView ivHeaderIcon;
    @BindView(R.id.my_SwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.invest_state_current)
    TextView stateCurrent;
    @BindView(R.id.lin_bond_state)
    LinearLayout llBondState;
    @BindView(R.id.ll_invest_detail_remain_time_bond)
    View statusTimeView;
    @BindView(R.id.ll_invest_state_current)
    View viewStateCurrent;
    @BindView(R.id.ll_invest_detail_remain_biao)
    View viewRemain_biao;
    @BindView(R.id.rainbow_pb)
    RainbowProgressBar mRainPb;
    @BindView(R.id.suo_img)
    ImageView suoImg;
    @BindView(R.id.view_line)
    View line;
    /**
     * Maps the numeric loanstatus codes 1 to 5 to the status labels shown in stateCurrent; a code
     * outside that range returns null from get, and the TextView then shows empty text.
     */
    SparseArray<String> spState = new SparseArray<String>();
    private View mView;
    /**
     * Holds every fragment already added to the manager, so each switch can hide them all before
     * showing the chosen one; it is emptied only in removeAllFragment.
     */
    private List<Fragment> mListFragment;
    private Fragment mCurrentFragment;
    private InvestDetailLoanInfoFragment mLoanInfoFragment;
    private InvestDetailCarInfoFragment mCarInfoFragment;
    private InvestDetailRecordFragment mRecordFragment;
    private InvestDetailRepaymentFragment mRepayFragment;
    /**
     * These strings are filled from the two responses and handed to tab fragments or the tender
     * screen; the empty-string defaults are what gets passed if a value is read before its
     * response has arrived.
     */
    private String loanRepayMent, useage = "", loanIncome = "", loanBody = "";
    private String loansn, loanYearRate = "", myLeftMoney = "", user_loansn, assessUrl, state = "";
    private LoanUserInfo loanUserInfo;
    private FragmentManager fm;
    private ArrayList<CarInfoPhoto> loanCarInfoList;
    private ArrayList<LoanRecord> loanRecordList;
    private ArrayList<LoanPayBack> loanRepayBackList;
    private String useStatus;
    private String canLoanMoney = "", leastLoanMoney = "";
    /**
     * Both stay -1 until basic info loads; repayment goes to the calculator popup as text and
     * password goes into the tender bundle.
     */
    private int repayment = -1;
    private int password = -1;
    /**
     * Holds the remaining days with the day suffix, set by the basic-info callback and passed on
     * as rest_days; it is null before the first load.
     */
    private String msg;
    private ProblemPresenter assessPresenter;
    private DetailJisuanPopup popup;
    private String pwdSuo;
    /**
     * Read from the Intent with a 0f default, so a missing extra shows as "0.0元" through Float's
     * string form.
     */
    private Float zheyijia;
    LoanCountDownTimerUtils mLoanTimer;

    @Override
    protected void setContentView() {
        // The inflated root is kept because the calculator popup uses it as its anchor view.
        mView = getLayoutInflater().inflate(R.layout.activity_bond_details, null);
        setContentView(mView);
    }

    @Override
    protected void initData() {
        // The list, the fragment manager and the status map must exist before the presenter calls
        // below, because the callbacks use all three.
        mListFragment = new ArrayList<>();
        fm = getSupportFragmentManager();
        mRadioGroup.setOnCheckedChangeListener(this);
        spState.append(1, "招标中");
        spState.append(2, "已流标");
        spState.append(3, "转让完成");
        spState.append(4, "还款中");
        spState.append(5, "还款完成");

        // sn and user_sn key every presenter request; state picks the header title and whether the
        // bond status row shows, and a value other than "0" or "1" leaves both at their layout
        // defaults.
        loansn = getIntent().getStringExtra("sn");
        user_loansn = getIntent().getStringExtra("user_sn");
        state = getIntent().getStringExtra("state");
        pwdSuo = getIntent().getStringExtra("password_suo");
        zheyijia = getIntent().getFloatExtra("zheyijia", 0f);
        // A missing password_suo extra is null, not "0", so the lock icon is shown in that case
        // too.
        if ("0".equals(pwdSuo)) {
            suoImg.setVisibility(View.GONE);
        } else {
            suoImg.setVisibility(View.VISIBLE);
        }
        if ("0".equals(state)) {
            tvHeadTittle.setText("承接债权详情");
            llBondState.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else if ("1".equals(state)) {
            tvHeadTittle.setText("转让债权详情");
            llBondState.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Each success and failure callback stops the spinner, so a refresh indicator ends when
        // the first of the two requests answers.
        mySwipeRefreshLayout.setProgressViewOffset(true, 5, 160);
        mySwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mySwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        mySwipeRefreshLayout.setEnabled(true);
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getUserLoanBasicInfo(loansn, user_loansn);
                mPresenter.getUserLoanExtendInfo(loansn, user_loansn);
            }
        });
        // Initial load of both halves of the data; the callbacks may arrive in either order.
        mPresenter.getUserLoanBasicInfo(loansn, user_loansn);
        mPresenter.getUserLoanExtendInfo(loansn, user_loansn);
    }

    @OnClick(R.id.ll_invest_login_head)
    void jumpLogin() {
        startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both requests each time the screen returns, and shows the header login icon only
        // while the user is logged out.
        if (mPresenter != null) {
            mPresenter.getUserLoanBasicInfo(loansn, user_loansn);
            mPresenter.getUserLoanExtendInfo(loansn, user_loansn);
        }
        if (MyApplication.isLogin()) {
            ivHeaderIcon.setVisibility(View.GONE);
        } else {
            ivHeaderIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_bond_jisuan)
    void calculate() {
        // The popup is only built in the basic-info callback, so taps before the first load do
        // nothing.
        if (popup != null) {
            popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
        }
    }

    @OnClick(R.id.invest_detail_back)
    void onBack() {
        finish();
    }

    ;

    //承接债权
    @OnClick(R.id.submit)
    void submit() {
        // Ignores rapid repeat taps. Without a token it opens login; otherwise it creates and
        // attaches the problem presenter once, and the questionnaire result comes back in
        // questionnaireSuccess.
        if (!Tools.isFastDoubleClick()) {
            if (TextUtils.isEmpty(MyApplication.token)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                if (assessPresenter == null) {
                    assessPresenter = new ProblemPresenter();
                    assessPresenter.attachView(this);
                }
                assessPresenter.getQuestionnaire(1);
            }
        }
    }

    @OnClick(R.id.tv_excess_money)
    void excess() {
        // The dialog's close control is hidden, so it is dismissed only by its positive button or
        // a touch outside it.
        final HotlineDialog customDialog = new HotlineDialog(mContext);
        TextView teView = customDialog.getTeView();
        customDialog.getclose().setVisibility(View.GONE);
        teView.setText("溢价款: 转让人可选择向受让人支付一定金额的溢价款，但这笔金额不得高于所转让债权金额折标后的2%。债权转让完成后，该笔金额将直接划付至受让人的存管账户");
        TextView textView = customDialog.getTextView();
        textView.setText("温馨提示");
        textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));

        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setOnPositiveListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public void questionnaireSuccess(Questionnaire questionnaire) {
        // The assessment URL carries the current token and device id. Status 1 opens it in the web
        // screen; any other status goes straight to the tender screen.
        assessUrl = "https://wap.lendsite.example/Account/RiskManagement?token=" + MyApplication.token
                + "&device=" + SPUtil.getDeviceId(mContext) + "&client=1&GoUrl=/custom_atf";
        Log.i("FKH", "questionnaire status: " + questionnaire.getStatus());
        if (questionnaire.getStatus() == 1) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "用户风险评估");
            intent.putExtra("url", assessUrl);
            startActivityForResult(intent, 4645);
        } else {
            // Every bundle value comes from fields cached by the last basic-info load. If that
            // load has not arrived, password goes as -1, rest_days as null and the money strings
            // as empty. Request code 33 pairs with the result check in onActivityResult.
            Intent intent = new Intent(this, FinancialTenderActivity.class);
            Bundle bundld = new Bundle();
            bundld.putString("loansn", loansn);
            bundld.putString("user_loansn", user_loansn);
            bundld.putString("rest_days", msg);
            bundld.putInt("password", password);
            bundld.putString("leastLoanMoney", leastLoanMoney);
            bundld.putString("loanYearRate", loanYearRate);
            bundld.putString("canLoanMoney", canLoanMoney);
            bundld.putString("myLeftMoney", myLeftMoney);
            intent.putExtras(bundld);
            startActivityForResult(intent, 33);
        }
    }

    @Override
    public void autoBidQuestionSuccess(Questionnaire questionnaire) {

    }

    @Override
    public void autoBidQuestionF() {

    }

    @Override
    public void getUserLoanBasicInfoSuccessed(UserLoanBasicInfo userLoanBasicInfo) {
        // Ends the refresh spinner before the null check, so a null response still stops it.
        mySwipeRefreshLayout.setRefreshing(false);
        if (userLoanBasicInfo != null) {
            String tittle = userLoanBasicInfo.title;
            tvAssignment.setText(userLoanBasicInfo.is_TransName);
            if (!TextUtils.isEmpty(tittle)) {
                int index = tittle.indexOf("】");
                // The title is only set when the closing bracket exists after the first character
                // and is not the last one; otherwise the previous text stays.
                if (index > 0 && index < tittle.length() - 1) {
                    tvTittle.setText(tittle.substring(0, index + 1) + tittle.substring(index + 1, tittle.length()));
                }
            }
            // An empty time, or one holding an all-zero date, leaves the send time field
            // untouched.
            if (!TextUtils.isEmpty(userLoanBasicInfo.timeadd) && !userLoanBasicInfo.timeadd.contains("0000-00-00")) {
                tvSendLoanTime.setText(userLoanBasicInfo.timeadd);
            }
            tvSnCode.setText(String.format(getResources().getString(R.string.loan_sn_code), user_loansn));
            // Replaces the sn from the Intent with the server's value, so later requests and the
            // tender bundle use the response's loansn.
            loansn = userLoanBasicInfo.loansn;
            String loanmoney = userLoanBasicInfo.loanmoney;
            // Commas are stripped only for display, for example "10,000.00" shows as "10000.00元".
            // The raw loanmoney, with commas, is what the popup receives.
            tvLoanMoney.setText(String.format(getResources().getString(R.string.loan_money_new_transfer), userLoanBasicInfo.loanmoney.replaceAll(",", "") + "元"));
            tvLoanMonth.setText(userLoanBasicInfo.rest_days + "天");
            msg = userLoanBasicInfo.rest_days + "天";
            Log.i("FKH", zheyijia + ":Overflow_money");
            tvZheyijia.setText(zheyijia + "元");
            //还款类型
            if ("付息还本".equals(userLoanBasicInfo.repayments)) {
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.repayment_type_yellow));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yellow_invest_list_tab));
            } else if ("等额本息".equals(userLoanBasicInfo.repayments)) {
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.appcolor));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            } else {
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.appcolor));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            }
            tvRepayMentType.setText(userLoanBasicInfo.repayments);
            loanRepayMent = userLoanBasicInfo.repayments;
            repayment = userLoanBasicInfo.repayment;
            tvYearRate.setText(Tools.doubleTrans(userLoanBasicInfo.yearrate) + "%");
            loanYearRate = userLoanBasicInfo.yearrate + "";
            // The label is looked up twice; the second lookup changes the color only for the label
            // stored under key 4.
            stateCurrent.setText(spState.get(userLoanBasicInfo.loanstatus));
            if ("还款中".equals(spState.get(userLoanBasicInfo.loanstatus))) {
                stateCurrent.setTextColor(getResources().getColor(R.color.colorTextNotice));
            }
            // The display uses the formatted amount, while canLoanMoney keeps the raw server
            // string for the tender screen.
            tvCanInvestMoney.setText(DecimalUtil.getRMB_00(userLoanBasicInfo.need_amount) + "元");
          canLoanMoney =  userLoanBasicInfo.need_amount;

            // tendermoney and loanmoney must be numeric strings whose only non-digit besides the
            // decimal point is the comma separator, since Float.valueOf parses them after commas
            // are removed.
            mRainPb.setRemain(Float.valueOf(userLoanBasicInfo.tendermoney.replaceAll(",", "")));
            mRainPb.setAll(Float.valueOf(userLoanBasicInfo.loanmoney.replaceAll(",", "")));
            myLeftMoney = userLoanBasicInfo.avil_amount;

            tvLeastInvestMoney.setText(DecimalUtil.getRMB_00(userLoanBasicInfo.mintendermoney + "") + "元");
            leastLoanMoney = userLoanBasicInfo.mintendermoney + "";

            Double syzq = Double.valueOf(userLoanBasicInfo.loanmoney.replaceAll(",", "")) - Double.valueOf(userLoanBasicInfo.plat_money) - Double.valueOf(userLoanBasicInfo.overflow_money);
            password = userLoanBasicInfo.password;


            // A new popup is built on every load, so the calculator always reflects the latest
            // rate, days and amount.
            popup = new DetailJisuanPopup(FinancialClaimDetailActivity.this, "" + repayment, loanYearRate, loansn, msg, user_loansn, loanmoney, "bond");
            String tendermoney = userLoanBasicInfo.tendermoney.replaceAll(",", "");
            String loanmoneyAll = userLoanBasicInfo.loanmoney.replaceAll(",", "");

            // The comparison is on strings, so "5000" and "5000.00" count as different. When they
            // differ, the countdown path runs; when equal, the status row shows and the countdown
            // row is hidden.
            if (!tendermoney.equals(loanmoneyAll)) {
                statusTimeView.setVisibility(View.VISIBLE);
                viewStateCurrent.setVisibility(View.GONE);
                viewRemain_biao.setVisibility(View.VISIBLE);
                setRemainTimeByStatus(userLoanBasicInfo.loanstatus, userLoanBasicInfo.rest_sec);
            } else {
                statusTimeView.setVisibility(View.GONE);
                viewStateCurrent.setVisibility(View.VISIBLE);
                viewRemain_biao.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void getUserLoanBasicInfoFailed() {
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getUserLoanExtendInfoSuccessed(UserLoanInfoExtend
                                                       userLoanInfoExtend) {
        // Also ends the refresh spinner, whichever of the two responses arrives first.
        mySwipeRefreshLayout.setRefreshing(false);
        // tender is read as null when the response itself is null.
        List<LoanRecord> tender = userLoanInfoExtend != null ? userLoanInfoExtend.tender : null;
        Log.i("lyh123", "lyh123" + tender);
        if (userLoanInfoExtend != null) {
            loanUserInfo = userLoanInfoExtend.userinfo;
            // The first tab is shown only when userinfo is present. An already-built loan tab
            // keeps its first use, income and body values, because newInstance runs only while its
            // field is null.
            if (loanUserInfo != null) {
                useage = userLoanInfoExtend.userinfo.jiekuanyongtu;
                loanIncome = userLoanInfoExtend.userinfo.huankuanlaiyuan;
                loanBody = userLoanInfoExtend.userinfo.jiekuanzhuti;
                showFragment(0);
            }
            // The lists are stored for tabs built later; the car, record and repay tabs take
            // whatever lists are stored at the moment they are first selected.
            loanRecordList = (ArrayList<LoanRecord>) userLoanInfoExtend.tender;
            loanRepayBackList = (ArrayList<LoanPayBack>) userLoanInfoExtend.issue;
            loanCarInfoList = (ArrayList<CarInfoPhoto>) userLoanInfoExtend.material;
            useStatus = userLoanInfoExtend.useStatus;
        }
    }

    @Override
    public void getUserLoanExtendInfoFailed() {
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragmentChoosed(checkedId);
    }

    /**
     * Selecting the radio button fires onCheckedChanged, which builds or reveals the tab; when the
     * tab is already checked, the tab is built or revealed directly.
     */
    private void showFragment(int i) {
        RadioButton button = (RadioButton) mRadioGroup.getChildAt(i);
        if (button.isChecked()) {
            showFragmentChoosed(button.getId());
        } else {
            button.setChecked(true);
        }
    }

    /**
     * Synchronized so concurrent calls cannot interleave list updates. Each case creates its
     * fragment once, adds it to the tab container tagged with its class name, and records it. All
     * added fragments are then hidden and the current one shown in the same transaction. An id
     * matching no case leaves mCurrentFragment as it was.
     */
    private synchronized void showFragmentChoosed(int checkedId) {
        FragmentTransaction ft = fm.beginTransaction();
        switch (checkedId) {
            case R.id.invest_detail_tab_loan:
                // The fields start null and the list holds no nulls, so contains fails on first
                // selection and the fragment is created and added exactly once until
                // removeAllFragment.
                if (!mListFragment.contains(mLoanInfoFragment)) {
                    if (mLoanInfoFragment == null) {
                        mLoanInfoFragment = (InvestDetailLoanInfoFragment) InvestDetailLoanInfoFragment.newInstance(useage, loanIncome, loanBody);
                    }
                    ft.add(R.id.invest_detail_tab_border, mLoanInfoFragment, mLoanInfoFragment.getClass().getSimpleName());
                    mListFragment.add(mLoanInfoFragment);
                }
                mCurrentFragment = mLoanInfoFragment;
                break;
            case R.id.invest_detail_tab_car:
                if (!mListFragment.contains(mCarInfoFragment)) {
                    if (mCarInfoFragment == null) {
                        mCarInfoFragment = (InvestDetailCarInfoFragment) InvestDetailCarInfoFragment.newInstance(loanUserInfo, loanCarInfoList);
                    }
                    ft.add(R.id.invest_detail_tab_border, mCarInfoFragment, mCarInfoFragment.getClass().getSimpleName());
                    mListFragment.add(mCarInfoFragment);
                }
                mCurrentFragment = mCarInfoFragment;
                break;
            case R.id.invest_detail_tab_record:
                if (!mListFragment.contains(mRecordFragment)) {
                    if (mRecordFragment == null) {
                        mRecordFragment = (InvestDetailRecordFragment) InvestDetailRecordFragment.newInstance(loanRecordList);
                    }
                    ft.add(R.id.invest_detail_tab_border, mRecordFragment, mRecordFragment.getClass().getSimpleName());
                    mListFragment.add(mRecordFragment);
                }
                mCurrentFragment = mRecordFragment;
                break;
            case R.id.invest_detail_tab_repay:
                if (!mListFragment.contains(mRepayFragment)) {
                    if (mRepayFragment == null) {
                        mRepayFragment = (InvestDetailRepaymentFragment) InvestDetailRepaymentFragment.newInstance(loanRepayBackList, useStatus);
                    }
                    ft.add(R.id.invest_detail_tab_border, mRepayFragment, mRepayFragment.getClass().getSimpleName());
                    mListFragment.add(mRepayFragment);
                }
                mCurrentFragment = mRepayFragment;
                break;
        }

        for (int i = 0; i < mListFragment.size(); i++) {
            ft.hide(mListFragment.get(i));
        }
        ft.show(mCurrentFragment);
        // Allowing state loss lets the switch commit even when a network callback arrives after
        // the activity state has been saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only status 1 counts down, with time in seconds. For example, 3600 becomes a 3,600,000 ms
     * timer ticking every 1000 ms into tvStatusTime. A negative time shows zero hours and minutes
     * without enabling submit. Other statuses hide the countdown row and show the status row.
     */
    private void setRemainTimeByStatus(int loanstatus, int time) {

        switch (loanstatus) {
            case 1:
                if (time < 0) {
                    tvStatusTime.setText("0小时0分");
                } else {
                    // Submit is enabled only while a countdown runs. When it finishes, the
                    // listener greys and disables the button and pins the text at zero.
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                    btnSubmit.setEnabled(true);
                    mLoanTimer = new LoanCountDownTimerUtils(tvStatusTime, time * 1000, 1000L);
                    mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
                        @Override
                        public void onFinsh() {
                            btnSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
                            btnSubmit.setEnabled(false);
                            tvStatusTime.setText("0小时0分");
                        }
                    });
                    mLoanTimer.start();
                }
                break;

            default:
                statusTimeView.setVisibility(View.GONE);
                viewStateCurrent.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void problemSuccess(List<FrequentlyQuestions> frequentlyquestions) {

    }

    /**
     * 移除所有的fragment
     */
    public void removeAllFragment() {
        // Each removal commits immediately so the fragment is gone before the list is cleared;
        // fragment references are cleared, so the tabs are rebuilt with fresh data when re-added.
        for (Fragment fragment : mListFragment) {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        mListFragment.clear();
        mCurrentFragment = null;
        mLoanInfoFragment = null;
        mCarInfoFragment = null;
        mRecordFragment = null;
        mRepayFragment = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tender screen returning 34 clears all tab fragments before reloading, so the tabs are
        // rebuilt from the new responses instead of keeping their old data.
        if (requestCode == 33
                && resultCode == 34) {
            removeAllFragment();
            mPresenter.getUserLoanBasicInfo(loansn, user_loansn);
            mPresenter.getUserLoanExtendInfo(loansn, user_loansn);
        }
        // This result code is checked for any request code. A non-empty sn reopens this screen for
        // the returned claim and finishes the current one; an empty sn does nothing.
        if (resultCode == 4693) {
            String sn = data.getStringExtra("sn");
            String user_sn = data.getStringExtra("user_sn");
            String state = data.getStringExtra("state");
            if (!TextUtils.isEmpty(sn)) {
                Intent intent = new Intent(mContext, FinancialClaimDetailActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("user_sn", user_sn);
                intent.putExtra("state", state);
                startActivity(intent);
                finish();
            }
        }
    }

}
