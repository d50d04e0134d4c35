/*
 * Shows the user's red packets under three tabs (claimable, claimed and expired) as a paged
 * RecyclerView list backed by MyPocketPresenter. Choosing a tab maps it to a status and active
 * pair and reloads from page 1. Refresh, load-more and reload all go through getData, which sends
 * page, number, status and active to the presenter. getMyPocketSuccess fills mDatas, the header
 * total and the list-state views from the result. Each item's claim button calls the presenter,
 * and a successful claim reloads the first page of the current tab.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity;
import com.selvanor.zhifu.loan.bean.MyPocketListItem;
import com.selvanor.zhifu.loan.bean.MyPocketListResult;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class MyPocketActivity extends BaseListActivity<MyPocketPresenter, MyPocketListItem> implements MyPocketContract.IMyPocketView, BaseListActivity.TabSelectListener, BaseListActivity.XRecyclerViewLoadingListener {
    /**
     * These hold the views of the item bound most recently. bindData reassigns them on every bind
     * and uses them only within that bind.
     */
    LinearLayout content;
    Button get;
    TextView tvHeader;
    TextView tvRedpacket;
    TextView tvUnit;
    Button btRedpackettype;
    TextView tvRedPacketnum;
    TextView tvRedPacketcode;
    TextView tvRedPackettime;
    TextView tvRedpackettimes;
    TextView tvRedPacketrule;
    TextView tvredPacketrules;

    /**
     * The order of these titles fixes the tab index that select, bindData and getMyPocketSuccess
     * switch on: 0 is claimable, 1 is claimed and 2 is expired.
     */
    String[] headTittle = {"可领红包", "已领红包", "失效红包"};
    /**
     * page is 1-based, and number is the page size sent with every list request.
     */
    private int page = 1;
    private int number = 10;
    /**
     * This pair is the current tab's request filter, set in select; tab 1, for example, sends
     * status 1 with active 1.
     */
    private int status = 1;
    private int active = 0;
    private ListDataLoadHandler listLoadHandler;
    /**
     * Totals from the last successful response, with any missing total stored as 0.0.
     */
    public Float sumget;
    public Float sumnotget;
    public Float sumloser;

    /**
     * Index of the tab in view. bindData reads it to pick each item's look, and getMyPocketSuccess
     * reads it to pick the header total.
     */
    public int selectedItem = 0;

    @Override
    protected void loadData(XRecyclerView mRecyclerView, View nodata) {
        // The handler is set up before the first getData call, because getData calls noNet on it
        // when offline.
        listLoadHandler = new ListDataLoadHandler();
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(nodata);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        // The reload button on the no-data or no-net view asks again for the current page with the
        // current filter.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                getData();
            }
        });
        setListener(this);
        setTabSelectListener(this);
        getData();
        // getMyPocketSuccess writes into tvHeader, so tvHeader has to be found in the added header
        // before the first response is handled.
        addHeadView(R.layout.activity_red_item);
        tvHeader = (TextView) getView(R.id.tv_red_num);


    }

    public void getData() {
        // When offline, no request is sent: a toast is shown and the handler switches to its
        // no-net state.
        if (NetUtils.isConnected(this)) {
            mPresenter.getMyPocketList(page, number, status, active);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }

    @OnClick(R.id.main_header_iv_left)
    public void back(View v) {
        finish();
    }

    @Override
    public void getMyPocketSuccess(MyPocketListResult mypocketListResult, int pageCount, int count) {
        // Load-more is re-enabled and both spinners stop first; the check on pageCount below then
        // decides whether the no-more footer replaces load-more.
        listLoadHandler.setCanLoadMore(true);
        listLoadHandler.stopRefreshAndLoadMore();
        // Page 1 means a fresh load (first load, refresh, tab change or reload after a claim), so
        // the old rows are removed before the new ones are added.
        if (page == 1) {
            mDatas.clear();
        }
        if (mypocketListResult != null) {
            // A null total becomes 0.0, so the header reads 0.0元 instead of failing on unboxing.
            sumget = mypocketListResult.sumget != null ? mypocketListResult.sumget.floatValue() : 0.0F;
            sumnotget = mypocketListResult.sumnotget != null ? mypocketListResult.sumnotget.floatValue() : 0.0F;
            sumloser = mypocketListResult.sumloser != null ? mypocketListResult.sumloser.floatValue() : 0.0F;
            // All three totals are kept, but only the one for the tab in view is written to the
            // header.
            if (selectedItem == 0) {
                tvHeader.setText("可领红包总额：" + sumnotget + "元");
            } else if (selectedItem == 1) {
                tvHeader.setText("已领红包总额：" + sumget + "元");
            } else if (selectedItem == 2) {
                tvHeader.setText("已失效红包总额：" + sumloser + "元");
            }


            // With pageCount 3, pages 1 and 2 leave load-more on and page 3 shows the no-more
            // footer.
            if (page < pageCount) {
                listLoadHandler.setCanLoadMore(true);
            } else {
                listLoadHandler.setNoMoreShow(true);
            }
            // Both list and reg_list are appended, list first, into the same mDatas the adapter
            // draws from.
            if (mypocketListResult.list != null && mypocketListResult.list.size() > 0) {
                mDatas.addAll(mypocketListResult.list);
            }
            if (mypocketListResult.reg_list != null && mypocketListResult.reg_list.size() > 0) {
                mDatas.addAll(mypocketListResult.reg_list);
            }
            mBaseRecyclerAdapter.notifyDataSetChanged();

        }
        // This check also runs for a null result, so a null result on page 1 ends in the
        // no_data_pocket state, since the rows were cleared above.
        if (mDatas.size() == 0) {
            listLoadHandler.noData(R.string.no_data_pocket);
        } else {
            listLoadHandler.beData();
        }

        Log.i("MyPocketActivity", String.valueOf(mypocketListResult));

    }

    @Override
    public void getMyPocketFail() {
        // Takes back the page++ made in onLoadMore so the same page is asked for next time; page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        stopRefreshAndLoadMore();
    }


    @Override
    public void getReceiverRedenvelopeSucess(SingleStringResult singleStringResult) {
        // After a claim, the server's message is shown and the current tab is reloaded from page
        // 1, so the rows and totals come from fresh data.
        show(singleStringResult.msg);
        page = 1;
        mPresenter.getMyPocketList(page, number, status, active);
        mBaseRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void getReceiverRedenvelopeFail() {

    }

    @Override
    protected void initAdapter() {
        // Each card shows the amount, remark, sn, end time and an optional rule. Its colors,
        // button text and button state depend on selectedItem and, on the claimable tab, on the
        // item's status.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<MyPocketListItem>(this, mDatas) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_red_packet;
            }

            @Override
            protected void bindData(final RecyclerViewHolder holder, final int position, final MyPocketListItem item) {
                // The amount goes through DecimalUtil.getRMB_00 as a string built from its value.
                holder.setText(R.id.txt_redPacket_money, DecimalUtil.getRMB_00(""+item.getAmount()));
                holder.setText(R.id.btn_redPacket_type, item.getRemark());
                holder.setText(R.id.txt_redPacket_code, item.getSn());
                holder.setText(R.id.txt_redPacket_time, item.getEndtime());
                LinearLayout ruleLayout = holder.getView(R.id.lLayout_redPacket_rule);
                TextView unit = holder.getView(R.id.txt_unit);
                content = holder.getView(R.id.lLayout_red_packet);
                get = holder.getView(R.id.btn_redPacket_get);
                tvRedpacket = holder.getView(R.id.txt_redPacket_money);
                tvUnit = holder.getView(R.id.txt_unit);
                btRedpackettype = holder.getView(R.id.btn_redPacket_type);
                tvRedPacketnum = holder.getView(R.id.tv_redPacket_num);
                tvRedPacketcode = holder.getView(R.id.txt_redPacket_code);
                tvRedPackettime = holder.getView(R.id.tv_redPacket_time);
                tvRedpackettimes = holder.getView(R.id.txt_redPacket_time);
                tvRedPacketrule = holder.getView(R.id.tv_redPacket_rule);
                tvredPacketrules = holder.getView(R.id.txt_redPacket_rule);
                //规则数据为空 时，隐藏规则项

                if (TextUtils.isEmpty(item.getRule())) {
                    ruleLayout.setVisibility(View.GONE);

                } else {
                    ruleLayout.setVisibility(View.VISIBLE);
                    holder.setText(R.id.txt_redPacket_rule, item.getRule());
                }


                //金额是否超过1000判断
                if (Float.valueOf(item.getAmount().floatValue()) >= 1000 ) {

                    unit.setVisibility(View.GONE);
                } else {
                    unit.setVisibility(View.VISIBLE);

                }
                // Each case sets the background, button text, text colors and enabled state,
                // because a recycled row still holds whatever its last item set.
                switch (selectedItem) {
                    case 0:

                        // On the claimable tab, status 1 gets white text and an enabled button
                        // labelled 领取. Status 0 gets the same red card but a gray, disabled button
                        // labelled 投资后领取.
                        if (item.getStatus() == 1) {
                            //可领状态

                                content.setBackgroundResource(R.drawable.red_packet_red);
                                get.setText("领取");
                                get.setTextColor(mContext.getResources().getColor(R.color.red_packet_red));
                                get.setBackgroundResource(R.drawable.red_packet_btn_red);
                                tvRedpacket.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvUnit.setTextColor(mContext.getResources().getColor(R.color.white));
                                btRedpackettype.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketnum.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketcode.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPackettime.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedpackettimes.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketrule.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvredPacketrules.setTextColor(mContext.getResources().getColor(R.color.white));
                                get.setEnabled(true);


                            break;
                        } else if (item.getStatus() == 0) {
                            //不够投资金额
                                content.setBackgroundResource(R.drawable.red_packet_red);
                                tvRedpacket.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvUnit.setTextColor(mContext.getResources().getColor(R.color.white));
                                btRedpackettype.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketnum.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketcode.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPackettime.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedpackettimes.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvRedPacketrule.setTextColor(mContext.getResources().getColor(R.color.white));
                                tvredPacketrules.setTextColor(mContext.getResources().getColor(R.color.white));
                                get.setText("投资后领取");
                                get.setTextColor(mContext.getResources().getColor(R.color.red_packet_red));
                                get.setBackgroundResource(R.drawable.red_packet_btn_gray);

                                get.setEnabled(false);


                        }

                        break;
                    // The claimed and expired tabs use the dark card, light-black text and a
                    // disabled button, whatever the item's status.
                    case 1:
                        content.setBackgroundResource(R.drawable.red_packet_deak);
                        get.setText("已领取");
                        get.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        get.setBackgroundResource(R.drawable.red_packet_btn_gray);
                        tvRedpacket.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvUnit.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        btRedpackettype.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketnum.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketcode.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPackettime.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedpackettimes.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketrule.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvredPacketrules.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        get.setEnabled(false);
                        break;
                    case 2:
                        content.setBackgroundResource(R.drawable.red_packet_deak);
                        get.setText("已失效");
                        get.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        get.setBackgroundResource(R.drawable.red_packet_btn_gray);
                        tvRedpacket.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvUnit.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        btRedpackettype.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketnum.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketcode.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPackettime.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedpackettimes.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvRedPacketrule.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        tvredPacketrules.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                        get.setEnabled(false);
                        break;
                }

                // A new listener is set on every bind and captures this item, so a click claims
                // the item shown now. Clicks that Tools.isFastDoubleClick flags send no request.
                get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Tools.isFastDoubleClick()) {
                            int sid = item.getId();
                            mPresenter.getRedenvelop(sid);
                        }
                    }
                });

            }
        };

    }


    @Override
    protected void setTvTitle() {
        setTvTitle("我的红包");
    }

    @Override
    protected void setHeaderItem() {
        // Tab titles are taken from headTittle in index order.
        setHeaderItem(headTittle);
    }

    @Override
    public void select(int i) {
        // Switching tabs clears the rows at once, resets paging and sends the new filter, so tab
        // 2, for example, sends status 2 with active 0. This path calls the presenter directly
        // instead of going through getData.
        selectedItem = i;
        mDatas.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        listLoadHandler.resetRecycleView();
        page = 1;
        switch (i) {
            case 0:
                status = 1;
                active = 0;
                break;
            case 1:
                status = 1;
                active = 1;
                break;
            case 2:
                status = 2;
                active = 0;
                break;
        }
        mPresenter.getMyPocketList(page, number, status, active);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, which makes getMyPocketSuccess replace the rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is only advanced when a request can be made and is rolled back on failure, so a
        // failed load is retried on the next load-more.
        if (NetUtils.isConnected(this)) {
            page++;
        }
        getData();
    }
}
