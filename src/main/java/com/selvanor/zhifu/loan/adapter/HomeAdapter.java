/*
 * Flattens the car lists of every HomeInfo into one row list: for each HomeInfo its carlists come
 * before its carBondLists, and null lists are skipped. The flattening is redone in getCount,
 * getItem and getView, so edits to homelists appear after notifyDataSetChanged. For a new car with
 * remaining time, getView shows a countdown label and schedules one delayed callback per loan
 * number; when it fires, the listener's complete() is called.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.CarInfo;
import com.selvanor.zhifu.loan.entity.HomeInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页列表：首页信息中的借款标（含预约标）与债权标，一标一行。预约标的倒计时（remaintime 秒）到点后
 * 通知 INewInvestListener.complete()，由首页重新请求。
 */
public class HomeAdapter extends BaseAdapter {

	public interface INewInvestListener {
		void complete();
	}

	private final ArrayList<HomeInfo> homelists;
	private final LayoutInflater inflater;
	/**
	 * Created with the looper of the thread that builds the adapter, so the delayed callbacks run
	 * on that thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * Loan numbers with a pending callback; Set.add returns false for a number already present, so
	 * scrolling a row back into view does not schedule a second callback.
	 */
	private final Set<String> counting = new HashSet<>();
	private INewInvestListener listener;

	public HomeAdapter(Context context, ArrayList<HomeInfo> homelists) {
		this.homelists = homelists;
		inflater = LayoutInflater.from(context);
	}

	public void setListener(INewInvestListener listener) {
		this.listener = listener;
	}

	private List<CarInfo> cars() {
		List<CarInfo> cars = new ArrayList<>();
		for (HomeInfo info : homelists) {
			if (info.getCarlists() != null) cars.addAll(info.getCarlists());
			if (info.getCarBondLists() != null) cars.addAll(info.getCarBondLists());
		}
		return cars;
	}

	@Override
	public int getCount() {
		return cars().size();
	}

	@Override
	public Object getItem(int position) {
		return cars().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_item_home, parent, false);
		}
		final CarInfo car = cars().get(position);
		((TextView) convertView.findViewById(R.id.item_item_label)).setText(car.getTitle());
		((TextView) convertView.findViewById(R.id.item_item_home_jine)).setText(car.getLoanmoney() + "元");
		((TextView) convertView.findViewById(R.id.item_item_home_qixian)).setText(
				car.getRest_days() != null ? car.getRest_days() + "天" : car.getLoanmonth() + "个月");
		((TextView) convertView.findViewById(R.id.item_item_home_type)).setText(car.getRepayment());
		((TextView) convertView.findViewById(R.id.item_item_home_lilv)).setText(car.getYearrate() + "%");
		TextView remain = (TextView) convertView.findViewById(R.id.txt_item_item_home_remaintime);
		// The same test drives visibility and scheduling, so a row recycled from a counting loan
		// hides the label when its new loan has no countdown.
		remain.setVisibility(car.isNewCar() && car.getRemaintime() > 0 ? View.VISIBLE : View.GONE);
		if (car.isNewCar() && car.getRemaintime() > 0) {
			// The label is set once when the row is bound and is not refreshed while the timer
			// runs.
			remain.setText(car.getRemaintime() + "秒后开标");
			if (counting.add(car.getLoansn())) {
				// The delay is seconds times 1000 as a long, e.g. remaintime 30 gives 30000 ms.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The number is removed before notifying, so that if reloaded data still
						// shows the loan with time left, a fresh callback can be scheduled.
						counting.remove(car.getLoansn());
						if (listener != null) listener.complete();
					}
				}, car.getRemaintime() * 1000L);
			}
		}
		return convertView;
	}
}
