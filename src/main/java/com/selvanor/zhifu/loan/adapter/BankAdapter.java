/*
 * Shows one string per row in the platform's single-line list item, using each row's position as
 * its id.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 开户银行列表（BankSelectActivity）：每行一个银行名。列表被持有而非复制，notifyDataSetChanged 后显示其变化。
 */
public class BankAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> arrays;

	public BankAdapter(Context context, ArrayList<String> arrays) {
		this.context = context;
		this.arrays = arrays;
	}

	@Override
	public int getCount() {
		return arrays.size();
	}

	@Override
	public String getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflation happens only when no recycled row is offered; a reused row already holds
			// the same platform layout, so only its text is replaced below.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(arrays.get(position));
		return convertView;
	}
}
