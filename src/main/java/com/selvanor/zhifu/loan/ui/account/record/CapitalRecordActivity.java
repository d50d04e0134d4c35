/*
 * Shows the signed-in user's paged fund-movement list, filtered by a period tab, and opens
 * investment details when a row with a tender number is tapped. loadData builds the shared
 * ListDataLoadHandler, sets the default "week" period and asks the presenter for page 1. Refresh,
 * load-more, tab changes and reload clicks all change the shared page and time fields and then
 * request again. The presenter's success callback merges rows into mDatas, and the fail callback
 * rolls the page back, so those two fields must always describe the last requested page.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity;
import com.selvanor.zhifu.loan.bean.MoneyDetailItem;
import com.selvanor.zhifu.loan.bean.MoneyDetailResult;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails.InvestmentdetailsActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

/**
 * 资金记录
 */
public class CapitalRecordActivity extends BaseListActivity<CaptialRecordPresenter, MoneyDetailItem>
        implements CapitalRecordConstract.ICapitalRecordView, BaseListActivity.XRecyclerViewLoadingListener, BaseListActivity.TabSelectListener {

    /**
     * Tab labels; their index order matches the cases in select, so 0 maps to "week" and 3 to
     * "all".
     */
    private String[] headTittle = {"近一周","近一个月","近三个月", "全部"};

    //刷新页码
    private int page = 1;
    /**
     * Created only in loadData, so getDate and the response callbacks rely on loadData having run
     * first.
     */
    private ListDataLoadHandler listLoadHandler;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 10;
    /**
     * Period key sent to the server; it stays in use for refresh and load-more until another tab
     * is selected.
     */
    private String time;

    @Override
    protected void loadData(XRecyclerView mRecyclerView, View nodata) {
        listLoadHandler = new ListDataLoadHandler();
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(nodata);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        // A reload tap repeats the request with the current time and page, not a reset to page 1.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                getDate();
            }
        });

        // Matches tab 0, so the first load and the initially shown tab agree.
        time = "week";
        setListener(this);
        setTabSelectListener(this);
        getDate();
    }


    /**
     * When offline no request is made: the page field is left as it is, a toast is shown and the
     * handler switches to its no-network view.
     */
    public void getDate() {
        if (NetUtils.isConnected(this)) {
            mPresenter.getMoneyDetail(time, page,pageNum);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    // 左上角返回按钮点击事件
    @OnClick(R.id.main_header_iv_left)
    public void back(View v) {
        finish();
    }

    @Override
    protected void addHeaderOrFootView() {
        addHeadView(R.layout.item_account_zjjl_header2);
    }

    @Override
    protected void initAdapter() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<MoneyDetailItem>(this, mDatas) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_account_zjjl2;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, MoneyDetailItem item) {
                // Drops the last three characters of the date string; a date shorter than three
                // characters would throw StringIndexOutOfBoundsException.
                holder.setText(R.id.item_account_zjjl_time, item.date.substring(0, item.date.length() - 3));
                holder.setText(R.id.item_account_zjjl_jine, DecimalUtil.getRMB_00(item.amount + ""));
                holder.setText(R.id.item_account_zjjl_type, item.name);

                // The two pending statuses are shown in red with a cancel prefix, and their type
                // colour is left as set before; every other status takes the colour chosen by the
                // record's type name.
                if("未审核".equals(item.statusName)){
                    holder.getTextView(R.id.item_account_zjjl_state).setTextColor(Color.parseColor("#FF0000"));
                    holder.getTextView(R.id.item_account_zjjl_state).setText("【取消】未审核");
                }else if("异常审核中".equals(item.statusName)){
                    holder.getTextView(R.id.item_account_zjjl_state).setTextColor(Color.parseColor("#FF0000"));
                    holder.getTextView(R.id.item_account_zjjl_state).setText("【取消】异常审核中");
                }else {
                    holder.getTextView(R.id.item_account_zjjl_state).setText(item.statusName);
                    if(item.name.equals("投标") || item.name.equals("投资")){
                        holder.getTextView(R.id.item_account_zjjl_type).setTextColor(getResources().getColor(R.color.zjls_1));
                        holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColor(R.color.zjls_1));
                    }else if(item.name.equals("提现")){
                        holder.getTextView(R.id.item_account_zjjl_type).setTextColor(getResources().getColor(R.color.zjls_2));
                        holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColor(R.color.zjls_2));
                    }else if(item.name.equals("充值")){
                        holder.getTextView(R.id.item_account_zjjl_type).setTextColor(getResources().getColor(R.color.textcolor_red));
                        holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColor(R.color.zjls_4));
                    }else if(item.name.equals("收益")){
                        holder.getTextView(R.id.item_account_zjjl_type).setTextColor(getResources().getColor(R.color.zjls_4));
                        holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColor(R.color.zjls_4));
                    }else {
                        holder.getTextView(R.id.item_account_zjjl_type).setTextColor(getResources().getColor(R.color.zjls_5));
                        holder.getTextView(R.id.item_account_zjjl_state).setTextColor(getResources().getColor(R.color.zjls_5));
                    }
                }
            }
        };
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // the list has two header rows before the data items
                int temp = pos - 2;
                // Subtracting 2 maps adapter position to data index, e.g. pos 2 gives mDatas index
                // 0; positions that land on headers or past the end are ignored.
                if (temp>=0&& temp<=(mDatas.size()-1)) {
                    MoneyDetailItem moneyDetailItem = mDatas.get(temp);
                    String tendersn = moneyDetailItem.tendersn;
                    Intent intent = new Intent();
                    intent.setAction("myCaptial");
                    intent.putExtra("tendersn", tendersn);
                    // Only rows with a non-empty tender number open the details screen; the
                    // "myCaptial" action is passed along with it.
                    if(!TextUtils.isEmpty(tendersn)){
                        intent.setClass(mContext, InvestmentdetailsActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void setTvTitle() {
        setTvTitle(getResources().getString(R.string.account_fund));
    }

    @Override
    protected void setHeaderItem() {
        setHeaderItem(headTittle);
    }

    /**
     * 正常返回
     */
    @Override
    public void getMoneyDetailSuccess(MoneyDetailResult moneyDetailResult,int pageCount,int count) {
        // Stops the refresh/load-more spinners before deciding whether more pages remain.
        listLoadHandler.setCanLoadMore(true);
        listLoadHandler.stopRefreshAndLoadMore();
        Log.i("lyh", String.valueOf(moneyDetailResult));
        // Page 1 replaces the list instead of appending, so a refresh or tab change does not
        // duplicate rows.
        if (page == 1) {
            mDatas.clear();
        }

        // Example: with pageCount 3, page 2 keeps load-more on, while page 3 shows the no-more
        // footer.
        if (page < pageCount) {
            listLoadHandler.setCanLoadMore(true);
        } else {
            listLoadHandler.setNoMoreShow(true);
        }

        // A null or empty list appends nothing, so earlier pages stay visible.
        if (moneyDetailResult != null && moneyDetailResult.list != null && moneyDetailResult.list.size() > 0) {
            mDatas.addAll(moneyDetailResult.list);
            mBaseRecyclerAdapter.notifyDataSetChanged();
        }

        // Decided on the merged list, so the empty view appears only when no page has produced
        // rows.
        if (mDatas.size() == 0) {
            listLoadHandler.noData(R.string.no_date_investment);
        } else {
            listLoadHandler.beData();
        }
    }

    @Override
    public void getMoneyDetailFail() {
        // On failure page is rolled back, so the next load-more asks for the failed page again.
        if (page > 1) {
            page--;
        }
        // Only the spinners stop; the rows already shown stay as they are.
        stopRefreshAndLoadMore();
    }

    @Override
    public void select(int i) {
        // Resets paging and clears the rows at once, so the old period's rows vanish before the
        // new response arrives.
        page = 1;
        mDatas.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();

        listLoadHandler.resetRecycleView();

        // Each case stores the period before requesting page 1 so later refresh and load-more keep
        // it. An index outside 0–3 leaves the list empty and sends no request.
        switch (i) {
            case 0:
                time = "week";
                mPresenter.getMoneyDetail(time, page,pageNum);
                break;
            case 1:
                time = "month";
                mPresenter.getMoneyDetail(time, page,pageNum);
                break;
            case 2:
                time = "more";
                mPresenter.getMoneyDetail(time, page,pageNum);
                break;
            case 3:
                time = "all";
                mPresenter.getMoneyDetail(time, page,pageNum);
                break;
        }
        mBaseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with the current period.
        page = 1;
        getDate();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first and undone when offline, so getDate then shows the no-network
        // state without skipping a page.
        page++;
        if (!NetUtils.isConnected(this)) {
            page--;
        }
        getDate();
    }
}
