/*
 * Fills rows of the item_red_packet layout from a list of RedPacketInfo objects. Each row shows
 * the packet's amount, serial, end time, remark and optional rule, and its claim button is styled
 * from the status and active strings and the registration flag. Row views are reused through a
 * ViewHolder kept in each row's tag. Button taps are passed, with the row position, to the
 * OnItemViewClick given to setListener.
 */
package com.selvanor.zhifu.loan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.RedPacketInfo;
import com.selvanor.zhifu.loan.util.OnItemViewClick;

import java.util.ArrayList;

public class RedEnvelopeAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context mContext;

	/**
	 * 视图加载器
	 */
	private LayoutInflater mInflater;

	/**
	 * 红包列表
	 */
	private ArrayList<RedPacketInfo> mList = null;
	
	/**
	 * 点击的监听
	 */
	private OnItemViewClick mListener;

	/**
	 * 构造函数
	 * 
	 * @param list
	 * @param context
	 */
	public RedEnvelopeAdapter(ArrayList<RedPacketInfo> list, Context context) {
		// The list is kept by reference, so changes the caller makes to it show up once the
		// AdapterView refreshes.
		mList = list;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * 设置监听
	 * @param onItemViewCilck
	 */
	public void setListener(OnItemViewClick onItemViewCilck) {
		// Each click handler reads this field when the tap happens, so a listener set after
		// binding still applies; null makes taps do nothing.
		mListener = onItemViewCilck;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public RedPacketInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// 获取当前红包
		final RedPacketInfo redPacketInfo = mList.get(position);

		// Child views are looked up only when a new row is inflated; recycled rows get them back
		// from the tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_red_packet, null,
					false);

			// 初始化字段
			holder.content = (LinearLayout) convertView
					.findViewById(R.id.lLayout_red_packet);
			holder.money = (TextView) convertView
					.findViewById(R.id.txt_redPacket_money);
			holder.unit = (TextView) convertView.findViewById(R.id.txt_unit);
			holder.type = (Button) convertView
					.findViewById(R.id.btn_redPacket_type);
			holder.code = (TextView) convertView
					.findViewById(R.id.txt_redPacket_code);
			holder.time = (TextView) convertView
					.findViewById(R.id.txt_redPacket_time);
			holder.ruleLayout = (LinearLayout) convertView
					.findViewById(R.id.lLayout_redPacket_rule);
			holder.rule = (TextView) convertView
					.findViewById(R.id.txt_redPacket_rule);
			holder.get = (Button) convertView
					.findViewById(R.id.btn_redPacket_get);

			// Tag
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 初始化数据
		holder.money.setText(redPacketInfo.getAmount());
		// 金额达到1000时隐藏单位
		if (Float.valueOf(redPacketInfo.getAmount()) >= 1000) {
			// The amount string is parsed as a float, so text that is not a number throws
			// NumberFormatException. Example: "1000.00" gives 1000 ≥ 1000 and hides the unit,
			// while "999.5" shows it; both branches set visibility because recycled rows keep the
			// old state.
			holder.unit.setVisibility(View.GONE);
		} else {
			holder.unit.setVisibility(View.VISIBLE);
		}
		holder.code.setText(redPacketInfo.getSn());
		holder.time.setText(redPacketInfo.getEndtime());
		holder.type.setText(redPacketInfo.getRemark());

		// 使用规则
		if (TextUtils.isEmpty(redPacketInfo.getRule())) {
			// TextUtils.isEmpty treats null and "" alike, so either one hides the whole rule
			// block.
			holder.ruleLayout.setVisibility(View.GONE);
		} else {
			holder.ruleLayout.setVisibility(View.VISIBLE);
			holder.rule.setText(redPacketInfo.getRule());
		}

		// Literal-first equals means a null status or active never throws and just falls through.
		// Status "1" with active "0" is the only case that leaves the button enabled; every branch
		// resets background, label, colour and enabled state.
		if ("1".equals(redPacketInfo.getStatus())
				&& "0".equals(redPacketInfo.getActive())) {
			holder.content.setBackgroundResource(R.drawable.red_packet_red);
			holder.get.setText("领取");
			holder.get.setTextColor(mContext.getResources().getColor(
					R.color.red_packet_red));
			holder.get.setBackgroundResource(R.drawable.shape_red_packet_get);
			holder.get.setEnabled(true);
		} else if ("1".equals(redPacketInfo.getStatus())
				&& "1".equals(redPacketInfo.getActive())) {
			holder.content.setBackgroundResource(R.drawable.red_packet_deak);
			holder.get.setText("已领取");
			holder.get.setTextColor(mContext.getResources().getColor(
					R.color.white));
			holder.get.setBackgroundResource(R.drawable.shape_red_packet_not_get);
			holder.get.setEnabled(false);
		} else {
			// 如果是注册红包
			if (redPacketInfo.isRegPacket()) {
				// This branch takes every other combination: registration packets keep the red
				// background, and the rest look expired.
				holder.content.setBackgroundResource(R.drawable.red_packet_red);
				holder.get.setText("投资后领取");
				holder.get.setTextColor(mContext.getResources().getColor(
						R.color.red_packet_red));
				holder.get.setBackgroundResource(R.drawable.shape_red_packet_not_get);
				holder.get.setEnabled(false);
			} else {
				holder.content.setBackgroundResource(R.drawable.red_packet_deak);
				holder.get.setText("已失效");
				holder.get.setTextColor(mContext.getResources().getColor(
						R.color.white));
				holder.get.setBackgroundResource(R.drawable.shape_red_packet_not_get);
				holder.get.setEnabled(false);
			}
		}

		// The packet rides on the button's tag, so a listener can read it from v.getTag().
		holder.get.setTag(redPacketInfo);
		// The handler is rebound on every call so the captured position matches the packet now
		// shown, even when the row is recycled.
		holder.get.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.click(position, v);
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		LinearLayout content;
		TextView money;
		TextView unit;
		LinearLayout ruleLayout;
		TextView rule;
		Button type;
		TextView code;
		TextView time;
		Button get;
	}
}
