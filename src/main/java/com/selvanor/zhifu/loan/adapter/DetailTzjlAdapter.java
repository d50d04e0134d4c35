/*
 * Binds investment record entries to rows of item_item_invest_detail_record, filling four text
 * views from the entry at the same position. The list is held by reference, so changes made by the
 * caller show after notifyDataSetChanged.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.DetailTzjlInfo;

import java.util.List;

/** 投标记录：投资人、积分、金额、时间 */
public class DetailTzjlAdapter extends BaseAdapter {
	private final List<DetailTzjlInfo> lists;
	private final LayoutInflater inflater;

	public DetailTzjlAdapter(Context context, List<DetailTzjlInfo> lists) {
		this.lists = lists;
		// One inflater is made from the context and reused for every new row.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_item_invest_detail_record, parent, false);
		}
		// Every text view is set again on each call, so a recycled row never keeps a value from
		// the position it showed before.
		DetailTzjlInfo info = lists.get(position);
		((TextView) convertView.findViewById(R.id.item_item_invest_record_ren)).setText(info.getUsername());
		((TextView) convertView.findViewById(R.id.item_item_invest_record_level)).setText(info.getIntegral());
		((TextView) convertView.findViewById(R.id.item_item_invest_record_jine)).setText(info.getMoney() + "元");
		((TextView) convertView.findViewById(R.id.item_item_invest_record_time)).setText(info.getTimeadd());
		// The amount gets 元 appended to the value's string form, e.g. 500 becomes "500元".
		return convertView;
	}
}
