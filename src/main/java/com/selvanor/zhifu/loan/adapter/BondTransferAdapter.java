/*
 * Shows BondTransferInfo entries in the same row layout as BondAdapter, for a screen in either buy
 * or sale mode. setBuyOrSale picks the mode, and getView shows the matching marker icon and hides
 * the other two. Rows are otherwise filled like BondAdapter rows, except that completion comes
 * from tenderspeed, rows have no click handler, and any non-null convertView is reused. Set the
 * mode before the list binds, or call notifyDataSetChanged after changing it, because rows already
 * on screen are not redrawn by setBuyOrSale.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.BondTransferInfo;
import com.selvanor.zhifu.loan.ui.main.parse.MapRelation;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class BondTransferAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private static final String TAG = "BondTransferAdapter";
	// 表示买入，还是卖出界面
	public enum BuySale {
		BUY, SALE,
	}

	/**
	 * Null until setBuyOrSale runs. While it is null, getView leaves the buy, sale and bond icons
	 * as the layout or the previous bind left them.
	 */
	private BuySale buyOrSale;
	private ArrayList<BondTransferInfo> arrays;
	private LayoutInflater inflater;
	private String lastType = null;
	private Context context;
	private int screenHeight;
	private FinalBitmap fb;

	/**
	 * Only stores the mode. Rows already shown keep their icons until they are rebound.
	 */
	public void setBuyOrSale(BuySale buyOrSale) {
		this.buyOrSale = buyOrSale;
	}

	public BondTransferAdapter(Context context,
			ArrayList<BondTransferInfo> arrays, int screenHeight, FinalBitmap fb) {
		super();
		this.context = context;
		this.arrays = arrays;
		this.screenHeight = screenHeight;
		this.fb = fb;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return arrays.size();
	}

	@Override
	public BondTransferInfo getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		BondTransferInfo info = arrays.get(position);
		// The row is reused without any type check, because every entry uses the same layout and
		// every bind rewrites the same views.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_bond_adapter_item2, null);
			viewHolder.tuijian = (ImageView) convertView
					.findViewById(R.id.item_item_home_tuijian);
			viewHolder.buy = (ImageView) convertView
					.findViewById(R.id.item_item_home_buy);
			viewHolder.sale = (ImageView) convertView
					.findViewById(R.id.item_item_home_sale);
			viewHolder.bond = (ImageView) convertView
					.findViewById(R.id.item_item_home_bond);
			viewHolder.isComplete = (ImageView) convertView
					.findViewById(R.id.item_item_home_complete);
			viewHolder.lock = (ImageView) convertView
					.findViewById(R.id.iv_lock);
			viewHolder.overflow = (TextView) convertView
					.findViewById(R.id.item_item_home_overflow);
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
			viewHolder.bar = (ProgressBar) convertView
					.findViewById(R.id.item_item_home_progressbar);
			viewHolder.jindu = (TextView) convertView
					.findViewById(R.id.item_item_home_jindu);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		/* 标识当前界面是买入界面，还是卖出界面 */
		if (buyOrSale == BuySale.BUY) {
			// The bond icon is hidden in both modes, so a marker appears only in the BUY or SALE
			// case.
			viewHolder.buy.setVisibility(ImageView.VISIBLE);
			viewHolder.sale.setVisibility(ImageView.GONE);
			viewHolder.bond.setVisibility(ImageView.GONE);
		} else if (buyOrSale == BuySale.SALE) {
			viewHolder.sale.setVisibility(ImageView.VISIBLE);
			viewHolder.buy.setVisibility(ImageView.GONE);
			viewHolder.bond.setVisibility(ImageView.GONE);
		}

		viewHolder.overflow.setText(info.getOverflow_money());
		viewHolder.title.setText(info.getTitle());
		viewHolder.loanmoney.setText(info.getLoanmoney() + " 元");
		// The literal text "null" is also treated as missing, so rows never show "null天";
		// missing days clear the text.
		if (!TextUtils.isEmpty(info.getRest_days())
				&& !"null".equals(info.getRest_days()))
			viewHolder.loanmonth.setText(info.getRest_days() + "天");
		else
			viewHolder.loanmonth.setText("");
		viewHolder.payType.setText(MapRelation.REPAYMENT_MAP.get(info
				.getRepayment()));
		viewHolder.yearrate.setText(info.getYearrate() + " ％");
		// Both branches set visibility, so the badge does not carry over to a reused row. For
		// example, "100" shows it and "60" hides it.
		if (info.getTenderspeed().endsWith("100")) {
			viewHolder.isComplete.setVisibility(ImageView.VISIBLE);
		} else {
			viewHolder.isComplete.setVisibility(ImageView.GONE);
		}
		if (TextUtils.isEmpty(info.getPassword()))
			viewHolder.lock.setVisibility(View.GONE);
		else
			viewHolder.lock.setVisibility(View.VISIBLE);

		// tenderspeed must be whole-number text. For example, "60" gives progress 60, the
		// incomplete drawable and "完成60%", while "60.0" throws NumberFormatException.
		int jindu = Integer.valueOf(info.getTenderspeed());
		if (jindu == 100) {
			viewHolder.bar.setProgressDrawable(context.getResources()
					.getDrawable(R.drawable.self_define_progress_complete));
		} else {
			viewHolder.bar.setProgressDrawable(context.getResources()
					.getDrawable(R.drawable.self_define_progress_uncomplete));
		}
		viewHolder.bar.setProgress(jindu);
		viewHolder.jindu.setText("完成" + info.getTenderspeed() + "%");
		return convertView;
	}

}
