/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. initData
 * sets the title, builds the list and its load handler, wraps the adapter in a slide-in animation
 * and requests page 1 with 10 rows. Refresh resets page to 1 and load-more advances it; the
 * success callback appends rows, clears them first on page 1, and keeps load-more on while page is
 * below the server's PageCount. Failed or offline requests step page back so the same page is
 * asked for again. The task-list callbacks of the shared view contract are left empty.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralDetailList;
import com.selvanor.zhifu.loan.bean.IntegralTaskListItem;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralDetailConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralDetailPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;

import java.util.ArrayList;
import java.util.List;

public class IntegrationDetailsActivity extends BasePresenterActivity<IntegralDetailPresenter> implements IntegralDetailConstract.IntegralDetailView {
    @BindView(R.id.detail_jifen_list_rv)
    XRecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; holds every page loaded so far.
     */
    private List<IntegralDetailList> mList = new ArrayList<>();


    private BaseRecyclerAdapter<IntegralDetailList> mBaseAdapter;
    private ListDataLoadHandler listLoadHandler;
    /**
     * One-based page to request next; p_num is the page size.
     */
    private int page = 1;
    private int p_num = 10;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;




    @BindView(R.id.no_shop_list_layout)
    View refreshView;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integration_details);
    }

    @Override
    protected void initData() {
       tvTitle.setText("积分明细");
        // initRecyclerView must run before initAdapter, because it creates the listLoadHandler
        // that initAdapter configures.
        initRecyclerView();
        initAdapter();
        getNetData(page, p_num);
    }


    /**
     * Without network, only a toast and the no-network view are shown. For load-more, the
     * already incremented page is rolled back so the next attempt requests the same page.
     */
    private void getNetData(int page, int p_num) {
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getIntegralDetail(page, p_num);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            // The check reads the parameter, which always equals the field in this class's calls,
            // while the decrement changes the field.
            if (page > 1)
                this.page--;
            listLoadHandler.noNet();
        }
    }


    private void initAdapter() {
        mBaseAdapter = new BaseRecyclerAdapter<IntegralDetailList>(mContext, mList) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_detail_jifen;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, IntegralDetailList item) {


                holder.setText(R.id.tv_other, item.sName);
                holder.setText(R.id.tv_date, item.sCreateTime);
                holder.setText(R.id.tv_integral, item.sIntegral);
            }
        };

        mRecyclerView.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        // Animates only the first appearance of each row, over 500 ms with a mild overshoot.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);

    }

    private void initRecyclerView() {
        listLoadHandler = new ListDataLoadHandler();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Restores the last refresh time saved under the "shoplist" key, which the success
        // callback updates.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(IntegrationDetailsActivity.this, "shoplist");
        mRecyclerView.setLastRefreshTime(lastRefTime);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and the success callback then clears the
                // old rows.
                page = 1;
                getNetData(page, p_num);
            }

            @Override
            public void onLoadMore() {
                // Page is advanced before the request and is rolled back on failure.
                page++;
                getNetData(page, p_num);
            }
        });
    }


    @Override
    public void getIntegralDetailListSuccess(Result<List<IntegralDetailList>> mResult, List<IntegralDetailList> integraldetaillist) {



        // Records the refresh time both in the list header and in preferences under "shoplist".
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(mContext, "shoplist");
        // Stops any running refresh or load-more indicator before the list changes.
        listLoadHandler.stopRefreshAndLoadMore();

        // A null or empty page changes neither mList nor the load-more state, and page is not
        // rolled back.
        if (integraldetaillist != null && integraldetaillist.size() > 0) {
            if (page == 1)
                mList.clear();
            // e.g. page 2 of PageCount 3 keeps load-more on; page 3 of 3 turns it off.
            if(page < mResult.PageCount){
                listLoadHandler.setCanLoadMore();
            }
            else{
                listLoadHandler.setCanNotLoadMore();
            }
            mList.addAll(integraldetaillist);
        }

        mBaseAdapter.notifyDataSetChanged();
        // The no-data view appears only when nothing is loaded at all, so a later empty page
        // leaves the earlier rows visible.
        if(mList.size()==0){
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }


    }

    /**
     * Rolls page back after a failed load-more so the next attempt asks for the same page; page 1
     * stays 1.
     */
    @Override
    public void getIntegralDetailListFailed(Result mResult) {
        listLoadHandler.stopRefreshAndLoadMore();
        if (page > 1)
            page--;
    }

    @Override
    public void getIntegralTaskListSuccess(Result<List<IntegralTaskListItem>> mResult, List<IntegralTaskListItem> integraltasklistitem) {

    }

    @Override
    public void getIntegralTaskListFail(Result mResult) {

    }
}
