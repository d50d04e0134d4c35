/*
 * Binds bond transfer entries into RecyclerView rows. Each row shows the title, amount, remaining
 * days, annual rate, transfer earnings, repayment type, and a lock icon for password-protected
 * bonds. A BUY or SALE mode set through setBuyOrSale picks which badge the rows show. The flag
 * passed to the four-argument constructor decides what a row tap does. With flag 1, tapping an
 * entry whose loan status is 0 opens PublishBondActivity for its tender number, and every other
 * tap goes to the registered OnItemClickListener with the row position. The entry list is the
 * caller's own list and is read again on each bind.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.BondTransferInfo;
import com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds.PublishBondActivity;
import com.selvanor.zhifu.loan.view.progress.DonutProgress;

import java.util.ArrayList;

/**
 * 接受让出
 */
public class BondOperationAdapter extends RecyclerView.Adapter<BondOperationAdapter.ViewHolder> {
    private Context context;
    private final int itemLayout;
    private ArrayList<BondTransferInfo> arrays;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setBuyOrSale is called; while it is null, binding leaves the badge
     * visibility untouched.
     */
    private BuySale buyOrSale;
    /**
     * Only the value 1 enables the publish-bond branch on tap; the three-argument constructor
     * leaves it at 0.
     */
    private int flag;
    private String lastType = null;

    public enum BuySale {
        BUY, SALE;
    }

    public BondOperationAdapter(Context context, ArrayList<BondTransferInfo> array,
                                int item) {
        this.context = context;
        this.arrays = array;
        this.itemLayout = item;

    }

