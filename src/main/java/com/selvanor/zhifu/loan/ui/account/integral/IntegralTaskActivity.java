/*
 * Shows the points task list, split into an unfinished tab and a finished tab, and sends a tap on
 * a task either to a reward dialog or to the screen the task points at. loadData wires a
 * ListDataLoadHandler to the list, then getDate asks the presenter for the current tab's tasks and
 * asks a QrCodePresenter for the invite code; both answers come back through the view callbacks.
 * getIntegralTaskListSuccess fills mDatas for the adapter and keeps the same list in
 * integraltasklistitems for click lookups. Switching tabs flips type and reloads, and onResume
 * repeats the request for whichever tab is selected.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity;
import com.selvanor.zhifu.loan.bean.IntegralDetailList;
import com.selvanor.zhifu.loan.bean.IntegralTaskListItem;
import com.selvanor.zhifu.loan.bean.InviteCodeInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.autobid.AutoBidActivity;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralDetailConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralDetailPresenter;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingActivity;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodeActivity;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodeContract;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodePresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class IntegralTaskActivity extends BaseListActivity<IntegralDetailPresenter, IntegralTaskListItem> implements IntegralDetailConstract.IntegralDetailView,
        QrCodeContract.IQrCodeView, BaseListActivity.XRecyclerViewLoadingListener, BaseListActivity.TabSelectListener {


    /**
     * Created anew on each getDate call that has network, and attached to this activity so its
     * invite code result arrives in getQrCodeSuccess.
     */
    QrCodePresenter mQrCodePresenter;

    /**
     * Last task list delivered by the presenter; item clicks read from it rather than from mDatas,
     * and it holds whatever reference the success callback received, null included.
     */
    List<IntegralTaskListItem> integraltasklistitems;
    /**
     * surl and assessUrl hold the most recently built web addresses; invitecode holds the code
     * from getQrCodeSuccess.
     */
    String surl,invitecode ,assessUrl;


    /**
     * Task filter sent to getIntegralTask: false for the first tab (未完成, unfinished), true for the
     * second (已完成, finished). It starts false to match the first tab.
     */
    private boolean type = false;


    @BindView(R.id.main_header_iv_left)
    LinearLayout llBack;


    /**
     * Tab labels in tab order; indices 0 and 1 match the two cases handled in select.
     */
    private String[] headTittle = {"未完成","已完成"};
    /**
     * Created in loadData; getDate, select and the success callback all use it, so it must exist
     * before any of them run.
     */
    private ListDataLoadHandler listLoadHandler;

    /**
     * Pull-to-refresh and load-more are both turned off, so each request replaces the whole list,
     * and the onRefresh and onLoadMore callbacks registered through setListener stay empty.
     */
    @Override
    protected void loadData(XRecyclerView mRecyclerView, View nodata) {
        listLoadHandler = new ListDataLoadHandler();
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(nodata);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        setListener(this);
        setTabSelectListener(this);
// Runs last because its no-network branch calls listLoadHandler.noNet, which needs the handler
// configured above.
getDate();
    }

    /**
     * With network, requests the current tab's tasks and the invite code; without it, shows a
     * toast and the no-network view and requests nothing.
     */
    public void getDate(){
        if (NetUtils.isConnected(this)) {
            mPresenter.getIntegralTask(type);
            mQrCodePresenter = new QrCodePresenter();
            mQrCodePresenter.attachView(this);
            mQrCodePresenter.getQrCodeInfo();
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
        }
    }





    @OnClick(R.id.main_header_iv_left)
    public void back(View v) {
        onBackPressed();
    }

    /**
     * Every exit through back, including the header button, reports result code 4647 to the caller
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        setResult(4647);
        finish();
    }












    /**
     * Keeps the invite code in a field; a missing code is logged as "null".
     */
    @Override
    public void getQrCodeSuccess(InviteCodeInfo mInviteCodeInfo) {
        Log.i("lyh", String.valueOf(mInviteCodeInfo.getInvitecode()));
        invitecode = mInviteCodeInfo.getInvitecode();
    }


    /**
     * Binds each task row and sets the click handling; rows come from mDatas, but clicks look the
     * task up in integraltasklistitems.
     */
    @Override
    protected void initAdapter() {

        mBaseRecyclerAdapter = new BaseRecyclerAdapter<IntegralTaskListItem>(this,mDatas) {
            @Override
            protected int getItemLayoutId(int viewType) {

                return R.layout.item_integra_task;
            }

            // Finished tasks get the 已完成 label with muted colors and one status background;
            // unfinished ones get 未完成, brighter colors and a white label on another background.
            // Both branches set all four views, so a recycled row never keeps the other state's
            // styling.
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, IntegralTaskListItem item) {

                    holder.setText(R.id.tv_date,item.sRemark);
                holder.setText(R.id.tv_other,item.sKey);
                // The value is prefixed with a plus sign, e.g. sValue "20" shows as "+20".
                holder.setText(R.id.tv_integral,"+"+item.sValue);
                TextView  tvStaus = holder.getTextView(R.id.bt_statues);
                TextView tvOhter = holder.getTextView(R.id.tv_other);
                TextView tvMark = holder.getTextView(R.id.tv_date);
                TextView tvIntegral = holder.getTextView(R.id.tv_integral);


                if (item.bIsSuccess){
                    tvStaus.setText("已完成");

                    tvOhter.setTextColor(mContext.getResources().getColor(R.color.other));
                    tvMark.setTextColor(mContext.getResources().getColor(R.color.mark));
                    tvIntegral.setTextColor(mContext.getResources().getColor(R.color.other));


                    tvStaus.setTextColor(mContext.getResources().getColor(R.color.status));
                    tvStaus.setBackgroundResource(R.drawable.shape_no_concer___);


                }else {
                    tvStaus.setText("未完成");

                    tvOhter.setTextColor(mContext.getResources().getColor(R.color.zjls_5));
                    tvMark.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_black));
                    tvIntegral.setTextColor(mContext.getResources().getColor(R.color.zjls_5));


                    tvStaus.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvStaus.setBackgroundResource(R.drawable.shape_no_concer__);
                }


            }
        };

        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {




                        // Click positions run one ahead of the list index, so pos 1 selects the
                        // first task at index 0.
                        IntegralTaskListItem integralTaskListItem = integraltasklistitems.get(pos - 1);


                        // Finished tasks only show their reward; unfinished ones open their
                        // destination when they have one, or the same reward dialog when they do
                        // not.
                        if (integralTaskListItem.bIsSuccess) {
                            //弹窗提示：
                            final HotlineDialog customDialog = new HotlineDialog(mContext);
                            TextView teView = customDialog.getTeView();
                            // The message joins remark, 获得 (earned), value and 积分 (points); e.g.
                            // remark "签到" and value "5" give "签到获得5积分".
                            teView.setText(integralTaskListItem.sRemark        + "获得" + integralTaskListItem.sValue + "积分");
                            teView.setTextSize(14);
                            teView.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_gray));
                            TextView textView = customDialog.getTextView();
                            textView.setTextSize(18);
                            textView.setText(integralTaskListItem.sKey);

                            // Gives the title full width with a 10-pixel top margin.
                            RelativeLayout.LayoutParams lpview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lpview.setMargins(0, 10, 0, 0);
                            textView.setLayoutParams(lpview);

                            ImageView ivDelet = customDialog.getImageViewdelet();
                            ivDelet.setVisibility(View.VISIBLE);

                            ivDelet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            // Hides the dialog's other controls, leaving the icon from
                            // getImageViewdelet as its close button.
                            customDialog.getclose().setVisibility(View.GONE);
                            customDialog.getCall().setVisibility(View.GONE);
                            customDialog.gettip().setVisibility(View.GONE);

                            customDialog.show();
                        } else {
                            Log.i("lyh123", String.valueOf(integralTaskListItem.sURL));
                            // A non-empty sURL means the task has a destination. An empty one
                            // falls through to the reward dialog below. A null sURL is treated
                            // like an empty one.
                            if (integralTaskListItem.sURL != null && !integralTaskListItem.sURL.isEmpty()) {

                                if (Tools.isEmpty(MyApplication.token)) {

                                    String tiger = "";
                                    String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
                                    surl = integralTaskListItem.sURL + "?parameters=" + base64;
                                    Log.i("FKH", "tiger" + tiger + "---URL:" + surl);


                                } else {
                                    // Substrings are checked in this order and the first match
                                    // wins; an address that matches none of them opens nothing.
                                    if (integralTaskListItem.sURL.contains("Account/Identify")) {
                                        Intent intent = new Intent(mContext, SettingActivity.class);
                                        startActivity(intent);
                                        //开启自动投标
                                    } else if (integralTaskListItem.sURL.contains("Account/LoanAutoTender")) {
                                        Intent intent = new Intent(mContext, AutoBidActivity.class);
                                        startActivity(intent);
                                        //邀请好友--连接到 邀请好友界面
                                    } else if (integralTaskListItem.sURL.contains("Invitfriends")) {
                                        // The login token is Base64-encoded and passed as the
                                        // parameters query value.
                                        String tiger = MyApplication.token;
                                        String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
                                        // Appends with & when the address already has a query
                                        // string, otherwise starts one with ?; e.g. an address
                                        // ending in "/Invitfriends" gets "?parameters=" plus the
                                        // encoded token.
                                        if (integralTaskListItem.sURL.contains("?")) {
                                            surl = integralTaskListItem.sURL + "&parameters=" + base64;
                                        } else {
                                            surl = integralTaskListItem.sURL + "?parameters=" + base64;
                                        }
                                        Log.i("FKH", "---URL:" + integralTaskListItem.sURL);

                                        // Opens the address in the banner web screen with sharing
                                        // on, passing the task's share fields and its unmodified
                                        // sURL as href.
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, HomeBannerWebActivity.class);
                                        intent.putExtra("url", surl);
                                        intent.putExtra("title", integralTaskListItem.sKey);
                                        intent.putExtra("is_share", "1");
                                        intent.putExtra("share_url", integralTaskListItem.share_url);
                                        intent.putExtra("share_pic", integralTaskListItem.share_pic);
                                        intent.putExtra("share_title", integralTaskListItem.share_title);
                                        intent.putExtra("share_desc", integralTaskListItem.share_desc);
                                        intent.putExtra("href", integralTaskListItem.sURL);
                                        intent.putExtra("invest", "invest");
                                        startActivity(intent);
                                        //跳转到用户的二维码界面
                                    } else if (integralTaskListItem.sURL.contains("More/ErWeiMa")) {
                                        Intent intent = new Intent(mContext, QrCodeActivity.class);
                                        startActivity(intent);
                                    } else if (integralTaskListItem.sURL.contains("RiskEvaluate")) {
                                        // The assessment address carries the login token and the
                                        // device id from SPUtil, and is opened for a result with
                                        // request code 4645.
                                        assessUrl = "https://wap.loanapp.example/Account/RiskManagement?token=" + MyApplication.token +
                                                "&device=" + SPUtil.getDeviceId(mContext) + "&client=1&GoUrl=/custom_atf";
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        intent.putExtra("title", "用户风险评估");
                                        intent.putExtra("url", assessUrl);
                                        startActivityForResult(intent, 4645);
                                    }
                                }
                            } else {

                                // Builds the same reward dialog as for finished tasks, from the
                                // item at the same index.
                                IntegralTaskListItem integralTaskListItem1 = integraltasklistitems.get(pos - 1);

                                //弹窗提示：
                                final HotlineDialog customDialog = new HotlineDialog(mContext);
                                TextView teView = customDialog.getTeView();
                                teView.setText(integralTaskListItem1.sRemark        + "获得" + integralTaskListItem1.sValue + "积分");
                                teView.setTextSize(14);
                                teView.setTextColor(mContext.getResources().getColor(R.color.textcolor_light_gray));
                                TextView textView = customDialog.getTextView();
                                textView.setTextSize(18);
                                textView.setText(integralTaskListItem1.sKey);

                                RelativeLayout.LayoutParams lpview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                lpview.setMargins(0, 10, 0, 0);
                                textView.setLayoutParams(lpview);


                                ImageView ivDelet = customDialog.getImageViewdelet();
                                ivDelet.setVisibility(View.VISIBLE);

                                ivDelet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        customDialog.dismiss();
                                    }
                                });

                                customDialog.getclose().setVisibility(View.GONE);
                                customDialog.getCall().setVisibility(View.GONE);
                                customDialog.gettip().setVisibility(View.GONE);

                                customDialog.show();

                            }

                        }
                    }


        });

    }

    @Override
    protected void setTvTitle() {
        setTvTitle("积分任务");
    }

    @Override
    protected void setHeaderItem() {
        setHeaderItem(headTittle);
    }


    @Override
    public void getIntegralDetailListSuccess(Result<List<IntegralDetailList>> mResult, List<IntegralDetailList> integraldetaillist) {


    }

    @Override
    public void getIntegralDetailListFailed(Result mResult) {

    }

    /**
     * Clears mDatas before filling so the previous tab's rows never mix in; a null or empty list
     * shows the no-data view instead.
     */
    @Override
    public void getIntegralTaskListSuccess(Result<List<IntegralTaskListItem>> mResult, List<IntegralTaskListItem> integraltasklistitem) {

        mDatas.clear();
        integraltasklistitems = integraltasklistitem;
        if (integraltasklistitem != null && integraltasklistitem.size() > 0) {
            mDatas.addAll(integraltasklistitem);
        }
        if(mDatas.size()==0){
            listLoadHandler.noData(R.string.no_date_investment_str);
        } else {
            listLoadHandler.beData();
        }
        mBaseRecyclerAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the current tab every time the screen returns to the front; the invite code
        // is not fetched again here.
        mPresenter.getIntegralTask(type);
    }

    @Override
    public void getIntegralTaskListFail(Result mResult) {

    }

    /**
     * Empties the list at once so the old tab's rows vanish before the new request answers; only
     * indices 0 and 1 start a request.
     */
    @Override
    public void select(int i) {

        mDatas.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();

        listLoadHandler.resetRecycleView();
        switch (i) {
            case 0:
                type = false;
                mPresenter.getIntegralTask(type);
                break;
            case 1:
                type = true;
                mPresenter.getIntegralTask(type);
                break;


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both loading callbacks stay empty because pull-to-refresh and load-more are disabled in
     * loadData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
