/*
 * Switches a screen between its XRecyclerView and one shared refresh view that shows an icon and a
 * message for the empty, offline and error states. Its setters must run before any state method,
 * since every state method dereferences the stored views, and noData also needs the context to
 * resolve its string id. Clicks on the refresh view go to whichever reload listener is set at the
 * moment of the click.
 */
package com.selvanor.zhifu.loan.http.load;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

/**
 * 列表加载状态处理：在列表、无数据、无网络/异常三种界面之间切换，并控制列表的刷新和加载更多。
 * The refresh view holds an ImageView img_refresh_icon and a TextView tv_refresh_msg; a tap on
 * it calls the reload listener.
 */
public class ListDataLoadHandler {

    private Context mContext;
    private View mRefreshView;
    private XRecyclerView mRecyclerView;
    /**
     * One drawable id serves all three states; showRefreshView always uses it.
     */
    private int noDataDrawable;
    private OnReloadClickListener mOnReloadClickListener;

    public void setContext(Context context) {
        mContext = context;
    }

    public void setRefreshView(View refreshView) {
        mRefreshView = refreshView;
        // The listener is looked up on each click, so setOnReloadClickListener may be called
        // before or after this.
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadClickListener != null) {
                    mOnReloadClickListener.onReloadClick(v);
                }
            }
        });
    }

    public void setRecyclerView(XRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setNoDataDrawable(int drawableId) {
        noDataDrawable = drawableId;
    }

    public void setOnReloadClickListener(OnReloadClickListener listener) {
        mOnReloadClickListener = listener;
    }

    /**
     * 有数据：显示列表
     */
    public void beData() {
        mRefreshView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 无数据
     */
    public void noData(int strId) {
        noDatas(mContext.getString(strId));
    }

    /**
     * 无数据，显示给定的文字
     */
    public void noDatas(String msg) {
        // Unlike noNet and exception, this leaves the refresh and load-more indicators as they
        // are.
        showRefreshView(msg);
    }

    /**
     * 无网络
     */
    public void noNet() {
        stopRefreshAndLoadMore();
        showRefreshView("网络连接失败，点击重新加载");
    }

    /**
     * 访问异常
     */
    public void exception(String msg) {
        stopRefreshAndLoadMore();
        // The message is extended, so "服务器异常" becomes "服务器异常，点击重新加载".
        showRefreshView(msg + "，点击重新加载");
    }

    private void showRefreshView(String msg) {
        // Both children are looked up on each call and must exist in the refresh view's layout.
        ImageView ivIcon = (ImageView) mRefreshView.findViewById(R.id.img_refresh_icon);
        TextView tvMsg = (TextView) mRefreshView.findViewById(R.id.tv_refresh_msg);
        ivIcon.setImageResource(noDataDrawable);
        tvMsg.setText(msg);
        mRecyclerView.setVisibility(View.GONE);
        mRefreshView.setVisibility(View.VISIBLE);
    }

    public void stopRefreshAndLoadMore() {
        // Ends both the pull-to-refresh and the load-more state, whichever is running.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    public void setCanLoadMore() {
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mRecyclerView.setLoadingMoreEnabled(canLoadMore);
    }

    public void setCanNotLoadMore() {
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    /**
     * 显示“没有更多”底部
     */
    public void setNoMoreShow(boolean noMore) {
        mRecyclerView.setNoMore(noMore);
    }

    /**
     * 切换列表类型时复位：显示列表，去掉“没有更多”
     */
    public void resetRecycleView() {
        // Clears the no-more footer first, then shows the list again.
        mRecyclerView.setNoMore(false);
        beData();
    }

    public interface OnReloadClickListener {
        void onReloadClick(View v);
    }
}
