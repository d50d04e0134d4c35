/*
 * Binds a list of bond detail entries into RecyclerView rows. Each row shows the loan number,
 * title, amount, earned interest, annual rate, message, repayment method and a trimmed time, plus
 * a transfer button. The adapter keeps the caller's list by reference, so changes the caller makes
 * appear after a notify call. Taps on the transfer button go to the registered OnItemClickListener
 * with the row position. Rows without usable data are blanked and get no click handler.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.BondDetailList;

import java.util.ArrayList;

/**
 * 债权adapter
 */
public class BondDeatilAdapter extends RecyclerView.Adapter<BondDeatilAdapter.ViewHolder> {
    private Context context;
    private final int itemLayout;
    private ArrayList<BondDetailList> arrays;
    private Resources resources;
    /**
     * Optional; while it is null, taps on the transfer button do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public BondDeatilAdapter(Context context, ArrayList<BondDetailList> arrays,
                             int itemLayout) {
        this.context = context;
        this.arrays = arrays;
        this.itemLayout = itemLayout;
        resources = context.getResources();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 定义接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int pos);
    }

    /**
     * Returns the entry at pos straight from the shared list, so an index outside 0 to size-1
     * throws IndexOutOfBoundsException.
     */
    public BondDetailList getItems(int pos) {
        return arrays.get(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the configured row layout without attaching it, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arrays.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Rows whose entry is null or has an empty loan number are shown blank, with no click
        // listener on the transfer button.
        final BondDetailList info = arrays.get(position);
        if (info != null && !TextUtils.isEmpty(info.getLoansn())) {
            viewHolder.tv_project_number.setText("项目编号:" + info.getLoansn());
            viewHolder.tv_project_name.setText(info.getTitle());
            viewHolder.tv_project_money.setText(String.valueOf(info.getMoney()));
            viewHolder.tv_project_earnings.setText(String.valueOf(info.getAlready_ratemoney()));
            // The annual rate gets a percent sign appended, so a rate of 8.5 reads "8.5%".
            viewHolder.tv_project_accrual.setText(info.getYearrate() + "%");
            // A null or empty message is shown as an empty string rather than the text "null".
            viewHolder.tv_project_year.setText(TextUtils.isEmpty(info.getMsg())?"":info.getMsg());
            viewHolder.tv_project_way.setText(info.getRepayment());
            String timeString = info.getTimeadd();
            // Keeps all but the last three characters of the time text, so a 19-character value
            // displays its first 16 characters.
            viewHolder.tv_project_time.setText(timeString.substring(0, timeString.length() - 3));

            // Each bind installs a new listener that captures this bind's position. The field is
            // read at tap time, so a listener registered later still receives the clicks.
            viewHolder.btn_transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            viewHolder.tv_project_number.setText("");
            viewHolder.tv_project_name.setText("");
            viewHolder.tv_project_money.setText("");
            viewHolder.tv_project_earnings.setText("");
            viewHolder.tv_project_accrual.setText("");
            viewHolder.tv_project_year.setText("");
            viewHolder.tv_project_way.setText("");
            viewHolder.tv_project_time.setText("");
            // Recycled holders keep their old listeners, so clearing it here stops a blank row
            // from firing the previous row's click.
            viewHolder.btn_transfer.setOnClickListener(null);
        }
    }

    /**
     * Looks up each child view once per holder, so binding only has to set text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_project_number;
        TextView tv_project_name;
        TextView tv_project_money;
        TextView tv_project_earnings;
        TextView tv_project_accrual;
        TextView tv_project_year;
        TextView tv_project_way;
        TextView tv_project_time;
        Button btn_transfer;

        public ViewHolder(View view) {
            super(view);
            tv_project_number = (TextView) view.findViewById(R.id.tv_project_number);
            tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
            tv_project_money = (TextView) view.findViewById(R.id.tv_project_money);
            tv_project_earnings = (TextView) view.findViewById(R.id.tv_project_earnings);
            tv_project_accrual = (TextView) view.findViewById(R.id.tv_project_accrual);
            tv_project_year = (TextView) view.findViewById(R.id.tv_project_year);
            tv_project_way = (TextView) view.findViewById(R.id.tv_project_way);
            tv_project_time = (TextView) view.findViewById(R.id.tv_project_time);
            btn_transfer = (Button) view.findViewById(R.id.btn_transfer);
        }
    }
}
