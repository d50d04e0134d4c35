/*
 * Shows ExchangeInfo records in rows of item_exchange, with code, time, amount followed by 元, and
 * completion time. getView reuses rows through a Holder stored as each row's tag. setData replaces
 * the list and notifies the view so the rows redraw at once.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.ExchangeInfo;

import java.util.List;

public class ExchangeAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<ExchangeInfo> mExchangeInfos;

	public ExchangeAdapter(Context context, List<ExchangeInfo> exchangeInfos) {
		mLayoutInflater = LayoutInflater.from(context);
		mExchangeInfos = exchangeInfos;
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy. Later changes to that list appear
	 * after the next notify.
	 */
	public void setData(List<ExchangeInfo> exchangeInfos) {
		mExchangeInfos = exchangeInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list throws NullPointerException as soon as the view asks for the count.
		return mExchangeInfos.size();
	}

	@Override
	public ExchangeInfo getItem(int position) {
		return mExchangeInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangeInfo exchangeInfo = mExchangeInfos.get(position);
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mLayoutInflater.inflate(R.layout.item_exchange, null);
			holder.code = (TextView) convertView
					.findViewById(R.id.txt_exchange_item_code);
			holder.time = (TextView) convertView
					.findViewById(R.id.txt_exchange_item_time);
			holder.money = (TextView) convertView
					.findViewById(R.id.txt_exchange_item_money);
			holder.completeTime = (TextView) convertView
					.findViewById(R.id.txt_exchange_item_completeTime);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.code.setText(exchangeInfo.getCode());
		holder.time.setText(exchangeInfo.getTime());
		// The amount is joined as text, so a null amount is shown as "null元".
		holder.money.setText(exchangeInfo.getMoney() + "元");
		holder.completeTime.setText(exchangeInfo.getCompleteTime());

		return convertView;
	}

	/**
	 * A non-static inner class, so each holder also keeps a reference to this adapter.
	 */
	private class Holder {
		TextView code, time, money, completeTime;
	}

}
