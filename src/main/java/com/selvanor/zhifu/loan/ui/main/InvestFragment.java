/*
 * Shows one scrolling list that switches between three tabs: car-finance loans, bond transfers and
 * a VIP list. Each tab has its own row list and adapter, and all three share one XRecyclerView,
 * one load handler and the paging state (page, isclearList, flagName). A load builds request
 * parameters from the page and three filter indices and hands them to the presenter. The presenter
 * answers through a load*Succeed callback, which clears or appends rows, writes the three tab
 * totals, sets whether more pages exist and notifies the adapter. Filter popups are filled from
 * getSearchLcxmSuccess, and a choice in any popup resets to page 1 and reloads.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.BdzlItem;
import com.selvanor.zhifu.loan.bean.BondDetailInfo;
import com.selvanor.zhifu.loan.bean.CarInfo;
import com.selvanor.zhifu.loan.bean.LoanBond;
import com.selvanor.zhifu.loan.bean.LoanBondResult;
import com.selvanor.zhifu.loan.bean.LoanCates;
import com.selvanor.zhifu.loan.bean.LoanIndex;
import com.selvanor.zhifu.loan.bean.LoanIndexListResult;
import com.selvanor.zhifu.loan.bean.LoanIndexSearchResult;
import com.selvanor.zhifu.loan.bean.LoanMonths;
import com.selvanor.zhifu.loan.bean.LoanYearrates;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.VipListItem;
import com.selvanor.zhifu.loan.bean.VipListRes;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.main.adapter.BondListAdapter;
import com.selvanor.zhifu.loan.ui.main.adapter.HidingScrollListener;
import com.selvanor.zhifu.loan.ui.main.adapter.InvestAdapter;
import com.selvanor.zhifu.loan.ui.main.adapter.VipListAdapter;
import com.selvanor.zhifu.loan.ui.main.holder.InvestViewHolder;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;
import com.selvanor.zhifu.loan.widget.SelectFilterPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

/**
 * 描述：投资界面
 */
public class InvestFragment extends BasePresenterFragment<InvestPresenter> implements InvestContract.IInvestView {
    /**
     * Shared by all three tabs; onClick swaps in the chosen tab's adapter, and each load callback
     * notifies the adapter of its own tab.
     */
    @BindView(R.id.invest_list_rv)
    XRecyclerView mRecyclerView;
    /**
     * Handed to listLoadHandler in initRecyclerView as the view it uses for the no-data and
     * no-network states.
     */
    @BindView(R.id.no_invest_list_layout)
    View refreshView;
    /**
     * Slid up by hideViews once the current tab holds more than four rows, slid back by showViews,
     * and set GONE on the VIP tab.
     */
    @BindView(R.id.parent_activity_click_bar)//导航栏
            View clickBar;
    /**
     * Of the three underline views, onClick makes exactly one visible to mark the current tab and
     * hides the other two.
     */
    @BindView(R.id.view_invest_click_line1)//标题线
            View clickLine1;
    @BindView(R.id.view_invest_click_line2)//标题线
            View clickLine2;
    @BindView(R.id.view_invest_click_line3)//标题线
            View clickLine3;
    /**
     * The three tab labels; each load callback rewrites their text with the server's totals and
     * colours the count part.
     */
    @BindView(R.id.btn_invest_list_1)
    TextView investBtn;
    @BindView(R.id.btn_invest_list_2)
    TextView bondBtn;
    @BindView(R.id.btn_invest_list_3)
    TextView vipBtn;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;
    /**
     * Its image is set once in initAllMembersView.
     */
    @BindView(R.id.main_header_notice_right)
    ImageView myAccountImg;
    /**
     * Tapping it opens the login screen or the account page, depending on login state; onResume
     * makes it visible again.
     */
    @BindView(R.id.main_header_iv_right)
    ImageView loginView;

    /**
     * Checking any of the three filter boxes opens its popup, and dismissing any popup unchecks
     * all three.
     */
    @BindView(R.id.invest_list_filter_fenlei)
    CheckBox typeBox;
    @BindView(R.id.invest_list_filter_lilv)
    CheckBox annualearningBox;
    @BindView(R.id.invest_list_filter_qixian)
    CheckBox loanperiodBox;
    /**
     * Children of the recycler's header view: headerEmpty shows on the car-finance and bond tabs,
     * headerEmptyFine on the VIP tab.
     */
    private View headerEmpty, headerEmptyFine;
    /**
     * Rows for the car-finance tab; each new InvestAdapter is built on this same list, so it is
     * cleared and refilled in place, never reassigned.
     */
    private ArrayList<CarInfo> arrays = new ArrayList<>();
    /**
     * Rows for the bond tab, filled in place by both bond callbacks and shown by bondAdapter.
     */
    private ArrayList<BondDetailInfo> bondArray = new ArrayList<>();
    /**
     * Rows for the VIP tab; VipListItem objects from the response are added as they are, without
     * conversion.
     */
    private ArrayList<VipListItem> vipArray = new ArrayList<>();

