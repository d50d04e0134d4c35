/*
 * Lets the user view and edit automatic bidding settings. On start it asks AutoBidPresenter for
 * the saved settings, and getAutoBidSuccess fills the switches, radio groups, amount fields and
 * one generated check box per loan type from them. Listeners keep a set of string and int fields
 * (product list, membership list, status flags, chosen remaining-days id) in step with the
 * widgets, and saving sends those fields rather than reading the widgets. Saving first asks
 * ProblemPresenter for the questionnaire status. Status 1 opens a web risk assessment; any other
 * status validates the amounts and, after a confirmation dialog, calls getautoBidset, while
 * AccountPresenter refreshes the balance and invitation eligibility on every resume.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.AnnualRateListItem;
import com.selvanor.zhifu.loan.bean.AutoBid;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.DischargeDaysListItem;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.PaymentMethodListItem;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.StandardTermListItem;
import com.selvanor.zhifu.loan.bean.ViptenderListItem;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.ui.account.recharge.RechargeActivity;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.dialog.PeriodsDialog;
import com.selvanor.zhifu.loan.ui.main.AccountConstract;
import com.selvanor.zhifu.loan.ui.main.AccountPresenter;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemContract;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemPresenter;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.DensityUtils;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements three view contracts so one screen can receive auto-bid, questionnaire and account
 * callbacks. Only the auto-bid load and save, questionnaire and home-basic callbacks act. The
 * other callbacks either have empty bodies or only log.
 */
