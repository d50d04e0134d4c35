/*
 * Shows a loan's investment records in a list with a fixed header and a footer line. newInstance
 * packs the records into the arguments bundle. initAllMembersView attaches the header and footer,
 * and initData reads the records back and installs an InvestDetailRecordAdapter over them.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseFragment;
import com.selvanor.zhifu.loan.bean.LoanRecord;
import com.selvanor.zhifu.loan.view.mylistview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InvestDetailRecordFragment extends BaseFragment {

    @BindView(R.id.item_invest_detail_record_lv)
    MyListView mListView;

    /**
     * Bundle key used by both newInstance and initData; the records only arrive if both use it.
     */
    private static final String LOAN_RECORD = "loanRecord";

    private InvestDetailRecordAdapter mAdapter;


    public static Fragment newInstance(ArrayList<LoanRecord> loanRecords) {
        InvestDetailRecordFragment mFragment = new InvestDetailRecordFragment();
        Bundle bundle = new Bundle();
        // LoanRecord has to be Parcelable to go into the bundle. Arguments are restored when the
        // system re-creates the fragment, which a constructor argument would not be.
        bundle.putParcelableArrayList(LOAN_RECORD, loanRecords);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_invest_detail_record;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        View headView = LayoutInflater.from(context).inflate(R.layout.item_item_invest_detail_record_header, null);
        mListView.addHeaderView(headView);
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_line, null);
        mListView.addFooterView(footView);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            List<LoanRecord> loanRecords;
            // When the key is absent or holds null, no adapter is set and the list stays
            // unpopulated.
            if ((ArrayList<LoanRecord>) getArguments().<LoanRecord>getParcelableArrayList(LOAN_RECORD) != null) {
                loanRecords = getArguments().getParcelableArrayList(LOAN_RECORD);
                mAdapter = new InvestDetailRecordAdapter(context, loanRecords);
                mListView.setAdapter(mAdapter);
            }
        }
    }

}
