/*
 * Shows an order confirmation screen for redeeming one points-shop product. initData reads the
 * product id, quantity and cover image from the launching Intent, builds a one-row list whose
 * footer holds the points total and the confirm button, then asks the shop presenter for the
 * product detail. When the detail arrives, the product type decides whether the address block is
 * hidden or an address list is fetched. Tapping confirm first asks the order presenter for a stock
 * check, and an order is created only when that reply reports state 1. The shared quantity,
 * selected address and product type are kept in fields that the picker listener, the address
 * callbacks and the click handler all read and write.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderPresenter;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.adapters.SlideInBottomAnimationAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators.FadeInAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 确认订单
 */

public class ConfirmOrderActivity extends BasePresenterActivity<IntegralShopPresenter>
        implements IntegralShopConstract.IntegralShopView, IntegralOrderConstract.IntegralOrderView {
    @BindView(R.id.rv_integral_confirm_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_order_address_name)
    TextView addressName;
    @BindView(R.id.tv_order_address_phone)
    TextView addressPhone;
    @BindView(R.id.tv_order_address_detail)
    TextView addressDetail;
    @BindView(R.id.view_confirm_order_address)
    View viewAddress;
    @BindView(R.id.tv_order_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    /**
     * Created lazily, and attached to this activity, either on the first confirm tap or on a stock
     * reply, so both paths reuse one instance.
     */
    private IntegralOrderPresenter integralOrderPresenter;
    /**
     * Address sent as iAddressId when the order is created, with 0 sent when it is null; it must
     * be set before confirming when isType is 41.
     */
    private IntegralAddressRes selectItemAddress;
    private BaseRecyclerAdapter<IntegralShopDetail> mBaseAdapter;
    /**
     * Holds at most one item, because each detail reply clears it before adding.
     */
    List<IntegralShopDetail> mList = new ArrayList<>();
    /**
     * Footer text that the picker listener and the detail callback write; getProductStockSuccess
     * parses it with Integer.parseInt, so it must hold only digits.
     */
    private TextView tvSumIntegral;
    private TextView tvConfirmOrder;
    /**
     * Product type from the last detail reply; stays 0 until the first reply, so the address check
     * on confirm is skipped before then.
     */
    private int isType;
    private int id;

    /**
     * Reassigned every time a row is bound, so it refers to the picker of the row bound most
     * recently.
     */
    private QuantityPicker viewPicker;
    private int quantityInt = 1;

    private String sCover;
    private CustomDialog hintDialog;
    private View parentFootview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_confirm_order);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单确认");
        id = getIntent().getIntExtra("id", 0);
        // Overwrites the initial 1, and becomes 0 when the extra is absent.
        quantityInt = getIntent().getIntExtra("quantityInt", 0);
        sCover = getIntent().getStringExtra("sCover");
        initRecycler();
        initAdapter();
        getNetData();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // 下拉刷新不可用
        mRecyclerView.setPullRefreshEnabled(false);

        // The footer is inflated here without a parent, and its views are looked up by hand; it
        // must exist before any bind or detail reply writes tvSumIntegral.
        View footView = View.inflate(mContext, R.layout.footview_intergel_order, null);
        tvSumIntegral = (TextView) footView.findViewById(R.id.tv_sum_integral);
        tvConfirmOrder = (TextView) footView.findViewById(R.id.btn_confirm_order);
        parentFootview = footView.findViewById(R.id.parent_footview_integral);
        mRecyclerView.setFootView(footView);

        // Read under the same "shop_address" key that getProductInfoDetailSuccess writes.
        long lastRefTime = SharePrefUtil.getLastUpdateTime(ConfirmOrderActivity.this, "shop_address");
        // 设置上次刷新时间
        mRecyclerView.setLastRefreshTime(lastRefTime);

        tvConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 41 demands an address; every other type may confirm without one.
                if (isType == 41) {
                    if (selectItemAddress == null) {
                        show("请添加收货地址");
                        return;
                    }
                }
                if (integralOrderPresenter == null) {
                    integralOrderPresenter = new IntegralOrderPresenter();
                    integralOrderPresenter.attachView(ConfirmOrderActivity.this);
                }
                // Checks stock for the current product and quantity; the order itself is created
                // only in getProductStockSuccess.
                integralOrderPresenter.getProductStockInfo(id, quantityInt, 0, null);
            }
        });
    }

    private void initAdapter() {
        // 初始化适配器
        mBaseAdapter = new BaseRecyclerAdapter<IntegralShopDetail>(mContext, mList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_integral_confirm_order_list;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final IntegralShopDetail item) {
                final ImageView imageLift = holder.getImageView(R.id.img_shop_lift_small);
                TextView tvItemTitle = holder.getTextView(R.id.tv_integral_item_title);
                viewPicker = (QuantityPicker) holder.getView(R.id.quantityPicker);
                TextView tvIntegralNumber = holder.getTextView(R.id.tv_integral_item_number);
                TextView tvIntegralHint = holder.getTextView(R.id.tv_integral_item_gray_hint);
                TextView tvRepertory = holder.getTextView(R.id.tv_repertory);

                tvItemTitle.setText(item.getsName());
                tvIntegralNumber.setText(item.getsRebate() + "");
                // Strikes through the points price shown in grey.
                tvIntegralHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvIntegralHint.setText(item.getsIntegralPrice() + "积分");
                tvRepertory.setText(item.getsStock());


                viewPicker.setQuantitySelected(quantityInt);
                viewPicker.setTextStyle("normal");
                viewPicker.setQuantityPicker(true);
                viewPicker.setQuantityTextColor(R.color.textcolor_light_black);
                viewPicker.setQuantityButtonColor(R.color.gray_light);
                // With stock the picker cannot go below 1; with none it may go down to 0.
                if (item.getiStock() > 0) {
                    viewPicker.setMinQuantity(1);
                } else {
                    viewPicker.setMinQuantity(0);
                }
                // The maximum is the stock unless the preset quantity is already higher, in which
                // case it is the preset quantity, so the starting value stays inside the range;
                // for example stock 3 with quantity 5 gives a maximum of 5.
                if (item.getiStock() >= viewPicker.getQuantity()) {
                    viewPicker.setMaxQuantity(item.getiStock());
                } else {
                    viewPicker.setMaxQuantity(viewPicker.getQuantity());
                }

                viewPicker.setOnQuantityChangeListener(new QuantityPicker.OnQuantityChangeListener() {
                    @Override
                    public void onValueChanged(int quantity) {
                        // Keeps the shared quantity in step so that the stock check and iCount use
                        // the value on screen.
                        quantityInt = quantity;
                        // Total points are quantity times the per-unit rebate, e.g. 3 × 200 = 600
                        // shown in the footer.
                        int iNumRebate = quantity * item.getiRebate();
                        tvSumIntegral.setText(iNumRebate + "");
                    }
                });
                // The image comes from the cover URL passed in the Intent, not from the item, and
                // is converted with StringUtils.utf8Togb2312 before loading.
                if (!TextUtils.isEmpty(sCover)) {
                    holder.getImageView(R.id.img_shop_lift_small).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Picasso.with(mContext)
                            .load(StringUtils.utf8Togb2312(sCover))
                            .config(Bitmap.Config.RGB_565)
                            .into(imageLift, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    // Falls back to the default image when loading fails, the same
                                    // image used when no cover is given.
                                    imageLift.setImageResource(R.drawable.defalt_img_not);
                                }
                            });
                } else {
                    imageLift.setImageResource(R.drawable.defalt_img_not);
                }
            }
        };

        // Items fade in, and the wrapping adapter slides rows up from the bottom only on their
        // first appearance, over 500 ms with an overshoot tension of 0.5.
        mRecyclerView.setItemAnimator(new FadeInAnimator());
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(mBaseAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(500);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(alphaAdapter);
    }

    /**
     * Reloads the product detail; it is called at start, after an address is added, on result
     * 26265, and when stock turns out to be insufficient.
     */
    public void getNetData() {
        mPresenter.getProductInfoDetail(id);
    }

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetail) {
        // Records and persists the current time as the last refresh under "shop_address".
        long currTime = System.currentTimeMillis();
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(mContext, "shop_address");

        //判断是否为实物
        if (shopDetail.getiProductTypeID() == 14) {
            viewAddress.setVisibility(View.GONE);
        } else if (shopDetail.getiProductTypeID() == 15) {
            viewAddress.setVisibility(View.GONE);
        } else if (shopDetail.getiProductTypeID() == 16) {
            viewAddress.setVisibility(View.GONE);
        } else if (shopDetail.getiProductTypeID() == 41) {
            mPresenter.getProductAddressList();
        }
        // Stored after the branch, and read later by the confirm click.
        isType = shopDetail.getiProductTypeID();
        Log.i("FKH", shopDetail.getiCardTypeID() + "是否是实物");
        // The total is recomputed from the stored quantity, e.g. 2 × 500 = 1000.
        tvSumIntegral.setText((quantityInt * shopDetail.getiRebate()) + "");
        mList.clear();
        mList.add(shopDetail);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {
        // Picks the last entry whose iIsDefault is 1, because the loop never breaks; when there is
        // none it falls back to the first entry, so [A, B(default)] selects B and [A, B] selects
        // A.
        IntegralAddressRes addressItem = null;
        if (addressResList != null && addressResList.size() > 0) {
            for (int i = 0; i < addressResList.size(); i++) {
                if (addressResList.get(i).getiIsDefault() == 1) {
                    addressItem = addressResList.get(i);
                }
            }
            if (addressItem != null) {
                selectItemAddress = addressItem;
                bindingAddressData(addressItem);
            } else {
                selectItemAddress = addressResList.get(0);
                bindingAddressData(addressResList.get(0));
            }
            viewAddress.setVisibility(View.VISIBLE);
            tvNoAddressHint.setVisibility(View.GONE);
        } else {
            // A null or empty list shows the hint instead, and the hint opens the add-address
            // screen when tapped.
            viewAddress.setVisibility(View.GONE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getProductAddressFailed() {
        // A failed fetch is treated the same as an empty list.
        viewAddress.setVisibility(View.GONE);
        tvNoAddressHint.setVisibility(View.VISIBLE);
    }

    private void bindingAddressData(IntegralAddressRes address) {
        addressName.setText(address.getsName());
        addressPhone.setText(address.getsMobile());
        // City and street address are joined with a single space.
        addressDetail.setText(address.getsCity() + " " + address.getsAddress());
    }

    @Override
    public void getProductInfoDetailFailed() {

    }

    /**
     * Callbacks from the two contracts that this screen does not act on are left empty.
     */
    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> shopListResult) {

    }

    @Override
    public void getProductInfoListFailed(Result mResult) {

    }

    @Override
    public void getProductStockSuccess(Result<ProductStock> mResult, ProductStock mProductStock, int iRebate, int quantity, QuantityPicker viewPicker) {
        // State 1 is treated as stock being available for the day.
        if (mProductStock.getiIsState() == 1) {
            //有当日库存
            if (integralOrderPresenter == null) {
                integralOrderPresenter = new IntegralOrderPresenter();
                integralOrderPresenter.attachView(this);
            }
            Map<String, Object> params = new HashMap<>();
            // iCount comes from the stored quantityInt rather than the quantity argument, and
            // iAllIntegral is parsed from the footer text.
            params.put("iAddressId", selectItemAddress == null ? 0 : selectItemAddress.getId());
            params.put("iProductId", id);
            params.put("iCount", quantityInt);
            params.put("iAllIntegral", Integer.parseInt(tvSumIntegral.getText().toString()));
            integralOrderPresenter.orderCreate(params);
        } else {
            // Otherwise the detail is reloaded, so the stock and picker limits are refreshed
            // before the message is shown.
            getNetData();
            show("库存不足");
        }
    }

    @Override
    public void getProductStockFail(Result mResult, QuantityPicker viewPicker) {
        // Puts the picker back to the stored quantity when a picker is given.
        if (viewPicker != null) {
            viewPicker.setQuantitySelected(quantityInt);
        }
    }

    /**
     * The request codes used here are the ones that onActivityResult matches: 0x262 for adding an
     * address and 26263 for choosing one.
     */
    @OnClick({R.id.address_select, R.id.tv_order_no_address_hint, R.id.main_header_iv_left})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_order_no_address_hint:
                intent = new Intent(mContext, IntegralAddressEditActivity.class);
                intent.putExtra("flag", "confirmOrderNoneAddress");
                startActivityForResult(intent, 0x262);
                break;
            case R.id.address_select:
                intent = new Intent(mContext, IntegralAddressActivity.class);
                startActivityForResult(intent, 26263);
                break;
            case R.id.main_header_iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adding an address returns 0x266; reloading the detail then refetches the address list
        // for type 41.
        if (requestCode == 0x262 && resultCode == 0x266) {
            //手动添加地址成功提交跳转到此页面
            getNetData();
        } else if (requestCode == 26263 && resultCode == 26264) {
            //从地址列表选择地址跳转到此页面
            selectItemAddress = (IntegralAddressRes) data.getSerializableExtra("selectItemAddress");
            if (selectItemAddress != null) {
                bindingAddressData(selectItemAddress);
            }
        } else if (resultCode == 26265) {
            getNetData();
        }
    }

    @Override
    public void orderCreateSuccess(Result<Object> mResult) {
        //兑换成功
        if (hintDialog == null) {
            // The dialog is built once, using the server message or a default text, and is reused
            // on later successes.
            hintDialog = new CustomDialog(mContext, "确定", TextUtils.isEmpty(mResult.Message.getsContent()) ? "兑换成功" : mResult.Message.getsContent(), 2, "温馨提示");
            hintDialog.setCancelable(true);
        }
        hintDialog.show();
        // The listener is set again on every success; confirm opens the order list and closes this
        // screen.
        hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                startActivity(new Intent(mContext, IntegralOrderActivity.class));
                finish();
                hintDialog.dismiss();
            }

            @Override
            public void doCancel() {
                hintDialog.dismiss();
            }
        });
    }

    @Override
    public void orderCreateFail(Result<Object> mResult) {
        // Shows the server message, or a default text when the message is empty.
        if (TextUtils.isEmpty(mResult.Message.getsContent())) {
            show("兑换失败");
        } else {
            show(mResult.Message.getsContent());
        }
    }

    @Override
    public void getOrderDetailSuccess(IntegralOrderDetail integralorderdetail) {

    }

    @Override
    public void getOrderDetailFail(Result mResult) {

    }

    @Override
    public void getRechardSucess(SingleStringResult singlestringresult) {

    }

    @Override
    public void getRechardFail() {

    }

    @Override
    public void getOrderListSuccess(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> integralorderlist) {

    }

    @Override
    public void getOrderListFailed(Result mResult) {

    }

    @Override
    public void getUserinfoSuccess(Userinfo userinfo) {

    }

    @Override
    public void getUserinfoFail() {

    }

    @Override
    protected void onResume() {
        // Only defers to the base class.
        super.onResume();
    }

}
