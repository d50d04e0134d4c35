/*
 * Shows a list of BondDetailInfo entries as bond rows and opens BondDetailActivity when a row is
 * tapped. getCount, getItem and getItemId expose the list by position. getView inflates or reuses
 * a row, keeps its child views in a ViewHolder stored as the row's tag, and fills the title,
 * amount, remaining days, repayment method, rate, completion badge, lock icon and progress bar
 * from the entry. The list and lastType are shared by every getView call. setBondList swaps the
 * list without calling notifyDataSetChanged, so the caller has to do that before the rows redraw.
 */
package com.selvanor.zhifu.loan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.BondDetailInfo;
import com.selvanor.zhifu.loan.famouscarloan.investlist.BondDetailActivity;
import com.selvanor.zhifu.loan.ui.main.parse.MapRelation;

import java.util.ArrayList;

public class BondAdapter extends BaseAdapter {

	private ArrayList<BondDetailInfo> arrays;
	private LayoutInflater inflater;
	/**
	 * Type of the entry whose row was last inflated. getView compares the current entry's type
	 * with it, not with the type the reused row was built for.
	 */
	private String lastType = null;
	private Context context;

	public BondAdapter(Context context, ArrayList<BondDetailInfo> arrays) {
		super();
		this.context = context;
		this.arrays = arrays;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference only. Rows keep the old data until notifyDataSetChanged is
	 * called on this adapter.
	 */
	public void setBondList(ArrayList<BondDetailInfo> arrays) {
		this.arrays = arrays;
	}

	@Override
	public int getCount() {
		return arrays.size();
	}

	@Override
	public BondDetailInfo getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list is replaced or reordered.
		return position;
	}

	/**
	 * Holds the child views found once per inflated row, so rebinding a reused row needs no
	 * findViewById calls.
	 */
	static class ViewHolder {
		ImageView tuijian;
		ImageView sale;
		ImageView buy;
		ImageView bond;
		ImageView isComplete; // 100%的标签
		TextView title;
		TextView loanmoney; // 多钱
		TextView loanmonth; // 多长时间
		TextView payType; // 还款方式
		TextView yearrate; // 年化利率
		ImageView lock;
		ProgressBar bar;
		TextView jindu;
		TextView overflow;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		BondDetailInfo bondInfo = arrays.get(position);
		// 类型变化时重新创建条目视图
		if (convertView == null || lastType == null
				|| !bondInfo.getType().equals(lastType)) {
			// A row is inflated for the first row, for a null convertView, and at every type
			// change. For example, types A, B, A inflate three times: null, then A≠B, then B≠A. A
			// null getType() throws NullPointerException here once lastType is set.
			lastType = bondInfo.getType();
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_bond_adapter_item2, null);
			viewHolder.tuijian = (ImageView) convertView
					.findViewById(R.id.item_item_home_tuijian);
			viewHolder.sale = (ImageView) convertView
					.findViewById(R.id.item_item_home_sale);
			viewHolder.buy = (ImageView) convertView
					.findViewById(R.id.item_item_home_buy);
			viewHolder.bond = (ImageView) convertView
					.findViewById(R.id.item_item_home_bond);
			viewHolder.isComplete = (ImageView) convertView
					.findViewById(R.id.item_item_home_complete);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.item_item_label);
			viewHolder.loanmoney = (TextView) convertView
					.findViewById(R.id.item_item_home_jine);
			viewHolder.loanmonth = (TextView) convertView
					.findViewById(R.id.item_item_home_qixian);
			viewHolder.payType = (TextView) convertView
					.findViewById(R.id.item_item_home_type);
			viewHolder.yearrate = (TextView) convertView
					.findViewById(R.id.item_item_home_lilv);
			viewHolder.lock = (ImageView) convertView
					.findViewById(R.id.iv_lock);
			viewHolder.bar = (ProgressBar) convertView
					.findViewById(R.id.item_item_home_progressbar);
			viewHolder.overflow = (TextView) convertView
					.findViewById(R.id.item_item_home_overflow);
			viewHolder.jindu = (TextView) convertView
					.findViewById(R.id.item_item_home_jindu);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The listener is set again on each bind, so a reused row opens the entry at its current
		// position. The entry is read from the list when the tap happens, not when the row is
		// bound.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BondDetailActivity.class);
				intent.putExtra("state", "0");

				intent.putExtra("sn", getItem(position).getLoansn());
				intent.putExtra("user_sn", getItem(position).getUser_loansn());

				context.startActivity(intent);
			}
		});

		viewHolder.overflow.setText(bondInfo.getOverflow_money());
		viewHolder.title.setText(bondInfo.getTitle());
		viewHolder.loanmoney.setText(bondInfo.getLoanmoney() + " 元");
		// With empty rest days the text is cleared, so a reused row does not show the previous
		// item's day count.
		if (!TextUtils.isEmpty(bondInfo.getRest_days()))
			viewHolder.loanmonth.setText(bondInfo.getRest_days() + "天");
		else
			viewHolder.loanmonth.setText("");
		viewHolder.payType.setText(MapRelation.REPAYMENT_MAP.get(bondInfo
				.getRepayment()));
		viewHolder.yearrate.setText(bondInfo.getYearrate() + " ％");
		// Both branches set visibility so a reused row does not keep the badge of its previous
		// entry. For example, "100" shows it and "45" hides it.
		if (bondInfo.getRatio().endsWith("100")) {
			viewHolder.isComplete.setVisibility(ImageView.VISIBLE);
		} else {
			viewHolder.isComplete.setVisibility(ImageView.GONE);
		}
		if (TextUtils.isEmpty(bondInfo.getPassword()))
			viewHolder.lock.setVisibility(View.GONE);
		else
			viewHolder.lock.setVisibility(View.VISIBLE);

		// The ratio text must parse as a whole number. Text such as "45.5" or "" throws
		// NumberFormatException.
		int jindu = Integer.valueOf(bondInfo.getRatio());
		// For example, "45" gets the incomplete drawable, progress 45 and the label "完成45%". Only
		// exactly 100 gets the complete drawable.
		if (jindu == 100) {
			viewHolder.bar.setProgressDrawable(context.getResources()
					.getDrawable(R.drawable.self_define_progress_complete));
		} else {
			viewHolder.bar.setProgressDrawable(context.getResources()
					.getDrawable(R.drawable.self_define_progress_uncomplete));
		}
		viewHolder.bar.setProgress(jindu);
		viewHolder.jindu.setText("完成" + bondInfo.getRatio() + "%");
		return convertView;
	}

}
