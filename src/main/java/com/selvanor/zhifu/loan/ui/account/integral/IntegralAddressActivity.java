/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list, and lets each row be
 * picked, edited or deleted. getNetData asks the shop presenter for the address list.
 * getProductAddressSuccess then refills mList, switches between the list and the empty-address
 * layout, and notifies the adapter. Deleting uses a separate address presenter that is created on
 * the first confirm; its success callback reloads from page 1. Picking a row hands it back to the
 * caller with result code 26264, and result code 26265 is passed back after a delete here or in
 * the edit screen.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.GoodsAddressConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.GoodsAddressPresenter;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view contracts so that one activity receives callbacks from two presenters. Only
 * the address-list and address-delete callbacks do any work here.
 */
public class IntegralAddressActivity extends BasePresenterActivity<IntegralShopPresenter> implements IntegralShopConstract.IntegralShopView, GoodsAddressConstract.IGoodsAddressView {
    @BindView(R.id.address_list_rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.main_header_tv_text)
    TextView tvHeadTittle;
    @BindView(R.id.no_address_list_layout)
    View refreshView;
    @BindView(R.id.btn_add_address_list)
    TextView tvAddAddress;
    private ListDataLoadHandler listLoadHandler;
    private BaseRecyclerAdapter<IntegralAddressRes> mBaseAdapter;
    /**
     * The adapter is built over mList, so each load clears or appends to this same list and then
     * calls notifyDataSetChanged.
     */
    private List<IntegralAddressRes> mList = new ArrayList<>();
    private List<IntegralAddressRes> mListItem = new ArrayList<>();
    /**
     * Decides how the next successful load is applied: 1 replaces mList, and anything above 1
     * appends to it.
     */
    private int page = 1;
    private int p_num = 20;
    @BindView(R.id.rl_address_list_parent)
    View viewListParent;
    @BindView(R.id.ll_new_add_address)
    View viewNoAddressData;

