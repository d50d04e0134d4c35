/*
 * Shows a paged list of redeemed codes and lets the user submit a new code, delegating network
 * work to ExchangePresenter and receiving results through the IExchangeView callbacks. initData
 * sets the title, builds the recycler view and requests page 1. Pull-to-refresh resets page to 1,
 * and load-more increments it. The page field is state shared between requests and callbacks: the
 * success callback replaces the list only on page 1 and enables load-more while page is below
 * pageCount, while the fail callback undoes an increment. A successful redemption clears the input
 * and reloads from page 1.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.ExchageListItem;
import com.selvanor.zhifu.loan.bean.ExchangeListResult;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.widget.ClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 兑换中心
 */

public class ExchangeActivity extends BasePresenterActivity<ExchangePresenter> implements ExchangeConstract.IExchangeView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.xrv_exchange)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.edt_exchange)
    ClearEditText edtExchange;
    private BaseRecyclerAdapter<ExchageListItem> mBaseRecyclerAdapter;
    private List<ExchageListItem> mDatas;//兑换记录列表
    /**
     * This holds the page number of the latest request, starting at 1. The callbacks read it to
     * decide whether to replace or append, so it must be set before each request is made.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageNum = 10;
    private String ecode = "";

    /**
     * These are reused by every bindData call instead of being locals, so each row must reset them
     * before use.
     */
    Date addtime;
    Date endtime;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exchange);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.exchange_center);
        mDatas = new ArrayList<>();
        initRecyclerView();
        // The first load happens here; loadData is left empty.
        mPresenter.getExchangeList(page, pageNum);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(22);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        mBaseRecyclerAdapter = new BaseRecyclerAdapter<ExchageListItem>(this, mDatas) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_exchange;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ExchageListItem item) {
                // Dates arrive as "yyyy-MM-dd" strings and are shown in the same pattern. If
                // parsing fails, the raw string from the row is shown instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The reset keeps a date parsed for an earlier row from being shown when this
                // row's value fails to parse.
                addtime = null;
                try {
                    // SimpleDateFormat.parse(String) ignores trailing text after the pattern, so a
                    // value that also carries a time part is shown as its date only.
                    addtime = sdf.parse(item.addtime);
                    endtime = sdf.parse(item.endtime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.txt_exchange_item_code, item.sn);
                holder.setText(R.id.txt_exchange_item_time, addtime != null ? sdf.format(addtime) : item.addtime);
                holder.setText(R.id.tv_gift_type, item.title);

            }
        };
        mXRecyclerView.setAdapter(mBaseRecyclerAdapter);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so the success callback clears the old
                // rows.
                page = 1;
                mPresenter.getExchangeList(page, pageNum);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made. A failed load-more steps the
                // counter back.
                page++;
                mPresenter.getExchangeList(page, pageNum);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_exchange)
    void doExchange() {
        // Trimming makes whitespace-only input count as empty, so it is rejected with the prompt
        // and not sent.
        ecode = edtExchange.getText().toString().trim();
        if (!TextUtils.isEmpty(ecode)) {
            mPresenter.doExchange(ecode);
        } else {
            show("请输入兑换码");
        }
    }

    @Override
    public void getExchangeListSuccess(ExchangeListResult exchangeListResult,int pageCount,int count) {
        mXRecyclerView.refreshComplete();
        // Only page 1 replaces the list; later pages append to it.
        if (page == 1) {
            mDatas.clear();
        }
        // For example, with pageCount 3, page 2 keeps load-more enabled, and page 3 (or a larger
        // value) disables it.
        if (page < pageCount) {
            mXRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mXRecyclerView.setLoadingMoreEnabled(false);
        }
        // A null result, a null list or an empty list adds nothing.
        if (exchangeListResult != null && exchangeListResult.list != null && exchangeListResult.list.size() > 0) {
            mDatas.addAll(exchangeListResult.list);
            mBaseRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExchangeListFail() {
        mXRecyclerView.refreshComplete();
        // For example, if a load-more from page 2 to page 3 fails, page goes back to 2 so the next
        // load-more retries page 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void doExchangeSuccess(SingleStringResult stringResult) {
        // The server message is shown, and the list reloads from page 1 so the new redemption
        // appears.
        show(stringResult.msg);
        edtExchange.setText("");
        page = 1;
        mPresenter.getExchangeList(page, pageNum);
    }

    @Override
    public void doExchangeFail() {

    }
}
