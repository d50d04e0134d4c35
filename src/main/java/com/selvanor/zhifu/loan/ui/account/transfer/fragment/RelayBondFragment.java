/*
 * Shows the current user's bonds of type "relay" as a paged, pull-to-refresh list and opens a
 * claim detail screen when a row is tapped. getBuyData asks the presenter for a page, and the
 * presenter reports back through bondOperationSuccess or bondOperationFail. On success each
 * BondOperation is turned into a BondTransferInfo and added to the list the adapter shares.
 * Refresh, load-more, success and failure all share the page field: page 1 replaces the list,
 * later pages append, and failures step back a page. ListDataLoadHandler switches the screen
 * between the list, no-data and no-network states.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.BondOperation;
import com.selvanor.zhifu.loan.bean.BondTransferInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UserBondOperationListResult;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.transfer.BondOperationContract;
import com.selvanor.zhifu.loan.ui.account.transfer.BondOperationPresenter;
import com.selvanor.zhifu.loan.ui.account.transfer.adapter.BondOperationAdapter;
import com.selvanor.zhifu.loan.ui.financial_claim.detail.FinancialClaimDetailActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;

import java.util.ArrayList;

/**
 * 转让债权
 */
public class RelayBondFragment extends BasePresenterFragment<BondOperationPresenter> implements BondOperationContract.IBondOperationView {

    @BindView(R.id.mRecycler_bonds)
    XRecyclerView mRecyclerRelay;
    /**
     * The page most recently requested, counting from 1.
     */
    private int page = 1;
    /**
     * Number of entries requested per page.
     */
    private int p_num = 20;
    private ListDataLoadHandler listLoadHandler;
    /**
     * The adapter is given this same list object, so it is only cleared or added to, never
     * replaced.
     */
    ArrayList<BondTransferInfo> relayListAll = new ArrayList<>();

    //没有记录内容的提示
    @BindView(R.id.no_relay_list_layout)
    View refreshView;
    private BondOperationAdapter mRelayAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_bond_relay_and_transfer_layout;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        listLoadHandler = new ListDataLoadHandler();

        initRecyclerView();
        // The last refresh time is read from and saved under the same preference key, so the
        // header shows when data was last loaded successfully.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(context, "tzjl");
        mRecyclerRelay.setLastRefreshTime(lastRefTime);
    }

    @Override
    protected void initData() {

        // Needs mRelayAdapter, which initRecyclerView creates, to exist already.
        setBuyOrSale();
        getBuyData(1);
    }

    public void setBuyOrSale() {
        mRelayAdapter.setBuyOrSale(BondOperationAdapter.BuySale.BUY);
    }


    //初始化recyclerview
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerRelay.setLayoutManager(layoutManager);
        mRecyclerRelay.setRefreshProgressStyle(22);
        mRecyclerRelay.setLoadingMoreProgressStyle(22);
        mRecyclerRelay.setArrowImageView(R.drawable.iconfont_downgrey);
        // State 0 turns off the adapter's publish-bond branch, so every row tap reaches the
        // listener set below.
        mRelayAdapter = new BondOperationAdapter(context, relayListAll, R.layout.activity_bond_adapter_item2, 0);

        mRecyclerRelay.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mRelayAdapter);
        // Items animate in only the first time they appear, over 500 ms with a mild overshoot.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerRelay.setAdapter(alphaAdapter);

        listLoadHandler.setContext(getActivity());
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerRelay);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {

                // A reload from the error view always starts again at page 1.
                getBuyData(1);
            }
        });
        mRecyclerRelay.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to the first page, which clears the list when the load
                // succeeds.
                page = 1;
                getBuyData(page);
            }

            @Override
            public void onLoadMore() {
                // The page moves ahead before the request and is rolled back on failure, so a
                // failed load-more retries that page next time.
                page++;
                getBuyData(page);
            }
        });

        mRelayAdapter.setOnItemClickListener(new BondOperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getActivity(), FinancialClaimDetailActivity.class);
                // Passes the tapped entry's loan numbers, a state of "0", the transfer earnings
                // and the password value as a string to the detail screen.
                intent.putExtra("sn", relayListAll.get(pos).getLoansn());
                intent.putExtra("user_sn", relayListAll.get(pos).getUser_loansn());
                intent.putExtra("state", "0");
                Log.i("FKH", relayListAll.get(pos).getOverflow_money() + ":Overflow_money");
                intent.putExtra("zheyijia",
                        relayListAll.get(pos).getOverflow_money());
                intent.putExtra("password_suo", String
                        .valueOf(relayListAll.get(pos).getPassword()));
                startActivity(intent);
            }
        });

    }


    @Override
    public void bondOperationSuccess(UserBondOperationListResult mBondOperationListRes, Result<UserBondOperationListResult> res) {
        long lastTime = System.currentTimeMillis();
        mRecyclerRelay.setLastRefreshTime(lastTime);
        SharePrefUtil.setLastUpdateTime(context, "tzjl");
        listLoadHandler.stopRefreshAndLoadMore();

        // Page 1 results replace the list; later pages are added after the existing rows.
        if (page == 1) {
            relayListAll.clear();
        }

        // Load-more stays on while pages remain: with PageCount 3, page 2 allows more and page 3
        // turns it off.
        if (page < res.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }



        // Each server record is copied field by field into a BondTransferInfo; a null or empty
        // list adds nothing.
        if (mBondOperationListRes.getUser_loan() != null && mBondOperationListRes.getUser_loan().size() > 0) {
            ArrayList<BondOperation> array = mBondOperationListRes.getUser_loan();
            for (int i = 0; i < array.size(); i++) {
                BondTransferInfo info = new BondTransferInfo();
                BondOperation obj = array.get(i);
                info.setUser_loansn(obj.getUser_loansn());
                info.setLoansn(obj.getLoansn());
                info.setTitle(obj.getTitle());
                info.setLoanmoney(obj.getLoanmoney());
                info.setYearrate(obj.getYearrate());
                info.setTendersn(obj.getTendersn());
                info.setOverflow_money(obj.getOverflow_money());
                info.setRest_days(obj.getRest_days());
                info.setRatio(obj.getRatio());
                info.setPassword(obj.getPassword());
                info.setStatusname(obj.getStatusname());
                info.setRepayment(obj.getRepayment());
                relayListAll.add(info);
            }
        }
        // A full notify is used because a first-page load can both remove and add rows.
        mRelayAdapter.notifyDataSetChanged();
        // An empty list after the update, including an empty first page, shows the no-data view.
        if (relayListAll.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }

    }

    @Override
    public void bondOperationFail() {
        // On failure the spinner stops and a failed load-more page is rolled back; the list is
        // left as it was.
        listLoadHandler.stopRefreshAndLoadMore();
        if (page > 1) {
            page--;
        }

    }


    public void getBuyData(int pages) {
        // keep the current page in step with the requested one so page 1 clears the list
        page = pages;
        // When offline, no request is sent. A toast and the no-network view are shown, and a
        // load-more page is rolled back as on failure.
        if (NetUtils.isConnected(getActivity())) {
            mPresenter.getBondOperationList("relay",pages,p_num);
        } else {
            ToastUtil.show(getActivity(), "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes it reloads the first page.
        getBuyData(1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
