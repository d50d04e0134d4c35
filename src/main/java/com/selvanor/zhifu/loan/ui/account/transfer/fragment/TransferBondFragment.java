/*
 * Shows the user's bond operations of the "transfer" kind as a paged list with pull-to-refresh and
 * load-more, with the adapter switched to sell mode. Every request goes through getTransferList,
 * which stores the requested page in the shared page field before asking the presenter. The view
 * callbacks bondOperationSuccess and bondOperationFail then read that field to decide whether to
 * clear the list, whether more pages exist, and whether to step the page back. Each response's
 * BondOperation items are copied into BondTransferInfo rows in transferListAll, which the adapter
 * shows and the item click handler reads by position. initAllMembersView must run before initData,
 * because setBuyOrSale uses the adapter that initRecyclerView builds.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
 * 投资交易
 */

public class TransferBondFragment extends BasePresenterFragment<BondOperationPresenter> implements BondOperationContract.IBondOperationView {

    @BindView(R.id.mRecycler_bonds)
    XRecyclerView mRecyclerTransfer;
    @BindView(R.id.no_relay_list_layout)
    View refreshView;
    private ListDataLoadHandler listLoadHandler;

    private BondOperationAdapter mTransferAdapter;
    /**
     * The 1-based page of the latest request; refresh, load-more, success and failure all read or
     * change it.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int p_num = 20;

    /**
     * Rows shown by the list; bondOperationSuccess fills it and the item click handler reads it by
     * adapter position.
     */
    ArrayList<BondTransferInfo> transferListAll = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bond_relay_and_transfer_layout;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        listLoadHandler = new ListDataLoadHandler();

        //初始化列表视图
        initRecyclerView();

        // Restores the refresh time saved under the "tzjl" key, so the pull header shows it before
        // the first load finishes.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(context, "tzjl");
        mRecyclerTransfer.setLastRefreshTime(lastRefTime);
    }

    @Override
    protected void initData() {
        setBuyOrSale();
        getTransferList(1);
    }

    /**
     * 设置为我要卖
     */
    public void setBuyOrSale() {
        // Needs mTransferAdapter, so it only works after initRecyclerView has run.
        mTransferAdapter.setBuyOrSale(BondOperationAdapter.BuySale.SALE);
    }

    private void initRecyclerView() {
        // 布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerTransfer.setLayoutManager(layoutManager);

        mRecyclerTransfer.setRefreshProgressStyle(22);
        mRecyclerTransfer.setLoadingMoreProgressStyle(22);
        mRecyclerTransfer.setArrowImageView(R.drawable.iconfont_downgrey);
        mTransferAdapter = new BondOperationAdapter(context, transferListAll, R.layout.activity_bond_adapter_item2,1);
        //设置条目渐入动画
        mRecyclerTransfer.setItemAnimator(new FadeInAnimator());
        //设置条目滑动动画
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mTransferAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        //设置适配器
        mRecyclerTransfer.setAdapter(alphaAdapter);
        // The handler gets the context, the empty/reload view, the recycler and the no-data image
        // here; noData, noNet, beData and the load-more switches used later rely on them.
        listLoadHandler.setContext(getActivity());
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerTransfer);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                // A reload always starts again from the first page.
                getTransferList(1);
            }
        });

        //RecyclerView刷新加载更多监听
        mRecyclerTransfer.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler clear the old rows instead of
                // appending.
                page = 1;
                getTransferList(page);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request and is lowered again when the
                // request fails or cannot be made.
                page++;
                getTransferList(page);
            }
        });

        //点击事件监听
        mTransferAdapter.setOnItemClickListener(new BondOperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped row's identifiers, password and overflow money to the detail
                // screen; "state" is fixed at "1" here.
                Intent intent = new Intent(context, FinancialClaimDetailActivity.class);
                intent.putExtra("sn", transferListAll.get(position).getLoansn());
                intent.putExtra("user_sn", transferListAll.get(position).getUser_loansn());
                intent.putExtra("state", "1");
                intent.putExtra("password_suo", String.valueOf(transferListAll.get(position).getPassword()));
                intent.putExtra("zheyijia", transferListAll.get(position).getOverflow_money());
                startActivity(intent);
            }
        });
    }

    /**
     * 债权操作（转让/回购列表）接口成功调用
     */
    @Override
    public void bondOperationSuccess(UserBondOperationListResult mBondOperationListRes, Result<UserBondOperationListResult> res) {

        // The time of this successful response, shown in the header.
        long lastTime = System.currentTimeMillis();
        //设置更新时间
        mRecyclerTransfer.setLastRefreshTime(lastTime);
        //存储刷新时间
        SharePrefUtil.setLastUpdateTime(context, "tzjl");

        listLoadHandler.stopRefreshAndLoadMore();

        // Only a first-page response replaces the rows; later pages append. For example, after a
        // refresh page is 1, so the old 20 rows are cleared before the new ones are added.
        if (page == 1) {
            transferListAll.clear();
        }
        // For example, with PageCount 3, pages 1 and 2 keep load-more on and page 3 turns it off.
        if (page < res.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }

        // A null or empty user_loan adds nothing; if the list is then empty, the no-data view is
        // shown below.
        if (mBondOperationListRes.getUser_loan() != null && mBondOperationListRes.getUser_loan().size() > 0) {
            ArrayList<BondOperation> array = mBondOperationListRes.getUser_loan();
            for (int i = 0; i < array.size(); i++) {
                // Each BondOperation is copied field by field into a new row; any field not copied
                // here is not available to the adapter or the click handler.
                BondTransferInfo info = new BondTransferInfo();
                BondOperation obj = array.get(i);
                info.setUser_loansn(obj.getUser_loansn());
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
                info.setLoanstatus(obj.getLoanstatus());
                transferListAll.add(info);
            }
        }
        //刷新界面
        mTransferAdapter.notifyDataSetChanged();
        // Checks the whole accumulated list, not just this response, so an empty later page still
        // shows the earlier rows.
        if (transferListAll.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }
    }

    @Override
    public void bondOperationFail() {
        // After a failed later page, the page steps back so the next load-more asks for it again.
        // For example, if page 3 fails, page becomes 2 and the next load-more requests 3.
        listLoadHandler.stopRefreshAndLoadMore();
        if (page > 1) {
            page--;
        }

    }

    /**
     * 债权操作（转让/回购列表）接口
     */
    public void getTransferList(int pages) {
        // 记录当前请求页，返回结果时据此决定是否清空列表
        page = pages;
        // When offline, no request is made: a toast is shown, the page is stepped back as in
        // bondOperationFail, and the no-network view is shown.
        if (NetUtils.isConnected(getActivity())) {
            mPresenter.getBondOperationList("transfer", pages, p_num);
        } else {
            ToastUtil.show(getActivity(), "获取数据失败，请检查网络状态");
            if (pages > 1) {
                page = pages - 1;
            }
            listLoadHandler.noNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, it reloads from page 1, so any later pages already
        // loaded are replaced when the response arrives.
        getTransferList(1);
    }
}
