/*
 * Shows the "notice" news category as a paged, pull-to-refresh list, and requests page 1 as soon
 * as initData runs. Refresh and reload reset page to 1, and load-more raises it only while
 * connected. getNoticeList sends the request through NewsPresenter or shows the no-network state.
 * loadNewsListSucceed clears the list for page 1, toggles load-more against PageCount, appends the
 * items, picks the empty or data view, and then notifies the adapter.
 */
package com.selvanor.zhifu.loan.ui.more.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.NoticInfoList;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.more.news.NewsContract;
import com.selvanor.zhifu.loan.ui.more.news.NewsPresenter;
import com.selvanor.zhifu.loan.ui.more.news.adapter.NewsListAdapter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;

import java.util.ArrayList;

public class NoticeFragment extends BasePresenterFragment<NewsPresenter> implements NewsContract.INewsView{

    @BindView(R.id.mRecycler_news)
    XRecyclerView mRecyclerNotice;

    @BindView(R.id.no_notice_list_layout)
    View refreshView;

    /**
     * Holds the page last requested; loadNewsListSucceed reads it to tell a first page from an
     * appended one.
     */
    private int page = 1;
    private int p_num=20;

    private NewsListAdapter mNewsAdapter;
    private ListDataLoadHandler listLoadHandler;

    /**
     * Backing list shared with NewsListAdapter and filled in place.
     */
    ArrayList<NoticInfo> noticListAll = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        listLoadHandler = new ListDataLoadHandler();
        initRecyclerView();

        // Uses the same "newsnotice" preference key as MediaFragment, so both headers show the
        // same last-refresh time.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(getActivity(), "newsnotice");
        mRecyclerNotice.setLastRefreshTime(lastRefTime);
    }

    @Override
    protected void initData() {
        // Starts the first load at once; page is already 1, so the reply replaces the empty list.
        getNoticeList(1);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerNotice.setLayoutManager(layoutManager);

        mRecyclerNotice.setRefreshProgressStyle(22);
        mRecyclerNotice.setLoadingMoreProgressStyle(22);

        mRecyclerNotice.setArrowImageView(R.drawable.iconfont_downgrey);

        mNewsAdapter = new NewsListAdapter(context,noticListAll,R.layout.news_item);

        mRecyclerNotice.setItemAnimator(new FadeInAnimator());

        // The RecyclerView receives this animating wrapper, while notifications go to
        // mNewsAdapter.
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mNewsAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerNotice.setAdapter(alphaAdapter);

        listLoadHandler.setContext(getActivity());
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerNotice);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                // Requests page 1 and resets page, so the reply replaces the list.
                page = 1;
                getNoticeList(page);
            }
        });

        mRecyclerNotice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNoticeList(page);

            }

            @Override
            public void onLoadMore() {
                // Page rises only when a request can actually go out, so a load-more made while
                // offline retries the same page later instead of skipping it.
                if (NetUtils.isConnected(context)) {
                    page++;
                }
                getNoticeList(page);
            }
        });
    }

@Override
public void loadNewsListSucceed(Result<NoticInfoList> mResult, NoticInfoList resNoticListInfo) {
        // Marks the current time as the last refresh on the header and in preferences.
        long currTime = System.currentTimeMillis();
        mRecyclerNotice.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(getActivity(), "newsnotice");

        // Stops both indicators on the recycler directly before the list is rebuilt.
        stopRefreshAndLoadMore();
        // Page 1 replaces the list, and any later page appends to it.
        if (page == 1) {
            noticListAll.clear();
        }

        // With PageCount 4, page 3 keeps load-more on and page 4 turns it off.
        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }

        // A null or empty data list leaves the list unchanged, so a refresh that returns nothing
        // shows the no-data view.
        if (resNoticListInfo.getData() != null && resNoticListInfo.getData().size() > 0) {
            noticListAll.addAll(resNoticListInfo.getData());
        }

        if (noticListAll.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }

        // The adapter is notified after the empty or data view is chosen, and it reads
        // noticListAll directly.
        mNewsAdapter.notifyDataSetChanged();
}

    /**
     * Sends the request only when connected; otherwise it shows a toast and the handler's
     * no-network state, and page is left as it is.
     */
    public void  getNoticeList(int pages) {
        if (NetUtils.isConnected(context)) {
            Log.i("FKH","-----------getNoticeList");
            mPresenter.nowLoadNewsList("notice",pages,p_num);
        } else {
            ToastUtil.show(context, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    public void stopRefreshAndLoadMore() {
        mRecyclerNotice.refreshComplete();
        mRecyclerNotice.loadMoreComplete();
    }

    public void setCanNotLoadMore() {
        mRecyclerNotice.setLoadingMoreEnabled(false);
    }

    public void setCanLoadMore() {
        mRecyclerNotice.setLoadingMoreEnabled(true);
    }
}
