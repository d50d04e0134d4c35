/*
 * Shows a list of bond records as RecyclerView rows and opens a claim detail screen when a row is
 * tapped. The adapter holds the caller's own list and reads its size and items live on every bind
 * and click. onBindViewHolder fills each row's text, the repayment-type badge, the status icon and
 * the lock icon from one record. The optional flag changes a single thing: with "bond", the last
 * row also shows its footer view.
 */
package com.selvanor.zhifu.loan.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.BondDetailInfo;
import com.selvanor.zhifu.loan.ui.financial_claim.detail.FinancialClaimDetailActivity;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.progress.DonutProgress;

import java.util.ArrayList;

public class BondListAdapter extends RecyclerView.Adapter<BondListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<BondDetailInfo> arrays;
    /**
     * Only the exact value "bond" has an effect. The two-argument constructor leaves it empty, so
     * no row shows the footer.
     */
    String flag = "";

    public BondListAdapter(Context context, ArrayList<BondDetailInfo> products) {
        this.context = context;
        this.arrays = products;
        inflater = LayoutInflater.from(context);
    }

    public BondListAdapter(Context context, ArrayList<BondDetailInfo> products, String flag) {
        this.context = context;
        this.arrays = products;
        inflater = LayoutInflater.from(context);
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the XML root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.activity_bond_adapter_item2, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list passed to either constructor throws a NullPointerException here.
        return arrays.size();
    }

    private int mTime;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BondDetailInfo product = arrays.get(position);
        Log.i("wmq", position + "");


        // Holders are recycled, so every branch must set the footer's visibility. For example,
        // with flag "bond" and 5 items, only position 4 shows it, and a holder moved from position
        // 4 to position 1 has it hidden again.
        if ("bond".equals(flag)) {
            if (position == arrays.size() - 1) {
                holder.tvNodate.setVisibility(View.VISIBLE);
            } else {
                holder.tvNodate.setVisibility(View.GONE);
            }
        } else {
            holder.tvNodate.setVisibility(View.GONE);

        }


        // The listener keeps the position from bind time and checks it against the current size
        // when tapped. If a row was bound at position 3 and the list has since shrunk to 2 items,
        // the tap does nothing.
        holder.itemHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrays.size() > 0) {
                    if (position >= 0 && position < arrays.size()) {
                        Intent intent;
                        intent = new Intent(context, FinancialClaimDetailActivity.class);
                        intent.putExtra("state", "0");
                        // The two sn extras are read from the list at click time. The password and
                        // overflow extras come from the record captured at bind time.
                        intent.putExtra("sn", arrays.get(position).getLoansn());
                        intent.putExtra("user_sn", arrays.get(position).getUser_loansn());
                        // The numeric password is sent as a string, and state is always "0".
                        intent.putExtra("password_suo", String.valueOf(product.getPassword()));
                        intent.putExtra("zheyijia", product.getOverflow_money());
                        context.startActivity(intent);
                    }
                }
            }
        });


        holder.title.setText(product.getTitle());
        holder.tvZyk.setText(product.getOverflow_money() + "元");
        holder.loanmoney.setText(product.getLoanmoney() + " 元");
        holder.loanmonth.setText(product.getRest_days() + "天");
        holder.payType.setText(product.getRepayment());
        // The rate is turned into a float before formatting, then a full-width percent sign is
        // added.
        holder.yearrate.setText(Tools.doubleTrans(product.getYearrate().floatValue()) + "％");

        // A non-empty repayment label chooses the badge style. "付息还本" is shown yellow, and every
        // other label is shown red, the same as "等额本息". When the label is empty or null, the badge
        // shows the transfer-income text with the overflow amount, and no color or background is
        // set.
        if (!TextUtils.isEmpty(product.getRepayment())) {
            holder.payType.setText(product.getRepayment());
            if ("付息还本".equals(product.getRepayment())) {
                holder.payType.setTextColor(context.getResources().getColor(R.color.repayment_type_yellow));
                holder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_invest_list_tab));
            } else if ("等额本息".equals(product.getRepayment())) {
                holder.payType.setTextColor(context.getResources().getColor(R.color.appcolor));
                holder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            } else {
                holder.payType.setTextColor(context.getResources().getColor(R.color.appcolor));
                holder.payType.setBackground(context.getResources().getDrawable(R.drawable.shape_red_invest_list_tab));
            }
        } else {
            holder.payType.setText("受让收益 " + product.getOverflow_money());
        }

        product.getRatio();
        // Both branches make the icon visible and differ only in the image. A ratio of 100 or more
        // gives the completed icon, and anything lower, such as 99, gives the in-transit icon.
        if (product.getRatio() >= 100) {
            holder.bond.setVisibility(View.VISIBLE);
            holder.bond.setImageResource(R.drawable.completed_icon);
        } else {
            holder.bond.setVisibility(View.VISIBLE);
            holder.bond.setImageResource(R.drawable.transit_icon);
        }
        // A password of 0 means an open record with no lock icon. Any other value shows the lock.
        if (product.getPassword() == 0) {
            holder.lock.setVisibility(View.GONE);
        } else {
            holder.lock.setVisibility(View.VISIBLE);
        }

    }

    private void setRemainTime(final TextView remaintime, int time) {
        Log.i("张三", "时间:" + time);
        mTime = time;
        remaintime.setText(time + "");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                while (mTime >= 0) {

                    remaintime.setText(mTime + "");
                    mTime--;
                    SystemClock.sleep(1000);
                }

            }
        });
    }

    /**
     * Looks up each child view once, when a row is inflated, so binding a recycled row does not
     * search the view tree again. Every id must exist in activity_bond_adapter_item2, or the
     * matching field stays null and binding fails.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView sale;
        ImageView buy;
        TextView title;
        TextView loanmoney;
        TextView loanmonth;
        TextView tvZyk;
        TextView payType;
        TextView yearrate;
        ImageView bond;
        TextView tvStatusName;
        DonutProgress bar;
        ImageView lock;
        View itemHome;
        TextView tvNodate;

        public ViewHolder(View itemView) {
            super(itemView);

            sale = (ImageView) itemView.findViewById(R.id.item_item_home_sale);
            buy = (ImageView) itemView.findViewById(R.id.item_item_home_buy);
            bond = (ImageView) itemView.findViewById(R.id.item_item_home_bond);

            title = (TextView) itemView.findViewById(R.id.item_item_label);
            loanmoney = (TextView) itemView.findViewById(R.id.item_item_home_jine);
            loanmonth = (TextView) itemView.findViewById(R.id.item_item_home_qixian);
            payType = (TextView) itemView.findViewById(R.id.item_item_home_type);
            yearrate = (TextView) itemView.findViewById(R.id.item_item_home_lilv);
            lock = (ImageView) itemView.findViewById(R.id.iv_lock);
            bar = (DonutProgress) itemView.findViewById(R.id.item_item_home_progressbar);
            itemHome = itemView.findViewById(R.id.bond_list_item);

            tvStatusName = (TextView) itemView.findViewById(R.id.tv_status_progress);
            tvNodate = itemView.findViewById(R.id.tv_bond_nodata_list);
            tvZyk = itemView.findViewById(R.id.item_item_home_zyk);
        }

    }
}
