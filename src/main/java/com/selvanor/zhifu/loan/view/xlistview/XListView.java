/*
 * Adds a text header and a text footer to a ListView and drives them from touches and taps. A
 * downward drag at the top shows the header, and a release past the pull distance starts a
 * refresh; when loading is enabled, a tap on the footer starts a load. The refreshing and loading
 * flags block repeats until the screen calls the matching stop method, and a running refresh also
 * blocks new loads.
 */
package com.selvanor.zhifu.loan.view.xlistview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (drag down from the top and let go) and load-more (a tap on the
 * footer). The listener's onRefresh/onLoadMore run the request; the screen ends them
 * with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pull threshold in dp; onTouchEvent multiplies it by density, so at density 2 a release must
     * be more than 120 px below the touch-down point.
     */
    private static final int PULL_DISTANCE = 60;

    private IXListViewListener listener;
    private final TextView header;
    private final TextView footer;
    /**
     * pullRefresh starts on and pullLoad starts off, so the footer stays hidden until
     * setPullLoadEnable(true) is called.
     */
    private boolean pullRefresh = true, pullLoad, refreshing, loading;
    private long lastRefreshTime;
    /**
     * -1 means no gesture is being tracked. ACTION_DOWN records it and release resets it, so a
     * release with no recorded down never starts a refresh.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context);
        header.setVisibility(GONE);
        // The header sits at position 0, which is why onTouchEvent checks
        // getFirstVisiblePosition() == 0 to know the list is at its top.
        addHeaderView(header, null, false);
        footer = label(context);
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
    }

    private static TextView label(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        int p = (int) (10 * context.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        return t;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        // Turning pull refresh off hides the header, but a refresh already running keeps its
        // refreshing flag until stopRefresh.
        if (!enable) header.setVisibility(GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footer.setOnClickListener(enable ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        } : null);
        footer.setText(enable ? "查看更多" : "");
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /** With pull-load off, shows text in the footer (none when empty). */
    public void setNoLoadFooterView(String text, OnClickListener l) {
        footer.setText(text);
        footer.setOnClickListener(l);
        // A null or empty text hides the footer rather than leaving a blank row.
        footer.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    /** Shows the header and starts a refresh, as a pull would. */
    public void toRefreshing() {
        // Prevents a second onRefresh while one is still running.
        if (refreshing) return;
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        // Jumps to position 0 so the header is on screen.
        setSelection(0);
        if (listener != null) listener.onRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        // Restores the prompt only while pull-load is on, so footer text set through
        // setNoLoadFooterView is left alone.
        if (pullLoad) footer.setText("查看更多");
    }

    private void startLoadMore() {
        // A load is refused when loading is off, or while another load or a refresh is running.
        if (!pullLoad || loading || refreshing) return;
        loading = true;
        footer.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Any downward move at the top shows the hint; the pull distance is checked only
                // on release.
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > 0) {
                    header.setText(lastRefreshTime > 0 ? "上次更新：" + DateFormat.format("MM-dd kk:mm", lastRefreshTime) : "下拉刷新");
                    header.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && downY >= 0
                        && ev.getRawY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
                    toRefreshing();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        // The event is always passed on, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }
}
