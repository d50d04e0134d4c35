/*
 * Wraps the caller's adapter in WrapAdapter so a refresh header, extra headers and a footer share
 * positions with its items, and turns touches and scroll stops into refresh and load-more calls on
 * the LoadingListener. Dragging at the top grows the RefreshHeader by the move divided by
 * DRAG_RATE. A release beyond its content height starts a refresh, and refreshComplete collapses
 * the header. When scrolling stops at the last position under a LinearLayoutManager, a load
 * starts, and loadMoreComplete or setNoMore ends it. Changes in the caller's adapter reach the
 * wrapper through mDataObserver as a full notifyDataSetChanged.
 */
package com.selvanor.zhifu.loan.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvanor.zhifu.loan.utils.FriendDateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、加载更多的RecyclerView。
 * Position 0 is always the pull-to-refresh header (0 high while idle), followed by the views
 * given to addHeaderView, then the adapter's items, then the footer: the load-more footer while
 * loading more is enabled, or the view given to setFootView.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger movement is divided by this, so a 90 px drag opens the header by 30 px.
     */
    private static final float DRAG_RATE = 3;
    /**
     * The wrapper's own view types sit above the caller's types. onViewRecycled treats types below
     * TYPE_REFRESH_HEADER as caller rows, so the caller's types must stay under 10000.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * Extra header i gets type TYPE_HEADER_BASE + i, so the second added header is 10003; each
     * header's type maps back to exactly its own view.
     */
    private static final int TYPE_HEADER_BASE = 10002;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from the moment onLoadMore is requested until loadMoreComplete, setNoMore,
     * refreshComplete or disabling load-more; while true, no further load starts.
     */
    private boolean isLoadingData = false;
    /**
     * While set, no load starts and loadMoreComplete shows the no-more text; refreshComplete
     * clears it.
     */
    private boolean isNoMore = false;
    /**
     * Indicator styles of the caller's progress views; this list draws the platform spinner for
     * every style.
     */
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    /**
     * Raw y of the previous touch event, or -1 when no gesture is tracked; each move's delta is
     * measured from it.
     */
    private float mLastY = -1;

    /**
     * Extra headers in the order they were added, placed right after the refresh header.
     */
    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mLoadingFooter;
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    private Adapter mAdapter;
    private LoadingListener mLoadingListener;
    /**
     * Caller positions are shifted by the header count inside the wrapper, so every kind of change
     * is forwarded as a full refresh instead of a ranged notify.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header and footer views are made once and reused by every wrapper that a later
        // setAdapter creates.
        mRefreshHeader = new RefreshHeader(context);
        mLoadingFooter = new LoadingMoreFooter(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Disabling resets a running load and hides the loading footer, even when load-more was
        // already off.
        if (!enabled) {
            isLoadingData = false;
            mLoadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            // 底部加载项随之出现或去掉
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        // Sets the arrow shown while pulling; the header's arrow has no image until this is
        // called.
        mRefreshHeader.mArrow.setImageResource(resId);
    }

    /**
     * 设置上次刷新时间
     */
    public void setLastRefreshTime(long time) {
        // The time text changes only here; the header does not update it by itself.
        mRefreshHeader.mTimeText.setText("上次更新时间：" + FriendDateFormat.friendlyTime(time));
    }

    public void addHeaderView(View view) {
        // A header added after setAdapter appears after a full notify, with a view type taken from
        // its index.
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置底部view，代替加载更多的提示
     */
    public void setFootView(View view) {
        mFootView = view;
        if (mWrapAdapter != null) {
            // 重新设置adapter，使底部项重新创建并显示新的view
            super.setAdapter(mWrapAdapter);
        }
    }

    /**
     * 开始刷新：显示刷新头并回调onRefresh
     */
    public void setRefreshing(boolean refreshing) {
        // Does nothing when passed false, when pull refresh is off, or when there is no listener;
        // the refresh is ended through refreshComplete.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            // Animates the header open to its full content height so the spinner shows.
            mRefreshHeader.smoothScrollTo(mRefreshHeader.mContentHeight);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // A refresh also clears the no-more state, so load-more can start again on the new data.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // Shows the no-more text if setNoMore(true) was called; otherwise the footer hides.
        mLoadingFooter.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mLoadingFooter.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the old adapter so its changes stop refreshing the current
        // wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // A new wrapper is made for each adapter; onCreateViewHolder detaches the shared header
        // and footer views from any earlier parent.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The load check below needs mState under STATE_REFRESHING, so both REFRESHING and DONE
        // block a load-more.
        super.onScrollStateChanged(state);
        // 滑动停止且最后一项可见时加载更多
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && loadingMoreEnabled
                && !isLoadingData && !isNoMore && mRefreshHeader.mState < RefreshHeader.STATE_REFRESHING) {
            LayoutManager layoutManager = getLayoutManager();
            // Only LinearLayoutManager and its subclass GridLayoutManager can report the last
            // visible position here; any other manager never triggers a load.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Counts include headers and footer. With 20 rows and 8 attached children, a last
            // visible position of 19 starts a load. A list whose rows all fit on screen (item
            // count not above child count) never loads more.
            if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                isLoadingData = true;
                mLoadingFooter.setState(LoadingMoreFooter.STATE_LOADING);
                mLoadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sets a starting point when no ACTION_DOWN reached this method.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // isOnTop holds while the refresh header row is attached, that is, while the list
                // shows its top.
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.mState < RefreshHeader.STATE_REFRESHING) {
                        // While the header is open and not refreshing, returning without calling
                        // super keeps the list from scrolling under the drag.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and every other action end the gesture and clear the start point.
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled) {
                    // releaseAction snaps the header open or shut; only a release beyond the
                    // content height reports a new refresh.
                    if (mRefreshHeader.releaseAction() && mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // The header view has a parent only while its row at position 0 is laid out in this list.
        return mRefreshHeader.getParent() != null;
    }

    /**
     * 下拉刷新头：箭头、进度、状态和上次更新时间
     */
    private static class RefreshHeader extends LinearLayout {
        /**
         * States run NORMAL, then RELEASE_TO_REFRESH while dragging, then REFRESHING after release
         * or setRefreshing, then DONE on completion, then back to NORMAL once collapsed. Checks
         * such as mState < STATE_REFRESHING depend on this numeric order.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        int mState = STATE_NORMAL;
        /**
         * Height of the header content in px (60 dp): the pull threshold and the open height while
         * refreshing.
         */
        int mContentHeight;
        ImageView mArrow;
        ProgressBar mProgressBar;
        TextView mStatusText;
        TextView mTimeText;

        RefreshHeader(Context context) {
            super(context);
            // The content is pinned to the bottom, so it slides in from above as the visible
            // height grows.
            setGravity(Gravity.BOTTOM);
            mContentHeight = dp(context, 60);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            mArrow = new ImageView(context);
            content.addView(mArrow, new LayoutParams(dp(context, 24), dp(context, 24)));
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            content.addView(mProgressBar, new LayoutParams(dp(context, 24), dp(context, 24)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            mStatusText = new TextView(context);
            mStatusText.setText("下拉刷新");
            texts.addView(mStatusText);
            mTimeText = new TextView(context);
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            texts.addView(mTimeText);
            LayoutParams textsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textsParams.leftMargin = dp(context, 10);
            content.addView(texts, textsParams);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentHeight));
            // The row starts 0 high and takes no space until pulled; its visible height is this
            // layout height.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void setState(int state) {
            // A call with the current state is ignored, so arrow rotation and text are not redone
            // on every move.
            if (state == mState) {
                return;
            }
            mArrow.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_NORMAL:
                    mArrow.setRotation(0);
                    mStatusText.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mArrow.setRotation(180);
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusText.setText("刷新完成");
                    break;
            }
            mState = state;
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Clamped at 0, so an upward drag cannot give a negative height.
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // A downward move always grows the header; an upward move applies only while it is
            // open. Example: height 0 and delta -5 changes nothing; height 40 and delta -5 gives
            // 35.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only NORMAL and RELEASE_TO_REFRESH follow the height; a running or finished
                // refresh keeps its state while the user drags.
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mContentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：超过头部高度则开始刷新，返回是否开始刷新
         */
        boolean releaseAction() {
            boolean isRefreshing = false;
            if (getVisibleHeight() > mContentHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isRefreshing = true;
            }
            // Opens to the content height while refreshing, otherwise collapses to 0, so a short
            // drag springs back.
            smoothScrollTo(mState == STATE_REFRESHING ? mContentHeight : 0);
            return isRefreshing;
        }

        void refreshComplete() {
            // Already collapsed, so no animation is needed and the state goes straight back to
            // NORMAL.
            if (getVisibleHeight() == 0) {
                setState(STATE_NORMAL);
                return;
            }
            setState(STATE_DONE);
            smoothScrollTo(0);
        }

        void smoothScrollTo(int destHeight) {
            // Animates from the current layout height to the target over 300 ms, setting the
            // height on each frame.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                    // 收起后恢复下拉状态
                    if (getVisibleHeight() == 0 && mState == STATE_DONE) {
                        setState(STATE_NORMAL);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * 加载更多的底部提示
     */
    private static class LoadingMoreFooter extends LinearLayout {
        /**
         * LOADING shows the spinner and text, NOMORE shows the text only, and any other value
         * hides the whole footer.
         */
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private ProgressBar mProgressBar;
        private TextView mText;

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = dp(context, 10);
            setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context);
            addView(mProgressBar, new LayoutParams(dp(context, 20), dp(context, 20)));
            mText = new TextView(context);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = padding;
            addView(mText, textParams);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    mProgressBar.setVisibility(VISIBLE);
                    mText.setText("正在加载...");
                    setVisibility(VISIBLE);
                    break;
                case STATE_NOMORE:
                    mProgressBar.setVisibility(GONE);
                    mText.setText("没有更多了");
                    setVisibility(VISIBLE);
                    break;
                default:
                    // The hidden footer is still a row in the wrapper's count; GONE only makes it
                    // take no space.
                    setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Converts dp to pixels for this device; for example, 60 dp at density 2 gives 120 px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 包装外部adapter：刷新头、头部view、内容、底部view
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int getHeadersCount() {
            // The extra one is the refresh header, which is always at position 0.
            return mHeaderViews.size() + 1;
        }

        boolean hasFooter() {
            // A custom foot view is shown even with load-more off; with load-more on and no custom
            // view, the loading footer is used.
            return mFootView != null || loadingMoreEnabled;
        }

        boolean isHeaderOrFooter(int position) {
            // Example: two extra headers, five items and a footer give 9 rows; positions 0 to 2
            // are headers and 8 is the footer.
            return position < getHeadersCount() || (hasFooter() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjPosition = position - getHeadersCount();
            if (adjPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(adjPosition);
            }
            // Anything after the caller's items is the footer.
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - getHeadersCount();
            if (position >= getHeadersCount() && adjPosition < adapter.getItemCount()) {
                return adapter.getItemId(adjPosition);
            }
            // Header and footer rows report NO_ID.
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                // The custom foot view takes the place of the loading footer, which is why
                // setFootView resets the adapter so this holder is made again.
                view = mFootView != null ? mFootView : mLoadingFooter;
            } else if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) {
                view = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The same view objects are reused across wrappers and holders, and a view can have
            // only one parent, so any earlier parent gives it up first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Views from the caller may lack RecyclerView layout params; the default fills the
            // width and wraps the height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views carry their own content, so nothing is bound; caller rows
            // get their position shifted back by the header count.
            if (isHeaderOrFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isHeaderOrFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                // 头部和底部占满一行
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers and the footer span all columns and each caller item takes one;
                        // this replaces any span lookup already set on the manager.
                        return isHeaderOrFooter(position) ? gridManager.getSpanCount() : 1;
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Only caller rows, whose types are below 10000, are passed to the caller's
            // onViewRecycled.
            if (holder.getItemViewType() < TYPE_REFRESH_HEADER) {
                adapter.onViewRecycled(holder);
            }
        }
    }
}