    /**
     * Created on the first delete tap and reused for every row after that.
     */
    private CustomDialog hintDialog;
    /**
     * Stays null until the user first confirms a delete.
     */
    private GoodsAddressPresenter goodsAddressPresenter;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_address_list);
    }

    @Override
    protected void initData() {
        initRecycler();
        initAdapter();
        getNetData();

    }

    private void initRecycler() {
        tvHeadTittle.setText("收货地址");
        listLoadHandler = new ListDataLoadHandler();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Read under the key "shop_address", the same key written in getProductAddressSuccess, so
        // the header can show the time of the last successful load.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(this, "shop_address");
        mRecyclerView.setLastRefreshTime(lastRefTime);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1 so the next success replaces the list instead
                // of appending to it.
                page = 1;
                getNetData();
            }

            @Override
            public void onLoadMore() {
                // Load-more only advances page, which makes the next success append. The request
                // itself is made without a page argument.
                page++;
                getNetData();
            }
        });
    }

    private void initAdapter() {
        mBaseAdapter = new BaseRecyclerAdapter<IntegralAddressRes>(mContext, mList) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_integral_address_list;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, IntegralAddressRes item) {
                TextView tvNameAddress = holder.getTextView(R.id.tv_name_address);
                TextView tvPhoneAddress = holder.getTextView(R.id.tv_phone_address);
                TextView tvIsDefault = holder.getTextView(R.id.tv_is_default);
                TextView tvAddressInfo = holder.getTextView(R.id.tv_address_info);
                TextView tvAddressEdit = holder.getTextView(R.id.address_edit);
                TextView tvAddressDelete = holder.getTextView(R.id.address_delete);
                View mainClick = holder.getView(R.id.item_main_click_address);

                // New listeners are made on every bind with the row's current item, so a recycled
                // holder always acts on the address it now shows.
                tvAddressEdit.setOnClickListener(new EditorClickListener(item));
                tvAddressDelete.setOnClickListener(new DeleteClickListener(item));
                mainClick.setOnClickListener(new MainClickListener(item));

                // The default badge is shown only when iIsDefault is exactly 1; any other value
                // hides it.
                if (item.getiIsDefault() == 1) {
                    tvIsDefault.setVisibility(View.VISIBLE);
                } else {
                    tvIsDefault.setVisibility(View.GONE);
                }
                tvNameAddress.setText(item.getsName());
                tvPhoneAddress.setText(item.getsMobile());
                // City and detailed address are joined with a single space, for example city "A"
                // and address "B 12" show as "A B 12".
                tvAddressInfo.setText(item.getsCity() + " " + item.getsAddress());
            }
        };
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        // setFirstOnly(true) limits the slide-in animation to the first time items appear.
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));

        mRecyclerView.setAdapter(alphaAdapter);

        // The load handler gets the context, the empty/retry layout and the list. Its reload
        // button also restarts from page 1.
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                page = 1;
                getNetData();
            }
        });
    }

    public void getNetData() {
        // The request is sent only when connected; offline, the handler shows its no-network state
        // and the add button is hidden.
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getProductAddressList();
            viewListParent.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            listLoadHandler.noNet();
            tvAddAddress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btn_add_address_list)
    void onAddAddress() {
        Intent intent = new Intent(mContext, IntegralAddressEditActivity.class);
        // The "flag" extra selects the editor's mode; "add" opens a blank form.
        intent.putExtra("flag", "add");
        startActivity(intent);
    }

    @OnClick(R.id.add_address_no_view)
    void onNoViewAddAddress() {
        Intent intent = new Intent(mContext, IntegralAddressEditActivity.class);
        // "confirmOrderNoneAddress" opens a blank form with the default switch forced on.
        intent.putExtra("flag", "confirmOrderNoneAddress");
        startActivity(intent);

    }


    /**
     * Stops both spinners and turns off load-more, then records the refresh time in the header and
     * in shared preferences. On page 1, mList is cleared before any non-empty response is
     * appended. If mList ends up empty, the list container is hidden and viewNoAddressData is
     * shown. For example, deleting the last address reloads at page 1, mList size becomes 0, and
     * the add-address prompt appears.
     */
    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {
        if (mListItem != null) {
            mListItem.clear();
        }
        mListItem = addressResList;
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(mContext, "shop_address");
        listLoadHandler.stopRefreshAndLoadMore();
        listLoadHandler.setCanNotLoadMore();
        if (page == 1) {
            mList.clear();
        }

        // A null or empty response adds nothing, so on page 1 it leaves an empty list.
        if (addressResList != null && addressResList.size() > 0) {
            mList.addAll(addressResList);
        }

        if (mList.size() == 0) {
            listLoadHandler.noData(R.string.no_date_investment_str);
            viewListParent.setVisibility(View.GONE);
            viewNoAddressData.setVisibility(View.VISIBLE);
        } else {
            listLoadHandler.beData();
            viewListParent.setVisibility(View.VISIBLE);
            viewNoAddressData.setVisibility(View.GONE);

        }

        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProductAddressFailed() {

    }

    @Override
    public void addressCreateSuccess() {

    }

    @Override
    public void addressCreateFail() {

    }

    @Override
    public void addressEditSuccess() {


    }

    @Override
    public void addressEditFail() {

    }

    /**
     * After a delete, the list reloads from page 1 and result 26265 is set for whoever started
     * this screen.
     */
    @Override
    public void addressDeleteSuccess() {
        page = 1;
        getNetData();
        setResult(26265);

    }

    @Override
    public void addressDeleteFail() {
        show("删除失败,请稍后再试");
    }

    @Override
    public void getProductInfoDetailFailed() {

    }

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetail) {

    }

    @Override
    public void getProductInfoListFailed(Result mResult) {

    }

    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> shopListResult) {

    }

    @Override
    public void getUserinfoSuccess(Userinfo userinfo) {

    }

    @Override
    public void getUserinfoFail() {

    }

    /**
     * Request 26256 is the edit screen started by EditorClickListener. Its 26265 result, set there
     * after a delete, is passed on as this activity's result, while onResume reloads the list
     * itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 26256 && resultCode == 26265) {
            setResult(26265);
        }
    }

    /**
     * Reloads from page 1 every time the screen comes back to the front, so adds and edits made in
     * the editor show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getNetData();
    }

    /**
     * Tapping a row puts its address in the "selectItemAddress" extra, sets result code 26264 and
     * closes the screen.
     */
    class MainClickListener implements View.OnClickListener {
        private IntegralAddressRes mAddressRes;

        public MainClickListener(IntegralAddressRes mAddressRes) {
            this.mAddressRes = mAddressRes;
        }

        @Override
        public void onClick(View view) {
            // Each row action needs a connection; without one it only shows a toast.
            if (NetUtils.isNetConnected()) {

                Intent intent = new Intent();
                intent.putExtra("selectItemAddress", mAddressRes);
                setResult(26264, intent);
                finish();

            } else {
                show("请检查网络连接是否正常");
            }
        }
    }

    class EditorClickListener implements View.OnClickListener {
        private IntegralAddressRes mAddressRes;

        public EditorClickListener(IntegralAddressRes mAddressRes) {
            this.mAddressRes = mAddressRes;
        }

        @Override
        public void onClick(View view) {
            if (NetUtils.isNetConnected()) {

                Intent intent = new Intent(mContext, IntegralAddressEditActivity.class);
                intent.putExtra("flag", "edit");
                intent.putExtra("IntegralAddressRes", mAddressRes);
                // Started for a result with request code 26256, so a delete made in the editor can
                // be passed on in onActivityResult.
                startActivityForResult(intent, 26256);

            } else {
                show("请检查网络连接是否正常");
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        private IntegralAddressRes mAddressRes;

        public DeleteClickListener(IntegralAddressRes mAddressRes) {
            this.mAddressRes = mAddressRes;
        }

        @Override
        public void onClick(View view) {
            if (NetUtils.isNetConnected()) {
                // One dialog is shared by all rows, but its click listener is replaced on every
                // tap, so confirm always deletes the row that was tapped last.
                if (hintDialog == null) {
                    hintDialog = new CustomDialog(mContext, "确定", "您确定要删除该地址信息?", 1);
                    hintDialog.setCancelable(true);
                }
                hintDialog.show();
                hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Attaching this activity as the view routes addressDeleteSuccess and
                        // addressDeleteFail back here.
                        if (goodsAddressPresenter == null) {
                            goodsAddressPresenter = new GoodsAddressPresenter();
                            goodsAddressPresenter.attachView(IntegralAddressActivity.this);
                        }
                        Map<String, Object> params = new HashMap<>();
                        // A null address sends an empty id.
                        params.put("id", mAddressRes == null ? "" : mAddressRes.getId());
                        goodsAddressPresenter.addressDelete(params);
                        hintDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        hintDialog.dismiss();
                    }
                });

            } else {
                show("请检查网络连接是否正常");
            }
        }
    }
}
