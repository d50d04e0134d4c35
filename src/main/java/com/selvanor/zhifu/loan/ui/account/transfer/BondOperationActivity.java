/*
 * Hosts two bond list pages in a ViewPager: RelayBondFragment at index 0 and TransferBondFragment
 * at index 1. Two tab labels and underline views follow the selected page. Tapping a tab switches
 * the page and calls setBuyOrSale on that page's fragment. Page changes restyle the tabs and start
 * deferred loads: the transfer list loads only when its page is first selected. A publish button
 * opens BondDetailListActivity. If that screen returns 409, this activity sets
 * MyApplication.intMainPage to 1 and finishes.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.ui.account.transfer.fragment.RelayBondFragment;
import com.selvanor.zhifu.loan.ui.account.transfer.fragment.TransferBondFragment;

import java.util.ArrayList;
import java.util.List;

public class BondOperationActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_relay_bond)
    TextView tvRelayBond;

    @BindView(R.id.tv_transfer_bond)
    TextView tvTransferBond;

    @BindView(R.id.tv_bond_publish)
    Button tv_bond_publish;

    @BindView(R.id.vp_transfer)
    ViewPager viewPager;

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    @BindView(R.id.view_invest_click_line1)
    View clickLine1;

    @BindView(R.id.view_invest_click_line2)
    View clickLine2;

    /**
     * Insertion order fixes the page indexes (0 relay, 1 transfer), and both onClick and
     * onPageSelected rely on it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    private RelayBondFragment mRelayBondFragment;
    private TransferBondFragment mTransferBondFragment;
    /**
     * isFirst stays true until the transfer page is first selected. When refreshUnComplete is
     * true, the next switch back to page 0 reloads the relay list from page 1.
     */
    private boolean isFirst,refreshUnComplete;
    /**
     * Index of the last selected page, starting at 0. onPageSelected does nothing when the new
     * page equals it.
     */
    private int pagePosition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_transfer);
    }


    @Override
    protected void initData() {
        tv_bond_publish.setVisibility(View.VISIBLE);
        pagePosition = 0;
        isFirst = true;
        refreshUnComplete = false;
        tvTitle.setText(R.string.debt_transfer);

        mRelayBondFragment = new RelayBondFragment();
        mTransferBondFragment = new TransferBondFragment();

        fragments.add(mRelayBondFragment);
        fragments.add(mTransferBondFragment);

        FragmentManager fm = getSupportFragmentManager();
        viewPager.setAdapter(new MyPagerAdapter(fm));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @OnClick({R.id.tv_relay_bond,R.id.tv_transfer_bond,R.id.tv_bond_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_relay_bond:
                // Switching pages triggers onPageSelected, which updates the tab styling.
                // setBuyOrSale is called on every tap, even when that page is already shown.
                viewPager.setCurrentItem(0);
                mRelayBondFragment.setBuyOrSale();
                break;
            case R.id.tv_transfer_bond:
                viewPager.setCurrentItem(1);
                mTransferBondFragment.setBuyOrSale();
                break;
            case R.id.tv_bond_publish:
                Intent intent = new Intent();
                intent.setClass(BondOperationActivity.this,BondDetailListActivity.class);
                // Request code 2457 is matched in onActivityResult.
                startActivityForResult(intent,2457);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BondDetailListActivity returns 409 only after PublishBondActivity gave it 392, so this
        // closes the whole chain. intMainPage is set before finishing.
        if(requestCode==2457 && resultCode==409){
            MyApplication.intMainPage = 1;
            finish();
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count and the page instances come straight from the fragments list, so each
            // position always maps to the same fragment object.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }
    }

    public class MyOnPageChangeListener implements  ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    if(pagePosition != 0) {
                        pagePosition = 0;
                        clickLine1.setVisibility(View.VISIBLE);
                        clickLine2.setVisibility(View.INVISIBLE);
                        // The selected tab gets the zjls_5 color and the other tab gets light
                        // black. Only the selected tab's underline is visible.
                        tvRelayBond.setTextColor(getResources().getColor(R.color.zjls_5));
                        tvTransferBond.setTextColor(getResources().getColor(R.color.textcolor_light_black));
                        // A pending relay refresh is replayed once here and then cleared.
                        if(refreshUnComplete){
                            refreshUnComplete = false;
                            mRelayBondFragment.getBuyData(1);
                        }
                    }

                    break;
                case 1:
                    if(pagePosition != 1) {
                        pagePosition = 1;
                        clickLine1.setVisibility(View.INVISIBLE);
                        clickLine2.setVisibility(View.VISIBLE);
                        tvTransferBond.setTextColor(getResources().getColor(R.color.zjls_5));
                        tvRelayBond.setTextColor(getResources().getColor(R.color.textcolor_light_black));
                        // The transfer list loads page 1 the first time its page is shown. Later
                        // visits keep the data it already has.
                        if (isFirst) {
                            isFirst = false;
                            mTransferBondFragment.getTransferList(1);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
