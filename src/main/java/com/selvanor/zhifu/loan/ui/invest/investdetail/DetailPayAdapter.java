/*
 * Feeds a list widget with a loan's repayment schedule, one row per LoanPayBack entry. getView
 * inflates the row layout only when no recycled view is offered, keeps the row's four text views
 * in a ViewHolder stored as the view's tag, and refills them from the entry at that position each
 * time.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.LoanPayBack;

import java.util.List;

/**
 * @describe 散标详情还款计划Adapter：期数、还款金额、还款时间、是否已还款
 */
public class DetailPayAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<LoanPayBack> lists;

    public DetailPayAdapter(Context context, List<LoanPayBack> lists) {
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list given to the constructor is used as is; an empty list gives zero rows, and a
        // null one makes this call throw.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse; otherwise the holder saved in
        // its tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_detail_pay, null);
            viewHolder.periodView = convertView.findViewById(R.id.item_detail_pay_period);
            viewHolder.moneyView = convertView.findViewById(R.id.item_detail_pay_money);
            viewHolder.timeView = convertView.findViewById(R.id.item_detail_pay_time);
            viewHolder.statusView = convertView.findViewById(R.id.item_detail_pay_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LoanPayBack info = lists.get(position);
        // The period column is the 1-based row index rather than a field of the entry, so the
        // first row reads 1.
        viewHolder.periodView.setText(String.valueOf(position + 1));
        viewHolder.moneyView.setText(info.money);
        viewHolder.timeView.setText(info.endtime);
        // Only isrepayment equal to 1 counts as repaid; 0 or any other value shows the unpaid
        // label.
        viewHolder.statusView.setText(info.isrepayment == 1 ? "已还款" : "未还款");
        return convertView;
    }

    static class ViewHolder {
        TextView periodView, moneyView, timeView, statusView;
    }
}
