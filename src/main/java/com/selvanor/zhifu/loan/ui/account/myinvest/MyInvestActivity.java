/*
 * Lists the user's investments under three tabs (unpaid, paid and all), each mapped to a type
 * string sent to MyInvestPresenter with a page number and a page size of 20. onResume,
 * pull-to-refresh and tab changes restart at page 1, and load-more moves to the next page.
 * getMyInvestListSuccess either replaces or appends mDatas, then refreshes the adapter, while
 * ListDataLoadHandler shows the empty, no-network and no-more states. Tapping a row opens
 * InvestmentdetailsActivity for that tender, whose result can also close this list.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity;
import com.selvanor.zhifu.loan.bean.MyInvestListItem;
import com.selvanor.zhifu.loan.bean.MyInvestListResult;
import com.selvanor.zhifu.loan.bean.RefreshHome;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails.InvestmentdetailsActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的投资列表
 * 包括未还款、已还款、全部
 */
public class MyInvestActivity extends BaseListActivity<MyInvestPresenter,MyInvestListItem> implements MyInvestConstract.IMyInvestView,
        BaseListActivity.XRecyclerViewLoadingListener ,BaseListActivity.TabSelectListener {

    @BindView(R.id.main_header_iv_left)
    LinearLayout llBack;

    /**
     * Page being requested, starting at 1; refresh, load-more, tab switches and the failure
     * rollback all read and change it.
     */
    private int page = 1;
    private int pageMum = 20;
    /**
     * Current tab's type string; "NoPayment" matches tab 0, the tab the list starts on.
     */
    private String type = "NoPayment";
    /**
     * Created in loadData; getDate and the response callbacks call it, so they rely on loadData
     * having run first.
     */
    private ListDataLoadHandler listLoadHandler;
    private String [] headTittle = {"未还款","已还款","全部"};
    String loansn ;
    String invest;

    private List<MyInvestListItem> mListTypeOne = new ArrayList<MyInvestListItem>();
    private List<MyInvestListItem> mListTypeTwo = new ArrayList<MyInvestListItem>();
    private List<MyInvestListItem> mListTypeThree = new ArrayList<MyInvestListItem>();

    @Override
    protected void loadData(XRecyclerView mRecyclerView,View nodata) {
        //调用此方法已初始化数据源
        listLoadHandler=new ListDataLoadHandler();
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(nodata);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        // The reload button of the empty or no-network view repeats getDate with whatever page and
        // type are current.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                getDate();
            }
        });
        setListener(this);
        setTabSelectListener(this);
    }

    @Override
    protected void addHeaderOrFootView() {
        addHeadView(R.layout.item_account_zjjl_header3);
    }


    /**
     * Runs on every onResume, so coming back from the details screen refetches the first page
     * of the current type. The extras are reread each time; invest decides the result sent back in
     * onBackPressed.
     */
    public void getDate(){
        loansn = getIntent().getStringExtra("loansn");
        invest = getIntent().getStringExtra("invest");
        if (NetUtils.isConnected(this)){
            mPresenter.getMyInvestList(page,pageMum,type);
        }else{
            ToastUtil.show(mContext,"获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }

    }


    @OnClick(R.id.main_header_iv_left)
    public void back(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only a launch with the invest extra equal to "invest" makes leaving post RefreshHome and
        // set result 4485; otherwise the screen just finishes.
        if ("invest".equals(invest)) {
            EventBus.getDefault().post(new RefreshHome("refresh"));
            setResult(4485);
        }
        finish();
    }

    @Override
    protected void initAdapter() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<MyInvestListItem>(this,mDatas) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.account_item_adapter;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, MyInvestListItem item) {
                // Drops the last three characters of timeadd, so "10:20:45" shows as "10:20";
                // timeadd must be non-null and at least three characters long.
                holder.setText(R.id.item_account_zjjl_time,item.timeadd.substring(0,item.timeadd.length()-3));
                holder.setText(R.id.item_account_zjjl_jine,DecimalUtil.getRMB_00(""+item.money));
                holder.setText(R.id.item_account_zjjl_type,item.enddate);
                holder.setText(R.id.item_account_zjjl_state,item.repaymentStatus);
                // Status colour is red for "逾期", black for "已还款" and green for anything else. It
                // is set on every bind, so a recycled row does not keep an earlier colour.
                if (Tools.isEquals(item.repaymentStatus,"逾期")) {
                    holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColorStateList(R.color.textcolor_red));
                }else if (Tools.isEquals(item.repaymentStatus,"已还款")){
                    holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColorStateList(R.color.textcolor_black));
                }else{
                    holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColorStateList(R.color.textcolor_green));
                }
            }

        };

        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int pos) {

                if(null != mDatas && mDatas.size() >0) {
                    // Click positions run two ahead of the index in mDatas, so pos 2 opens
                    // mDatas.get(0); positions below 2 or past the end of the data are ignored.
                    int temp = pos - 2;

                    if(temp>=0 && temp <mDatas.size()){
                        MyInvestListItem myinvestlistitem = mDatas.get(temp);

                        Intent intent = new Intent();

                        intent.putExtra("tendersn",myinvestlistitem.tendersn);

                        // "myInvest" is one of the two actions under which the details screen
                        // reads the tendersn extra. Request code 2457 is the one matched in
                        // onActivityResult.
                        intent.setAction("myInvest");
                        intent.setClass(mContext, InvestmentdetailsActivity.class);
                        startActivityForResult(intent,2457);
                    }
                }
            }
        });
    }

    @Override
    protected void setTvTitle() {
        setTvTitle(getResources().getString(R.string.account_investment_records));
    }

    @Override
    protected void setHeaderItem() {
        setHeaderItem(headTittle);
    }

    @Override
    public void getMyInvestListSuccess(MyInvestListResult myInvestListResult, int pageCount, int count) {
        // Load-more is re-enabled on every response; setNoMoreShow follows only once page reaches
        // pageCount, for example page 3 with pageCount 3.
        listLoadHandler.setCanLoadMore(true);
        listLoadHandler.stopRefreshAndLoadMore();
        // Page 1 replaces the data and later pages append to it, so a refresh drops rows loaded
        // from earlier pages.
        if(page ==1){
            mDatas.clear();
            mListTypeOne.clear();
            mListTypeTwo.clear();
            mListTypeThree.clear();
        }
        if(myInvestListResult!=null ){
            if(page<pageCount){
                listLoadHandler.setCanLoadMore(true);
            }else{
                listLoadHandler.setNoMoreShow(true);
            }

            if(myInvestListResult.list != null && myInvestListResult.list.size() > 0){
                mDatas.addAll(myInvestListResult.list);
            }
        }

        // The empty view follows the whole accumulated list rather than this page, so an empty
        // later page keeps the rows already shown.
        if(mDatas.size() ==0){
            listLoadHandler.noData(R.string.no_date_investment);
        }else{
            listLoadHandler.beData();
        }

        mBaseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyInvestListFail() {
        // A failed load-more steps page back by one; a failed page 1 stays at 1.
        if (page > 1) {
            page -= 1;
        }
        stopRefreshAndLoadMore();
        show("获取失败");
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getMyInvestList(page,pageMum,type);
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request is sent and is rolled back on failure, so a retry
        // after a failed load-more asks for the same page again.
        page += 1;
        mPresenter.getMyInvestList(page,pageMum,type);
    }

    @Override
    public void select(int i) {
        // Rows are cleared and the list reset before the request, so the old tab's rows do not
        // linger while loading. An index outside 0 to 2 clears the list without fetching.
        page =1;
        mDatas.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        listLoadHandler.resetRecycleView();
        switch (i){
            case 0:
                type="NoPayment";
                mPresenter.getMyInvestList(page,pageMum,type);
                break;
            case 1:
                type="Payment";
                mPresenter.getMyInvestList(page,pageMum,type);
                break;
            case 2:
                type="AllPayment";
                mPresenter.getMyInvestList(page,pageMum,type);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting at page 1 makes getDate's response replace the rows instead of appending to
        // them.
        page = 1;
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // InvestmentdetailsActivity sends 409 (0x199) after its publishing screen returns 0x188;
        // this list then sets intMainPage to 1 and closes as well.
        if(requestCode == 2457 && resultCode == 409){
            MyApplication.intMainPage = 1;

            finish();
    }
  }
}
