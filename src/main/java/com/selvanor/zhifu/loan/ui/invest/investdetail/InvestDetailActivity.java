/*
 * Shows one loan's investment detail screen. It asks the presenter for the loan's basic and
 * extended data, fills the header views from the basic data, and feeds the extended data into four
 * tab fragments that the radio group switches between. The basic data also picks one of three
 * clocks: an immediate countdown, a wait timer that switches to the countdown once the remaining
 * seconds reach the wait window, or a countdown of the bidding time left; a background thread
 * counts seconds in recLen for the wait timer. Submit requires login, then looks up the risk
 * questionnaire, whose answer routes to the assessment page, the auto-bid screen or the invest-now
 * screen. Results from those screens may reopen this screen for another loan or close it, and
 * onDestroy stops every timer, the thread and the popup.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CarInfoPhoto;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.LoanInfoBasic;
import com.selvanor.zhifu.loan.bean.LoanInfoExtend;
import com.selvanor.zhifu.loan.bean.LoanPayBack;
import com.selvanor.zhifu.loan.bean.LoanRecord;
import com.selvanor.zhifu.loan.bean.LoanUserInfo;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.account.autobid.AutoBidActivity;
import com.selvanor.zhifu.loan.ui.invest.investnow.InvestNowActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemContract;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemPresenter;
import com.selvanor.zhifu.loan.utils.LoanCountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.DetailJisuanPopup;
import com.selvanor.zhifu.loan.view.RainbowProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for two presenters: the inherited one that loads loan data, and a
 * ProblemPresenter created on the first logged-in submit and used only for the questionnaire
 * lookup. It also receives tab changes from the radio group.
 */