    private BondListAdapter bondAdapter;

    private VipListAdapter vipAdapter;
    /**
     * Replaced on each tap of the first tab; the old instance's timers are cancelled before the
     * swap.
     */
    private InvestAdapter investAdapter;
    /** The car-finance list's reload on a countdown's end, handed to each new adapter. */
    private InvestAdapter.UpdateListListnenr investUpdateListnenr;
    /**
     * Controls the refresh and load-more spinners, the load-more switch and the no-data,
     * no-network and error states of the recycler.
     */
    private ListDataLoadHandler listLoadHandler;
    /**
     * When true, the next success callback clears the current tab's rows before adding the new
     * ones. Refresh, filter change and countdown set it; load-more clears it so rows are appended.
     */
    private boolean isclearList = false;
    /**
     * One of "refresh", "countDown" or "countDownVip" (empty at first). The countdown values keep
     * isclearList set after the response arrives and stop onResume from sending a load.
     */
    private String flagName = "";
    /**
     * VIP row count after the last VIP load; hideViews compares it with 4.
     */
    private int vipSize;

    private FinalBitmap fb;

    /**
     * Index of the chosen entry in the category popup, sent as cateid; yearrate and loanmonth
     * below are indices into their own popups in the same way. All start at 0 and are also set by
     * onActivityResult.
     */
    private int loanstatus = 0;
    private int yearrate = 0;
    private int loanmonth = 0;

    /**
     * One-based page number sent with each request; p_num is the page size, sent as page_num.
     */
    private int page = 1;
    private int p_num = 10;

