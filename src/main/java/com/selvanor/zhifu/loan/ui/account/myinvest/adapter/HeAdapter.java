/*
 * Feeds a ListView with one row per Allot record, and getCount, getItem and getView all index the
 * same held list. getView inflates he_item once per row view, caches the row's child views in a
 * ViewHolder stored as the view's tag, and then fills in the time, repayment time, status message
 * and amount. Rows are striped by position, and the status text is colored by the status code.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.Allot;

import java.util.ArrayList;

public class HeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored as is, not copied, so later changes to it appear once the
     * adapter is told the data changed.
     */
    private ArrayList<Allot> arrays;
    private LayoutInflater inflater;

    public HeAdapter(Context context, ArrayList<Allot> arrays) {
        this.context = context;
        this.arrays = arrays;
        LayoutInflater inflater = this.inflater;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrays.size();
    }

    @Override
    public Object getItem(int position) {
        return arrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so it is not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as the tag set below when it was first
        // inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else  {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.he_item, null);
            viewHolder.time = (TextView)convertView.findViewById(R.id.time);
            viewHolder.num = (TextView)convertView.findViewById(R.id.num);
            viewHolder.status = (TextView)convertView.findViewById(R.id.status);
            viewHolder.sensetime = (TextView)convertView.findViewById(R.id.sense_time);
            viewHolder.llinverst= (LinearLayout) convertView.findViewById(R.id.ll_inverst);
            convertView.setTag(viewHolder);
        }
        // Even positions get white_color and odd ones get list_ground, so rows 0 and 2 are white
        // and rows 1 and 3 use list_ground. Both branches set a color because a recycled row still
        // has its old one.
        if (position % 2 == 0) {
            viewHolder.llinverst.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.white_color));
        } else {
            viewHolder.llinverst.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.list_ground));
        }
        Allot info = arrays.get(position);
        viewHolder.time.setText(info.lasttime);
        viewHolder.sensetime.setText(info.repaymenttime);

        viewHolder.status.setText(info.statusMsg);
//        红包金额
        float redmoney = info.redmoney;
        String sredmoney = ""+redmoney;
        // The shown amount includes the red packet when redmoney is non-zero: money 100 with
        // redmoney 5 displays 105.0, and redmoney 0 displays the money alone.
        if (!TextUtils.isEmpty(sredmoney)&&redmoney !=0){
            float summoney = info.money + info.redmoney;
            viewHolder.num.setText(""+summoney);
        }else {
            viewHolder.num.setText(""+info.money);
        }

        int status = info.status;
        if (status == 0) {
            viewHolder.status.setTextColor(context.getApplicationContext().getResources().getColor(R.color.textcolor_light_black));
        } else if (status == 1) {
            viewHolder.status.setTextColor(context.getApplicationContext().getResources().getColor(R.color.red));
        }
        return convertView;
    }

    /**
     * Holds one row's looked-up child views, so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder{
        TextView time;
        TextView num;
        TextView status;
        TextView sensetime;
        LinearLayout llinverst;
    }
}
