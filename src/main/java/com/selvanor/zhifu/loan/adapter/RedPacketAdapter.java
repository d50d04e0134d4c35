/*
 * Binds a list of RedPacketInfo objects to rows of the redpacket_adapter_item layout. It writes
 * serial, amount, get time, end time and remark into text fields and picks one of two colour
 * schemes for the row from the status and active strings. A claimable packet gets an enabled
 * button on the bright scheme; claimed or expired packets get a disabled button on the muted
 * scheme. Button taps go to the OnItemViewClick set through setListener, together with the row
 * position, and the divider under the last row is hidden.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.content.res.Resources;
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

/**
 * 账户中心 红包页面 适配器
 */
public class RedPacketAdapter extends BaseAdapter {

	/**
	 * getCount and getView read this list live, so a null list makes getCount throw
	 * NullPointerException.
	 */
	private ArrayList<RedPacketInfo> arrays = null;
	private Context context;
	private LayoutInflater inflater;
	private Resources resources;
	private OnItemViewClick listener;

	public RedPacketAdapter(ArrayList<RedPacketInfo> arrays, Context context) {
		this.arrays = arrays;
		this.context = context;

		inflater = LayoutInflater.from(context);
		resources = context.getResources();
	}
	
	/**
	 * The listener can be set at any time, because handlers read it on tap; null turns taps into
	 * no-ops.
	 */
	public void setListener(OnItemViewClick onItemViewCilck) {
		listener = onItemViewCilck;
	}

	@Override
	public int getCount() {
		return arrays.size();
	}

	@Override
	public RedPacketInfo getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow items if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A row is inflated and its fourteen child views are looked up only when no recycled row
		// is offered; the ViewHolder on the tag lets recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();

			// Inflating with a null root drops the root element's layout_ attributes; the row is
			// attached by the AdapterView, not here.
			convertView = inflater.inflate(R.layout.redpacket_adapter_item,
					null);
			holder.item_account_red_packet_number = (TextView) convertView
					.findViewById(R.id.item_account_red_packet_number);
			holder.item_account_red_packet_money = (TextView) convertView
					.findViewById(R.id.item_account_red_packet_money);
			holder.item_account_red_packet_starttime = (TextView) convertView
					.findViewById(R.id.item_account_red_packet_starttime);
			holder.item_account_red_packet_endtime = (TextView) convertView
					.findViewById(R.id.item_account_red_packet_endtime);
			holder.item_account_red_packet_type = (TextView) convertView
					.findViewById(R.id.item_account_red_packet_type);
			holder.btn_get_redpacket = (Button) convertView
					.findViewById(R.id.btn_get_redpacket);
			holder.view = convertView.findViewById(R.id.view);
			holder.lin1 = (LinearLayout) convertView.findViewById(R.id.lin1);
			holder.lin2 = (LinearLayout) convertView.findViewById(R.id.lin2);
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.text4);
			holder.text5 = (TextView) convertView.findViewById(R.id.text5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RedPacketInfo info = arrays.get(position);

		// Text is set before styling and shown as given; only the colours and the button depend on
		// status.
		holder.item_account_red_packet_number.setText(info.getSn());
		holder.item_account_red_packet_money.setText(info.getAmount());
		holder.item_account_red_packet_starttime.setText(info.getGettime());
		holder.item_account_red_packet_endtime.setText(info.getEndtime());
		holder.item_account_red_packet_type.setText(info.getRemark());

		// Strings are compared literal first, so a null status or active falls into the later
		// branches without throwing. Status "1" with active "0" selects the bright scheme: button
		// and lin1 in redpacket3, lin2 in redpacket4, the five label views in white and the five
		// value views in redpacket7.
		if ("1".equals(info.getStatus()) == true
				&& "0".equals(info.getActive()) == true) {
			holder.btn_get_redpacket.setText("领取");
			holder.btn_get_redpacket.setEnabled(true);
			holder.btn_get_redpacket.setBackgroundColor(context.getResources()
					.getColor(R.color.redpacket3));
			holder.lin1.setBackgroundColor(context.getResources().getColor(
					R.color.redpacket3));
			holder.lin2.setBackgroundColor(context.getResources().getColor(
					R.color.redpacket4));
			holder.text1.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.text2.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.text3.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.text4.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.text5.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.item_account_red_packet_number.setTextColor(context
					.getResources().getColor(R.color.redpacket7));
			holder.item_account_red_packet_money.setTextColor(context
					.getResources().getColor(R.color.redpacket7));
			holder.item_account_red_packet_starttime.setTextColor(context
					.getResources().getColor(R.color.redpacket7));
			holder.item_account_red_packet_endtime.setTextColor(context
					.getResources().getColor(R.color.redpacket7));
			holder.item_account_red_packet_type.setTextColor((context)
					.getResources().getColor(R.color.redpacket7));
		} else if ("1".equals(info.getStatus()) == true) {
			// Within status "1", active "1" is labelled claimed, and every other active value,
			// null included, is labelled expired; the styling below is shared by both.
			if ("1".equals(info.getActive()) == true) {
				holder.btn_get_redpacket.setText("已领取");
			} else {
				holder.btn_get_redpacket.setText("已失效");
			}
			// Each branch sets every colour and the enabled state, so a row recycled from a
			// claimable packet does not keep its bright scheme or an enabled button.
			holder.btn_get_redpacket.setEnabled(false);
			holder.btn_get_redpacket.setBackgroundColor(context.getResources()
					.getColor(R.color.redpacket));
			holder.lin1.setBackgroundColor(context.getResources().getColor(
					R.color.redpacket5));
			holder.lin2.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.text1.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text2.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text3.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text4.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text5.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.item_account_red_packet_number.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_money.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_starttime.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_endtime.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_type.setTextColor((context)
					.getResources().getColor(R.color.redpacket6));
		} else {
			// Any status other than "1", null included, is shown as expired with the same muted
			// scheme as the branch above.
			holder.btn_get_redpacket.setText("已失效");
			holder.btn_get_redpacket.setEnabled(false);
			holder.btn_get_redpacket.setBackgroundColor(context.getResources()
					.getColor(R.color.redpacket));
			holder.lin1.setBackgroundColor(context.getResources().getColor(
					R.color.redpacket5));
			holder.lin2.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.text1.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text2.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text3.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text4.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.text5.setTextColor(context.getResources().getColor(
					R.color.redpacket6));
			holder.item_account_red_packet_number.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_money.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_starttime.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_endtime.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
			holder.item_account_red_packet_type.setTextColor(context
					.getResources().getColor(R.color.redpacket6));
		}

		// A new handler is bound on each call so the captured position is that of the packet now
		// shown; a disabled button does not fire, and only the first branch enables it.
		holder.btn_get_redpacket.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(position, v);
				}
			}
		});

		// Only the last row hides the divider: with three items, positions 0 and 1 show it and
		// position 2 hides it. The visible branch is needed because a recycled row may have been
		// the last one before.
		if (arrays.size() - 1 == position) {
			// 最后一项隐藏分割线
			holder.view.setVisibility(View.GONE);
		} else {
			holder.view.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Holds the cached child views of one row, filled once when the row is inflated.
	 */
	static class ViewHolder {
		TextView item_account_red_packet_number;
		TextView item_account_red_packet_money;
		TextView item_account_red_packet_starttime;
		TextView item_account_red_packet_endtime;
		TextView item_account_red_packet_type;
		Button btn_get_redpacket;
		View view;
		LinearLayout lin1;
		LinearLayout lin2;
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
		TextView text5;
	}

}