    public BondOperationAdapter(Context context, ArrayList<BondTransferInfo> array,
                                int item, int state) {
        this.context = context;
        this.arrays = array;
        this.flag = state;
        this.itemLayout = item;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 定义接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int pos);
    }

    /**
     * Affects only rows bound afterwards; rows already on screen change only when they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setBuyOrSale(BuySale buyOrSale) {
        this.buyOrSale = buyOrSale;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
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
        final BondTransferInfo info = arrays.get(position);
        // In either mode exactly one of the buy and sale badges is shown, and the bond badge is
        // hidden.
        if (buyOrSale == BuySale.BUY) {
            viewHolder.buy.setVisibility(View.VISIBLE);
            viewHolder.sale.setVisibility(View.GONE);
            viewHolder.bond.setVisibility(View.GONE);
        } else if (buyOrSale == BuySale.SALE) {
            viewHolder.sale.setVisibility(View.VISIBLE);
            viewHolder.buy.setVisibility(View.GONE);
            viewHolder.bond.setVisibility(View.GONE);

        }
        viewHolder.itemHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With flag 1 and loan status 0, the tap starts the publish screen with the tender
                // number and a tag naming this adapter as the source. Otherwise the listener, if
                // one is set, receives the tap.
                if (flag == 1 && info.getLoanstatus() == 0) {

                    Intent intent = new Intent();
                    intent.setClass(context, PublishBondActivity.class);
                    intent.putExtra("tendersn",
                            info.getTendersn());
                    intent.putExtra("TAG", "BondAdapter_sign");
                    context.startActivity(intent);

                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }

            }
        });

        viewHolder.overflow.setText(String.valueOf(info.getOverflow_money()));// 受让收益
        viewHolder.title.setText(info.getTitle());
        viewHolder.loanmoney.setText(info.getLoanmoney() + " 元");
        // Remaining days get a day suffix, so 30 reads "30天".
        viewHolder.loanmonth.setText(String.valueOf(info.getRest_days())
                + "天");// 剩余天数
        viewHolder.payType.setText(info.getRepayment());


        // The rate is followed by a space and a full-width percent sign.
        viewHolder.yearrate.setText(info.getYearrate() + " ％");
        viewHolder.tvZyk.setText(info.getOverflow_money() + "元");// 让出账期还款
        // The container of the repayment text is hidden on every bind, so tvZyk's text stays off
        // screen.
        viewHolder.llZyk.setVisibility(View.GONE);

        // A password value of 0 hides the lock icon; any other value shows it.
        if (info.getPassword() == 0) {

            viewHolder.lock.setVisibility(View.GONE);
        } else {
            viewHolder.lock.setVisibility(View.VISIBLE);
        }

        info.getRatio();

        // Status 0 hides the progress ring. Any other status leaves the row enabled and clickable
        // whatever the ratio.
        if (info.getLoanstatus() == 0) {
            viewHolder.bar.setVisibility(View.GONE);
        } else if (info.getRatio() < 100) {


            viewHolder.itemHome.setEnabled(true);
            viewHolder.itemHome.setClickable(true);

        } else {

            viewHolder.itemHome.setEnabled(true);
            viewHolder.itemHome.setClickable(true);

        }

        if (!TextUtils.isEmpty(info.getRepayment())) {
            viewHolder.payType.setText(info.getRepayment());
            // "付息还本" gets yellow text on a yellow tab; "等额本息" and every other non-empty type get
            // the app colour on a red tab.
            if ("付息还本".equals(info.getRepayment())) {
                viewHolder.payType.setTextColor(context.getResources().getColor(
                        R.color.repayment_type_yellow));
                viewHolder.payType.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_yellow_invest_list_tab));
            } else if ("等额本息".equals(info.getRepayment())) {
                viewHolder.payType.setTextColor(context.getResources().getColor(
                        R.color.appcolor));
                viewHolder.payType.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_red_invest_list_tab));
            } else {
                viewHolder.payType.setTextColor(context.getResources().getColor(
                        R.color.appcolor));
                viewHolder.payType.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_red_invest_list_tab));
            }

        } else {
            // With no repayment type, the label shows the transfer earnings after a fixed caption
            // instead.
            viewHolder.payType.setText("受让收益 " + info.getOverflow_money());
        }

    }

    /**
     * Holds the child views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // 购买项目信息
        ImageView tuijian;
        ImageView buy;
        //出售项目信息
        ImageView sale;
        ImageView bond;
        ImageView lock;
        private TextView overflow; // 受让收益
        private TextView title; // 投资项目标题
        private TextView loanmoney; // 投资总额
        private TextView loanmonth; // 投资期限
        private TextView payType;
        private TextView yearrate; // 年利率
        DonutProgress bar;// 项目募集比如
        TextView tvStatusName;
        TextView tvZyk;// 账期还款
        LinearLayout llZyk;
        private View itemHome;

        public ViewHolder(View view) {
            super(view);
            tuijian = (ImageView) view.findViewById(R.id.item_item_home_tuijian);
            buy = (ImageView) view.findViewById(R.id.item_item_home_buy);

            sale = (ImageView) view.findViewById(R.id.item_item_home_sale);
            bond = (ImageView) view.findViewById(R.id.item_item_home_bond);
            lock = (ImageView) view.findViewById(R.id.iv_lock);

            overflow = (TextView) view.findViewById(R.id.item_item_home_overflow);
            title = (TextView) view.findViewById(R.id.item_item_label);
            loanmoney = (TextView) view.findViewById(R.id.item_item_home_jine);
            loanmonth = (TextView) view.findViewById(R.id.item_item_home_qixian);
            payType = (TextView) view.findViewById(R.id.item_item_home_type);
            yearrate = (TextView) view.findViewById(R.id.item_item_home_lilv);
            bar = (DonutProgress) view.findViewById(R.id.item_item_home_progressbar);
            // The whole-row view that receives the tap handler set in onBindViewHolder.
            itemHome = (View) view.findViewById(R.id.bond_list_item);
            tvStatusName = (TextView) view.findViewById(R.id.tv_status_progress);
            tvZyk = (TextView) view.findViewById(R.id.item_item_home_zyk);
            llZyk = (LinearLayout) view.findViewById(R.id.ll_zyk);
        }
    }
}
