/*
 * Builds each grid cell as a plain centered TextView with its icon drawn above the text. The count
 * comes from names, so imgs needs at least as many entries as names, or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** 借款所需资料：每格一个图标及其名称（名称与图标按下标配对） */
public class LoanGridAdapter extends BaseAdapter {
	private final Context context;
	private final String[] names;
	private final int[] imgs;

	public LoanGridAdapter(Context context, String[] names, int[] imgs) {
		this.context = context;
		this.names = names;
		this.imgs = imgs;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView; otherwise a new one is created
		// from the stored context.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(names[position]);
		// The zeros leave the left, right and bottom slots empty; only the top slot gets
		// imgs[position].
		view.setCompoundDrawablesWithIntrinsicBounds(0, imgs[position], 0, 0);
		return view;
	}
}
