package com.selvanor.zhifu.loan.view.abviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sliding play view (advert carousel): the views added with addView(View) are its pages, shown in
 * a ViewPager with a page indicator; startPlay() turns the pages every few seconds, a tap on a
 * page reports its position to the AbOnItemClickListener.
 */
public class AbSlidingPlayView extends LinearLayout {

    public interface AbOnItemClickListener {
        void onClick(int position);
    }

    private static final long PLAY_INTERVAL = 5000;

    private final List<View> pages = new ArrayList<>();
    private final ViewPager pager;
    private final TextView nav;
    private final Handler handler = new Handler();
    private AbOnItemClickListener itemClickListener;
    private boolean playing;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Pages come from the list and are not created here. A view still held by an old container
        // is detached first, because a view can have only one parent.
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = pages.get(position);
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            container.addView(v);
            // position is captured at instantiation, and the click reports that index.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) itemClickListener.onClick(position);
                }
            });
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so
            // added or removed pages show up.
            return POSITION_NONE;
        }
    };

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once playing is cleared or there are no pages. The empty check also
            // keeps the modulo below from dividing by zero.
            if (!playing || pages.isEmpty()) return;
            // Wraps after the last page: with 3 pages, item 2 moves to (2 + 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            // Reposts itself once per interval until stopPlay removes it.
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };

    public AbSlidingPlayView(Context context) {
        this(context, null);
    }

    public AbSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNav();
            }
        });
        frame.addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nav = new TextView(context);
        frame.addView(nav, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Calls super.addView because this class's addView(View) adds a page, not a child. The
        // index -1 appends.
        super.addView(frame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a page. */
    @Override
    public void addView(View child) {
        pages.add(child);
        adapter.notifyDataSetChanged();
        updateNav();
    }

    /** Removes all pages. */
    @Override
    public void removeAllViews() {
        pages.clear();
        adapter.notifyDataSetChanged();
        updateNav();
    }

    public int getCount() {
        return pages.size();
    }

    public void setNavHorizontalGravity(int horizontalGravity) {
        ((FrameLayout.LayoutParams) nav.getLayoutParams()).gravity = Gravity.BOTTOM | horizontalGravity;
        nav.requestLayout();
    }

    public void setOnItemClickListener(AbOnItemClickListener l) {
        itemClickListener = l;
    }

    public void startPlay() {
        // Removing any pending turn first means repeated calls never run two chains.
        stopPlay();
        playing = true;
        handler.postDelayed(next, PLAY_INTERVAL);
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    private void updateNav() {
        StringBuilder dots = new StringBuilder();
        // One dot per page, with the filled dot on the current item.
        for (int i = 0; i < pages.size(); i++) dots.append(i == pager.getCurrentItem() ? '●' : '○');
        nav.setText(dots);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting once the view is detached, so the handler holds no pending turn for it.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
