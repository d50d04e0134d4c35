/*
 * Drives a RecyclerView from a list. Subclasses give a layout id for each view type and fill each
 * row in bindData, while this class inflates rows, counts items and sends row clicks to one
 * optional listener. getItemCount treats a null list as empty, so onBindViewHolder is never
 * reached while the list is null.
 */
package com.selvanor.zhifu.loan.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类给出条目布局并绑定数据
 * The list is held by reference, so callers change it and call notifyDataSetChanged().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        mData = list;
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached once when a holder is created, not on every bind.
        // Recycled rows keep it, and the position is read only when a click happens, so the
        // listener can be set or replaced at any time.
        final RecyclerViewHolder holder = new RecyclerViewHolder(mInflater.inflate(getItemLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position counts the rows XRecyclerView puts before the data (its
                // refresh header and any added headers).
                if (mClickListener != null) {
                    mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // bindData receives the adapter position, while clicks report the layout position, so the
        // same row can be given two different numbers.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 条目布局id
     */
    protected abstract int getItemLayoutId(int viewType);

    /**
     * 绑定条目数据
     */
    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
