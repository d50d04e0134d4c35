/*
 * Shows one loan's vehicle details and a grid of car photos. newInstance puts a LoanUserInfo
 * (serializable) and a list of CarInfoPhoto (parcelable) into the fragment's arguments. initData
 * later reads them back and writes the values into the views bound through @BindView, adding unit
 * suffixes to the numeric fields. The container around the grid is hidden when the photo list is
 * empty. initData writes to the bound views, so it has to run after they are bound.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseFragment;
import com.selvanor.zhifu.loan.bean.CarInfoPhoto;
import com.selvanor.zhifu.loan.bean.LoanUserInfo;
import com.selvanor.zhifu.loan.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class InvestDetailCarInfoFragment extends BaseFragment {
    /**
     * Argument keys; newInstance and initData must use the same strings, or the data is quietly
     * not shown.
     */
    private static final String USER_INFO = "loanInfo";
    private static final String LOAN_CAR_MATERAIL = "loanCarMaterial";
    /**
     * Built on the first initData call that finds photos, then reused, so later calls keep the
     * adapter made from that first list.
     */
    private LoanCarPictureGridAdapter mAdapter;
    @BindView(R.id.item_invest_detail_car_nianxian)
    TextView tvDriveAge;
    @BindView(R.id.item_invest_detail_car_shigu)
    TextView tvAccident;
    @BindView(R.id.item_invest_detail_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.item_invest_detail_car_model)
    TextView tvCarModel;
    @BindView(R.id.item_invest_detail_car_licheng)
    TextView tvKilloMeters;
    @BindView(R.id.item_invest_detail_car_xin)
    TextView tvNewPrice;
    @BindView(R.id.item_invest_detail_car_guohu)
    TextView tvPassCount;
    @BindView(R.id.item_invest_detail_car_jiage)
    TextView tvTestPrice;
    @BindView(R.id.item_invest_detail_car_jilu)
    TextView tvRepairCount;

    @BindView(R.id.item_invest_detail_car_girdview)
    ExpandableHeightGridView mGridView;
    /**
     * Container that is hidden when the photo list is empty and shown otherwise.
     */
    @BindView(R.id.ll_loaninfo)LinearLayout llInfo;
    /**
     * Either argument may be null; initData skips the details or the photos, whichever one is
     * missing.
     */
    public static Fragment newInstance(LoanUserInfo useInfo, ArrayList<CarInfoPhoto> carInfoPhotos) {
        InvestDetailCarInfoFragment fragment = new InvestDetailCarInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_INFO, useInfo);
        bundle.putParcelableArrayList(LOAN_CAR_MATERAIL, carInfoPhotos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_invest_detail_car;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            if (getArguments().getSerializable(USER_INFO) != null) {
                LoanUserInfo loanUserInfo = (LoanUserInfo) getArguments().getSerializable(USER_INFO);
                tvAccident.setText(loanUserInfo.jiaotongshigu);
                tvCarBrand.setText(loanUserInfo.cheliangpinpai);
                tvCarModel.setText(loanUserInfo.cheliangxinghao);
                // The suffix is joined to the raw value; for example, a value of 5 shows as "5年".
                tvDriveAge.setText(loanUserInfo.cheliangnianxian + "年");
                tvKilloMeters.setText(loanUserInfo.xingshilicheng + "公里");
                tvNewPrice.setText(loanUserInfo.xinchejiage + "万元");
                tvTestPrice.setText(loanUserInfo.pinggujiage + "万元");
                tvPassCount.setText(loanUserInfo.guohucishu + "次");
                tvRepairCount.setText(loanUserInfo.daxiujilu);
            }
            // The photo list is tested with getSerializable, which finds it because ArrayList is
            // Serializable, and is then read with getParcelableArrayList.
            if (getArguments().getSerializable(LOAN_CAR_MATERAIL) != null) {
                List<CarInfoPhoto> loanCarMaterail = getArguments().getParcelableArrayList(LOAN_CAR_MATERAIL);
                if (mAdapter == null)
                    mAdapter = new LoanCarPictureGridAdapter(context, loanCarMaterail, getChildFragmentManager());
                // Visibility is set again on every call, so the container follows the current list
                // even though the adapter is reused.
                if (loanCarMaterail.size() == 0)
                    llInfo.setVisibility(View.GONE);
                else
                    llInfo.setVisibility(View.VISIBLE);
                mGridView.setAdapter(mAdapter);
            }
        }
    }

}
