/*
 * Wraps another RecyclerView adapter, passing creation, binding, counts, ids, view types,
 * recycling and attach events straight through to it, and after each bind slides the item view up
 * from one view-height below into place. mLastPosition records the highest position animated so
 * far; with the first-only flag set, which is the default, a position at or below it is shown in
 * place without animating, so scrolling back up does not replay the slide. Observers are
 * registered on both this adapter and the wrapped one, so change notifications raised by the
 * wrapped adapter reach the RecyclerView directly.
 */
package com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * 包装一个adapter，列表项显示时从底部滑入。
 * setFirstOnly(true) plays the slide only the first time a position is shown.
 */
public class SlideInBottomAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter that owns the data and the view holders; every data and holder call is
     * delegated to it.
     */
    private RecyclerView.Adapter mAdapter;
    private int mDuration = 300;
    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Highest position animated so far; -1 means none yet, so position 0 still animates on its
     * first bind.
     */
    private int mLastPosition = -1;
    private boolean isFirstOnly = true;

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setFirstOnly(boolean firstOnly) {
        isFirstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        animate(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        mAdapter.onBindViewHolder(holder, position, payloads);
        animate(holder, position);
    }

    private void animate(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Stops any slide still running on a recycled view before its translation is set again, so
        // the old animation does not keep moving it.
        view.animate().cancel();
        // Example: with first-only on and mLastPosition 7, binding position 8 slides and sets it
        // to 8; binding position 5 after scrolling back only resets the offset.
        if (!isFirstOnly || position > mLastPosition) {
            // 从底部（自身高度处）滑到原位
            view.setTranslationY(view.getMeasuredHeight());
            view.animate().translationY(0).setDuration(mDuration).setInterpolator(mInterpolator).start();
            mLastPosition = position;
        } else {
            // Clears an offset a recycled view may still carry from a cancelled slide, so it
            // appears in place.
            view.setTranslationY(0);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mAdapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Registering on both adapters lets the wrapped adapter's own notify calls reach the same
        // observer.
        super.registerAdapterDataObserver(observer);
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