public class AutoBidActivity extends BasePresenterActivity<AutoBidPresenter> implements AutoBidConstract.IAutoBidView, ProblemContract.IProblemView, AccountConstract.IAccountView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;          //标题文字
    @BindView(R.id.scrollview_auto)
    ScrollView scrollView;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;        //开启智能投标 开关
    @BindView((R.id.switch_button_fine))
    SwitchButton switchButtonFine;    //只投罚息 开关

    @BindView(R.id.switchbutton_member)
    SwitchButton switchbuttonMember;    //开启会员标分散加投 开关
    @BindView(R.id.switchbutton_invite)
    SwitchButton switchButtoninvite;    //开启邀请标加投 开关


    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.view_invite)
    View vwInvite;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;       //会员标
    @BindView(R.id.view_vip)
    View vwVip;

    @BindView(R.id.ll_loan)
    LinearLayout llLoan;

    @BindView((R.id.switch_button_creditor))
    SwitchButton switchButtoncreditor;  //开启购买债权 开关

    @BindView(R.id.tv_threety_day)
    TextView tvThreetyday;  //零钱计划

    @BindView(R.id.tv_ninety_day)
    TextView tvNinetyday;  //90天产品

    @BindView(R.id.tv_tsz_day)
    TextView tvTszday;  //投上走

    @BindView(R.id.switch_threety)
    SwitchButton SwitchButtonThreeday;  //30天产品

    @BindView(R.id.switch_ninety)
    SwitchButton SwitchButtonNineday;  //90天产品

    @BindView(R.id.switch_tsz)
    SwitchButton SwitchButtontszday;  //投上走

    @BindView(R.id.switch_vip)
    SwitchButton switchButtonvip;  //vip  开关

    @BindView(R.id.switch_loan)
    SwitchButton switchButtonloan;  //普通标  开关

    @BindView(R.id.switch_total_loan)
    SwitchButton SwitchButtonTotalloan;  //总限额 开关

    @BindView(R.id.switch_max_money)
    SwitchButton SwitchButtonMaxmoney;  //单笔限额 开关

    @BindView(R.id.ll_total_loan)
    LinearLayout llTotalloan;

    @BindView(R.id.ll_max_money)
    LinearLayout llMaxmoney;

    @BindView(R.id.et_maxmoney)
    EditText edMaxmoney;

    @BindView(R.id.ed_mixmoney)
    EditText edMixmoney;

    @BindView(R.id.tv_tender_vip)
    TextView tvTendervip;//会员标文字

    @BindView(R.id.tv_tender_invitation)
    TextView tvTenderinvitat;  //邀请标文字


    @BindView(R.id.bt_discharge_days)
    Button btDischarge_days;    //债权剩余天数 选择框

    @BindView(R.id.ll_vip)
    LinearLayout llVip;   //vip   下拉菜单

    @BindView(R.id.view_discharge)
    View vwDischarge;//债权下面view
    @BindView(R.id.ll_discharge)
    LinearLayout llDischarge;//债权下面view


    @BindView(R.id.btn_autoBid_options)
    Button mOptionsButton;

    @BindView(R.id.ll_autoBid_options)
    LinearLayout mOptionsLayout;

    @BindView(R.id.edt_autpBid_input_sum)
    EditText mInputSum;
    @BindView(R.id.edt_autoBid_sumPer)
    EditText mInputSumPer;

    @BindView(R.id.ll_autoBid_bidTypes)
    LinearLayout llBid_bid;

    @BindView(R.id.rg_autoBid_sum)
    RadioGroup mBidSumType;

    @BindView(R.id.ll_autoBid_maxSum)
    LinearLayout mBidSumTypeMax;
    @BindView(R.id.txt_autoBid_capital)
    TextView mUnableCapital;

    @BindView(R.id.rg_autoBid_repayment_style)
    RadioGroup mRepaymentType;

    @BindView(R.id.btn_autoBid_reset)
    Button bt_Rest;
    @BindView(R.id.btn_autoBid_submit)
    Button btn_autoBid;

    @BindView(R.id.rb_autoBid_all)
    RadioButton rb_autoBid_all;
    @BindView(R.id.rb_autoBid_equality)
    RadioButton rb_autoBid_equality;
    @BindView(R.id.rb_autoBid_perMonth)
    RadioButton rb_autoBid_perMonth;

    /**
     * Arrow icons for the options toggle. Their bounds are set in initData because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable mOptionsShow;
    private Drawable mOptionsGone;

    /**
     * List view taken from PeriodsDialog; it is fetched again and given the adapter each time the
     * remaining-days dialog opens.
     */
    XRecyclerView xvpird;
    /**
     * Mirrors the main switch. On save, "1" runs the amount checks and "0" skips them; this field
     * is not one of the values passed to getautoBidset.
     */
    private String mIsOpenStatu = "1";  //1为开启0为不开启
    /**
     * "1" when buying creditor rights is on, otherwise "0"; passed to getautoBidset as is.
     */
    private String mIsopenCreditor = "0";      //是否购买债权   否

    /**
     * Comma-terminated list of loan-type tids. It is read from the server, then rebuilt from
     * loanMonthList on save, so [12, 1, 3] becomes "1,3,12,".
     */
    private String loanMonths = "";          //投资产品
    /**
     * Product list built by the three product switches, always in the order 1, 3, 12 with a
     * trailing comma, or "" when none is on; this string is what save sends.
     */
    private String toubiaoproduct = "";          //投资产品
    /**
     * tids of the checked loan-type check boxes. It is seeded from loanMonths and updated by each
     * box's listener.
     */
    private List<Integer> loanMonthList = new ArrayList<>();



    /**
     * Repayment code chosen in mRepaymentType: "-1" all, "2" equality, "1" per month, matching the
     * numeric codes read back in getAutoBidSuccess.
     */
    private String mRepaymentTypeVal = "-1";

    /**
     * Loan types from the server; they drive both the generated check boxes and the labels of the
     * three product switches.
     */
    List<StandardTermListItem> loantype;

    /**
     * Adapter over mDatas1, created in getAutoBidSuccess and shown inside the remaining-days
     * dialog.
     */
    BaseRecyclerAdapter<DischargeDaysListItem> mBaseAdapter1;

    /**
     * Remaining-days options from the server; each has a mid sent to the server and a message
     * shown to the user.
     */
    private List<DischargeDaysListItem> mDatas1 = new ArrayList<>();
    PeriodsDialog customDialog;
    HotlineDialog customDialogs;


    SparseArray<String> spaArray = new SparseArray<>();
    /**
     * Maps each remaining-days mid to its message, so a saved mid can be shown as text and a shown
     * text can be turned back into an index.
     */
    SparseArray<String> spaArray1 = new SparseArray<>();
    /**
     * 1 when the penalty-interest-only switch is on, otherwise 0.
     */
    private int indebts = 0;


    AccountPresenter mAccountPresenter;

    /**
     * Membership target list: "1," for the invitation switch, "2," for the member switch, "1,2,"
     * for both, "" for neither; the invitation part is always written first.
     */
    String iIsVipType = ""; //选择
    /**
     * 1 when the member-target section switch is on. Turning it off hides the section but leaves
     * iIsVipType unchanged.
     */
    int iIsVipTypeStatus = 0;//0关闭   1打开
    /**
     * 1 when the normal loan section switch is on; it also gates the product and amount checks on
     * save.
     */
    int normalStatus = 0;

    /**
     * Per-project limit text sent on save. It is reset to "0" at the start of each save and forced
     * to "0" when the total-limit switch is off.
     */
    String Msum = "0";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_auto_bid);
    }

    @Override
    protected void initData() {
        // Sets bounds to each arrow's minimum size so setCompoundDrawables can draw it in the
        // options button.
        tvTitle.setText(R.string.account_auto_bid);
        mOptionsShow = getResources().getDrawable(R.drawable.arrow_down);
        mOptionsShow.setBounds(0, 0, mOptionsShow.getMinimumWidth(), mOptionsShow.getMinimumHeight());
        mOptionsGone = getResources().getDrawable(R.drawable.arrow_top);
        mOptionsGone.setBounds(0, 0, mOptionsGone.getMinimumWidth(), mOptionsGone.getMinimumHeight());

        // Requests the saved settings; the answer arrives in getAutoBidSuccess, which fills every
        // control.
        mPresenter.getautoBid();
        initEvent();
        // Created here because onResume calls getHomeBasic on it, so initData must run before the
        // first onResume.
        mAccountPresenter=new AccountPresenter();
        mAccountPresenter.attachView(this);
    }

    /**
     * Receives account basics after every resume. It shows the available balance and decides
     * whether the invitation target can be chosen at all.
     */
    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {
        if (homeBasic != null) {
            mUnableCapital.setText(DecimalUtil.getRMB_00(String.valueOf(homeBasic.availableAmount)) + "元");
            // bind 0 means the user may not target invitation loans. The switch is forced off and
            // disabled, and tapping its row shows an explanation dialog instead.
            if (homeBasic.bind == 0) {
                switchButtoninvite.setChecked(false);
                switchButtoninvite.setEnabled(false);
                tvTenderinvitat.setTextColor(getResources().getColor(R.color.invite));
                rlInvite.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A new dialog is built on every tap; its close
                                                    // control is hidden so only the confirm button
                                                    // dismisses it.
                                                    customDialogs = new HotlineDialog(mContext);
                                                    //修改弹窗ctext颜色
                                                    TextView teView = customDialogs.getTeView();
                                                    teView.setText("您不是邀请用户，不能设置智动投邀请专享标");
                                                    teView.setTextColor(getResources().getColor(R.color.zjls_5));
                                                    TextView textView = customDialogs.getTextView();
                                                    customDialogs.getclose().setVisibility(View.GONE);
                                                    textView.setTextSize(20);
                                                    customDialogs.setOnPositiveListener("确定", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            customDialogs.dismiss();
                                                        }
                                                    });
                                                    customDialogs.show();

                                                }
                                            }

                );
            } else {
                switchButtoninvite.setEnabled(true);
                tvTenderinvitat.setTextColor(getResources().getColor(R.color.zjls_5));
                // Rebuilds iIsVipType from this switch plus the member switch. For example,
                // turning this on while the member switch is on gives "1,2,", and turning it off
                // then gives "2,".
                switchButtoninvite.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            iIsVipType="1,";
                            if (switchbuttonMember.isChecked()) {
                                iIsVipType="1,2,";
                            } else {
                                iIsVipType="1,";
                            }
                        } else {

                            if (switchbuttonMember.isChecked()){
                                iIsVipType="2,";
                            }else {
                                iIsVipType="";
                            }
                        }
                    }
                });

            }
        }

    }

    /**
     * Registers the change listeners. Each listener writes one of the fields that save later
     * sends, so those fields stay in step with what the user toggles.
     */
    private void initEvent() {

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {      //开启智能投标
                if (isChecked) {
                    mIsOpenStatu = "1";
                } else {
                    mIsOpenStatu = "0";
                }
            }
        });


        // Same combination rule as the invitation listener, seen from the member side; "1," always
        // stays first, so both orders of toggling give "1,2,".
        switchbuttonMember.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {

                    iIsVipType="2,";
                    if (switchButtoninvite.isChecked()) {
                        iIsVipType="1,2,";
                    } else {
                        iIsVipType="2,";
                    }

                } else {

                    if (switchButtoninvite.isChecked()){
                        iIsVipType="1,";
                    }else {
                        iIsVipType="";
                    }
                }
            }
        });

        // Each product listener builds the whole product string from its own new state plus the
        // other two switches, so the result does not depend on toggle order. For example, turning
        // on 90-day, then the third product, then this one gives "1,3,12,".
        SwitchButtonThreeday.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {//30天产品
                if (isChecked) {

                    toubiaoproduct = "1,";
                    if (SwitchButtonNineday.isChecked() && !SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,3,";
                    } else if (SwitchButtontszday.isChecked() && !SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "1,12,";
                    } else if (SwitchButtonNineday.isChecked() && SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,3,12,";
                    } else {
                        toubiaoproduct = "1,";
                    }


                } else {

                    if (SwitchButtonNineday.isChecked() && !SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "3,";
                    } else if (SwitchButtontszday.isChecked() && !SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "12,";
                    } else if (SwitchButtonNineday.isChecked() && SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "3,12,";
                    } else {
                        toubiaoproduct = "";
                    }
                }
            }
        });

        // Same rule for the 90-day product; its code 3 always sits between 1 and 12.
        SwitchButtonNineday.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {//90天产品
                if (isChecked) {

                    toubiaoproduct = "3,";

                    if (SwitchButtonThreeday.isChecked() && !SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,3,";
                    } else if (SwitchButtontszday.isChecked() && !SwitchButtonThreeday.isChecked()) {
                        toubiaoproduct = "3,12,";
                    } else if (SwitchButtonThreeday.isChecked() && SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,3,12,";
                    } else {
                        toubiaoproduct = "3,";
                    }
                } else {

                    if (SwitchButtonThreeday.isChecked() && !SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,";
                    } else if (SwitchButtontszday.isChecked() && !SwitchButtonThreeday.isChecked()) {
                        toubiaoproduct = "12,";
                    } else if (SwitchButtonThreeday.isChecked() && SwitchButtontszday.isChecked()) {
                        toubiaoproduct = "1,12,";
                    } else {
                        toubiaoproduct = "";
                    }
                }
            }
        });


        // Same rule for the third product, whose code 12 is always last.
        SwitchButtontszday.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {//投上走
                if (isChecked) {

                    toubiaoproduct = "12,";

                    if (SwitchButtonThreeday.isChecked() && !SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "1,12,";
                    } else if (SwitchButtonNineday.isChecked() && !SwitchButtonThreeday.isChecked()) {
                        toubiaoproduct = "3,12,";
                    } else if (SwitchButtonThreeday.isChecked() && SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "1,3,12,";
                    } else {
                        toubiaoproduct = "12,";
                    }
                } else {

                    if (SwitchButtonThreeday.isChecked() && !SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "1,";
                    } else if (SwitchButtonNineday.isChecked() && !SwitchButtonThreeday.isChecked()) {
                        toubiaoproduct = "3,";
                    } else if (SwitchButtonThreeday.isChecked() && SwitchButtonNineday.isChecked()) {
                        toubiaoproduct = "1,3,";
                    } else {
                        toubiaoproduct = "";
                    }
                }
            }
        });


        // Only shows or hides the member-target section and sets its status flag.
        switchButtonvip.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {  //vip下拉菜单
                if (isChecked) {
                    llVip.setVisibility(View.VISIBLE);
                    iIsVipTypeStatus = 1;

                } else {
                    llVip.setVisibility(View.GONE);
                    iIsVipTypeStatus = 0;
                }
            }
        });

        // Shows the product and amount section and sets normalStatus, which save sends and which
        // gates the product and amount checks.
        switchButtonloan.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llLoan.setVisibility(View.VISIBLE);
                    normalStatus=1;
                } else {
                    llLoan.setVisibility(View.GONE);
                    normalStatus=0;
                }
            }
        });

        //债权
        switchButtoncreditor.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mIsopenCreditor = "1";
                    llDischarge.setVisibility(View.VISIBLE);
                    vwDischarge.setVisibility(View.VISIBLE);


                } else {
                    mIsopenCreditor = "0";
                    llDischarge.setVisibility(View.GONE);
                    vwDischarge.setVisibility(View.GONE);
                }
            }
        });

        mBidSumType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Choosing no total limit also clears the amount field, so save reads it as
                    // empty and sends a limit of "0".
                    case R.id.rb_autoBid_noMaxSum:
                        mBidSumTypeMax.setVisibility(View.GONE);
                        mInputSum.setText("");
                        break;
                    case R.id.rb_autoBid_maxSum:
                        mBidSumTypeMax.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Maps the checked repayment radio to its server code; any other id falls back to "-1"
        // (all).
        mRepaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_autoBid_all:
                        mRepaymentTypeVal = "-1";
                        break;
                    case R.id.rb_autoBid_equality:
                        mRepaymentTypeVal = "2";
                        break;
                    case R.id.rb_autoBid_perMonth:
                        mRepaymentTypeVal = "1";
                        break;
                    default:
                        mRepaymentTypeVal = "-1";
                        break;
                }
            }
        });
        switchButtonFine.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    indebts = 1;
                } else {
                    indebts = 0;
                }
            }
        });

        // The total-limit switch only shows or hides its row; save forces Msum to "0" when it is
        // off.
        SwitchButtonTotalloan.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {//总限额
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llTotalloan.setVisibility(View.VISIBLE);

                } else {
                    llTotalloan.setVisibility(View.GONE);

                }
            }
        });

        // The single-bid limit switch only shows or hides its row; save forces mix and max to 0
        // when it is off.
        SwitchButtonMaxmoney.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {//最大投值
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llMaxmoney.setVisibility(View.VISIBLE);

                } else {
                    llMaxmoney.setVisibility(View.GONE);

                }
            }
        });


    }


    /**
     * Left empty: the initial request is made in initData.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Values kept from the loaded settings or computed on save. id identifies the server record
     * and is sent back by getautoBidset; mids is the chosen remaining-days id; mix and max are the
     * single-bid limits.
     */
    int id;
    int tender_type;
    int edMax;
    int edMix;
    Float tender_val;
    Float max_tender_val;
    int yearRate;
    int mid;
    int mids;
    int mix;
    int max;
    double FavailableAmount;


    /**
     * Fills the whole form from the server reply. Besides setting widgets, it also assigns the
     * backing fields directly, so they match the widgets whether or not setChecked notifies the
     * listeners.
     */
    @Override
    public void getAutoBidSuccess(AutoBid autoBid) {

        Log.i("lyh", autoBid.toString());
        // A total limit of 0 means no limit, so the total-limit switch and row are on only for a
        // non-zero value.
        if (autoBid.data.max_tender_val == 0) {

            SwitchButtonTotalloan.setChecked(false);
            llTotalloan.setVisibility(View.GONE);

        }else {
            SwitchButtonTotalloan.setChecked(true);
            llTotalloan.setVisibility(View.VISIBLE);

        }

        id = autoBid.data.id;
        tender_type = autoBid.data.tender_type;
        FavailableAmount = autoBid.availableAmount;
        final List<AnnualRateListItem> yearrates = autoBid.yearrates; //数组的形式
        String yearrat = yearrates.toString();
        int status = autoBid.data.status;
        int userloanstate = autoBid.data.userloan;
        int repayment = autoBid.data.repayment;
        int debts = autoBid.data.is_only_debts;

        int vipstatus = autoBid.data.iIsVipTypeStatus;

        String huiyuan = autoBid.data.iIsVipType;
        int normalstatus = autoBid.data.normalStatus;
        Log.i("lyh123","会员标"+huiyuan);

        final List<PaymentMethodListItem> repayments = autoBid.repayments;
        max_tender_val = autoBid.data.max_tender_val;
        tender_val = autoBid.data.tender_val;
        Log.i("lyh", "" + status + "" + repayment + repayments.get(0).repayment + tender_val + tender_type);
        // String.valueOf on the Float gives text such as "5000.0"; the code below keeps only the
        // part before the dot.
        String sum = String.valueOf(max_tender_val);

        String max = String.valueOf(tender_val);

        loantype = autoBid.loantype;

        loanMonths = autoBid.data.loanmonths;

        // Splitting "1,3," on commas yields ["1", "3"] because split drops trailing empty strings,
        // so the trailing comma adds nothing to the list.
        if (!TextUtils.isEmpty(loanMonths)) {
            String[] months = loanMonths.split(",");

            for (String month : months) {
                loanMonthList.add(Integer.valueOf(month));
            }
        }


        // Adds one row per loan type, each holding one check box that starts checked when its tid
        // is in loanMonthList.
        for (int j = 0; j < loantype.size(); j++) {
            if (j % 1 == 0) {
                LinearLayout ll = new LinearLayout(mContext);
                addCheckBox(ll, j, loantype.get(j).type, loanMonthList.contains(loantype.get(j).tid));
                llBid_bid.addView(ll);
            }
        }

        // Example: "5000.0" becomes 5000 and selects the max-sum radio with "5000" in the field;
        // "0.0" becomes 0 and selects the no-max radio with an empty field.
        if (!TextUtils.isEmpty(sum)) {
            int bidSum;
            if (sum.contains(".")) {
                bidSum = Integer.parseInt(sum.substring(0, sum.indexOf(".")));
            } else {
                bidSum = Integer.parseInt(sum);
            }
            if (bidSum == 0) {
                mBidSumType.check(R.id.rb_autoBid_noMaxSum);
                mInputSum.setText("");
            } else {
                mBidSumType.check(R.id.rb_autoBid_maxSum);
                mInputSum.setText(bidSum + "");
            }
        } else {
            mInputSum.setText("");
        }

        if (!TextUtils.isEmpty(max)) {
            int bidMax;
            if (sum.contains(".")) {
                bidMax = Integer.parseInt(sum.substring(0, sum.indexOf(".")));
            } else {
                bidMax = Integer.parseInt(sum);
            }


            // A zero limit is shown as an empty field, which save reads back as "0".
            if (bidMax == 0) {
                mInputSumPer.setText("");
            } else {
                mInputSumPer.setText(bidMax + "");
            }
        } else {
            mInputSumPer.setText("");
        }


        //开启智能投标
        if (status == 1) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }


        //llvip 打开关闭
        if (vipstatus == 1) {
            switchButtonvip.setChecked(true);
            iIsVipTypeStatus = 1;
            llVip.setVisibility(View.VISIBLE);
        } else {
            switchButtonvip.setChecked(false);
            iIsVipTypeStatus = 0;
            llVip.setVisibility(View.GONE);
        }


        //邀请用户
        if ("1,".equals(huiyuan)) {
            switchButtoninvite.setChecked(true);
            iIsVipType = "1,";
        }        //会员用户
        else if ("2,".equals(huiyuan)) {
            switchbuttonMember.setChecked(true);
            iIsVipType = "2,";
        } else if ("1,2,".equals(huiyuan)) {
            switchButtoninvite.setChecked(true);
            switchbuttonMember.setChecked(true);
            iIsVipType = "1,2,";
        } else {
            switchButtoninvite.setChecked(false);
            switchbuttonMember.setChecked(false);
            iIsVipType = "";
        }


        //零钱计划  90天产品

        StandardTermListItem standardTermListItem = loantype.get(0);
        tvThreetyday.setText(standardTermListItem.type);

        StandardTermListItem standardTermListItem1 = loantype.get(1);
        tvNinetyday.setText(standardTermListItem1.type);

        StandardTermListItem standardTermListItem2 = loantype.get(2);
        tvTszday.setText(standardTermListItem2.type);


        //投资产品

        if ("1,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(true);
            SwitchButtonNineday.setChecked(false);
            SwitchButtontszday.setChecked(false);
            toubiaoproduct = "1,";
        }  //零钱计划
        else if ("3,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(false);
            SwitchButtonNineday.setChecked(true);
            SwitchButtontszday.setChecked(false);
            toubiaoproduct = "3,";
        }//90天产品
        else if ("12,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(false);
            SwitchButtonNineday.setChecked(false);
            SwitchButtontszday.setChecked(true);
            toubiaoproduct = "12,";
        }//投上走
        else if ("1,3,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(true);
            SwitchButtonNineday.setChecked(true);
            SwitchButtontszday.setChecked(false);
            toubiaoproduct = "1,3,";
        } else if ("1,12,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(true);
            SwitchButtonNineday.setChecked(false);
            SwitchButtontszday.setChecked(true);
            toubiaoproduct = "1,12,";
        } else if ("1,3,12,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(true);
            SwitchButtonNineday.setChecked(true);
            SwitchButtontszday.setChecked(true);
            toubiaoproduct = "1,3,12,";
        } else if ("3,12,".equals(loanMonths)) {
            SwitchButtonThreeday.setChecked(false);
            SwitchButtonNineday.setChecked(true);
            SwitchButtontszday.setChecked(true);
            toubiaoproduct = "3,12,";
        }else {
            SwitchButtonThreeday.setChecked(false);
            SwitchButtonNineday.setChecked(false);
            SwitchButtontszday.setChecked(false);
            toubiaoproduct = "";
        }


        // Shows the normal loan section and sets its switch and field from normalStatus.
        if (normalstatus==1){
            llLoan.setVisibility(View.VISIBLE);
            switchButtonloan.setChecked(true);
            normalStatus=1;
        }else {
            llLoan.setVisibility(View.GONE);
            switchButtonloan.setChecked(false);
            normalStatus=0;
        }



        //债权
        if (userloanstate == 1) {
            switchButtoncreditor.setChecked(true);
            llDischarge.setVisibility(View.VISIBLE);
            vwDischarge.setVisibility(View.VISIBLE);
            mIsopenCreditor = "1";
        } else {
            switchButtoncreditor.setChecked(false);
            llDischarge.setVisibility(View.GONE);
            vwDischarge.setVisibility(View.GONE);
            mIsopenCreditor = "0";
        }

        // Labels the repayment radios in child order with the server's repayment names, one per
        // list entry.
        for (int i4 = 0; i4 < repayments.size(); i4++) {
            RadioButton rad = (RadioButton) mRepaymentType.getChildAt(i4);
            rad.setText(repayments.get(i4).repayment);
        }

        // Checks the radio matching the saved code; any other code leaves the group's selection as
        // it was.
        if (repayment == -1) {

            mRepaymentType.check(R.id.rb_autoBid_all);
        } else if (repayment == 2) {
            mRepaymentType.check(R.id.rb_autoBid_equality);

        } else if (repayment == 1) {
            mRepaymentType.check(R.id.rb_autoBid_perMonth);
        }

        // debts values other than 0 and 1 leave the penalty switch and indebts unchanged.
        if (debts == 1) {
            switchButtonFine.setChecked(true);
            indebts = 1;
        } else if (debts == 0) {
            switchButtonFine.setChecked(false);
            indebts = 0;

        }
        // Appends the remaining-days options and maps each mid to its message. The saved mid is
        // shown as its message; if the mid has no message, get returns null and the button shows
        // empty text.
        mDatas1.addAll(autoBid.maxdays);

        //遍历债权剩余天数
        for (DischargeDaysListItem annualRate1 : mDatas1) {
            spaArray1.append(annualRate1.mid, annualRate1.message);
        }
        btDischarge_days.setText(spaArray1.get(autoBid.data.maxdays));   //债权剩余天数
        // The saved mid is kept as the current choice until the user picks another option or
        // resets.
        mids = autoBid.data.maxdays;

        // A single-bid limit of 0 means unlimited, which the form shows as the "不限制" hint.
        // Example: min 100 and max 0 turns the switch on with min "100" and max showing the hint;
        // both 0 turns the switch off.
        if (autoBid.data.max_once_tender_val == 0 && autoBid.data.min_once_tender_val > 0) {
            //没有最大值
            SwitchButtonMaxmoney.setChecked(true);
            llMaxmoney.setVisibility(View.VISIBLE);
            edMaxmoney.setHint("不限制");
            edMixmoney.setText(""+autoBid.data.min_once_tender_val);



        }else if (autoBid.data.min_once_tender_val == 0 && autoBid.data.max_once_tender_val > 0) {
            //没有最小值
            SwitchButtonMaxmoney.setChecked(true);
            llMaxmoney.setVisibility(View.VISIBLE);
            edMixmoney.setHint("不限制");
            edMaxmoney.setText(""+autoBid.data.max_once_tender_val);


        }else if (autoBid.data.min_once_tender_val == 0 && autoBid.data.max_once_tender_val == 0) {
            //都没有值
            llMaxmoney.setVisibility(View.GONE);
            SwitchButtonMaxmoney.setChecked(false);
        }else {
            llMaxmoney.setVisibility(View.VISIBLE);
            SwitchButtonMaxmoney.setChecked(true);
            edMaxmoney.setText(""+autoBid.data.max_once_tender_val);
            edMixmoney.setText(""+autoBid.data.min_once_tender_val);
        }


        //债权剩余天数

        mBaseAdapter1 = new BaseRecyclerAdapter<DischargeDaysListItem>(this, mDatas1) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_list_period;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DischargeDaysListItem item) {
                if (!TextUtils.isEmpty(item.message))
                    holder.setText(R.id.tv_pe, item.message);

            }
        };


        Log.i("lyh", yearrat);

        // The first viptype entry decides the invitation row and the second the member row. A row
        // is shown only when its message contains the invitation or member word, and then that
        // message becomes the row's label.
        final List<ViptenderListItem> viptype = autoBid.viptype;
        if (viptype != null && viptype.size() > 0) {
            ViptenderListItem invitetenderListItem = viptype.get(0);
            String invitat = invitetenderListItem.message;


            if (invitetenderListItem.message.contains("邀请")) {
                tvTenderinvitat.setText(invitat);
                rlInvite.setVisibility(View.VISIBLE);
                vwInvite.setVisibility(View.VISIBLE);
            } else {
                rlInvite.setVisibility(View.GONE);
                vwInvite.setVisibility(View.GONE);
            }


            ViptenderListItem viptenderListItem = viptype.get(1);
            String vip = viptenderListItem.message;
            if (viptenderListItem.message.contains("会员")) {
                tvTendervip.setText(vip);
                rlVip.setVisibility(View.VISIBLE);
                vwVip.setVisibility(View.VISIBLE);
            } else {
                Log.i("lyh123","我隐藏了");
                rlVip.setVisibility(View.GONE);
                vwVip.setVisibility(View.GONE);
            }

        } else {
            rlInvite.setVisibility(View.GONE);
            vwInvite.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
            vwVip.setVisibility(View.GONE);
        }


    }


    /**
     * Builds one weighted check box for a loan type and keeps loanMonthList in step with its
     * checked state.
     */
    public void addCheckBox(LinearLayout ll, int index, String text, boolean isChecked) {
        CheckBox checkBox = new CheckBox(mContext);
        LinearLayout.LayoutParams checkBoxLP = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        checkBox.setTag(index);
        checkBox.setText(text);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.selector_check_box);
        checkBox.setButtonDrawable(leftDrawable);
        // Left padding is the box drawable's width plus 5dp, so the label clears the custom check
        // mark.
        checkBox.setPadding(leftDrawable.getMinimumWidth() + DensityUtils.dp2px(this, 5), DensityUtils.dp2px(this, 3), 0, DensityUtils.dp2px(this, 3));
        checkBox.setTextColor(getResources().getColor(R.color.textcolor_light_black));
        checkBox.setTextSize(12);
        checkBox.setChecked(isChecked);
        // Replaces the index tag set above with the loan type's tid, which the listener reads
        // back.
        checkBox.setTag(loantype.get(index).tid);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bCheck) {
                if (bCheck) {
                    // The contains check keeps each tid in the list only once even if the box is
                    // checked again.
                    if (!loanMonthList.contains(compoundButton.getTag())) {
                        loanMonthList.add((Integer) compoundButton.getTag());
                    }
                } else {
                    if (loanMonthList.contains(compoundButton.getTag())) {
                        // getTag returns Object, so this calls remove(Object) and removes the tid
                        // value rather than the element at that index.
                        loanMonthList.remove(compoundButton.getTag());
                    }
                }
            }
        });
        ll.addView(checkBox, checkBoxLP);
    }

    /**
     * One handler for the recharge link, the options toggle, the remaining-days picker, reset and
     * save, dispatched on the view id.
     */
    @OnClick({R.id.btn_autoBid_options, R.id.bt_discharge_days, R.id.btn_autoBid_reset, R.id.btn_autoBid_submit, R.id.btn_record})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_record:
                startActivity(new Intent(mContext, RechargeActivity.class));

                break;
            // Toggles the extra options panel; the arrow icon switches direction with it.
            case R.id.btn_autoBid_options:
                if (mOptionsLayout.getVisibility() == View.GONE) {
                    mOptionsButton.setCompoundDrawables(null, mOptionsGone, null, null);
                    mOptionsLayout.setVisibility(View.VISIBLE);
                } else {
                    mOptionsButton.setCompoundDrawables(null, mOptionsShow, null, null);
                    mOptionsLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_discharge_days:  //债权剩余天数

                // With no options loaded, the message depends on connectivity: a load failure when
                // online, a network hint when offline.
                if (mDatas1 == null || mDatas1.size() == 0) {
                    if (NetUtils.isConnected(mContext)) {
                        show("获取债权剩余失败");
                    } else {
                        show("请检查您的网络连接");
                    }
                } else {
                    customDialog = new PeriodsDialog(this);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowManager.LayoutParams wlp1 = customDialog.getWindow().getAttributes();
                    // The dialog is sized from the stored screen size. For example, 1080 by 1920
                    // gives 810 wide (1080 × 3/4) and 808 high (1920 × 8/19, truncated).
                    wlp1.width = (int) (com.selvanor.zhifu.loan.MyApplication.width * 3.0 / 4.0);
                    wlp1.height = (int) (com.selvanor.zhifu.loan.MyApplication.height * 8.0f / 19.0);
                    wlp1.gravity = Gravity.CENTER;
                    xvpird = customDialog.lvpird();


                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
                    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    xvpird.setLayoutManager(layoutManager1);

                    xvpird.setPullRefreshEnabled(false);//下拉刷新
                    xvpird.setLoadingMoreEnabled(false);//加载更多
                    xvpird.setAdapter(mBaseAdapter1);//加载适配器
                    // The click listener is set each time the dialog opens. It updates the button
                    // text and mids, the value that save sends.
                    mBaseAdapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            // Click positions are treated as one-based, so position 1 selects
                            // mDatas1.get(0).
                            btDischarge_days.setText(mDatas1.get(pos - 1).message);
                            Log.i("lyh123", "" + mDatas1.get(pos - 1).mid);
                            mids = mDatas1.get(pos - 1).mid;

                            customDialog.dismiss();
                        }

                    });
                    customDialog.show();

                }


                break;

            // Puts the form back to everything off or empty. The backing fields are reset
            // explicitly as well as the widgets, so what save sends matches the cleared form.
            case R.id.btn_autoBid_reset: //重置
                loanMonthList.clear();

                toubiaoproduct="";
                SwitchButtonThreeday.setChecked(false);
                SwitchButtonNineday.setChecked(false);
                SwitchButtontszday.setChecked(false);

                // Unchecking each generated box also fires its listener, which would remove its
                // tid, but the list was already cleared above.
                resetLoanTypeCheckBox();

                //金额
                mBidSumType.check(R.id.rb_autoBid_noMaxSum);
                mInputSum.setText("");
                mInputSumPer.setText("");
                mBidSumTypeMax.setVisibility(View.GONE);

                // Reset shows the first day option once the options have loaded.
                if (!mDatas1.isEmpty())
                    btDischarge_days.setText(mDatas1.get(0).message);

                // yearRate only appears in a log line on save.
                yearRate = -1;
                //债权剩余天数
                mids = 0;

                mRepaymentType.check(R.id.rb_autoBid_all);
                mRepaymentTypeVal = "-1";
                indebts = 0;
                switchButtonFine.setChecked(false);
                switchButtoncreditor.setChecked(false);
                switchButton.setChecked(false);
                mIsopenCreditor = "0";
                mIsOpenStatu = "0";
                iIsVipType = "";
                iIsVipTypeStatus = 0;
                normalStatus=0;


                switchButtonvip.setChecked(false);
                switchButtoninvite.setChecked(false);
                switchbuttonMember.setChecked(false);
                switchButtonloan.setChecked(false);

                edMaxmoney.setText("");
                edMixmoney.setText("");
                edMaxmoney.setHint("不限制");
                edMixmoney.setHint("不限制");
                // Posted so the scroll runs after the reset changes have been laid out; otherwise
                // the scroll position could be computed from the old layout.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                break;
            // Saving starts with a questionnaire status check. The ProblemPresenter is created on
            // the first save and reused afterwards.
            case R.id.btn_autoBid_submit:            //保存修改的内容

                Log.i("lyh", "保存");
                if (assessPresenter == null) {
                    assessPresenter = new ProblemPresenter();
                    assessPresenter.attachView(this);
                }

                assessPresenter.getQuestionnaire(1);
                break;

        }

    }


    //风险验证

    private ProblemPresenter assessPresenter;
    private String assessUrl;


    /**
     * Handles the questionnaire status that gates saving. Status 1 opens the risk assessment page;
     * any other status builds, checks and submits the settings.
     */
    @Override
    public void questionnaireSuccess(Questionnaire questionnaire) {

        Log.i("lyh123", questionnaire.toString());

        // The assessment page address carries the session token and device id as query parameters.
        assessUrl = "https://wap.lending-site.example/Account/RiskManagement?token=" + MyApplication.token + "&device=" + SPUtil.getDeviceId(mContext) + "&client=1&GoUrl=/custom_atf";

        if (questionnaire.getStatus() == 1) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "用户风险评估");
            intent.putExtra("url", assessUrl);
            // Opens the assessment page for a result with request code 4645; in this case nothing
            // is saved.
            startActivityForResult(intent, 4645);
            Log.i("lyh123", "请填写分数");

        } else {
            Log.i("lyh123", "自动投标");
            //勾选的第一步
            //排序
            StringBuilder stringBuilder = new StringBuilder();
            // Sorting makes the rebuilt loanMonths ascending, for example [12, 1] giving "1,12,".
            Collections.sort(loanMonthList);
            for (Integer month : loanMonthList) {
                stringBuilder.append(month + ",");
            }
            loanMonths = stringBuilder.toString();


            //债权选中天数

            int dtent = spaArray1.indexOfValue(btDischarge_days.getText().toString());
            // The index found in spaArray1 is used to read mDatas1, so both must hold the same
            // items in the same order. SparseArray keeps its keys sorted, so this only holds while
            // the mid values arrive from the server in ascending order. A button text that is none
            // of the messages (no options loaded) gives -1, and the chosen mid is kept.
            mid = dtent < 0 ? mids : mDatas1.get(dtent).mid;
            Log.i("lyh123", mid + "=====" + btDischarge_days.getText().toString());


            Log.i("lyh", "" + id + "" + mIsOpenStatu + "" + loanMonths + "" + tender_val + tender_type + yearRate + mRepaymentTypeVal);


            // mMax is the total-limit text checked below; "0" stands for an empty field.
            String mMax = "0";
            if (!TextUtils.isEmpty(mInputSum.getText().toString().trim())) {
                mMax = mInputSum.getText().toString().trim();
            }

            // Msum restarts at "0" on every save so a value left from an earlier attempt is not
            // reused.
            Msum = "0";
            if (!TextUtils.isEmpty(mInputSumPer.getText().toString().trim())) {
                Msum = mInputSumPer.getText().toString().trim();

            }

            // Empty single-bid fields become 0, which the server side of this form treats as
            // unlimited.
            mix = Integer.valueOf(TextUtils.isEmpty(edMixmoney.getText().toString().trim()) ? "0" : edMixmoney.getText().toString().trim());
            max = Integer.valueOf(TextUtils.isEmpty(edMaxmoney.getText().toString().trim()) ? "0" : edMaxmoney.getText().toString().trim());


            // The amount and product checks run only when auto-bidding is switched on; when it is
            // off the save goes straight to confirmation.
            switch (mIsOpenStatu) {
                case "1": //开启状态下

                    // With the normal loan section on, at least one of the three products must be
                    // selected.
                    if (TextUtils.isEmpty(toubiaoproduct) && switchButtonloan.isChecked()) {
                        show("你必须选择一款产品");
                        return;
                    }


                    // Index 1 of the group is checked as the max-sum option; with it selected, the
                    // total must be given and be at least 100.
                    if (((RadioButton) mBidSumType.getChildAt(1)).isChecked() && switchButtonloan.isChecked()) {
                        if (TextUtils.isEmpty(mMax) || mMax.equals("0")) {
                            show("最大投资金额不能为空");
                            return;
                        } else {
                            if (Integer.valueOf(mMax) < 100) {
                                show("投资金额不能少于100元");
                                return;
                            }
                        }
                    }

                    if (((RadioButton) mBidSumType.getChildAt(0)).isChecked() && switchButtonloan.isChecked()) {
                        // Per-project values of 2 to 99 are rejected, while 0 and 1 pass. For
                        // example, "50" shows the minimum message and "1" is accepted.
                        if (Integer.valueOf(Msum) < 100 && Integer.valueOf(Msum) > 1) {
                            show("单个项目最大金额最低100元");
                            return;
                        }
                    }

                    if (((RadioButton) mBidSumType.getChildAt(1)).isChecked() && switchButtonloan.isChecked()) {
                        if (Integer.valueOf(Msum) < 100 && Integer.valueOf(Msum) > 1) {
                            show("单个项目最大金额最低100元");
                            return;
                        }
                    }
                    // Switched-off limits are zeroed here, before the comparisons below, so a
                    // hidden field's stale text cannot fail the checks.
                    if (!SwitchButtonTotalloan.isChecked()) {
                        Msum = "0";
                    }
                    if (!SwitchButtonMaxmoney.isChecked()) {
                        mix = 0;
                    }

                    if (!SwitchButtonMaxmoney.isChecked()) {
                        max = 0;
                    }

                    // With both limits on, the total must not be below the single-bid maximum. For
                    // example, Msum 500 with max 1000 is rejected.
                    if (SwitchButtonTotalloan.isChecked() && SwitchButtonMaxmoney.isChecked() && Integer.valueOf(Msum) < max) {
                        show("总投资限额不能少于单笔最大限额");
                        return;
                    }

                    // The min-greater-than-max check applies only when both fields have text; an
                    // empty field counts as unlimited and skips it.
                    if (!TextUtils.isEmpty(edMixmoney.getText().toString().trim()) && !TextUtils.isEmpty(edMaxmoney.getText().toString().trim()) && SwitchButtonMaxmoney.isChecked() && (mix > max)) {
                        show("单笔最大限额最小值不能大于最大值");
                        return;
                    }


                    break;
                case "0": //关闭状态下

                    break;

            }
            // Submission needs a connection. The user must first accept the terms dialog, and only
            // its confirm button sends the settings.
            if (NetUtils.isConnected(AutoBidActivity.this)) {

                final HotlineDialog customDialog = new HotlineDialog(AutoBidActivity.this);//第一个选择框
                customDialog.getTeView().setText("我已确认并了解网站智动投标规则及智动投标可能产生的效果后，选择开启智动投标功能。因选择“开启智动投标”而产生的相关责任将由本人承担。");
                customDialog.getTextView().setTextSize(20);
                customDialog.setOnPositiveListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the backing fields, not the widgets: toubiaoproduct as the product
                        // list, Msum for the limit parameters, mids as the remaining-days id, and
                        // the single-bid mix and max.
                        mPresenter.getautoBidset(id, toubiaoproduct, Msum, Msum, mIsopenCreditor, indebts, mids, iIsVipTypeStatus, iIsVipType, normalStatus, mix, max);
                        customDialog.dismiss();

                    }
                });
                customDialog.setOnNegativeListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                ToastUtil.show(AutoBidActivity.this, "获取数据失败，请检查网络状态");
            }
            Log.i("lyh123", "mMax" + mMax + "Msum" + Msum + mIsopenCreditor + mids + "投资产品" + toubiaoproduct);

        }
    }

    @Override
    public void autoBidQuestionSuccess(Questionnaire questionnaire) {

    }

    @Override
    public void autoBidQuestionF() {
        Log.i("lyh123", "失败");
    }

    /**
     * Unchecks every generated loan-type box, walking each row and then each box in it.
     */
    private void resetLoanTypeCheckBox() {
        for (int i = 0; i < llBid_bid.getChildCount(); i++) {
            LinearLayout llBidChild = (LinearLayout) llBid_bid.getChildAt(i);
            for (int j = 0; j < llBidChild.getChildCount(); j++) {
                ((CheckBox) llBidChild.getChildAt(j)).setChecked(false);
            }
        }
    }

    @Override
    public void getAutoBidFail() {

    }


    /**
     * A successful save closes the screen and shows a success message.
     */
    @Override
    public void getAutomaticbidsetSucess(SingleStringResult singleStringResult) {
        finish();
        show("修改成功");

    }

    @Override
    public void getAutomaticbidsetFail() {

    }

    @Override
    public void problemSuccess(List<FrequentlyQuestions> frequentlyquestions) {

    }

    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void updateAvatarSuccess(AvatarUrl url) {

    }


    @Override
    public void updateAvatarFailed() {

    }

    @Override
    public void tokenDisable() {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {

    }

    @Override
    public void bindFuyouFail() {

    }

    @Override
    public void getRedpacketNumSucess(RedpacketNum redpacketnum) {

    }

    @Override
    public void getRedpacketNumFail() {

    }

    /**
     * Refreshes the account basics on every return to the screen, so the balance and invitation
     * eligibility reflect the latest account state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAccountPresenter.getHomeBasic();
    }
}
