/*
 * Shows a vertical list of bond detail records that BondDetailListPresenter loads page by page,
 * and supports pull-to-refresh and load-more. A ListDataLoadHandler shows the empty, no-network
 * and error states. initData builds the list and handler, then requests page 1. The presenter
 * answers through bondDetailListSuccess or bondDetailListFail, which merge rows into the shared
 * lists field and update the handler. Tapping a row opens PublishBondActivity for a result. If
 * that screen returns 392 for request 153, this activity returns 409 to its own caller and closes.
 * Refresh, load-more, reload, onResume and the success callback all share the page field, so each
 * request path sets it before calling getData.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.BondDetailList;
import com.selvanor.zhifu.loan.bean.BondDetailListResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds.PublishBondActivity;
import com.selvanor.zhifu.loan.ui.account.transfer.adapter.BondDeatilAdapter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BondDetailListActivity extends BasePresenterActivity<BondDetailListPresenter> implements BondDetailListContract.IBondDetailListView{

    @BindView(R.id.xRecycler_bond_detail_list)
    XRecyclerView mRecyclerView;

    @BindView(R.id.no_bond_layout)
    View refreshView;

    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;

    private ListDataLoadHandler listLoadHandler;

    private BondDeatilAdapter adapter;
    /**
     * page is the page last requested, and bondDetailListSuccess reads it to decide between
     * clearing and appending. p_num is sent as the page size on every request.
     */
    private int page = 1,
    p_num = 1000;
    /**
     * The adapter holds this same list, so rows added or cleared here appear only after
     * notifyDataSetChanged in bondDetailListSuccess.
     */
    private ArrayList<BondDetailList> lists = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bond_publish);
    }


    @Override
    public void initData() {
        mTvTitle.setText("债权转让");
        // The handler must exist before initRecyclerView, which sets its context, views and reload
        // listener.
        listLoadHandler = new ListDataLoadHandler();

        initRecyclerView();

        // Restores the refresh time saved under "tzjl", which bondDetailListSuccess rewrites after
        // each successful load.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(getApplicationContext(),"tzjl");
        mRecyclerView.setLastRefreshTime(lastRefTime);

        getData(1);

        // Runs after initRecyclerView because it attaches a listener to the adapter created there.
        eventAndClick();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new BondDeatilAdapter(mContext,lists,R.layout.item_bond_detail);

        mRecyclerView.setItemAnimator(new FadeInAnimator());
        // The RecyclerView holds this animating wrapper. Row lookups on click still go through the
        // inner bond adapter.
        SlideInBottomAnimationAdapter alphaAdapter=new SlideInBottomAnimationAdapter(adapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
        listLoadHandler.setContext(this);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        // A reload from the error or no-network view restarts at page 1, so the next success
        // replaces the old rows.
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                page = 1;
                getData(page);
            }
        });
    }

    private void eventAndClick() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before requesting. For example, after page 2 has
                // loaded this asks for page 3, and the success appends to the list instead of
                // clearing it.
                page++;
                getData(page);
            }
        });

        adapter.setOnItemClickListener(new BondDeatilAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped record's tendersn is forwarded to PublishBondActivity, with a TAG
                // extra naming this screen as the caller. Request code 153 is matched in
                // onActivityResult.
                BondDetailList info = adapter.getItems(position);
                String tendersn = info.getTendersn();
                Intent intent = new Intent();
                intent.setClass(BondDetailListActivity.this,PublishBondActivity.class);
                intent.putExtra("tendersn",tendersn);
                intent.putExtra("TAG","BondDetailList");
                startActivityForResult(intent,153);
            }
        });
    }



    /**
     * When offline no request is made, and the handler switches to its no-network state instead of
     * waiting for a presenter callback.
     */
    public void getData(int pages){
        if(NetUtils.isConnected(this)){
            mPresenter.getBondDetailList(pages,p_num);
        }else {
            listLoadHandler.noNet();
        }
    }

    @Override
    public void bondDetailListSuccess(BondDetailListResult mBondDetailListResult, Result<BondDetailListResult> res) {
        // Stamps the current time on the pull header and updates the "tzjl" preference that
        // initData reads on the next launch.
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(getApplicationContext(),"tzjl");

        //数据已更新,允许上拉加载
        listLoadHandler.setCanLoadMore(true);
        //停止刷新状态
        listLoadHandler.stopRefreshAndLoadMore();
        // Page 1 replaces the list (refresh, reload, resume), and later pages append to it.
        if (page==1) {
            lists.clear();
        }
        // With PageCount 3, pages 1 and 2 leave load-more enabled, and page 3 shows the no-more
        // footer.
        if (page < res.PageCount) {
            listLoadHandler.setCanLoadMore(true);
        } else {
            listLoadHandler.setNoMoreShow(true);
        }

        // A null or empty page adds nothing. The empty check below then decides the state.
        if(mBondDetailListResult.getList()!=null && mBondDetailListResult.getList().size()>0) {
            ArrayList<BondDetailList> array = mBondDetailListResult.getList();
            lists.addAll(array);
        }
        // The empty state depends on all accumulated rows, not only this page. An empty later page
        // keeps earlier rows visible, while an empty first page shows the server message as the
        // no-data text.
        if(lists.size()==0){
            listLoadHandler.noDatas(res.Message.getsContent());
            listLoadHandler.setNoDataDrawable(R.drawable.nodatew);
        }else{
            listLoadHandler.beData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bondDetailListFail() {
        // Stops the refresh and load-more spinners before showing the error state with a fixed
        // message.
        listLoadHandler.stopRefreshAndLoadMore();
        listLoadHandler.exception("访问服务器异常");
    }



    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, including the return from PublishBondActivity, reloads the
        // list from page 1.
        page=1;
        getData(1);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 392 result from PublishBondActivity is passed upward as 409 and this screen closes.
        // BondOperationActivity acts on 409 for its own request.
        if(requestCode == 153 && resultCode == 392){
            setResult(409);
            finish();
        }
    }
}
