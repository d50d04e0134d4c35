/*
 * Shows the user's investment records (TzjlInfo) in rows of item_bond_detail: project number,
 * name, amount, earnings, rate, term text, repayment method and investment time. Each row also has
 * a transfer button whose label, enabled state and color follow the record's is_trans flag. Taps
 * on that button are passed with the row position to the OnItemViewClick set through setListener.
 * The listener field is read when the tap happens, so it can be set or replaced at any time, and
 * taps are dropped while it is null.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.TzjlInfo;
import com.selvanor.zhifu.loan.parse.MapRelation;
import com.selvanor.zhifu.loan.util.OnItemViewClick;

import java.util.ArrayList;

public class BondDeatilAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	static class ViewHolder {
		TextView tv_project_number; // 项目编号
		TextView tv_project_name; // 项目名称
		TextView tv_project_money; // 项目金额
		TextView tv_project_earnings; // 已收收益
		TextView tv_project_accrual; // 项目利息
		TextView tv_project_year; // 期限
		TextView tv_project_way; // 还款方式
		TextView tv_project_time; // 投资时间
		Button btn_transfer; // 我要转让按钮
	}

	private Resources resources;
	/**
	 * Optional receiver for transfer-button taps. It is null until setListener is called.
	 */
	private OnItemViewClick listener;

	public void setListener(OnItemViewClick onItemViewCilck) {
		this.listener = onItemViewCilck;
	}

	/** 用来装载资产数据的集合 */
	private ArrayList<TzjlInfo> arrays;

	public BondDeatilAdapter(ArrayList<TzjlInfo> arrays, Context context) {
		this.arrays = arrays;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.resources = context.getResources();
	}

	public int getCount() {
		return arrays.size();
	}

	public TzjlInfo getItem(int position) {
		return arrays.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final TzjlInfo Info = arrays.get(position);
		ViewHolder viewHolder = null;
		final int pos = position;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_bond_detail, null);
			viewHolder.tv_project_number = (TextView) convertView
					.findViewById(R.id.tv_project_number);
			viewHolder.tv_project_name = (TextView) convertView
					.findViewById(R.id.tv_project_name);
			viewHolder.tv_project_money = (TextView) convertView
					.findViewById(R.id.tv_project_money);
			viewHolder.tv_project_earnings = (TextView) convertView
					.findViewById(R.id.tv_project_earnings);
			viewHolder.tv_project_accrual = (TextView) convertView
					.findViewById(R.id.tv_project_accrual);
			viewHolder.tv_project_year = (TextView) convertView
					.findViewById(R.id.tv_project_year);
			viewHolder.tv_project_way = (TextView) convertView
					.findViewById(R.id.tv_project_way);
			viewHolder.tv_project_time = (TextView) convertView
					.findViewById(R.id.tv_project_time);
			viewHolder.btn_transfer = (Button) convertView
					.findViewById(R.id.btn_transfer);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both Info and info come from arrays.get(position), so getters on either read the same
		// record.
		TzjlInfo info = arrays.get(position);
		viewHolder.tv_project_number.setText("项目编号:" + info.getLoansn());
		viewHolder.tv_project_name.setText(info.getTitle());
		viewHolder.tv_project_money.setText(info.getMoney());
		viewHolder.tv_project_earnings.setText(Info.getAlready_ratemoney());
		viewHolder.tv_project_accrual.setText(info.getYearrate());
		viewHolder.tv_project_year.setText(info.getMsg());
		viewHolder.tv_project_way.setText(MapRelation.REPAYMENT_MAP.get(info
				.getRepayment()));
		// 获取时间，去掉末尾三个字符
		String timeString = info.getTimeadd();
		// For example, "12:30:45" becomes "12:30". A time string shorter than three characters
		// throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
		viewHolder.tv_project_time.setText(timeString.substring(0,
				timeString.length() - 3));
		// "0" shows the server-supplied label on a disabled button, and "1" shows a fixed label on
		// an enabled one. Any other value leaves the button as the previous bind or the layout
		// left it.
		if ("0".equals(Info.getIs_trans())) {
			viewHolder.btn_transfer.setText(info.getIs_trans_name());
			viewHolder.btn_transfer.setEnabled(false);
			viewHolder.btn_transfer.setBackgroundColor(context.getResources()
					.getColor(R.color.redpacket6));

		} else if ("1".equals(info.getIs_trans())) {
			viewHolder.btn_transfer.setText("我要转让");
			viewHolder.btn_transfer.setEnabled(true);
			viewHolder.btn_transfer.setBackgroundColor(context.getResources()
					.getColor(R.color.bond));

		}

		// pos is captured per bind, so a reused row reports its current position to the listener.
		viewHolder.btn_transfer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(pos, v);
				}

			}
		});

		return convertView;
	}
}
