/*
 * Binds a list of ZjlsInfo records to rows of the item_account_zjjl2 layout, showing each record's
 * name, trimmed date, amount and state. For two pending states the state button gets a 【取消】 prefix
 * and a fixed red colour. Otherwise the name and the state share a colour chosen from the name.
 * Taps on the state button reach the OnItemViewClick set through setListener, together with the
 * row position.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.ZjlsInfo;
import com.selvanor.zhifu.loan.util.OnItemViewClick;

import java.util.ArrayList;

/**
 * 账户中心 资金流水 页面 适配器
 */
public class ZjlsAdapter extends BaseAdapter {

	private ArrayList<ZjlsInfo> arrays = null;
	private Context context;
	private LayoutInflater inflater;
	private OnItemViewClick listener;

	public ZjlsAdapter(ArrayList<ZjlsInfo> arrays, Context context) {
		this.arrays = arrays;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setListener(OnItemViewClick onItemViewCilck) {
		listener = onItemViewCilck;
	}

	@Override
	public int getCount() {
		return arrays.size();
	}

	@Override
	public ZjlsInfo getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(
					com.selvanor.zhifu.loan.R.layout.item_account_zjjl2, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.item_account_zjjl_type);
			holder.time = (TextView) convertView
					.findViewById(R.id.item_account_zjjl_time);
			holder.num = (TextView) convertView
					.findViewById(R.id.item_account_zjjl_jine);
			holder.id = (Button) convertView
					.findViewById(R.id.item_account_zjjl_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ZjlsInfo info = arrays.get(position);

		holder.name.setText(info.getName()); // 设置“充值”、“提现”、“投标”、“投资”、“收益”字样、设置它们对应的颜色

		// The state must match exactly: "未审核" and "异常审核中" are shown as, for example, "【取消】未审核",
		// and every other state is shown unchanged in the else branch.
		if ("未审核".equals(info.getState())) {
			holder.id.setTextColor(Color.parseColor("#FF0000"));
			holder.id.setText("【取消】" + info.getState());
		} else if ("异常审核中".equals(info.getState())) {
			holder.id.setTextColor(Color.parseColor("#FF0000"));
			holder.id.setText("【取消】" + info.getState());
		} else {
			holder.id.setText(info.getState());
			// The name is the receiver of equals here, so a null name throws NullPointerException.
			// "投标" and "投资" share zjls_1, and any name not listed falls back to zjls_5.
			if (info.getName().equals("投标") || info.getName().equals("投资")) {
				holder.name.setTextColor(context.getResources().getColor(
						R.color.zjls_1));
				holder.id.setTextColor(context.getResources().getColor(
						R.color.zjls_1));
			} else if (info.getName().equals("提现")) {
				holder.name.setTextColor(context.getResources().getColor(
						R.color.zjls_2));
				holder.id.setTextColor(context.getResources().getColor(
						R.color.zjls_2));
			} else if (info.getName().equals("充值")) {
				holder.name.setTextColor(context.getResources().getColor(
						R.color.zjls_3));
				holder.id.setTextColor(context.getResources().getColor(
						R.color.zjls_3));
			} else if (info.getName().equals("收益")) {
				holder.name.setTextColor(context.getResources().getColor(
						R.color.zjls_4));
				holder.id.setTextColor(context.getResources().getColor(
						R.color.zjls_4));
			} else {
				holder.name.setTextColor(context.getResources().getColor(
						R.color.zjls_5));
				holder.id.setTextColor(context.getResources().getColor(
						R.color.zjls_5));
			}
		}

		String timeString = info.getDate();
		// Drops the last three characters of the date, so "10:20:30" becomes "10:20". A date
		// shorter than three characters throws StringIndexOutOfBoundsException, and a null date
		// throws NullPointerException.
		holder.time.setText(timeString.substring(0, timeString.length() - 3));

		holder.num.setText(info.getAmount());

		// The handler is rebound on each call so the captured position matches the record now in
		// the row; with no listener set, the tap is ignored.
		holder.id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(position, v);
				}
			}
		});

		return convertView;
	}

	/**
	 * Child views are cached in the row's tag so findViewById runs only when a row is inflated.
	 */
	static class ViewHolder {
		TextView name; // 充值、提现、投标、投资、收益
		TextView time;
		TextView num;
		Button id; // 状态 当进行状态是未审核或者异常审核中的时候需要显示为红色并且为"【取消】未审核" "【取消】异常审核中"
	}
}
