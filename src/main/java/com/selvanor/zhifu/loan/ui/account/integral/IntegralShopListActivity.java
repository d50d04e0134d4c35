/*
 * Shows a paged, pull-to-refresh list of points-exchange products and opens a detail screen for a
 * tapped row. initData sets up the recycler and adapter, then asks the presenter for page 1.
 * Refresh, load-more, the reload button and onResume all go through getNetData and share the page
 * counter. The presenter answers through getProductInfoListSuccess or getProductInfoListFailed,
 * which either fill mList or roll page back. ListDataLoadHandler switches between the refresh,
 * load-more, no-data and no-network states.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/*
*积分兑换
* */
public class IntegralShopListActivity extends BasePresenterActivity<IntegralShopPresenter> implements IntegralShopConstract.IntegralShopView {

    /**
     * Built over mList itself, so changing mList and then calling notifyDataSetChanged on this
     * adapter redraws the rows.
     */
    private BaseRecyclerAdapter<IntrgralShopListRes> mBaseAdapter;
    @BindView(R.id.integral_list_rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.main_header_tv_text)
    TextView tvHeadTittle;
    private List<IntrgralShopListRes> mList = new ArrayList<>();
    private ListDataLoadHandler listLoadHandler;
    /**
     * One-based page last requested. The result callbacks read it to decide whether to replace or
     * append, and to roll back after a failure.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int p_num = 30;
    @BindView(R.id.no_shop_list_layout)
    View refreshView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_shop_list);
    }

    @Override
    protected void initData() {
        // initRecycler must run first: it creates listLoadHandler, which initAdapter configures
        // and getNetData uses.
        initRecycler();
        initAdapter();
        getNetData(page);
    }

    private void initRecycler() {
        tvHeadTittle.setText("积分商城");
        listLoadHandler = new ListDataLoadHandler();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Read under the key "shoplist", the same key that a successful load writes.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(this, "shoplist");
        mRecyclerView.setLastRefreshTime(lastRefTime);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNetData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed or offline request moves it
                // back.
                ++page;
                getNetData(page);
            }
        });
    }

    private void initAdapter() {
        mBaseAdapter = new BaseRecyclerAdapter<IntrgralShopListRes>(mContext, mList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_integral_shop_list;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final IntrgralShopListRes item) {
                ImageView imageLift = holder.getImageView(R.id.img_shop_lift_small);
                TextView tvItemTitle = holder.getTextView(R.id.tv_integral_item_title);
                TextView tvConvertRun = holder.getTextView(R.id.tv_integral_item_duihuan);
                TextView tvIntegralNumber = holder.getTextView(R.id.tv_integral_item_number);//积分
                TextView tvIntegralHint = holder.getTextView(R.id.tv_integral_item_gray_hint);

                ImageView imgState = holder.getImageView(R.id.shop_item_state_img);
                ImageView ivVip = holder.getImageView(R.id.iv_vip);
                View shopParent = holder.getView(R.id.ll_integral_shop_parent);
                // The listener is reset on every bind and captures the final item, so a click
                // always opens the row currently bound.
                shopParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, IntegralShopDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("sCover", item.getsCover());
                        startActivity(intent);
                    }
                });
                // Grades 1 to 7 each pick a badge image and grade 0 hides the badge; any other
                // grade leaves the view's visibility and image as they were.
                if (item.isbIsVIP()) {
                    if (item.getiGrade() == 1) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_ordinary_liebiao);
                    } else if (item.getiGrade() == 2) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_silver_liebiao);
                    } else if (item.getiGrade() == 3) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_gold_liebiao);
                    } else if (item.getiGrade() == 4) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_platinum_liebiao);
                    } else if (item.getiGrade() == 5) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_black_liebiao);
                    } else if (item.getiGrade() == 6) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_diamonds_liebiao);
                    } else if (item.getiGrade() == 7) {
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_diamond_liebiao);
                    } else if (item.getiGrade() == 0) {
                        ivVip.setVisibility(View.GONE);
                    }
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                // State 2 shows the marker and state 1 hides it; other states leave it unchanged.
                if (item.getiState() == 2) {
                    imgState.setVisibility(View.VISIBLE);
                } else if (item.getiState() == 1) {
                    imgState.setVisibility(View.GONE);
                }
                TextPaint tp = tvIntegralHint.getPaint();
                // setFlags replaces the paint's whole flag set, so strike-through is the only flag
                // left on this paint.
                tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvIntegralHint.setText(item.getsIntegralPrice() + "积分");
                tvItemTitle.setText(item.getsName());
                tvConvertRun.setText(item.getsCount());
                // Appending an empty string turns the value into text, so setText never reads it
                // as a resource id.
                tvIntegralNumber.setText(item.getsRebate() + "");


                // With an empty cover the default image is set at once; otherwise Picasso loads it
                // and falls back to the same default on error.
                if (!TextUtils.isEmpty(item.getsCover())) {
                    holder.getImageView(R.id.img_shop_lift_small).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Picasso.with(mContext)
                            .load(StringUtils.utf8Togb2312(item.getsCover()))
                            .config(Bitmap.Config.RGB_565)
                            .into(imageLift, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    imageLift.setImageResource(R.drawable.defalt_img_not);
                                }
                            });
                } else {
                    imageLift.setImageResource(R.drawable.defalt_img_not);
                }
            }
        };
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        // The recycler is given this wrapper, but data changes are still notified on mBaseAdapter.
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.icon_nodate);
        // Reload always starts again from the first page.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                page = 1;
                getNetData(page);
            }
        });
    }

    /**
     * The request uses the pages argument, but the offline rollback changes the page field. If
     * load-more moved page from 2 to 3 while offline, page returns to 2, and the next load-more
     * asks for 3 again.
     */
    public void getNetData(int pages) {
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getProductInfoList(pages, p_num,0);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            if (page > 1) {
                page--;
            }
            listLoadHandler.noNet();
        }
    }

    @OnClick(R.id.tv_back)
    void onBack() {
        finish();
    }

    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> shopListResult) {
        // A successful load stamps the header's last-refresh time and saves it under the
        // "shoplist" key.
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(mContext, "shoplist");
        // Spinners are stopped before any list change, whatever the result holds.
        listLoadHandler.stopRefreshAndLoadMore();
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            mList.clear();
        }
        // With PageCount 3, pages 1 and 2 keep load-more on, and page 3 turns it off.
        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }
        if (shopListResult != null && shopListResult.size() > 0) {
            mList.addAll(shopListResult);
        }
        mBaseAdapter.notifyDataSetChanged();
        // Checked after merging, so an empty later page still keeps the rows already shown.
        if (mList.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }
    }

    @Override
    public void getProductInfoListFailed(Result mResult) {
        // A failure only stops the spinners and rolls back the page; the list and empty state stay
        // as they were.
        listLoadHandler.stopRefreshAndLoadMore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * The detail, address and user-info callbacks of the shared view interface do nothing on this
     * screen.
     */
    @Override
    public void getProductInfoDetailFailed() {

    }

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetail) {

    }

    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {

    }

    @Override
    public void getProductAddressFailed() {

    }

    @Override
    public void getUserinfoSuccess(Userinfo userinfo) {

    }

    @Override
    public void getUserinfoFail() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail screen shows fresh
        // data.
        page = 1;
        getNetData(page);
    }
}
