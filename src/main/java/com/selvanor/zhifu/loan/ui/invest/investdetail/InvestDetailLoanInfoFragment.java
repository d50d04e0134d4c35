/*
 * Shows three loan text fields on the investment detail screen. newInstance stores the usage,
 * repayment-source and borrower strings in the arguments bundle. initData reads each one back and
 * sets it on its TextView, leaving a view unchanged when its string is null.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseFragment;

public class InvestDetailLoanInfoFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and initData; a mismatch leaves the matching view
     * unfilled.
     */
    private static final String USEAGE = "jiekuanyongtu";
    private static final String LOAN_INCOME = "huankuanlaiyuan";
    private static final String LOAN_BODY = "jiekuanzhuti";
    @BindView(R.id.item_invest_detail_personal_laiyuan)
    TextView tvLoanIncome;
    @BindView(R.id.item_invest_detail_personal_yongtu)
    TextView tvUseage;
    @BindView(R.id.item_invest_detail_personal_zhuti)
    TextView tvLoanBody;

    /**
     * Any argument may be null; the matching view then keeps whatever text it already had.
     */
    public static Fragment newInstance(String useage, String loanIncome, String loanBody) {
        InvestDetailLoanInfoFragment fragment = new InvestDetailLoanInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USEAGE, useage);
        bundle.putString(LOAN_INCOME, loanIncome);
        bundle.putString(LOAN_BODY, loanBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_invest_detail_personal;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Bundle.get returns Object, so each value is cast; the cast holds because newInstance
            // fills these keys only with putString.
            if (getArguments().get(USEAGE) != null) {
                tvUseage.setText((String) getArguments().get(USEAGE));
            }
            if (getArguments().get(LOAN_INCOME) != null) {
                tvLoanIncome.setText((String) getArguments().get(LOAN_INCOME));
            }
            if (getArguments().get(LOAN_BODY) != null) {
                tvLoanBody.setText((String) getArguments().get(LOAN_BODY));
            }
        }
    }
}
