/*
 * Shows the "media" news category as a paged, pull-to-refresh list. Refresh and the reload button
 * set page to 1, load-more increments it, and getMediaList asks NewsPresenter for that page only
 * when the network is up. loadNewsListSucceed reads the shared page field to decide whether to
 * clear the list. It enables load-more while page is below the server's PageCount, appends the
 * returned items, and switches between the empty view and the list. initData requests nothing, so
 * the first load comes from one of these listeners.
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

public class MediaFragment extends BasePresenterFragment<NewsPresenter> implements NewsContract.INewsView{

    @BindView(R.id.mRecycler_news)
    XRecyclerView mRecyclerMedia;

    @BindView(R.id.no_notice_list_layout)
    View refreshView;

    /**
     * Holds the page last requested, starting at 1; the success callback reads it, so it must
     * already hold the requested page when the reply arrives.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int p_num=20;

    private NewsListAdapter mNewsAdapter;
    private ListDataLoadHandler listLoadHandler;

    /**
     * Backing list handed to NewsListAdapter; it is filled in place so the adapter sees changes
     * after notifyDataSetChanged.
     */
    ArrayList<NoticInfo> mediaListAll = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        listLoadHandler = new ListDataLoadHandler();
        initRecyclerView();

        // Restores the header's last-refresh time from preferences under "newsnotice", the same
        // key NoticeFragment uses.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(getActivity(), "newsnotice");
        mRecyclerMedia.setLastRefreshTime(lastRefTime);
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerMedia.setLayoutManager(layoutManager);

        mRecyclerMedia.setRefreshProgressStyle(22);
        mRecyclerMedia.setLoadingMoreProgressStyle(22);

        mRecyclerMedia.setArrowImageView(R.drawable.iconfont_downgrey);

        mNewsAdapter = new NewsListAdapter(context,mediaListAll,R.layout.news_item);

        mRecyclerMedia.setItemAnimator(new FadeInAnimator());

        // The RecyclerView receives this animating wrapper rather than NewsListAdapter itself,
        // which is why the fragment keeps mNewsAdapter separately for notifications.
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mNewsAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerMedia.setAdapter(alphaAdapter);

        // The handler is set up before any request, since getMediaList and loadNewsListSucceed
        // both call into it.
        listLoadHandler.setContext(getActivity());
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerMedia);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                // Reload resets page to 1, so the list is cleared on success.
                page = 1;
                getMediaList(page);
            }
        });

        mRecyclerMedia.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMediaList(page);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one requested; page is raised before the
                // network check in getMediaList.
                page++;
                getMediaList(page);
            }
        });
    }

@Override
public void loadNewsListSucceed(Result<NoticInfoList> mResult, NoticInfoList resNoticListInfo) {
        Log.i("FKH", "newsInfo----" + resNoticListInfo.toString());

        // Records the current time as the last refresh, both on the header and in preferences.
        long currTime = System.currentTimeMillis();
        mRecyclerMedia.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(getActivity(), "newsnotice");

        listLoadHandler.stopRefreshAndLoadMore();
        // Page 1 means a refresh or reload, so the old items are dropped before the new ones go
        // in; later pages append.
        if (page == 1) {
            mediaListAll.clear();
        }

        // Load-more stays on while more pages exist: with PageCount 3, pages 1 and 2 enable it and
        // page 3 disables it, and a PageCount of 0 also disables it.
        if (page < mResult.PageCount) {
            listLoadHandler.setCanLoadMore();
        } else {
            listLoadHandler.setCanNotLoadMore();
        }

        // A null or empty data list adds nothing; if the whole list is then empty, the no-data
        // view is shown.
        if (resNoticListInfo.getData() != null && resNoticListInfo.getData().size() > 0) {
            mediaListAll.addAll(resNoticListInfo.getData());
        }

        mNewsAdapter.notifyDataSetChanged();
        if (mediaListAll.size() == 0) {
            listLoadHandler.noData(R.string.no_data_info);
        } else {
            listLoadHandler.beData();
        }
}

    public void  getMediaList(int pages) {
        // With no connection nothing is requested; a toast and the handler's no-network state are
        // shown instead, and page keeps whatever value the caller set.
        if (NetUtils.isConnected(context)) {
            mPresenter.nowLoadNewsList("media",pages,p_num);
        } else {
            ToastUtil.show(context, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    /**
     * Ends both the refresh and load-more indicators directly on the recycler view, while
     * loadNewsListSucceed uses the handler's method of the same name.
     */
    public void stopRefreshAndLoadMore() {
        mRecyclerMedia.refreshComplete();
        mRecyclerMedia.loadMoreComplete();
    }

    /**
     * Switches load-more off on the recycler itself; setCanLoadMore below turns it back on.
     */
    public void setCanNotLoadMore() {
        mRecyclerMedia.setLoadingMoreEnabled(false);
    }

    public void setCanLoadMore() {
        mRecyclerMedia.setLoadingMoreEnabled(true);
    }
}
