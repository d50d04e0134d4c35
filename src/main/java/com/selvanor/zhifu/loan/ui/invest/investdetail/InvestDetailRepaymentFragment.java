/*
 * Shows a loan's repayment schedule in the same list layout used for investment records, with its
 * own header and a footer line. newInstance stores the repayment entries and a status text in the
 * arguments. initAllMembersView inflates the header and keeps its status TextView. initData then
 * fills that view and attaches a DetailPayAdapter to the entries.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseFragment;
import com.selvanor.zhifu.loan.bean.LoanPayBack;
import com.selvanor.zhifu.loan.view.mylistview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InvestDetailRepaymentFragment extends BaseFragment {

    @BindView(R.id.item_invest_detail_record_lv)
    MyListView mListView;
    /**
     * Looked up inside the header view in initAllMembersView, so it is null until that method has
     * run, and initData relies on it.
     */
    TextView tvStatus;
    String useStatus;
    private static final String LOAN_PAYBACK = "loanPayBack";

    private DetailPayAdapter mAdapter;

    public static Fragment newInstance(ArrayList<LoanPayBack> loanPayBacks,String useStatus) {
        InvestDetailRepaymentFragment mFragment = new InvestDetailRepaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LOAN_PAYBACK, loanPayBacks);
        // Stored under a literal key that initData must read with exactly the same spelling.
        bundle.putString("useStatus", useStatus);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_invest_detail_record;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        View headView = LayoutInflater.from(context).inflate(R.layout.item_item_invest_detail_repay_header, null);
        tvStatus= (TextView) headView.findViewById(R.id.tv_status);
        mListView.addHeaderView(headView);
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_line, null);
        mListView.addFooterView(footView);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            useStatus = getArguments().getString("useStatus");
            // A null or empty status hides the view entirely rather than leaving a blank line in
            // the header.
            if (!TextUtils.isEmpty(useStatus)) {
                tvStatus.setText(useStatus);
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            List<LoanPayBack> loanPayBacks;
            // A missing entry list leaves the list without an adapter, while the status text above
            // has still been applied.
            if ((ArrayList<LoanPayBack>) getArguments().<LoanPayBack>getParcelableArrayList(LOAN_PAYBACK) != null) {
                loanPayBacks = getArguments().getParcelableArrayList(LOAN_PAYBACK);
                mAdapter = new DetailPayAdapter(context, loanPayBacks);
                mListView.setAdapter(mAdapter);
            }
        }
    }
}