public class InvestDetailActivity extends BasePresenterActivity<InvestDetailPresenter> implements InvestDetailContract.IInvestDetailView, RadioGroup.OnCheckedChangeListener, ProblemContract.IProblemView {
    @BindView(R.id.title)
    TextView tvTittle;
    @BindView(R.id.sn)
    TextView tvSnCode;
    @BindView(R.id.loanmoney)
    TextView tvLoanMoney;
    @BindView(R.id.yearrate)
    TextView tvYearRate;
    @BindView(R.id.loanmonth)
    TextView tvLoanMonth;
    @BindView(R.id.invest_detail_remain_time)
    TextView tvStatusTime;
    @BindView(R.id.detail_type)
    TextView tvLoanType;
    @BindView(R.id.repayment)
    TextView tvRepayMentType;
    @BindView(R.id.rainbow_pb)
    RainbowProgressBar mRainPb;
    @BindView(R.id.tv_pb)
    TextView tvPublish;
    @BindView(R.id.submit)
    Button btnSubmit;
    @BindView(R.id.img_details_invite)
    ImageView imgInvite;
    @BindView(R.id.ll_invest_state_current)
    View viewStateCurrent;
    @BindView(R.id.ll_invest_detail_remain_time)
    View statusTimeView;
    @BindView(R.id.invest_detail_remain_biao)
    TextView tvSendLoanTime;
    @BindView(R.id.ll_invest_detail_remain_biao)
    View viewRemain_biao;
    @BindView(R.id.my_SwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.detail_radio_button_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.invest_state_current)
    TextView stateCurrent;
    @BindView(R.id.invest_detail_has_jine)
    TextView tvCanInvestMoney;
    @BindView(R.id.invest_detail_zuidi_jine)
    TextView tvLeastInvestMoney;
    @BindView(R.id.main_header_tv_text)
    TextView tvHeadTittle;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.main_header_iv_right)
    ImageView ivHeaderIcon;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.img_rate_detail)
    ImageView rateNewDetail;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Maps loanstatus codes 1 to 5 to their labels; get returns null for any other code, so an
     * unknown status shows no text.
     */
    SparseArray<String> spState = new SparseArray<>();
    @BindView(R.id.scv_invest_detail)
    ScrollView mScrollView;
    @BindView(R.id.new_biao_tab)
    ImageView newBiao;
    /**
     * Holds only the most recently started countdown, so that one is the only one that can be
     * cancelled on reload or destroy.
     */
    LoanCountDownTimerUtils mLoanTimer;
    /** The wait-status timer that switches to the countdown (waitstatus 2). */
    CountDownTimer waitTimer;
    private View mView;
    /**
     * Each tab fragment is built once, on its first selection, and then reused, so it keeps the
     * data it was built with even after a refresh.
     */
    private InvestDetailLoanInfoFragment mLoanInfoFragment;
    private InvestDetailCarInfoFragment mCarInfoFragment;
    private InvestDetailRecordFragment mRecordFragment;
    private InvestDetailRepaymentFragment mRepayFragment;
    private FragmentManager fm;
    private Fragment mCurrentFragment;
    /**
     * Fragments already added to the container, in the order they were first selected;
     * showFragmentChoosed hides each of them before showing the chosen one.
     */
    private List<Fragment> mListFragment;
    private ProblemPresenter assessPresenter;
    /**
     * Starts as the intent extra and is overwritten by every basic-data response; all reloads and
     * hand-offs use the latest value.
     */
    private String loansn;
    private LoanInfoBasic loanInfoBasics;
    private String useage = "";
    private String loanIncome = "";
    private String loanBody = "";
    private ArrayList<LoanPayBack> loanRepayBackList;
    private ArrayList<LoanRecord> loanRecordList;
    private ArrayList<CarInfoPhoto> loanCarInfoList;
    private float extrarate;
    private DetailJisuanPopup popup;
    private String loanRepayMents;
    /**
     * Stays -1 until basic data arrives, then holds the repayment code passed to the calculator
     * popup as text.
     */
    private int repayment = -1;
    private String msg;
    private String loanYearRate;
    /**
     * tendermoney and loanmoneyAll hold comma-stripped text and are compared as strings to decide
     * whether the loan is fully funded.
     */
    private String tendermoney;
    private String loanmoneyAll;
    private String myLeftMoney;
    private String leastLoanMoney;
    private String canLoanMoney;
    private LoanUserInfo loanUserInfo;
    private String useStatus;
    private String assessUrl;
    private TextView timeDaojishi;
    private View viewDaojishi;
    /**
     * Seconds counted by the handler since the last waitstatus 2 response; read by the wait timer
     * to work out the remaining time.
     */
    public int recLen = 0;
    public Thread thread;
    private String flag;

    @Override
    protected void setContentView() {
        // Keeps the inflated root because the calculator popup is shown anchored to it.
        mView = getLayoutInflater().inflate(R.layout.invest_details, null);
        setContentView(mView);
    }

    @Override
    protected void initData() {
        timeDaojishi = (TextView) findViewById(R.id.tv_detail_daojishi);
        viewDaojishi = findViewById(R.id.ll_detail_daojishi);
        tvHeadTittle.setText("投资详情");
        mListFragment = new ArrayList<>();
        fm = getSupportFragmentManager();
        mRadioGroup.setOnCheckedChangeListener(this);
        // Status codes 1 to 5, in this order, are the only keys looked up later.
        spState.append(1,"招标中");
        spState.append(2,"已流标");
        spState.append(3,"招标完成");
        spState.append(4,"还款中");
        spState.append(5,"已完成");


        // Reads the loan id, the extra rate (default 0 when absent) and the flag that toggles the
        // rate badge.
        loansn = getIntent().getStringExtra("loansn");
        extrarate=getIntent().getFloatExtra("Extrarate",0);
        flag = getIntent().getStringExtra("flag");

        // Only the string "1" shows the badge; any other value, including a missing extra, makes
        // it INVISIBLE, so its layout space is kept.
        if ("1".equals(flag)){
            rateNewDetail.setVisibility(View.VISIBLE);
        }

        else  rateNewDetail.setVisibility(View.INVISIBLE);


        Log.i("FKH",extrarate+":extrarate");
        // Any non-zero extra rate, even a negative one, shows the new-loan tab image.
        if (extrarate!=0){
            newBiao.setVisibility(View.VISIBLE);
        }else {
            newBiao.setVisibility(View.GONE);
        }
        // The two requests run independently; each callback clears the refresh spinner, so
        // whichever returns first stops it.
        mPresenter.getBasicInfo(loansn);
        mPresenter.getExtendInfo(loansn);

        // Lets the spinner scale in while moving from 5 to 160 pixels below the top.
        mySwipeRefreshLayout.setProgressViewOffset(true, 5, 160);
        mySwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mySwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
        mySwipeRefreshLayout.setEnabled(true);
        // A pull reloads both data sets, just as the first load does.
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBasicInfo(loansn);
                mPresenter.getExtendInfo(loansn);
            }
        });
            // Starts the one-second tick thread; it keeps running until onDestroy interrupts it.
            thread = new Thread(new MyThread());
            thread.start();
    }

    @OnClick(R.id.tv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.main_header_rl_right)
    void jumpLogin() {
        startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.isLogin()) {
            ivHeaderIcon.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.getBasicInfo(loansn);
            }
        } else {
            ivHeaderIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBasicInfoSuccess(final LoanInfoBasic loanInfoBasic) {
        mySwipeRefreshLayout.setRefreshing(false);
        if (loanInfoBasic != null) {
            tvAssignment.setText(loanInfoBasic.getIs_TransName());
            // Investment type sets the source icon and the submit button: type 1 greys and
            // disables it, type 2 relabels it for auto-bid, and types 0, 3 and 4 enable it. Other
            // values leave the button as it was, and later branches can still change it.
            if (loanInfoBasic.getiInvestmentType() == 1) {
                ivSource.setImageResource(R.drawable.web);
                ivSource.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
            } else if (loanInfoBasic.getiInvestmentType() == 2) {
                ivSource.setImageResource(R.drawable.auto);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                btnSubmit.setEnabled(true);
                btnSubmit.setText("设置智动投标");
                ivSource.setVisibility(View.VISIBLE);
            } else if (loanInfoBasic.getiInvestmentType() == 3) {
                ivSource.setImageResource(R.drawable.appyidong);
                ivSource.setVisibility(View.VISIBLE);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                btnSubmit.setEnabled(true);
            } else if (loanInfoBasic.getiInvestmentType() == 0) {
                ivSource.setVisibility(View.GONE);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                btnSubmit.setEnabled(true);
            } else if (loanInfoBasic.getiInvestmentType() == 4) {
                ivSource.setVisibility(View.VISIBLE);
                ivSource.setImageResource(R.drawable.manual_icon);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                btnSubmit.setEnabled(true);
            }


            String tittle = loanInfoBasic.title;

            if (!TextUtils.isEmpty(tittle)) {
                tvTittle.setText(tittle);
            }

            //发标时间
            if (!TextUtils.isEmpty(loanInfoBasic.passtime) && !loanInfoBasic.passtime.contains("0000-00-00")) {
                tvSendLoanTime.setText(loanInfoBasic.passtime);
            }

            //sn
            tvSnCode.setText(String.format(getResources().getString(R.string.loan_sn_code), loanInfoBasic.sn));

            //loansn
            loansn = loanInfoBasic.loansn;

            //loanmoney
            String str = "<font color='#8F8F8F'>借款金额 : </font><font color= '#000'>" +
                    loanInfoBasic.loanmoney.replaceAll(",", "") +
                    "元" + "</font>";
            // Commas are stripped from the amount before display, so "10,000" shows as "10000元" in
            // the value's colour after the grey label.
            tvLoanMoney.setText(Html.fromHtml(str));

            //msg
            String last = loanInfoBasic.msg.substring(loanInfoBasic.msg.length() - 1, loanInfoBasic.msg.length());
            // Splits msg at its last character: for "36天" the term view gets "36" and the unit
            // view gets "天". msg must be non-null and non-empty for the substring calls to work.
            String start = loanInfoBasic.msg.substring(0, loanInfoBasic.msg.length() - 1);
            tvLoanMonth.setText(start);
            tvTimeLong.setText(last);
            msg = loanInfoBasic.msg;

            //loanrepayment
            if ("付息还本".equals(loanInfoBasic.repayments)) {
                // Only this repayment type gets the yellow style; 等额本息 and every other value share
                // the red style.
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.repayment_type_yellow));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yellow_invest_list_tab));
            } else if ("等额本息".equals(loanInfoBasic.repayments)) {
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.appcolor));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            } else {
                tvRepayMentType.setTextColor(mContext.getResources().getColor(R.color.appcolor));
                tvRepayMentType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            }
            tvRepayMentType.setText(loanInfoBasic.repayments);
            loanRepayMents = loanInfoBasic.repayments;
            // The repayment code is stored so the popup built below can receive it.
            repayment = loanInfoBasic.repayment;

            //yearrate
            tvYearRate.setText(Tools.doubleTrans(loanInfoBasic.yearrate) + "%"
                    + (loanInfoBasic.extrarate == 0.0 ? "" : ("+" + Tools.doubleTrans(loanInfoBasic.extrarate) + "%")));
            // Only the base rate is kept for the popup and the invest screen. The display line
            // above appends "+extra%" only when extrarate is non-zero.
            loanYearRate = loanInfoBasic.yearrate + "";

            //current
            stateCurrent.setText(spState.get(loanInfoBasic.loanstatus));
            // Only status code 4 changes the label colour; other codes keep the colour set in the
            // layout.
            if ("还款中".equals(spState.get(loanInfoBasic.loanstatus))){
                stateCurrent.setTextColor(getResources().getColor(R.color.colorTextNotice));
            }
            //tenderjine
            tendermoney = loanInfoBasic.tendermoney.replaceAll(",", "");
            // Both amounts lose their commas so the later equality check compares plain digit
            // strings.
            loanmoneyAll = loanInfoBasic.loanmoney.replaceAll(",", "");
            tvCanInvestMoney.setText(loanInfoBasic.need_amount);
            myLeftMoney = loanInfoBasic.avil_amount;
            // The bar gets the tendered amount as its remain value and the loan total as all; both
            // must parse as floats once commas are removed, or Float.valueOf throws.
            mRainPb.setRemain(Float.valueOf(loanInfoBasic.tendermoney.replaceAll(",", "")));
            mRainPb.setAll(Float.valueOf(loanInfoBasic.loanmoney.replaceAll(",", "")));

            // The amount still open for bidding doubles as the invest-now screen's limit.
            canLoanMoney = loanInfoBasic.need_amount;
            tvLeastInvestMoney.setText(loanInfoBasic.mintendermoney + "");
            leastLoanMoney = loanInfoBasic.mintendermoney + "";


            loanInfoBasics = loanInfoBasic;

            // Rebuilt on every load so the calculator uses the latest repayment code, rate and
            // term.
            popup = new DetailJisuanPopup(this, repayment + "", loanYearRate, loansn, msg, "loan");

            // A reload replaces the countdowns that the previous load started.
            if (mLoanTimer != null)
                mLoanTimer.cancel();
            // Cancelling before the branch below ensures that a refresh never leaves two clocks
            // writing to the same view.
            if (waitTimer != null)
                waitTimer.cancel();
            // Exactly one display mode is chosen: waitstatus 1 counts down dtime at once,
            // waitstatus 2 shows ptime until the wait window, a positive dtime also counts down,
            // and otherwise the bidding time left or the fully funded state is shown.
            if (loanInfoBasic.waitstatus==1){
                viewDaojishi.setVisibility(View.VISIBLE);
                viewStateCurrent.setVisibility(View.GONE);
                statusTimeView.setVisibility(View.GONE);
                viewRemain_biao.setVisibility(View.GONE);
                setRemainTimeByStatus(loanInfoBasic.loanstatus, loanInfoBasic.dtime, 1, timeDaojishi);
                tvPublish.setText("倒计时");

            }
            else if (loanInfoBasic.waitstatus==2){
                viewDaojishi.setVisibility(View.VISIBLE);
                viewStateCurrent.setVisibility(View.GONE);
                statusTimeView.setVisibility(View.GONE);
                viewRemain_biao.setVisibility(View.GONE);
                // ptime is shown as received, under the label for the publish time.
                timeDaojishi.setText(loanInfoBasic.ptime);
                tvPublish.setText("发布时间");
                // Switches to the countdown once the remaining time reaches the wait window;
                // recLen counts the seconds since this data arrived
                recLen = 0;
                // A lifetime of Integer.MAX_VALUE milliseconds, about 24.8 days, with one-second
                // ticks, makes this timer run until it is cancelled.
                waitTimer=new CountDownTimer(Integer.MAX_VALUE, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The remaining seconds are derived from recLen. With dtime 3900 and
                        // waittime 60, the window is 3600 seconds, so the switch fires on the tick
                        // where recLen reads 300. Only an exact match triggers the switch.
                        int dtime1 = loanInfoBasic.dtime;
                        int dtime=dtime1-recLen;
                        if (loanInfoBasic.waittime*60==dtime){
                            viewDaojishi.setVisibility(View.VISIBLE);
                            viewStateCurrent.setVisibility(View.GONE);
                            statusTimeView.setVisibility(View.GONE);
                            viewRemain_biao.setVisibility(View.GONE);
                            // Passes the current remaining value, so the countdown starts from the
                            // window length, for example 3600 seconds.
                            setRemainTimeByStatus(loanInfoBasic.loanstatus, dtime, 1, timeDaojishi);
                            tvPublish.setText("倒计时");

                        }
                    }
                    @Override
                    public void onFinish() {

                    }
                };
                waitTimer.start();
            }
            else
            if (loanInfoBasic.dtime>0) {
                // A positive dtime with no wait status counts down right away, just like
                // waitstatus 1.
                viewDaojishi.setVisibility(View.VISIBLE);
                viewStateCurrent.setVisibility(View.GONE);
                statusTimeView.setVisibility(View.GONE);
                viewRemain_biao.setVisibility(View.GONE);
                setRemainTimeByStatus(loanInfoBasic.loanstatus, loanInfoBasic.dtime, 1, timeDaojishi);
                tvPublish.setText("倒计时");
            }
            else {
                // Unequal amount strings mean the loan is still open, so the bidding clock counts
                // down rest_sec in mode 2. Equal strings mean fully funded: the status row shows
                // and submit is disabled.
                if (!tendermoney.equals(loanmoneyAll)){
                    statusTimeView.setVisibility(View.VISIBLE);
                    viewStateCurrent.setVisibility(View.GONE);
                    viewDaojishi.setVisibility(View.GONE);
                    viewRemain_biao.setVisibility(View.VISIBLE);
                    setRemainTimeByStatus(loanInfoBasic.loanstatus, loanInfoBasic.rest_sec, 2, tvStatusTime);
                }else {
                    statusTimeView.setVisibility(View.GONE);
                    viewDaojishi.setVisibility(View.GONE);
                    viewStateCurrent.setVisibility(View.VISIBLE);
                    viewRemain_biao.setVisibility(View.VISIBLE);
                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
                    btnSubmit.setEnabled(false);
                }
            }

            // A VIP type of 1 runs last, so it re-enables submit and relabels it for auto-bid over
            // any earlier choice, including a fully funded loan.
            if (loanInfoBasic.getiIsVipType() == 1) {
                imgInvite.setVisibility(View.VISIBLE);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.red_btn_bk));
                btnSubmit.setEnabled(true);
                btnSubmit.setText("设置智动投标");
            }
        }
    }
    /**
     * Mode 1 always starts a countdown, posts "refresh_invest" as soon as it starts, and reloads
     * the basic data when it finishes. Mode 2 acts only on loanstatus 1: it shows zero when time
     * is at most 0, otherwise it counts down and, on finishing, shows zero, reloads and posts the
     * event. Other statuses only set the status label. time is multiplied in int arithmetic, so it
     * must stay at or below 2147483 seconds for the millisecond value to remain positive. The flag
     * parameter hides the field of the same name.
     */
    private void setRemainTimeByStatus(int loanstatus, int time, int flag, TextView tv_Time) {
            if (flag == 1) {
                mLoanTimer = new LoanCountDownTimerUtils(tv_Time, time * 1000, 1000, "investDetails");
                mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
                    @Override
                    public void onFinsh() {
                        // Reloading runs this method again through getBasicInfoSuccess, which
                        // picks the next mode from fresh data.
                        mPresenter.getBasicInfo(loansn);
                    }
                });
                mLoanTimer.start();
                EventBus.getDefault().post("refresh_invest");
            } else if (flag == 2) {
                switch (loanstatus) {
                    case 1:
                        if (time <= 0) {

                            tvStatusTime.setText("0小时0分");

                        } else {
                            // Mode 2 uses the three-argument constructor, without the tag string
                            // passed in mode 1.
                            mLoanTimer = new LoanCountDownTimerUtils(tv_Time, time * 1000, 1000);
                            mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
                                @Override
                                public void onFinsh() {
                                    tvStatusTime.setText("0小时0分");

                                    mPresenter.getBasicInfo(loansn);

                                    EventBus.getDefault().post("refresh_invest");
                                }
                            });
                            mLoanTimer.start();
                        }
                        break;
                    default:
                        // Any status other than 1 has no bidding clock; only the label is
                        // refreshed.
                        stateCurrent.setText(spState.get(loanstatus));
                        break;
                }
            }
        }

    @Override
    public void getBasicInfoFailed() {
        mySwipeRefreshLayout.setRefreshing(false);
        show("获取信息失败");
    }

    @Override
    public void getExtendInfoSuccess(LoanInfoExtend loanInfoExtend) {
        mySwipeRefreshLayout.setRefreshing(false);
        if (loanInfoExtend != null) {
            loanUserInfo = loanInfoExtend.userinfo;
            if (loanUserInfo != null) {
                useage = loanInfoExtend.userinfo.jiekuanyongtu;
                loanIncome = loanInfoExtend.userinfo.huankuanlaiyuan;
                loanBody = loanInfoExtend.userinfo.jiekuanzhuti;
                showFragment(0);
            }
            // The casts require the server lists to be ArrayList instances; any other List type
            // throws ClassCastException here.
            loanRecordList = (ArrayList<LoanRecord>) loanInfoExtend.tender;
            loanRepayBackList = (ArrayList<LoanPayBack>) loanInfoExtend.issue;
            loanCarInfoList = (ArrayList<CarInfoPhoto>) loanInfoExtend.material;
            useStatus = loanInfoExtend.useStatus;
            Log.i("lyh123", loanInfoExtend.toString());
        }

    }

    @Override
    public void getExtendInfoFailed() {
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void questionnaireSuccess(Questionnaire questionnaire) {
        assessUrl = "https://wap.lending.example/Account/RiskManagement" + "?token=" + MyApplication.token + "&device=" + SPUtil.getDeviceId(mContext) + "&client=1"
                + "&GoUrl=/custom_atf";
        if (questionnaire.getStatus() == 1) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "用户风险评估");
            intent.putExtra("url", assessUrl);
            startActivityForResult(intent, 4645);
        } else {
            // Only the type 2 and VIP branches set this label, so the label itself marks the
            // auto-bid route.
            if ("设置智动投标".equals(btnSubmit.getText().toString())) {
                Intent intent = new Intent(mContext, AutoBidActivity.class);
                startActivity(intent);
            } else {
                Intent intentqddtz = new Intent(this, InvestNowActivity.class);
                // Passes the six values taken from the basic data; any of them is null if basic
                // data has not yet arrived.
                Bundle bundld = new Bundle();
                bundld.putString("loansn", loansn);
                bundld.putString("leastLoanMoney", leastLoanMoney);
                bundld.putString("loanYearRate", loanYearRate);
                bundld.putString("msg", msg);
                bundld.putString("canLoanMoney", canLoanMoney);
                bundld.putString("myLeftMoney", myLeftMoney);
                intentqddtz.putExtras(bundld);
                startActivityForResult(intentqddtz, 33);
            }
        }
    }

    /**
     * Required by the problem view interface; this screen takes no action on these results.
     */
    @Override
    public void autoBidQuestionSuccess(Questionnaire questionnaire) {

    }

    @Override
    public void autoBidQuestionF() {

    }

    @OnClick(R.id.calculate)
    void calculate() {
        if (popup != null) {
            popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        if (!Tools.isFastDoubleClick()) {
            if (!MyApplication.isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("GPS", "investDetail");
                startActivity(intent);
            } else {
                if (assessPresenter == null) {
                    assessPresenter = new ProblemPresenter();
                    assessPresenter.attachView(this);
                }
                assessPresenter.getQuestionnaire(1);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragmentChoosed(checkedId);
    }

    /**
     * Checks the child at that position, which must be a RadioButton; the change listener then
     * performs the actual switch.
     */
    private void showFragment(int i) {
        ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(true);
    }

    /**
     * On first selection of a tab, builds its fragment if needed and adds it under its simple
     * class name as the tag. Then, in one transaction, it hides every added fragment and shows the
     * chosen one. An unknown id keeps the previous current fragment. commitAllowingStateLoss lets
     * the switch commit even after the state has been saved.
     */
    private synchronized void showFragmentChoosed(int checkedId) {
        FragmentTransaction ft = fm.beginTransaction();
        switch (checkedId) {
            case R.id.invest_detail_tab_loan:
                // contains returns false while the field is still null, so the first pass both
                // builds and adds the fragment.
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
            default:
                break;
        }
        // The chosen fragment is hidden along with the others; the show call that follows in the
        // same transaction leaves it visible.
        for (int i = 0; i < mListFragment.size(); i++) {
            ft.hide(mListFragment.get(i));
        }
        ft.show(mCurrentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4645 && resultCode == 4646) {
            Intent intentqddtz = new Intent(this, InvestNowActivity.class);
            Bundle bundld = new Bundle();
            bundld.putString("loansn", loansn);
            bundld.putString("leastLoanMoney", leastLoanMoney);
            bundld.putString("loanYearRate", loanYearRate);
            bundld.putString("msg", msg);
            bundld.putString("canLoanMoney", canLoanMoney);
            bundld.putString("myLeftMoney", myLeftMoney);
            intentqddtz.putExtras(bundld);
            startActivityForResult(intentqddtz, 33);
        } else if (resultCode == 4482) {
            String loansns = data.getStringExtra("loansn");
            if (!TextUtils.isEmpty(loansns)) {
                // Finishes this instance before starting a fresh one for the other loan, so only
                // the new screen stays on the stack.
                finish();
                Intent intent = new Intent(mContext, InvestDetailActivity.class);
                intent.putExtra("loansn", loansns);
                startActivity(intent);
            }
        } else if (resultCode == 4483) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoanTimer != null) {
            mLoanTimer.cancel();
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (thread != null) {
            thread.interrupt();
        }
        if (popup != null) {
            popup.detachView();
        }
    }

    @Override
    public void problemSuccess(List<FrequentlyQuestions> frequentlyquestions) {

    }



    // Posts a tick every second so recLen counts the seconds, until the screen is destroyed
    public class MyThread implements Runnable {

        /**
         * Each pass sleeps for a second and then posts a message with what set to 1. An interrupt
         * that arrives outside the sleep sets the flag, so the next sleep throws at once and the
         * loop still ends.
         */
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, the
     * main thread. recLen therefore changes on the same thread that runs the wait timer's ticks.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what equal to 1 counts as a tick; other messages just fall through to the
            // superclass.
            switch (msg.what) {
                case 1:
                    recLen++;
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
