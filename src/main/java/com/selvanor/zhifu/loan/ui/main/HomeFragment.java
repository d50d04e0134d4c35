/*
 * Drives the home tab: it fills a scrolling list whose two header views hold a banner carousel,
 * account totals, a notice line and a list of open loans, followed by the user's bond items as the
 * list rows. Loading is a chain of presenter callbacks: getData asks for banners, getBannerSuccess
 * asks for loans, getLoanInitSuccess asks for user loans, and getUserLoanInitSuccess ends the
 * pull-to-refresh and asks for the notice. Every failure callback in that chain only calls
 * refreshComplete, so the spinner stops and the chain ends there. On start it also checks for an
 * app update, which can lead through dialogs and a storage-permission request to a download
 * service. Login state is read from MyApplication on each resume and on each unhide to switch
 * header views and labels.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.BondDetailInfo;
import com.selvanor.zhifu.loan.bean.CarInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanBond;
import com.selvanor.zhifu.loan.bean.LoanIndex;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.RefreshHome;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.http.download.DownloadService;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.myinvest.MyInvestActivity;
import com.selvanor.zhifu.loan.ui.account.record.CapitalRecordActivity;
import com.selvanor.zhifu.loan.ui.dialog.MsgDialog;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.main.adapter.BondListAdapter;
import com.selvanor.zhifu.loan.ui.main.adapter.InvestAdapter;
import com.selvanor.zhifu.loan.ui.more.news.NewsDetailActivity;
import com.selvanor.zhifu.loan.ui.more.setting.NameVerifyActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.NetworkUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.utils.permission.PermissionsManager;
import com.selvanor.zhifu.loan.utils.permission.PermissionsResultAction;
import com.selvanor.zhifu.loan.view.GlideImageLoader;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeConstract.IHomeView {

    /**
     * Banner image URLs. The list is cleared and rebuilt on each banner success, then handed to
     * the Banner view.
     */
    private ArrayList<String> images = new ArrayList<>();

    private ArrayList<String> notice = new ArrayList<>();

    /**
     * Backing list of the InvestAdapter in the second header. It is mutated in place and then
     * notifyDataSetChanged is called, so it must not be swapped for a new list.
     */
    private ArrayList<CarInfo> arrays = new ArrayList<>();
    /**
     * Backing list of the BondListAdapter for the main list rows. Like arrays, it is cleared and
     * refilled in place.
     */
    private ArrayList<BondDetailInfo> bondArray = new ArrayList<>();

    ArrayList<NoticInfo> data;

    /**
     * Both headers are inflated with no parent and later added to mRecyclerHome as header views,
     * not to the fragment layout.
     */
    private View viewHomeBanner, viewBottomHeader;
    private Banner banner;
    private XRecyclerView mRecyclerHeader;


    private TextView notice_view, tvBondNotData;

    LinearLayout ll_notice;

    private InvestAdapter homeAdapter;
    private BondListAdapter bondAdapter;

    private View viewHomeInvest;

    private boolean isclearList = false;
    private boolean isConnected;

    int i = 10;

    @BindView(R.id.recycler_home)
    XRecyclerView mRecyclerHome;


    @BindView(R.id.no_bond_layout)
    View homeRefreshView;

    /**
     * Switches the main list between its data, no-data and no-network states, and stops refresh or
     * load-more when told to.
     */
    private ListDataLoadHandler homeListLoadHandler;

    /**
     * Time in ms of the last full reload started from onResume. Starting at 0 makes the first
     * resume always reload.
     */
    private long mUpdateTime = 0;

    /**
     * Set from the latest notice in loadNewsNoticeSucess and read by the notice click handler;
     * islink stays null until a notice has loaded.
     */
    String linkurl, code, islink, title;
    private TextView tvTotalIncome;
    private TextView tvCaptial, tvBondbankData;
    private TextView tvInterest;
    private String bannerUrl;
    private MsgDialog ensuremsgDialog;
    /**
     * Update dialog; it is rebuilt on each showUpdateDialog call.
     */
    private AlertDialog upDialog;
    /**
     * OK button of the most recent update dialog, disabled by goToDownload once the download
     * service starts.
     */
    private Button btnOK;

    private String updateTitle;

    @BindView(R.id.home_login)
    TextView tvHomeLogin;

    private ImageView ivNewUser;
    /**
     * href of the last clicked banner, passed raw next to the built URL.
     */
    String href;
    LinearLayout llTotalincome, llCaptial, llInterest;
    ImageView ivNewuser;

    /**
     * Not logged in opens SMS login for a result; logged in and real-name verified switches
     * MainActivity to fragment index 2; logged in without real name opens name verification.
     */
    @OnClick(R.id.home_login)
    void toLogin() {
        if (!MyApplication.isLogin()) {
            Intent i = new Intent(context, SmsVerifyLoginActivity.class);
            i.putExtra("GPS", "home_login_tv");
            // Request code 1003, with the "GPS" extra naming the entry point as this login label.
            startActivityForResult(i, 1003);
        } else {
            if (MyApplication.isRealName()) {
                ((MainActivity) getActivity()).showFragment(2);
            } else {
                startActivity(new Intent(context, NameVerifyActivity.class));
            }
        }
    }

    View vlogin, vregister;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so refreshHome receives RefreshHome
        // events for as long as the fragment exists.
        EventBus.getDefault().register(this);

        // Update check with fixed screen-size strings, the manufacturer and the installed version
        // code as a float. The answer arrives in getUpdateSuccess or getUpdateFail.
        mPresenter.getUpdate("5.1.1", "1080", "1920", Build.MANUFACTURER, (float) Tools.getVersionCode(context));
        mPresenter.LoadNewsInfo();

        // Created before any list setup because the reload listener below and getData both rely on
        // it.
        homeListLoadHandler = new ListDataLoadHandler();

        getActivity().getLayoutInflater();
        // Banner header: carousel, notice row, login and register views, the three account totals
        // and the new-user image.
        viewHomeBanner = LayoutInflater.from(context).inflate(R.layout.home_headview, null);

        notice_view = (TextView) viewHomeBanner.findViewById(R.id.notice_view);
        ll_notice = (LinearLayout) viewHomeBanner.findViewById(R.id.ll_notice);
        ivNewUser = (ImageView) viewHomeBanner.findViewById(R.id.iv_new_user);
        vlogin = viewHomeBanner.findViewById(R.id.login_view);
        vregister = viewHomeBanner.findViewById(R.id.register_view);

        tvTotalIncome = (TextView) viewHomeBanner.findViewById(R.id.tv_total_income);
        tvCaptial = (TextView) viewHomeBanner.findViewById(R.id.tv_captial);
        tvInterest = (TextView) viewHomeBanner.findViewById(R.id.tv_interest);
        // Looks up the same id as ivNewUser, so both fields point at one view: ivNewuser gets the
        // image and click, ivNewUser gets visibility changes.
        ivNewuser = (ImageView) viewHomeBanner.findViewById(R.id.iv_new_user);
        llTotalincome = (LinearLayout) viewHomeBanner.findViewById(R.id.ll_total_income);
        llCaptial = (LinearLayout) viewHomeBanner.findViewById(R.id.ll_captial);
        llInterest = (LinearLayout) viewHomeBanner.findViewById(R.id.ll_interest);


        // The total-income block opens the capital record; the capital and interest blocks below
        // both open the investment list. None of them checks login here.
        llTotalincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CapitalRecordActivity.class);
                startActivity(intent);
            }
        });
        llCaptial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyInvestActivity.class);
                startActivity(intent);
            }
        });

        llInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyInvestActivity.class);
                startActivity(intent);
            }
        });

        // RGB_565 decodes without alpha at two bytes per pixel, using half the memory of
        // ARGB_8888. The click only opens login when the user is logged out.
        Picasso.with(context.getApplicationContext()).load("http://static.example/2017/img/App/add.png?t=123").config(Bitmap.Config.RGB_565).into(ivNewuser);
        ivNewuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLogin()) {
                    Intent i = new Intent(context, SmsVerifyLoginActivity.class);
                    startActivity(i);
                }
            }
        });



        // Does nothing when offline. islink "1" opens the notice link in WebActivity with its
        // title, any other non-null value opens NewsDetailActivity by code, and null means no
        // notice has loaded yet, so a toast is shown.
        notice_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isConnected(context)) {
                    if (islink != null) {
                        if ("1".equals(islink)) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("url", linkurl);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("code", code);
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtil.show(context, "获取数据失败，请检查网络状态");
                    }

                }
            }
        });
        banner = (Banner) viewHomeBanner.findViewById(R.id.banner);
        getActivity().getLayoutInflater();
        // Second header holding the open-loan list and the no-data labels shown when the user has
        // no bond items.
        viewHomeInvest = LayoutInflater.from(context).inflate(R.layout.layout_home_header, null);
        viewBottomHeader = viewHomeInvest.findViewById(R.id.ll_bond_nodata_list);
        tvBondNotData = (TextView) viewHomeInvest.findViewById(R.id.tv_bond_nodata_list);
        tvBondbankData = (TextView) viewHomeInvest.findViewById(R.id.tv_bond_bank_list);

        mRecyclerHeader = (XRecyclerView) viewHomeInvest.findViewById(R.id.recycler_header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerHeader.setLayoutManager(layoutManager);

        // The nested loan list has no paging; every loan from getLoanInitSuccess is shown at once.
        mRecyclerHeader.setLoadingMoreEnabled(false);

        // Bound to arrays by reference, which is why getLoanInitSuccess edits that list in place.
        homeAdapter = new InvestAdapter(context, arrays, "home");

        mRecyclerHeader.setAdapter(homeAdapter);

        // The reload button in the no-data or no-network state restarts the whole chain through
        // getData.
        homeListLoadHandler.setContext(context);
        homeListLoadHandler.setRefreshView(homeRefreshView);
        homeListLoadHandler.setRecyclerView(mRecyclerHome);
        homeListLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        homeListLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                getData();
            }
        });

        // Must run last, since it attaches viewHomeBanner and viewHomeInvest, which are only built
        // above.
        initRecyclerView();


    }

    /**
     * Starts the load chain at the banner request; the loan, user-loan and notice requests follow
     * from the success callbacks. Offline, it shows a toast and puts the list into its no-network
     * state instead.
     */
    private void getData() {
        if (NetUtils.isConnected(context)) {
            isConnected = true;
            if (homeAdapter != null) {
                // recLen of the adapter is zeroed before each loan reload; onResume,
                // onHiddenChanged and the adapter's update listener do the same.
                homeAdapter.recLen = 0;
            }
            mPresenter.getBannerList("1080", "1920");
        } else {
            isConnected = false;
            ToastUtil.show(context, "获取数据失败，请检查网络状态");
            homeListLoadHandler.noNet();
        }
    }

    /**
     * Sets up the outer list with the two headers above the bond rows, pull-to-refresh on and
     * load-more off.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerHome.setLayoutManager(layoutManager);
        // Header order sets screen order: banner header first, then the loan header, then the bond
        // rows.
        mRecyclerHome.addHeaderView(viewHomeBanner);
        mRecyclerHome.addHeaderView(viewHomeInvest);
        mRecyclerHome.setRefreshProgressStyle(22);
        mRecyclerHome.setLoadingMoreEnabled(false);
        mRecyclerHome.setArrowImageView(R.drawable.iconfont_downgrey);

        bondAdapter = new BondListAdapter(context, bondArray, "bond");

        mRecyclerHome.setAdapter(bondAdapter);
        // A pull restarts the full chain; getUserLoanInitSuccess or any failure callback calls
        // refreshComplete.
        mRecyclerHome.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetUtils.isConnected(context)) {
                    isclearList = true;
                    getData();
                } else {
                    // Offline, no request is made, so the refresh is completed here or the spinner
                    // would never stop.
                    mRecyclerHome.refreshComplete();
                    ToastUtil.show(context, "获取数据失败，请检查网络状态");
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Unregisters the EventBus subscriber and cancels the loan adapter's timers so neither
     * outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (homeAdapter != null)
            homeAdapter.cancelAllTimers();
    }

    /**
     * Caches the verified name only when nameStatus is 1 and a name is present, and stores a
     * non-empty mobile number in preferences. The login label then shows the appellation, a
     * real-name prompt, or "登录" when logged out.
     */
    @Override
    public void getMemberBaseSuccess(MemberBaseInfo tempInfo) {
        if (tempInfo.getNameStatus() == 1 && !TextUtils.isEmpty(tempInfo.getNames())) {
            MyApplication.realname = tempInfo.getNames();
        }

        if (!TextUtils.isEmpty(tempInfo.getMobile())) {
            SPUtil.savePhone(MyApplication.mContext, tempInfo.getMobile());
        }

        if (MyApplication.isLogin()) {
            if (tvHomeLogin != null) {
                if (MyApplication.isRealName()) {
                    tvHomeLogin.setText(tempInfo.getAppellation());
                } else {
                    tvHomeLogin.setText("您好，请实名认证");
                }
            }
        } else {
            if (tvHomeLogin != null) {
                tvHomeLogin.setText("登录");
            }
        }
    }

    @Override
    public void getShareTotolSucess(SingleStringResult tempInfo) {
    }

    @Override
    public void getShareTotolFail() {

    }

    /**
     * Fills the account totals: total income from total_rate, capital from tender_num and interest
     * from the sum of dai_rate and dai_money.
     */
    @Override
    public void getHomeBasicSuccess(final HomeBasic tempHomeBasic) {

        Log.i("lyh123", tempHomeBasic.allot_info.dai_rate + "lyh123");
        Log.i("lyh123", tempHomeBasic.allot_info.dai_money + "lyh123");

        tvTotalIncome.setText(DecimalUtil.getRMB_00("" + tempHomeBasic.allot_info.total_rate));

        tvCaptial.setText("" + tempHomeBasic.tender_num);
        // The two values are added before formatting, so dai_rate 12.5 and dai_money 1000 give the
        // string "1012.5" to getRMB_00.
        tvInterest.setText(DecimalUtil.getRMB_00("" + (tempHomeBasic.allot_info.dai_rate + tempHomeBasic.allot_info.dai_money)));

    }

    @Override
    public void getHomeBasicFail() {

    }

    /**
     * Rebuilds the carousel from the new list and registers a click handler bound to that same
     * list, so positions map directly to items. It then continues the chain with the loan request.
     */
    @Override
    public void getBannerSuccess(final List<BannerInfo> bannerInfoList) {

        Log.i("FXT", "Banner成功" + bannerInfoList);

        // Cleared first so a refresh replaces the old images rather than adding to them.
        images.clear();
        for (int i = 0; i < bannerInfoList.size(); i++) {
            images.add(bannerInfoList.get(i).getImage());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        // The listener captures this call's bannerInfoList, so a later refresh replaces it along
        // with the images.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerInfoList == null || bannerInfoList.size() <= 0) {
                    return;
                }
                int temp = position;
                // Positions outside the list are ignored rather than indexing out of range.
                if (temp >= 0 && temp < bannerInfoList.size()) {
                    final BannerInfo bannerInfo = bannerInfoList.get(temp);
                    // Banners with an empty href are not clickable.
                    if (!bannerInfo.getHref().isEmpty()) {
                        href = bannerInfo.getHref();
                        // the login token is passed Base64-encoded in the "parameters" query argument
                        if (Tools.isEmpty(MyApplication.token)) {
                            String token = "";
                            String encodedpwd = Base64.encodeToString(token.getBytes(), Base64.DEFAULT);
                            bannerUrl = "http://" + bannerInfo.getHref() + "?parameters=" + encodedpwd;
                            Log.i("FKH", "tiger" + token + "---URL:" + bannerUrl);
                        } else {
                            String token = MyApplication.token;
                            String encodedpwd = Base64.encodeToString(token.getBytes(), Base64.DEFAULT);
                            if (bannerInfo.getHref().contains("?")) {
                                bannerUrl = "http://" + bannerInfo.getHref() + "&parameters=" + encodedpwd;
                            } else {
                                bannerUrl = "http://" + bannerInfo.getHref() + "?parameters=" + encodedpwd;
                            }
                            Log.i("FKH", "---URL:" + bannerInfo.getHref());
                        }

                        // The web screen gets the built URL plus the banner's title, share fields
                        // and raw href.
                        Intent intent = new Intent();
                        intent.setClass(context, HomeBannerWebActivity.class);
                        intent.putExtra("url", bannerUrl);
                        intent.putExtra("title", bannerInfo.getTitle());
                        intent.putExtra("is_share", bannerInfo.getIs_share());
                        intent.putExtra("share_url", bannerInfo.getShare_url());
                        intent.putExtra("share_pic", bannerInfo.getShare_pic());
                        intent.putExtra("share_title", bannerInfo.getShare_title());
                        intent.putExtra("share_desc", bannerInfo.getShare_desc());
                        intent.putExtra("href", href);
                        startActivity(intent);

                    }
                }
            }
        });
        // start builds the pages from the images set above, and startAutoPlay starts the rotation.
        banner.start();
        banner.startAutoPlay();

        // Next link in the chain; loans are only requested after banners succeed.
        mPresenter.getLoanInit();
    }

    /**
     * Ends the refresh; the chain stops and no loans or user loans are requested.
     */
    @Override
    public void getBannerfail() {

        mRecyclerHome.refreshComplete();

    }

    @Override
    public void getTotalLendSuccess(TotalLendInfo tempInfo) {

    }

    @Override
    public void getTotalLendFail() {

        mRecyclerHome.refreshComplete();

    }

    /**
     * ResultCode 4 shows nothing. Otherwise update_force "1" takes priority and shows a dialog
     * that cannot be cancelled, and update_prompt "1" shows one that can. Both store the download
     * URL and description in MyApplication for the dialog and the download.
     */
    @Override
    public void getUpdateSuccess(Result<UpdateInfo> mResult, UpdateInfo tempUpdateInfo) {
        Log.i("FXT", "当前版本" + Tools.getVersionNameString(context) + "线上版本" + tempUpdateInfo.getVersion_currect());
        if (mResult.ResultCode == 4) {
            if (upDialog != null) {
            }
        } else {
            if ("1".equals(tempUpdateInfo.getUpdate_force())) {
                MyApplication.strUpdate = "1";
                MyApplication.strDownloadUrl = tempUpdateInfo.getLasted_version_url().getANDROID();
                MyApplication.strUpdateDesc = tempUpdateInfo.getUpdate_desc();
                updateTitle = tempUpdateInfo.getUpdate_title();
                showUpdateDialog(false);
            } else if ("1".equals(tempUpdateInfo.getUpdate_prompt())) {
                MyApplication.strUpdate = "1";
                MyApplication.strDownloadUrl = tempUpdateInfo.getLasted_version_url().getANDROID();
                MyApplication.strUpdateDesc = tempUpdateInfo.getUpdate_desc();
                updateTitle = tempUpdateInfo.getUpdate_title();
                showUpdateDialog(true);
            }
        }
    }

    @Override
    public void getUpdateFail() {

        mRecyclerHome.refreshComplete();

    }

    /**
     * Runs on the main thread for each posted RefreshHome event and restarts the full chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(RefreshHome refreshHome) {
        getData();
    }

    /**
     * Rebuilds the loan list only when at least one loan came back; an empty or null list keeps
     * the previous items, and the adapter is notified either way.
     */
    @Override
    public void getLoanInitSuccess(LoanInitResult tempLoanResult) {
        if (tempLoanResult.getLoan() != null && tempLoanResult.getLoan().size() > 0) {

            arrays.clear();

            ArrayList<LoanIndex> loanData = tempLoanResult.getLoan();
            for (int i = 0; i < loanData.size(); i++) {
                CarInfo temp = new CarInfo();
                LoanIndex tempLoan = loanData.get(i);
                temp.setLoansn(tempLoan.getLoansn());
                temp.setYearrate(tempLoan.getYearrate());
                temp.setExtrarate(tempLoan.getExtrarate());
                temp.setCate_logo(tempLoan.getJiaxi_img());
                // Loan amount and repayment are stored as strings: the amount passes through
                // DecimalUtil.getRMB and the repayment through toString.
                temp.setRepayment(tempLoan.getRepayment().toString());
                temp.setLoanmoney(DecimalUtil.getRMB(tempLoan.getLoanmoney()));
                temp.setMsg(tempLoan.getMsg());
                temp.setTitle(tempLoan.getTitle());
                temp.setRatio(tempLoan.getRatio());
                temp.setPath(tempLoan.getJiaxi_img());
                temp.setFlag(tempLoan.getFlag());
                temp.setStatusname(tempLoan.getStatusname());
                temp.setDtime(tempLoan.getDtime());
                temp.setLoanstatus(tempLoan.getLoanstatus());
                temp.setWaittime(tempLoan.getWaittime());
                temp.setWaitstatus(tempLoan.getWaitstatus());
                temp.setPtime(tempLoan.getPtime());
                temp.setiInvestmentType(tempLoan.getiInvestmentType());

                int type = tempLoan.getType();

                temp.setType(type);
                // Type 0 also sets the new-car flag; other types only store the type.
                if (type == 0) {
                    temp.setNewCar(true);
                }

                Log.i("lyh", "lyh" + tempLoan.getWaittime());
                arrays.add(temp);
            }


        }
        homeAdapter.notifyDataSetChanged();
        // Re-set on each success; when the adapter signals an update, recLen is zeroed and loans
        // are fetched again, which also repeats the user-loan and notice steps.
        homeAdapter.setOnUpdateListnenr(new InvestAdapter.UpdateListListnenr() {
            @Override
            public void onUpdate() {
                if (homeAdapter != null) {
                    homeAdapter.recLen = 0;
                }
                mPresenter.getLoanInit();
            }
        });
        // Next link in the chain: user loans are only requested after loans succeed.
        mPresenter.getUserLoanInit();
    }

    @Override
    public void getLoanInitFail() {

        mRecyclerHome.refreshComplete();

    }

    /**
     * Stops the loading state first. A non-empty list hides the empty labels and rebuilds
     * bondArray; an empty or null list shows them and leaves bondArray empty. The list is then
     * marked as having data, refreshed and the notice is requested.
     */
    @Override
    public void getUserLoanInitSuccess(UserLoanInitResult tempLoanResult) {

        homeListLoadHandler.stopRefreshAndLoadMore();


        if (tempLoanResult.getUser_loan() != null && tempLoanResult.getUser_loan().size() > 0) {

            tvBondNotData.setVisibility(View.GONE);
            tvBondbankData.setVisibility(View.GONE);
            viewBottomHeader.setVisibility(View.GONE);

            bondArray.clear();
            // The adapter is notified right after clearing, before the loop refills the list; it
            // is notified again below.
            bondAdapter.notifyDataSetChanged();

            ArrayList<LoanBond> loanData = tempLoanResult.getUser_loan();
            for (int i = 0; i < loanData.size(); i++) {
                BondDetailInfo temp = new BondDetailInfo();
                LoanBond tempLoan = loanData.get(i);

                temp.setTitle(tempLoan.getTitle());
                temp.setLoanmoney(tempLoan.getLoanmoney());
                temp.setYearrate(tempLoan.getYearrate());
                temp.setRatio(tempLoan.getRatio());
                temp.setUser_loansn(tempLoan.getUser_loansn());
                temp.setLoansn(tempLoan.getLoansn());
                temp.setStatusname(tempLoan.getStatusname());
                temp.setRepayment(tempLoan.getRepayment());
                temp.setLoanstatus(tempLoan.getLoanstatus());

                Log.i("Repay---", tempLoan.getRepayment());

                // Zero and nonzero both end as the reported value or 0, and any exception while
                // reading rest_days also leaves it at 0.
                try {
                    if (tempLoan.getRest_days() != 0) {
                        temp.setRest_days(tempLoan.getRest_days());
                    } else {
                        temp.setRest_days(0);
                    }

                } catch (Exception e) {
                    temp.setRest_days(0);
                    e.printStackTrace();
                }


                temp.setOverflow_money(tempLoan.getOverflow_money());
                temp.setPassword(tempLoan.getPassword());

                bondArray.add(temp);
            }
        } else {
            tvBondNotData.setVisibility(View.VISIBLE);
            tvBondbankData.setVisibility(View.VISIBLE);
            viewBottomHeader.setVisibility(View.VISIBLE);
            bondArray.clear();
        }
        // The list is marked as having data even when it is empty, because the empty case is shown
        // by the header labels, not by the handler's no-data view.
        homeListLoadHandler.beData();
        bondAdapter.notifyDataSetChanged();

        mRecyclerHome.refreshComplete();
        // Last link in the chain; the notice is also loaded in initAllMembersView, onResume and
        // onHiddenChanged.
        mPresenter.LoadNewsInfo();

    }

    @Override
    public void getUserLoanInitFail() {

        mRecyclerHome.refreshComplete();

    }

    /**
     * Stores the notice fields for the click handler. A non-empty title shows the notice row; an
     * empty one hides the notice and the register view. The register view is only made visible
     * when logged out and a title exists.
     */
    @Override
    public void loadNewsNoticeSucess(NoticInfo tempNews) {

        Log.i("lyh123", tempNews.toString());


        code = tempNews.getCode();
        islink = tempNews.getIslink();
        linkurl = tempNews.getLinkurl();
        title = tempNews.getTitle();

        if (MyApplication.isLogin()) {
            if (!TextUtils.isEmpty(tempNews.getTitle())) {

                notice_view.setText(tempNews.getTitle());
                ll_notice.setVisibility(View.VISIBLE);
            } else {
                ll_notice.setVisibility(View.GONE);
                vregister.setVisibility(View.GONE);

            }
        } else {
            if (!TextUtils.isEmpty(tempNews.getTitle())) {
                notice_view.setText(tempNews.getTitle());
                ll_notice.setVisibility(View.VISIBLE);
                vregister.setVisibility(View.VISIBLE);
            } else {
                ll_notice.setVisibility(View.GONE);
                vregister.setVisibility(View.GONE);
            }

        }

    }

    /**
     * A failed notice hides the notice row and the register view.
     */
    @Override
    public void loadNewsNoticeFail() {
        ll_notice.setVisibility(View.GONE);
        vregister.setVisibility(View.GONE);
    }

    /**
     * isDismDown true means an optional update: the dialog can be cancelled and closes after OK.
     * False keeps a forced update on screen after OK.
     */
    private void showUpdateDialog(final boolean isDismDown) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
        upDialog = new AlertDialog.Builder(context).create();
        // The custom layout is set after show(), because AlertDialog installs its default content
        // when first shown, which would replace a layout set earlier.
        upDialog.show();
        upDialog.getWindow().setContentView(layout);
        upDialog.setCancelable(isDismDown);
        TextView message = (TextView) layout.findViewById(R.id.tv_content);
        message.setText(MyApplication.strUpdateDesc);
        TextView updateTxt = (TextView) layout.findViewById(R.id.exit_dialog);
        updateTxt.setText(updateTitle);
        btnOK = (Button) layout.findViewById(R.id.btn_update);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isConnected(getActivity())) {
                    // Both branches start the download check; only the optional update also
                    // dismisses the dialog.
                    if (isDismDown) {
                        isNetWifiApkDownload();
                        upDialog.dismiss();
                    } else {
                        isNetWifiApkDownload();
                    }
                } else {
                    show("请检查网络连接");
                }

            }
        });
    }

    /**
     * On Wi-Fi the download starts at once; otherwise the user is asked to confirm first.
     */
    public void isNetWifiApkDownload() {
        if (NetworkUtils.isWifi(getActivity())) {
            goToDownload(MyApplication.strDownloadUrl);
        } else {
            showEnsureDialog(MyApplication.strDownloadUrl);
        }

    }

    /**
     * Confirming starts the download with the given URL; both buttons dismiss the dialog.
     */
    private void showEnsureDialog(final String apkUrl) {
        ensuremsgDialog = new MsgDialog(getActivity(), "温馨提示", "您现在处于非WiFi条件下，确定要下载吗？", new MsgDialog.SubmitListener() {
            @Override
            public void onClick() {
                goToDownload(apkUrl);
                ensuremsgDialog.dismiss();
            }
        }, new MsgDialog.CanclListener() {
            @Override
            public void onClick() {
                ensuremsgDialog.dismiss();
            }
        });
        ensuremsgDialog.show();
    }


    /**
     * When the tab becomes visible again, the notice and loans are reloaded and the login label is
     * refreshed: logged in asks for member info, logged out resets it to "登录". Becoming hidden
     * does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.LoadNewsInfo();
                if (homeAdapter != null) {
                    homeAdapter.recLen = 0;
                }
                mPresenter.getLoanInit();
            }
            if (MyApplication.isLogin()) {
                if (tvHomeLogin != null && mPresenter != null) {
                    mPresenter.getMemberBase();
                }
            } else {
                if (tvHomeLogin != null) {
                    tvHomeLogin.setText("登录");
                }
            }
        }
    }

    /**
     * Asks for storage read and write permissions through PermissionsManager. On grant,
     * DownloadService is started with the URL and the update button is disabled; on denial only a
     * toast appears.
     */
    private void goToDownload(final String apkUrl) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity()
                                .getApplicationContext(), DownloadService.class);
                        intent.putExtra("url", apkUrl);
                        getActivity().startService(intent);
                        show("下载任务已启动,下拉通知栏可查看进度");
                        // btnOK is always set here, since this path is only reached from the
                        // update dialog that assigned it.
                        btnOK.setClickable(false);
                        btnOK.setText("下载中……");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(MyApplication.mContext, "获取权限失败，请点击后允许获取", Toast.LENGTH_SHORT).show();
                    }
                }, true);
    }

    /**
     * Passes results to PermissionsManager so it can call onGranted or onDenied for the request
     * made in goToDownload.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * The notice reloads on every resume. The full chain runs at most once a minute: with
     * mUpdateTime at 100000, a resume at 130000 skips it, since 30000 is not above 60000, while
     * one at 170000 runs it and stores 170000.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.LoadNewsInfo();
        if (System.currentTimeMillis() - mUpdateTime > 1 * 60 * 1000) {
            mUpdateTime = System.currentTimeMillis();
            if (homeAdapter != null) {
                homeAdapter.recLen = 0;
            }
            getData();
        }
        // The logged-in state loads account totals and member info and shows the login view;
        // logged out shows the new-user image and register view and resets the label.
        if (MyApplication.isLogin()) {
            if (homeAdapter != null) {
                homeAdapter.recLen = 0;
            }

            mPresenter.getHomeBasic("home");
            ivNewUser.setVisibility(View.GONE);
            vlogin.setVisibility(View.VISIBLE);
            vregister.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.getMemberBase();
            }

        } else {

            ivNewUser.setVisibility(View.VISIBLE);
            vregister.setVisibility(View.VISIBLE);
            vlogin.setVisibility(View.GONE);
            if (tvHomeLogin != null) {
                tvHomeLogin.setText("登录");
            }
        }
    }

}
