/*
 * Shows a paged list of integral orders and opens a detail screen for the tapped order. initData
 * builds the list handler and the pull-to-refresh list, sets the adapter, and then asks the
 * presenter for page 1; pulling down resets to page 1, and load-more asks for the next page. The
 * presenter answers through getOrderListSuccess, which replaces the rows on page 1 and appends
 * them otherwise, or through getOrderListFailed, which steps the page back. The page field is
 * shared by all of these paths, and listLoadHandler switches between the list, the empty view and
 * the no-network view.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderActivity extends BasePresenterActivity<IntegralOrderPresenter>
        implements IntegralOrderConstract.IntegralOrderView {
    @BindView(R.id.order_list_rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.main_header_tv_text)
    TextView tvHeadTittle;
    @BindView(R.id.no_shop_list_layout)
    View refreshView;
    /**
     * The page requested or last loaded, starting at 1; load-more raises it, and an offline or
     * failed load lowers it again, but never below 1.
     */
    private int page = 1;
    /**
     * The adapter's backing list: each page received is added here, and it is cleared only when
     * page 1 arrives.
     */
    private List<IntegralOrderList> mList = new ArrayList<>();
    /**
     * Holds the page most recently passed in by the presenter; it is replaced on each success.
     */
    private List<IntegralOrderList> mListItem = new ArrayList<>();
    private BaseRecyclerAdapter<IntegralOrderList> mBaseAdapter;
    /**
     * Created in initRecycler and configured in initAdapter, so both must run before getNetData,
     * which can call noNet().
     */
    private ListDataLoadHandler listLoadHandler;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_order_list);
    }

    @Override
    protected void initData() {
        // initRecycler must come first because it creates listLoadHandler, which initAdapter
        // configures.
        initRecycler();
        initAdapter();
        getNetData(page);
        tvHeadTittle.setText("积分订单");
    }

    /**
     * The page parameter shadows the field: the request uses the argument, while the offline
     * rollback acts on this.page. For example, load-more from page 2 sets page to 3; offline, it
     * drops back to 2 and the no-network view shows.
     */
    private void getNetData(int page) {
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getOrderInfoList(page);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            if (this.page > 1) {
                this.page--;
            }
            listLoadHandler.noNet();
        }
    }

    private void initAdapter() {
        mBaseAdapter = new BaseRecyclerAdapter<IntegralOrderList>(mContext, mList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_integral_order;

            }

            @Override
            protected void bindData(RecyclerViewHolder holder, final int position, final IntegralOrderList item) {
                holder.setText(R.id.tv_order_number, "订单号:" + item.sOrderCode);
                holder.setText(R.id.tv_integral_item_title, item.sProductName);

                // iTotalNum fills both the quantity label and the item-count summary.
                holder.setText(R.id.tv_integral_item_number, "数量:" + item.iTotalNum);
                holder.setText(R.id.tv_shop, "共" + item.iTotalNum + "件商品");
                holder.setText(R.id.tv_number, item.iTotalIntegral + "");
                final ImageView imSmall = holder.getImageView(R.id.img_shop_lift_small);
                final View llIntergral = holder.getView(R.id.ll_intergral);
                // A null or empty cover path and a failed Picasso load both show the same default
                // image; the path goes through StringUtils.utf8Togb2312 before loading and is
                // decoded as RGB_565.
                if (!TextUtils.isEmpty(item.sCoverPath)) {
                    Picasso.with(mContext).load(StringUtils.utf8Togb2312(item.sCoverPath)).config(Bitmap.Config.RGB_565).into(imSmall, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            imSmall.setImageResource(R.drawable.defalt_img_not);
                        }
                    });

                } else {
                    imSmall.setImageResource(R.drawable.defalt_img_not);
                }
                // A new listener is set on every bind, so a recycled holder always opens the
                // detail for the item it now shows, passed under the extra key "id".
                llIntergral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, IntegralOrderDetailActivity.class);
                        intent.putExtra("id", item.id);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        final SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        // Each position slides in only on its first appearance, over 500 ms with a mild overshoot;
        // rows scrolled back into view are not animated again.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        // Reloading from the empty or no-network view starts again from page 1.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                page = 1;
                getNetData(page);
            }
        });
    }

    private void initRecycler() {
        listLoadHandler = new ListDataLoadHandler();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置XRecyclerView的属性
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The last-refresh time shown in the pull header is read from the key "shoplist", the same
        // key written after each successful load.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(this, "shoplist");
        mRecyclerView.setLastRefreshTime(lastRefTime);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts at the first page, and its result replaces the rows
                // already shown.
                page = 1;
                getNetData(page);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, and a failed load rolls it back.
                page++;
                getNetData(page);
            }
        });
    }


    @Override
    public void getOrderListSuccess(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> integralOrderList) {
        // Logs "null" when the list is null, matching the check further down that allows null.
        Log.i("dev", String.valueOf(integralOrderList));
        if (mListItem != null) {
            mListItem.clear();
        }
        mListItem = integralOrderList;

        // The refresh time is updated only on success, so a failed load keeps the previous time.
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        //数据加载成功后的保存时间
        SharePrefUtil.setLastUpdateTime(mContext, "shoplist");
        listLoadHandler.stopRefreshAndLoadMore();
        // A page-1 result clears earlier rows, so a refresh does not duplicate them.
        if (page == 1) {
            mList.clear();
        }
        // Load-more stays on only while the loaded page is below PageCount: with PageCount 3, page
        // 2 allows another load and page 3 stops it.
        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();

        }
        if (integralOrderList != null && integralOrderList.size() > 0) {
            mList.addAll(integralOrderList);
        }
        mBaseAdapter.notifyDataSetChanged();

        // The empty view is chosen from the whole accumulated list, so an empty later page keeps
        // the rows already shown.
        if (mList.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }

    }

    @Override
    public void getOrderListFailed(Result mResult) {
        // Steps back the page that onLoadMore advanced, so the next load-more asks for the same
        // page again; page 1 stays 1.
        listLoadHandler.stopRefreshAndLoadMore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * The remaining view callbacks are left empty, since this activity calls only getOrderInfoList
     * on the presenter.
     */
    @Override
    public void orderCreateSuccess(Result<Object> mResult) {

    }

    @Override
    public void orderCreateFail(Result<Object> mResult) {

    }

    @Override
    public void getOrderDetailSuccess(IntegralOrderDetail integralOrderDetail) {

    }

    @Override
    public void getProductStockSuccess(Result<ProductStock> mResult, ProductStock mProductStock, int iRebate, int quantity, QuantityPicker viewPicker) {

    }

    @Override
    public void getProductStockFail(Result mResult, QuantityPicker viewPicker) {

    }

    @Override
    public void getOrderDetailFail(Result mResult) {

    }

    @Override
    public void getRechardSucess(SingleStringResult singleStringResult) {

    }

    @Override
    public void getRechardFail() {

    }
}