    /**
     * Which tab is showing; it picks the request in doloadtask and doloadtaskdition and the
     * adapter whose countdown is reset.
     */
    private Tab tab = Tab.INVEST;
    /**
     * Set by each load attempt from the network check; onResume sends a load only while it is
     * false. It starts false, so the first onResume sends one.
     */
    private boolean isConnected;
    /**
     * Popup items for the three filters, built in getSearchLcxmSuccess; exactly one item per list
     * is marked pressed to show the current choice.
     */
    private List<BdzlItem> typeArray = new ArrayList<>();
    private List<BdzlItem> annualearningArray = new ArrayList<>();
    private List<BdzlItem> loanperiodArray = new ArrayList<>();
    /**
     * Each popup is built on first check of its box and reused afterwards, holding the same item
     * list, so items added to that list later still show in it.
     */
    private SelectFilterPopup typeFilterPopup = null;//筛选弹窗初始化
    private SelectFilterPopup annualearningFilterPopup = null;
    private SelectFilterPopup loanperiodFilterPopup = null;
    /**
     * Raw filter options from the search response; getSearchLcxmSuccess replaces these references
     * with the response's own lists.
     */
    private ArrayList<LoanCates> arrayloanstatus = new ArrayList<>();
    private ArrayList<LoanMonths> arrayloanmonth = new ArrayList<>();
    private ArrayList<LoanYearrates> arrayyearrate = new ArrayList<>();
    private boolean last = true;
    /**
     * Row counts used by hideViews; bondSize is updated at the start of loadBondListSucceed,
     * before that response's rows are merged.
     */
    private int bondSize = 0;
    private int investSize = 0;
    @Override
    public int getContentViewId() {
        return R.layout.activity_invest_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvBack.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.invest_list));
        myAccountImg.setImageResource(R.drawable.user_name_bar_right);
        fb = FinalBitmap.create(context);
        // Plain labels until the first load callback replaces them with labels that carry counts.
        investBtn.setText("汽车金融");
        bondBtn.setText("债权转让");

        listLoadHandler = new ListDataLoadHandler();
        initRecyclerView();
        dosometthing();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(context);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        // Inflated once and added as the recycler header, so it stays in place across adapter
        // swaps; only its two children are shown or hidden per tab.
        View headerView = View.inflate(context, R.layout.activity_empty_trensparent_view, null);
        headerEmpty = headerView.findViewById(R.id.header_empty);
        headerEmptyFine = headerView.findViewById(R.id.header_empty_fine);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The first adapter is wrapped so each row slides in from the bottom over 500 ms, once
        // only (setFirstOnly), with a 0.5 overshoot. The adapters swapped in by onClick are set
        // without this wrapper.
        investAdapter = new InvestAdapter(context, arrays);
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(investAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
        // The handler drives the spinners and empty states of this recycler and refresh view,
        // showing R.drawable.nodatew when there is no data.
        listLoadHandler.setContext(getActivity());
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodatew);
        // Reload from the empty or error view resends the current page with page and isclearList
        // left as they are.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                flagName = "refresh";
                doloadtask();
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // With a connection, a pull to refresh resets to page 1, sets the clear flag and
                // zeroes recLen on the current tab's adapter; the bond tab has no such field.
                if (NetUtils.isConnected(context)) {
                    page = 1;
                    isclearList = true;
                    if (tab == Tab.INVEST) {
                        if (investAdapter != null)
                            investAdapter.recLen = 0;
                    } else if (tab == Tab.VIP) {
                        if (vipAdapter != null)
                            vipAdapter.recLen = 0;
                    }
                    flagName = "refresh";
                    doloadtask();
                } else {
                    // Offline: the spinners stop and no request is sent, so page and isclearList
                    // keep their values.
                    listLoadHandler.stopRefreshAndLoadMore();
                    ToastUtil.show(context, "获取数据失败，请检查网络状态");
                }
            }

            @Override
            public void onLoadMore() {
                if (NetUtils.isConnected(context)) {
                    // Load-more moves to the next page and appends. For example, with page 2 it
                    // requests page 3, and the callback adds those rows after the existing ones.
                    page++;
                    flagName = "refresh";
                    isclearList = false;
                    doloadtask();
                } else {
                    // The page is incremented only when connected, so a failed offline attempt
                    // does not skip a page.
                    listLoadHandler.stopRefreshAndLoadMore();
                    ToastUtil.show(context, "获取数据失败，请检查网络状态");
                }

            }
        });
        // Scrolling down hides the tab bar and scrolling up shows it again; hideViews decides
        // whether there are enough rows to hide it.
        mRecyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();

            }
        });
        // Fired by the car-finance adapter when a countdown ends. It reloads page 1 and marks the
        // load as "countDown", which keeps isclearList set after the response arrives.
        // The request is sent 800 ms later, without holding up the main thread.
        investAdapter.setOnUpdateListnenr(investUpdateListnenr = new InvestAdapter.UpdateListListnenr() {
            @Override
            public void onUpdate() {
                if (investAdapter != null)
                    investAdapter.recLen = 0;
                flagName = "countDown";
                page = 1;
                isclearList = true;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doloadtask();
                    }
                }, 800);

            }
        });
    }

    /**
     * Slides the bar up by its own height only when the current tab holds more than four rows. For
     * example, with investSize 3 the bar stays; with 5 it slides away. The animation starts by
     * itself once configured.
     */
    private void hideViews() {
        if (tab == Tab.INVEST) {
            if (investSize > 4)
                clickBar.animate().translationY(-clickBar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        } else if (tab == Tab.BOND) {
            if (bondSize > 4)
                clickBar.animate().translationY(-clickBar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        } else if (tab == Tab.VIP) {
            if (vipSize > 4)
                clickBar.animate().translationY(-clickBar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        }
    }

    /**
     * Brings the bar back to its resting position whatever the tab or row count.
     */
    private void showViews() {
        clickBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    @Override
    protected void initData() {
        addAction();
    }

    /**
     * The three tabs that share the recycler; tab holds the current one.
     */
    private enum Tab {
        INVEST, BOND, VIP
    }

    @OnClick({R.id.btn_invest_list_1, R.id.btn_invest_list_2, R.id.btn_invest_list_3,
            R.id.main_header_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invest_list_1://汽车金融
                if (!Tools.isFastDoubleClick()) {
                    headerEmpty.setVisibility(View.VISIBLE);
                    headerEmptyFine.setVisibility(View.GONE);
                    // The list is emptied before the new adapter is built on it, so the new
                    // adapter starts with no rows.
                    arrays.clear();
                    flagName = "refresh";
                    tab = Tab.INVEST;
                    clickLine1.setVisibility(View.VISIBLE);
                    clickLine2.setVisibility(View.INVISIBLE);
                    clickLine3.setVisibility(View.INVISIBLE);
                    // Stops the old adapter's countdowns before it is dropped, so they no longer
                    // run once it is replaced.
                    investAdapter.cancelAllTimers();
                    investAdapter = new InvestAdapter(context, arrays);
                    // The stored listener is reused, so countdowns in the new adapter reload the
                    // list the same way as in the first one.
                    investAdapter.setOnUpdateListnenr(investUpdateListnenr);
                    mRecyclerView.setAdapter(investAdapter);
                    mRecyclerView.setRefreshing(true);
                    clickBar.setVisibility(View.VISIBLE);
                    showViews();
                }
                break;
            case R.id.btn_invest_list_2://债权转让
                if (!Tools.isFastDoubleClick()) {
                    headerEmpty.setVisibility(View.VISIBLE);
                    headerEmptyFine.setVisibility(View.GONE);
                    bondArray.clear();
                    flagName = "refresh";
                    tab = Tab.BOND;
                    clickLine1.setVisibility(View.INVISIBLE);
                    clickLine2.setVisibility(View.VISIBLE);
                    clickLine3.setVisibility(View.INVISIBLE);
                    // The bond adapter gets no update listener, so the bond tab has no countdown
                    // reload.
                    bondAdapter = new BondListAdapter(context, bondArray);
                    mRecyclerView.setAdapter(bondAdapter);
                    mRecyclerView.setRefreshing(true);
                    clickBar.setVisibility(View.VISIBLE);
                    showViews();
                }
                break;
            case R.id.btn_invest_list_3://vip专区
                if (!Tools.isFastDoubleClick()) {
                    headerEmpty.setVisibility(View.GONE);
                    headerEmptyFine.setVisibility(View.VISIBLE);
                    vipArray.clear();
                    flagName = "refresh";
                    tab = Tab.VIP;
                    clickLine1.setVisibility(View.INVISIBLE);
                    clickLine2.setVisibility(View.INVISIBLE);
                    clickLine3.setVisibility(View.VISIBLE);
                    // vipAdapter is null until the VIP tab is first opened.
                    if (vipAdapter != null)
                        vipAdapter.cancelAllTimers();
                    vipAdapter = new VipListAdapter(context, vipArray);
                    mRecyclerView.setRefreshing(true);
                    mRecyclerView.setAdapter(vipAdapter);
                    // The VIP countdown reloads page 1 at once, without the 800 ms delay used for
                    // car-finance, and marks the load "countDownVip".
                    vipAdapter.setOnUpdateListnenr(new VipListAdapter.UpdateListListnenr() {
                        @Override
                        public void onUpdate() {
                            if (vipAdapter != null)
                                vipAdapter.recLen = 0;
                            flagName = "countDownVip";
                            page = 1;
                            isclearList = true;
                            doloadtask();
                        }
                    });
                    // hideViews animates only when the VIP list already holds more than four rows;
                    // the bar is then set GONE either way.
                    hideViews();
                    clickBar.setVisibility(View.GONE);
                }
                break;
            // When not logged in, it opens SmsVerifyLoginActivity with request code 1003 and extra
            // "GPS" = "investImg". Otherwise it asks the host to show fragment 2, so the host must
            // be a MainActivity.
            case R.id.main_header_iv_right:
                if (!MyApplication.isLogin()) {
                    Intent intent = new Intent(getActivity(), SmsVerifyLoginActivity.class);
                    intent.putExtra("GPS", "investImg");
                    startActivityForResult(intent, 1003);
                } else {
                    ((MainActivity) getActivity()).showFragment(2);
                }
                break;
        }
    }

    /**
     * 初始化筛选
     */
    public void addAction() {
        typeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition opens a popup; unchecking, which resetCheckBox
                // triggers, does nothing here.
                if (isChecked) {
                    if (typeFilterPopup == null) {
                        // The key string given here comes back through InvestViewHolder.getKey in
                        // itemClickListener and tells dismissHandler which filter changed.
                        typeFilterPopup = new SelectFilterPopup(getActivity(), buttonView, "loanstatus", typeArray, itemClickListener);
                        typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                resetCheckBox();
                            }
                        });
                    }
                    // On API 24 and above, the popup is placed at window x 0 and y = the box's top
                    // in the window plus its height, just below the box. For example, a box at y
                    // 300 with height 40 puts the popup at y 340. Older versions anchor it with
                    // showAsDropDown.
                    if (Build.VERSION.SDK_INT >= 24) {//7.0以上兼容
                        int[] a = new int[2];
                        buttonView.getLocationInWindow(a);
                        typeFilterPopup.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, a[1] + buttonView.getHeight());
                    } else {
                        typeFilterPopup.showAsDropDown(buttonView);
                    }
                }
            }
        });
        annualearningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (annualearningFilterPopup == null) {
                        annualearningFilterPopup = new SelectFilterPopup(getActivity(), buttonView, "yearrate", annualearningArray, itemClickListener);
                        annualearningFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                resetCheckBox();
                            }
                        });
                    }
                    // Same placement rule as the category popup.
                    if (Build.VERSION.SDK_INT >= 24) {//7.0以上兼容
                        int[] a = new int[2];
                        buttonView.getLocationInWindow(a);
                        annualearningFilterPopup.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, a[1] + buttonView.getHeight());
                    } else {
                        annualearningFilterPopup.showAsDropDown(buttonView);
                    }

                }
            }
        });
        loanperiodBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (loanperiodFilterPopup == null) {
                        loanperiodFilterPopup = new SelectFilterPopup(getActivity(), buttonView, "loanmonth", loanperiodArray, itemClickListener);
                        loanperiodFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                resetCheckBox();
                            }
                        });
                    }
                    // Same placement rule as the category popup.
                    if (Build.VERSION.SDK_INT >= 24) {//7.0以上兼容
                        int[] a = new int[2];
                        buttonView.getLocationInWindow(a);
                        loanperiodFilterPopup.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, a[1] + buttonView.getHeight());
                    } else {
                        loanperiodFilterPopup.showAsDropDown(buttonView);
                    }
                }
            }
        });
    }

    /**
     * Called from every popup's dismiss, so any closed popup leaves all three boxes unchecked and
     * each can open its popup again on the next tap.
     */
    private void resetCheckBox() {
        typeBox.setChecked(false);
        annualearningBox.setChecked(false);
        loanperiodBox.setChecked(false);
    }

    /**
     * Handles a choice in any filter popup. The row's view tag must be an InvestViewHolder. Its
     * key names the filter and its position becomes that filter's stored index. The checkbox text
     * changes to the chosen name, and the first page is reloaded in place of the current rows.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InvestViewHolder viewHolder = (InvestViewHolder) view.getTag();
            String key = viewHolder.getKey();
            int pos = viewHolder.getPosition();
            viewHolder.getCbButton().setText(viewHolder.getName());
            // The page and the clear flag are reset before the load, so a new filter always starts
            // from page 1 with an empty list.
            page = 1;
            isclearList = true;
            // Dismissing here fires the popup's dismiss listener, which unchecks the boxes; the
            // checkbox text has already been set to the chosen name.
            dismissHandler(key, pos);
            flagName = "refresh";
            doloadtaskdition();
        }
    };
    //筛选条件改变后请求接口
    private void doloadtaskdition() {
        // 加载当前页面
        if (NetUtils.isConnected(context)) {
            isConnected = true;
            // All values are strings. For example, the defaults send cateid "0", yearrate "0",
            // loanmonth "0", page "1" and page_num "10".
            Map<String, Object> params = new HashMap<>();
            params.put("cateid", loanstatus + "");
            params.put("yearrate", yearrate + "");
            params.put("loanmonth", loanmonth + "");
            params.put("page", page + "");
            params.put("page_num",p_num+"");
            if (tab == Tab.INVEST) {
                mPresenter.nowLoadInvestList(params);//标列表
                Log.i("FKH", "标列表");
            } else if (tab == Tab.BOND) {
                mPresenter.nowLoadBondList(params,"flag");
                Log.i("FKH", "债券");
            }
            else if (tab==Tab.VIP){
                // The VIP request ignores the filters and uses its own map; iIsVipType is put as
                // the Integer 1, not as a string.
                Map<String, Object> paramsVip = new HashMap<>();
                paramsVip.put("page", page + "");
                paramsVip.put("page_num",p_num+"");
                paramsVip.put("iIsVipType",1);
                mPresenter.nowLoadVipList(paramsVip);//vip专享
                Log.i("FKH", "vip专享");
            }
        } else {
            // Recording the failure lets the next onResume try again; noNet switches the handler
            // to its no-network state.
            isConnected = false;
            ToastUtil.show(context, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    /**
     * The key picks which popup to close and which index to store; any key other than "loanstatus"
     * or "yearrate" is treated as the loan-period filter. The matching popup exists, since the
     * click came from it.
     */
    private void dismissHandler(String key, int pos) {
        Log.i("FKH", "key-----*" + key + "--------------pos----*" + pos);
        if (key == "loanstatus") {
            typeFilterPopup.dismiss();
            updateArr(typeArray, pos);
            loanstatus = pos;
        } else if (key == "yearrate") {
            annualearningFilterPopup.dismiss();
            updateArr(annualearningArray, pos);
            yearrate = pos;
        } else {
            loanperiodFilterPopup.dismiss();
            updateArr(loanperiodArray, pos);
            loanmonth = pos;
        }

    }

    /**
     * Marks only the item at position as pressed and clears the rest. For example, with 4 items
     * and position 2, items 0, 1 and 3 are cleared; a position outside the list clears all of
     * them.
     */
    private void updateArr(List<BdzlItem> arr, int position) {
        for (int i = 0, j = arr.size(); i < j; i++) {
            if (i == position) {
                arr.get(i).setIspress(true);
            } else {
                arr.get(i).setIspress(false);
            }
        }
    }

    /**
     * 加载接口数据
     */
    private void doloadtask() {
        // 加载当前页面
        if (NetUtils.isConnected(context)) {
            isConnected = true;
            Map<String, Object> params = new HashMap<>();
            params.put("cateid", loanstatus + "");
            params.put("yearrate", yearrate + "");
            params.put("loanmonth", loanmonth + "");
            params.put("page", page + "");
            params.put("page_num",p_num+"");
            if (tab == Tab.INVEST) {
                mPresenter.nowLoadInvestList(params);//标列表
                Log.i("FKH", "标列表");
            } else if (tab == Tab.BOND) {
                mPresenter.nowLoadBondList(params);//债券
                Log.i("FKH", "债券");
            }else if (tab == Tab.VIP) {
                Map<String, Object> paramsVip = new HashMap<>();
                paramsVip.put("page", page + "");
                paramsVip.put("page_num",p_num+"");
                paramsVip.put("iIsVipType",1);
                mPresenter.nowLoadVipList(paramsVip);//vip专享
                Log.i("FKH", "vip专享");
            }
        } else {
            isConnected = false;
            ToastUtil.show(context, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    @Override
    public void loadInvestListSucceed(Result<LoanIndexListResult> mResult, LoanIndexListResult mLoanIndexListResult) {
        listLoadHandler.stopRefreshAndLoadMore();
        investBtn.setText("汽车金融 (" + mLoanIndexListResult.getLoan_total() + ")");
        bondBtn.setText("债权转让 (" + mLoanIndexListResult.getTrans_loan_total() + ")");
        vipBtn.setText("VIP专区 (" + mLoanIndexListResult.getVip_loan_total() + ")");

        // Each label is split at its first "(": the name before it gets the tab colour and the
        // count from "(" to the end gets a fixed colour. For example, "汽车金融 (12)" has "(" at index
        // 5, so 0–5 and 5–9 are the two spans. Only the current tab's name uses R.color.zjls_5.
        String investTabStr = investBtn.getText().toString().trim();
        int fstart = investTabStr.indexOf("(");
        int fend = investTabStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(investTabStr);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zjls_5)), 0, fstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        investBtn.setText(style);

        String bondBtnTabStr = bondBtn.getText().toString().trim();
        int fbstart = bondBtnTabStr.indexOf("(");
        int fbend = bondBtnTabStr.length();
        SpannableStringBuilder styleBond = new SpannableStringBuilder(bondBtnTabStr);
        styleBond.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fbstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleBond.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fbstart, fbend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bondBtn.setText(styleBond);

        String vipBtnTabStr = vipBtn.getText().toString().trim();
        int fvstart = vipBtnTabStr.indexOf("(");
        int fvend = vipBtnTabStr.length();
        SpannableStringBuilder styleVip = new SpannableStringBuilder(vipBtnTabStr);
        styleVip.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fvstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleVip.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fvstart, fvend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vipBtn.setText(styleVip);
        Log.i("清之前", arrays.size() + "");
        // After clearing, the flag stays set only for a "countDown" load, so the next car-finance
        // response also starts from an empty list; otherwise later responses append.
        if (isclearList) {
            arrays.clear();
            if ("countDown".equals(flagName)) {
                isclearList = true;
            } else {
                isclearList = false;
            }
        }

        // PageCount comes from the response wrapper. For example, page 2 of 3 allows load-more,
        // while page 3 of 3 turns it off.
        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }

        // Each LoanIndex is copied into a CarInfo. The logo and path both take jiaxi_img, the
        // amount is formatted by DecimalUtil.getRMB, and type 0 marks the row as a new car.
        // getRepayment must be non-null because toString is called on it.
        if (mLoanIndexListResult.getLoan() != null && mLoanIndexListResult.getLoan().size() > 0) {
            ArrayList<LoanIndex> loanData = mLoanIndexListResult.getLoan();
            for (int i = 0; i < loanData.size(); i++) {
                CarInfo info = new CarInfo();
                LoanIndex obj = loanData.get(i);
                info.setLoansn(obj.getLoansn());
                info.setYearrate(obj.getYearrate());
                info.setExtrarate(obj.getExtrarate());
                info.setCate_logo(obj.getJiaxi_img());
                info.setRepayment(obj.getRepayment().toString());
                info.setLoanmoney(DecimalUtil.getRMB(obj.getLoanmoney()));
                info.setMsg(obj.getMsg());
                info.setTitle(obj.getTitle());
                info.setRatio(obj.getRatio());
                info.setPath(obj.getJiaxi_img());
                info.setFlag(obj.getFlag());
                info.setDtime(obj.getDtime());
                info.setStatusname(obj.getStatusname());
                info.setWaittime(obj.getWaittime());
                info.setWaitstatus(obj.getWaitstatus());
                info.setPtime(obj.getPtime());
                info.setiInvestmentType(obj.getiInvestmentType());
                int type = obj.getType();
                info.setType(type);
                if (type == 0)
                    info.setNewCar(true);
                arrays.add(info);
            }
        }
        // Emptiness is judged after the merge, so a load-more that returns nothing keeps the
        // earlier rows on screen.
        if (arrays.size() == 0) {
            listLoadHandler.noData(R.string.no_data_invest);
        } else {
            listLoadHandler.beData();
        }
        // Stored for hideViews, which hides the bar only above four rows.
        investSize = arrays.size();
        investAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the latest response passed to loadBondListSucceed.
     */
    LoanBondResult mLoanBondResult1;

    @Override
    public void loadBondListSucceed(Result<LoanBondResult> mResult, LoanBondResult mLoanBondResult) {
        bondSize = bondArray.size();
        SharePrefUtil.setLastUpdateTime(getActivity(), "c_time");
        listLoadHandler.stopRefreshAndLoadMore();
        mLoanBondResult1 = mLoanBondResult;
        investBtn.setText("汽车金融 (" + mLoanBondResult.getLoan_total() + ")");
        bondBtn.setText("债权转让 (" + mLoanBondResult.getTrans_loan_total() + ")");
        vipBtn.setText("VIP专区 (" + mLoanBondResult.getVip_loan_total() + ")");

        String investTabStr = investBtn.getText().toString().trim();
        int fstart = investTabStr.indexOf("(");
        int fend = investTabStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(investTabStr);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        investBtn.setText(style);

        String bondBtnTabStr = bondBtn.getText().toString().trim();
        int fbstart = bondBtnTabStr.indexOf("(");
        int fbend = bondBtnTabStr.length();
        SpannableStringBuilder styleBond = new SpannableStringBuilder(bondBtnTabStr);
        styleBond.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zjls_5)), 0, fbstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleBond.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fbstart, fbend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bondBtn.setText(styleBond);

        String vipBtnTabStr = vipBtn.getText().toString().trim();
        int fvstart = vipBtnTabStr.indexOf("(");
        int fvend = vipBtnTabStr.length();
        SpannableStringBuilder styleVip = new SpannableStringBuilder(vipBtnTabStr);
        styleVip.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fvstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleVip.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fvstart, fvend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vipBtn.setText(styleVip);
        Log.i("lyh123", mLoanBondResult.toString());
        Log.i("lyh123", "普通标为" + mLoanBondResult.getLoan_total() + "债权标为" + mLoanBondResult.getTrans_loan_total());
        // Unlike the other two lists, the bond clear flag is always reset here, whatever flagName
        // holds.
        if (isclearList) {
            bondArray.clear();
            isclearList = false;
        }

        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }
        if (mLoanBondResult.getUser_loan() != null && mLoanBondResult.getUser_loan().size() > 0) {
            ArrayList<LoanBond> loanData = mLoanBondResult.getUser_loan();
            for (int i = 0; i < loanData.size(); i++) {
                BondDetailInfo bondInfo = new BondDetailInfo();
                LoanBond obj = loanData.get(i);

                bondInfo.setTitle(obj.getTitle());
                bondInfo.setLoanmoney(obj.getLoanmoney());
                bondInfo.setYearrate(obj.getYearrate());
                bondInfo.setRatio(obj.getRatio());
                bondInfo.setUser_loansn(obj.getUser_loansn());
                bondInfo.setLoansn(obj.getLoansn());
                bondInfo.setStatusname(obj.getStatusname());
                bondInfo.setRepayment(obj.getRepayment());
                if (obj.getRest_days() != 0) {
                    bondInfo.setRest_days(obj.getRest_days());
                } else {
                    bondInfo.setRest_days(0);
                }
                bondInfo.setOverflow_money(obj.getOverflow_money());
                bondInfo.setPassword(obj.getPassword());

                bondArray.add(bondInfo);
            }
        }
        if (bondArray.size() == 0) {
            listLoadHandler.noData(R.string.no_data_bond);
        } else {
            listLoadHandler.beData();
        }
        // bondAdapter is created only in the bond branch of onClick, so this callback relies on
        // that branch having run.
        bondAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("FKH", "onResume==" + isConnected);
        if (!isConnected) {
            if (tab == Tab.INVEST) {
                if (investAdapter != null)
                    investAdapter.recLen = 0;
            } else if (tab == Tab.VIP) {
                if (vipAdapter != null)
                    vipAdapter.recLen = 0;
            }
            if (!"countDown".equals(flagName) && !"countDownVip".equals(flagName)) {
                doloadtask();
            }

        }
        loginView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadBondListSucceedtwo(Result<LoanBondResult> mResult, LoanBondResult mLoanBondResult, String flag) {
        SharePrefUtil.setLastUpdateTime(getActivity(), "c_time");
        listLoadHandler.stopRefreshAndLoadMore();
        if (isclearList) {
            bondArray.clear();
            isclearList = false;
        }

        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }
        if (mLoanBondResult.getUser_loan() != null && mLoanBondResult.getUser_loan().size() > 0) {
            ArrayList<LoanBond> loanData = mLoanBondResult.getUser_loan();
            for (int i = 0; i < loanData.size(); i++) {
                BondDetailInfo bondInfo = new BondDetailInfo();
                LoanBond obj = loanData.get(i);

                bondInfo.setTitle(obj.getTitle());
                bondInfo.setLoanmoney(obj.getLoanmoney());
                bondInfo.setYearrate(obj.getYearrate());
                bondInfo.setRatio(obj.getRatio());
                bondInfo.setUser_loansn(obj.getUser_loansn());
                bondInfo.setLoansn(obj.getLoansn());
                bondInfo.setStatusname(obj.getStatusname());
                bondInfo.setRepayment(obj.getRepayment());
                if (obj.getRest_days() != 0) {
                    bondInfo.setRest_days(obj.getRest_days());
                } else {
                    bondInfo.setRest_days(0);
                }
                bondInfo.setOverflow_money(obj.getOverflow_money());
                bondInfo.setPassword(obj.getPassword());

                bondArray.add(bondInfo);
            }
        }
        if (bondArray.size() == 0) {
            listLoadHandler.noData(R.string.no_data_bond_);
        } else {
            listLoadHandler.beData();
        }
        bondAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadBondListFail() {
        listLoadHandler.exception("访问服务器失败");
    }

    @Override
    public void loadInvestListFail() {
        listLoadHandler.exception("访问服务器失败");
    }

    @Override
    public void getSearchLcxmSuccess(LoanIndexSearchResult mLoanSearchResult) {

        arrayloanstatus.clear();
        arrayloanmonth.clear();
        arrayyearrate.clear();

        arrayloanstatus = mLoanSearchResult.getCates();
        arrayloanmonth = mLoanSearchResult.getLoanmonths();
        arrayyearrate = mLoanSearchResult.getYearrates();
        for (int i = 0; i < arrayloanstatus.size(); i++) {
            BdzlItem item = new BdzlItem();
            if (i == loanstatus) {
                item.setIspress(true);
            } else {
                item.setIspress(false);
            }
            item.setName(arrayloanstatus.get(i).getCate());
            typeArray.add(item);
        }


        for (int i = 0; i < arrayyearrate.size(); i++) {
            BdzlItem item = new BdzlItem();
            if (i == yearrate) {
                item.setIspress(true);
            } else {
                item.setIspress(false);
            }
            // The rate and month values become item names through string concatenation.
            item.setName("" + arrayyearrate.get(i).getYearrate());
            annualearningArray.add(item);
        }

        for (int i = 0; i < arrayloanmonth.size(); i++) {
            BdzlItem item = new BdzlItem();
            if (i == loanmonth) {
                item.setIspress(true);
            } else {
                item.setIspress(false);
            }
            item.setName("" + arrayloanmonth.get(i).getLoanmonth());
            loanperiodArray.add(item);
        }
    }

    @Override
    public void loadVipListSucceed(Result<VipListRes> mResult, VipListRes mVipListRes) {
        listLoadHandler.stopRefreshAndLoadMore();
        investBtn.setText("汽车金融 (" + mVipListRes.getLoan_total() + ")");
        bondBtn.setText("债权转让 (" + mVipListRes.getTrans_loan_total() + ")");
        vipBtn.setText("VIP专区 (" + mVipListRes.getVip_loan_total() + ")");

        String investTabStr = investBtn.getText().toString().trim();
        int fstart = investTabStr.indexOf("(");
        int fend = investTabStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(investTabStr);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        investBtn.setText(style);

        String bondBtnTabStr = bondBtn.getText().toString().trim();
        int fbstart = bondBtnTabStr.indexOf("(");
        int fbend = bondBtnTabStr.length();
        SpannableStringBuilder styleBond = new SpannableStringBuilder(bondBtnTabStr);
        styleBond.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textcolor_light_black)), 0, fbstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleBond.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fbstart, fbend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bondBtn.setText(styleBond);

        String vipBtnTabStr = vipBtn.getText().toString().trim();
        int fvstart = vipBtnTabStr.indexOf("(");
        int fvend = vipBtnTabStr.length();
        SpannableStringBuilder styleVip = new SpannableStringBuilder(vipBtnTabStr);
        styleVip.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zjls_5)), 0, fvstart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styleVip.setSpan(new ForegroundColorSpan(Color.parseColor("#DF0422")), fvstart, fvend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vipBtn.setText(styleVip);
        Log.i("清之前", vipArray.size() + "");
        if (isclearList) {
            vipArray.clear();
            if ("countDownVip".equals(flagName)) {
                isclearList = true;
            } else {
                isclearList = false;
            }
        }

        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }

        if (mVipListRes.getLoan() != null && mVipListRes.getLoan().size() > 0) {
            ArrayList<VipListItem> loanData = mVipListRes.getLoan();
            for (int i = 0; i < loanData.size(); i++) {
                VipListItem obj = loanData.get(i);
                vipArray.add(obj);
            }
        }
        if (vipArray.size() == 0) {
            listLoadHandler.noData(R.string.no_date_investment_str);
        } else {
            listLoadHandler.beData();
        }
        vipSize = vipArray.size();
        vipAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadVipListFail() {

    }


    /**
     * Asks the presenter for the filter options; they arrive in getSearchLcxmSuccess.
     */
    private void dosometthing() {
        mPresenter.getSearchLcxm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == 888) {
                loanstatus = data.getExtras().getInt("loanstatus");
                yearrate = data.getExtras().getInt("yearrate");
                loanmonth = data.getExtras().getInt("loanmonth");
            }
        }
    }

    /**
     * 刷新列表
     */
    public void setRefresh() {
        flagName = "refresh";
        page = 1;
        isclearList = true;
        if (tab == Tab.INVEST) {
            if (investAdapter != null)
                investAdapter.recLen = 0;
        } else if (tab == Tab.VIP) {
            if (vipAdapter != null)
                vipAdapter.recLen = 0;
        }
        doloadtask();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops the car-finance and VIP adapters' countdown timers when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (investAdapter != null)
            investAdapter.cancelAllTimers();
        if (vipAdapter != null)
            vipAdapter.cancelAllTimers();
    }
}
