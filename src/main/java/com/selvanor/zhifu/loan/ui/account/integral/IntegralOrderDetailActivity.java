/*
 * Shows one points-exchange order. initData reads the order id from the launching Intent, builds a
 * list with a header (order number, time, recipient, first product) and a footer (total points,
 * remarks), then asks the presenter for the detail if the network is up. getOrderDetailSuccess
 * fills the header and footer, gathers every product's CouponItem entries into mList, and
 * refreshes the adapter, which draws them as card and password rows. The product type it stores in
 * iProductType changes how rows bind and what a tap on the card icon does. For type 80, that tap
 * opens RechargePhoneActivity, and a matching result reloads the detail.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralNumberListItem;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.IntegralOrderListItem;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 订单详情
 */

public class IntegralOrderDetailActivity extends BasePresenterActivity<IntegralOrderPresenter>
        implements IntegralOrderConstract.IntegralOrderView {

    @BindView(R.id.xr_my_shop)
    XRecyclerView mRecyclerView;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    /**
     * The header and footer views and their children are looked up by hand in initRecyclerView,
     * not bound by ButterKnife, so they are null until that method has run.
     */
    View headerView;
    View footView;
    TextView tvOdernumber;
    TextView tvExchangetime;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvIntegraltitle;
    TextView tvIntegralnumber;
    TextView tvIntegral;
    TextView tvSmark;

    ImageView imgShop;

    RelativeLayout rlAddress;
    View vwAddress;

    TextView tvTotol;
    View vwFoot;

    private List<IntegralNumberListItem> mList = new ArrayList<>();
    private BaseRecyclerAdapter<IntegralNumberListItem> mBaseAdapter;

    /**
     * The order id from the Intent extra "id", or 0 when the extra is missing; onActivityResult
     * reuses it to fetch the detail again.
     */
    int id;
    /**
     * Gathers every product's CouponItem list while the response is read, and fills the rows.
     */
    List<IntegralNumberListItem> couponItem;
    /**
     * The type of the first product, 0 until a detail arrives; it is set before
     * notifyDataSetChanged, so rows bound after a load see the new value.
     */
    private int iProductType = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分订单");
        id = getIntent().getIntExtra("id", 0);

        // initRecyclerView must come before getNetData, because the success callback writes into
        // the header and footer views that it looks up.
        initRecyclerView();
        initAdapter();
        getNetData();


    }


    private void initAdapter() {
        // The adapter draws from mList itself, so getOrderDetailSuccess changes the rows by
        // editing that list and then notifying the adapter.
        mBaseAdapter = new BaseRecyclerAdapter<IntegralNumberListItem>(mContext, mList) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_detali_list;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final IntegralNumberListItem item) {

                RelativeLayout llCard = (RelativeLayout) holder.getView(R.id.ll_card);
                RelativeLayout llPassword = (RelativeLayout) holder.getView(R.id.ll_password);
                ImageView imgCard = holder.getImageView(R.id.img_card);
                ImageView imgPassword = holder.getImageView(R.id.img_password);

                TextView tvPayState = holder.getTextView(R.id.tv_detalis_pay);
                TextView tvTopLift = holder.getTextView(R.id.tv_title_lift);
                TextView tvBottomLift = holder.getTextView(R.id.tv_title_bottom_lift);

                // By default the card row and password row each appear only when their text is
                // non-empty; the type-80 branch below may override this.
                if (TextUtils.isEmpty(item.sCardNum)) {
                    llCard.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_card, item.sCardNum);
                    llCard.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(item.sPassWord)) {
                    llPassword.setVisibility(View.GONE);
                } else {
                    llPassword.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_password, item.sPassWord);
                }

                // For type 80 the card row is always shown, with the card number as its top label.
                // The password row is reused to show the recharge mobile. An iRechargeState of 0
                // shows the recharge icon and hides both the state text and the mobile row. Any
                // other state shows sRechargeState and the mobile row.
                if (iProductType == 80) {
                    llCard.setVisibility(View.VISIBLE);

                    tvBottomLift.setText("充值号码");
                    tvTopLift.setText(TextUtils.isEmpty(item.getsCardNum())?"":item.getsCardNum());
                    holder.setText(R.id.tv_card, "");
                    holder.setText(R.id.tv_password, TextUtils.isEmpty(item.getsRechargeMobile())?"":item.getsRechargeMobile());
                    imgPassword.setVisibility(View.GONE);

                    if (item.iRechargeState == 0) {
                        imgCard.setVisibility(View.VISIBLE);
                        imgCard.setImageResource(R.drawable.icon_chongzhi);

                        tvPayState.setVisibility(View.GONE);
                        llPassword.setVisibility(View.GONE);
                    } else {
                        imgCard.setVisibility(View.GONE);

                        tvPayState.setVisibility(View.VISIBLE);
                        tvPayState.setText(item.sRechargeState);

                        llPassword.setVisibility(View.VISIBLE);
                    }
                }


                // For type 80, a tap starts RechargePhoneActivity with the row's iOrderDetailId
                // under request code 112. For any other type, it copies sCardNum to the clipboard
                // as plain text.
                imgCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iProductType == 80) {
                            Intent intent = new Intent();
                            intent.putExtra("id", item.iOrderDetailId);
                            intent.setClass(mContext, RechargePhoneActivity.class);
                            startActivityForResult(intent, 112);
                        } else {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, item.sCardNum.toString());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            show("复制成功");
                        }


                    }
                });

                // Copies sPassWord to the clipboard; for type 80 this icon is hidden, so the copy
                // is reached only for other types.
                imgPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText(null, item.sPassWord.toString());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        show("复制成功");
                    }
                });
            }
        };


        // Rows fade in on change; with setFirstOnly(true) the slide-in from the bottom plays only
        // the first time each position appears, over 500 ms with a mild overshoot of tension 0.5.
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);

    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Pull-to-refresh is off, so the detail reloads only on a successful return from the
        // recharge screen.
        mRecyclerView.setPullRefreshEnabled(false);

        // Both layouts are inflated with no parent and handed to XRecyclerView as its header and
        // footer.
        headerView = View.inflate(this, R.layout.activity_integral_order_detail, null);
        mRecyclerView.addHeaderView(headerView);

        footView = View.inflate(this, R.layout.footview_detail, null);
        mRecyclerView.setFootView(footView);

        tvTotol = (TextView) footView.findViewById(R.id.tv_totlal);
        tvSmark = (TextView) footView.findViewById(R.id.tv_smark);

        tvOdernumber = (TextView) headerView.findViewById(R.id.tv_order_number);
        tvExchangetime = (TextView) headerView.findViewById(R.id.tv_exchange_time);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvPhone = (TextView) headerView.findViewById(R.id.tv_phone);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_address);


        imgShop = (ImageView) headerView.findViewById(R.id.img_shop_lift_small);
        tvIntegraltitle = (TextView) headerView.findViewById(R.id.tv_integral_item_title);
        tvIntegralnumber = (TextView) headerView.findViewById(R.id.tv_integral_item_number);
        tvIntegral = (TextView) headerView.findViewById(R.id.tv_integral);


        vwAddress = headerView.findViewById(R.id.vw_address);
        rlAddress = (RelativeLayout) headerView.findViewById(R.id.rl_address);
        vwFoot = footView.findViewById(R.id.view_foot);
    }


    /**
     * 获取详情网络数据
     */
    private void getNetData() {
        // When offline it shows a toast and sends no request; nothing retries later.
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getOrderDetail(id);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }


    @Override
    public void getOrderListSuccess(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> integralOrderList) {

    }

    @Override
    public void getOrderListFailed(Result mResult) {

    }

    @Override
    public void orderCreateSuccess(Result<Object> mResult) {

    }

    @Override
    public void orderCreateFail(Result<Object> mResult) {

    }


    @Override
    public void getOrderDetailSuccess(IntegralOrderDetail integralOrderDetail) {

        // Clearing first keeps a reload after a recharge from adding the rows twice.
        mList.clear();
        Log.i("lyh", integralOrderDetail.toString());
        tvOdernumber.setText("订单号:" + integralOrderDetail.sOrderCode);
        tvExchangetime.setText("兑换时间:" + integralOrderDetail.sCreateDate);
        // The address block is hidden when any of name, mobile or address is exactly the empty
        // string; otherwise all three are shown.
        if ("".equals(integralOrderDetail.sName) || "".equals(integralOrderDetail.sMobile) || "".equals(integralOrderDetail.sAddress)) {
            tvAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
            vwAddress.setVisibility(View.GONE);
        } else {
            tvName.setText("收货人:" + integralOrderDetail.sName);
            tvPhone.setText(integralOrderDetail.sMobile);
            // "^" acts as a line separator in the address, so "Room 1^Street 2" is shown on two
            // lines; remarks are handled the same way below.
            String sAddress = integralOrderDetail.sAddress.replace("^", "\n");
            tvAddress.setText("收货地址:" + sAddress);
            tvAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
            vwAddress.setVisibility(View.VISIBLE);
        }

        tvTotol.setText("" + integralOrderDetail.iAllIntegral);
        List<IntegralOrderListItem> products = integralOrderDetail.Products;

        // The header shows only the first product, so the response must contain at least one
        // product.
        IntegralOrderListItem integralOrderListItem = products.get(0);
        // A null or empty sRemarks gives empty text, and the footer is hidden below.
        String remarks = TextUtils.isEmpty(integralOrderDetail.sRemarks) ? "" : integralOrderDetail.sRemarks.replace("^", "\n");
        tvSmark.setText(remarks);

        if (TextUtils.isEmpty(integralOrderDetail.sRemarks)) {
            vwFoot.setVisibility(View.GONE);
        } else {
            vwFoot.setVisibility(View.VISIBLE);
        }
        iProductType = integralOrderListItem.iProductTypeID;


        // 加载图片
        if (!TextUtils.isEmpty(integralOrderListItem.sCover)) {
            // The cover is decoded as RGB_565 (two bytes per pixel, no alpha). On a load error, or
            // when sCover is empty, the default image is shown.
            Picasso.with(mContext)
                    .load(StringUtils.utf8Togb2312(integralOrderListItem.sCover))
                    .config(Bitmap.Config.RGB_565)
                    .into(imgShop, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            imgShop.setImageResource(R.drawable.defalt_img_not);

                        }
                    });
        } else {
            imgShop.setImageResource(R.drawable.defalt_img_not);
        }
        tvIntegraltitle.setText(integralOrderListItem.sName);
        tvIntegralnumber.setText("数量:" + integralOrderListItem.iCount);
        tvIntegral.setText(integralOrderListItem.iIntegral + "积分");

        // Entries from all products are gathered and products with a null list are skipped; for
        // example, products with 2 and 3 entries give 5 rows.
        couponItem = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            IntegralOrderListItem product = products.get(i);
            if (product.CouponItem != null) {
                couponItem.addAll(product.CouponItem);
            }
        }
        // The product type 1000 or 41 produces no rows; every other type shows the gathered
        // entries.
        if (integralOrderListItem.iProductTypeID == 1000 || integralOrderListItem.iProductTypeID == 41) {
            mList.clear();
        } else {
            if (couponItem.size() > 0) {
                mList.addAll(couponItem);
            }

            mBaseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getProductStockSuccess(Result<ProductStock> mResult, ProductStock mProductStock, int iRebate, int quantity, QuantityPicker viewPicker) {

    }

    @Override
    public void getProductStockFail(Result mResult, QuantityPicker viewPicker) {

    }

    @Override
    public void getOrderDetailFail(Result mResult) {

    }

    @Override
    public void getRechardSucess(SingleStringResult singleStringResult) {

    }

    @Override
    public void getRechardFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 112 comes from the card-icon tap. Only a result code of 136 triggers a
        // refetch, and this path does not check connectivity.
        if (requestCode == 112 && resultCode == 136) {
            mPresenter.getOrderDetail(id);
        }
    }
}
