/*
 * Shows one points-mall product and lets the user start exchanging it. On each onResume where the
 * user is logged in, loadData asks IntegralShopPresenter for the product with the intent's id.
 * getProductInfoDetailSuccess then fills the banner, the prices, the stock and the HTML
 * description, and enables or locks the exchange button and QuantityPicker according to the
 * product's state. Pressing will_start asks a lazily created IntegralOrderPresenter to check
 * stock, and getProductStockSuccess either opens ConfirmOrderActivity for a result or reloads and
 * shows a message. Pull-to-refresh reruns loadData, and the picker's listener keeps quantityInt in
 * step with the user's choice.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.ImageBanner;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderPresenter;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.view.GlideImageLoader;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopDetailActivity extends BasePresenterActivity<IntegralShopPresenter> implements IntegralShopConstract.IntegralShopView, IntegralOrderConstract.IntegralOrderView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.view_integral_banner)
    Banner mBannerView;
    @BindView(R.id.title_shop_detail)
    TextView tvTitleDetail;
    @BindView(R.id.img_no_data_icon)
    ImageView bannerNoDataIcon;
    @BindView(R.id.tv_integral_gray_hint)
    TextView tvGrayHintRight;
    @BindView(R.id.price_shop_detail_right)
    TextView tvPriceShopRight;
    @BindView(R.id.price_shop_detail)
    TextView tvPriceShop;
    @BindView(R.id.consult_price)
    TextView tvConsultPrice;
    @BindView(R.id.quantityPicker)
    QuantityPicker viewPicker;
    @BindView(R.id.tv_inventory_number)
    TextView tvInventoryNumber;
    /**
     * Stock text from the last detail response, written to tvInventoryNumber; unlike the fields
     * around it, it has no view binding.
     */
    String Stock;
    @BindView(R.id.my_SwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.scrollview_shop)
    ScrollView scrollView;
    @BindView(R.id.notice_detail_content)
    WebView content;
    @BindView(R.id.main_header_iv_left)
    View headerLeft;
    @BindView(R.id.will_start)
    TextView tvWillStart;

    /**
     * Product id from the intent extra "id", or 0 when the extra is absent; used for every detail
     * load, the stock check and the order intent.
     */
    private int id;
    /**
     * Cover value from the intent, used only to pass on to ConfirmOrderActivity.
     */
    private String sCover;
    /**
     * Created on the first will_start click and attached to this activity, so its results arrive
     * in the IntegralOrderView methods below.
     */
    private IntegralOrderPresenter integralOrderPresenter;
    /**
     * Banner image URLs, rebuilt from scratch on each successful detail load.
     */
    private List<String> mBannerListStr = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_shop_detail);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        tvTitle.setText("积分商城");
        id = getIntent().getIntExtra("id", 0);
        sCover = getIntent().getStringExtra("sCover");
        WebSettings webSettings = content.getSettings();
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(false);
        // JavaScript must be enabled for the image-resizing script that onPageFinished injects
        // into each loaded page.
        webSettings.setJavaScriptEnabled(true);
        content.setWebViewClient(vieClient);
        content.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        //quantity
        viewPicker.setQuantitySelected(quantityInt);
        viewPicker.setTextStyle("normal");
        // Minimum is 0 until the first detail load; getProductInfoDetailSuccess raises it to 1 for
        // exchangeable products.
        viewPicker.setMinQuantity(0);
        viewPicker.setQuantityPicker(true);
        viewPicker.setQuantityTextColor(R.color.textcolor_light_black);
        // Keeps quantityInt in step with the picker, because the will_start click sends
        // quantityInt to the stock check.
        viewPicker.setOnQuantityChangeListener(new QuantityPicker.OnQuantityChangeListener() {
            @Override
            public void onValueChanged(int quantity) {
                quantityInt = quantity;
            }
        });

        // The refresh spinner starts 5 px and ends 160 px from the top (0X5 and 0XA0), and scales
        // as it moves.
        mySwipeRefreshLayout.setProgressViewOffset(true, 0X5, 0XA0);
        mySwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
// 颜色变化
        mySwipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent
        );
// 设置下拉刷新是否可用
        mySwipeRefreshLayout.setEnabled(true);
//滑动事件
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Swiping reloads the product; the spinner is stopped in both detail
                        // callbacks, whether the load succeeds or fails.
                        loadData();
                    }
                }
        );
    }

    @Override
    public void loadData() {
        // The result comes back through getProductInfoDetailSuccess or getProductInfoDetailFailed.
        mPresenter.getProductInfoDetail(id);
    }

    /*
    商品数量 默认值为0
     */
    private int quantityInt = 0;

    @OnClick({R.id.main_header_iv_left, R.id.will_start})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_header_iv_left:
                onBackPressed();
                break;
            case R.id.will_start:
                // Built only when the user first tries to exchange; later clicks reuse the same
                // attached presenter.
                if (integralOrderPresenter == null) {
                    integralOrderPresenter = new IntegralOrderPresenter();
                    integralOrderPresenter.attachView(this);
                }
                // Checks stock for quantityInt items; the answer comes back in
                // getProductStockSuccess together with the same picker.
                integralOrderPresenter.getProductStockInfo(id, quantityInt, 0, viewPicker);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back action, including the header back icon, sets result code 4485 for the caller
        // before finishing.
        setResult(4485);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 26262 is the request code used to open ConfirmOrderActivity; only its result 26261 also
        // closes this screen, and any other result leaves it open.
        if (requestCode == 26262) {
            if (resultCode == 26261) {
                finish();
            }
        }

    }

    // 在主线程中加载商品描述
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1001 carries the IntegralShopDetail from getProductInfoDetailSuccess; the
            // no-argument Handler is bound to the looper of the thread that builds the activity,
            // so the WebView is updated on that thread.
            if (msg.what == 1001) {
                IntegralShopDetail resDetailInfo = (IntegralShopDetail) msg.obj;
                // sRemark is rendered as UTF-8 HTML text instead of being fetched from a URL;
                // afterwards the scroll view moves 20 px down.
                content.loadDataWithBaseURL("about:blank", resDetailInfo.getsRemark(), "text/html", "utf-8", "");
                scrollView.smoothScrollTo(0, 20);
            }
        }
    };

    WebViewClient vieClient = new WebViewClient() {
        //页面加载完成时
        @Override
        public void onPageFinished(WebView view, String url) {
            // After each page load, the script sets every img width to the body's client width
            // minus 16 px so pictures fit the view; for example, a 360 px body gives 344 px
            // images.
            super.onPageFinished(view, url);
            //js方法体
            String js = "var imgs = document.getElementsByTagName('img');" +
                    "for(var i = 0; i<imgs.length; i++){" +
                    "var w = imgs[i].width;" +
                    "var h = imgs[i].height;" +
                    "imgs[i].width = (document.body.clientWidth-16)}";
            //调用js
            view.loadUrl("Javascript:" + js);
        }

        //页面error时
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens inside this same WebView, and returning true tells WebView that the
            // app has handled the navigation.
            content.loadUrl(url);
            return true;
        }
    };

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetail) {
        Log.i("lyh", shopDetail.toString());
        // The description is handed to the handler instead of being loaded here, while the other
        // views below are set directly in this callback.
        Message msg = new Message();
        msg.obj = shopDetail;
        msg.what = 1001;
        handler.sendMessage(msg);
        mySwipeRefreshLayout.setRefreshing(false);
        Stock = shopDetail.getsStock();
        // Cleared first so a refresh replaces the banner list instead of appending duplicate URLs
        // to it.
        mBannerListStr.clear();
        List<ImageBanner> imagesList = shopDetail.getImages();
        if (imagesList != null) {
            if (imagesList.size() > 0) {
                for (int i = 0; i < imagesList.size(); i++) {
                    // Each image's sUrl goes through StringUtils.utf8Togb2312 before Glide loads
                    // it; a null or empty images list leaves the banner with no images.
                    mBannerListStr.add(StringUtils.utf8Togb2312(imagesList.get(i).getsUrl()));
                }
            }
        }

        //banner加载
        mBannerView.setImageLoader(new GlideImageLoader());
        mBannerView.setImages(mBannerListStr);
        //点击事件
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBannerView.start();
        mBannerView.startAutoPlay();
        // An empty image list shows the placeholder icon; otherwise the icon is hidden.
        if (mBannerListStr.size() == 0) {
            bannerNoDataIcon.setVisibility(View.VISIBLE);
        } else {
            bannerNoDataIcon.setVisibility(View.GONE);
        }

        tvTitleDetail.setText(shopDetail.getsName());//商品标题
        tvPriceShop.setText(shopDetail.getsRebate() + "");//商品返点
        tvPriceShopRight.setText(shopDetail.getsIntegralPrice() + "积分");
        // Draws a line through the points price text.
        tvPriceShopRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvGrayHintRight.setText(shopDetail.getsCount());
        tvConsultPrice.setText("市场参考价 : " + shopDetail.getdMarket() + "元");
        tvInventoryNumber.setText(Stock.toString());
        //已抢完
        if (shopDetail.getiState() == 2) {
            viewPicker.setQuantityPicker(false);
            tvWillStart.setEnabled(false);
            tvWillStart.setText("已抢完");
            tvWillStart.setBackgroundResource(R.drawable.shape_red_center_gray);
            tvWillStart.setTextColor(getResources().getColor(R.color.textcolor_gray));
            viewPicker.setMinQuantity(0);
            viewPicker.setMaxQuantity(0);
            viewPicker.setQuantitySelected(0);
        } else if (shopDetail.getiState() == 1 || shopDetail.getiProductTypeID() == 1001) {
            viewPicker.setQuantityPicker(true);
            tvWillStart.setEnabled(true);
            tvWillStart.setText("立即兑换");
            tvWillStart.setBackgroundResource(R.drawable.shape_red_center_shi);
            tvWillStart.setTextColor(getResources().getColor(R.color.white));
            // A picker still at its initial 0 is moved to 1, so the first exchange starts with one
            // item.
            if (viewPicker.getQuantity() == 0) {
                viewPicker.setQuantitySelected(1);
            }

            // The maximum is the stock unless the current choice already exceeds it, in which case
            // the choice becomes the maximum: stock 5 with choice 1 gives max 5, and stock 0 with
            // choice 1 gives max 1. Type 1001 has no limit.
            if (shopDetail.getiProductTypeID() != 1001) {
                if (shopDetail.getiStock() >= viewPicker.getQuantity()) {
                    viewPicker.setMaxQuantity(shopDetail.getiStock());
                } else {
                    viewPicker.setMaxQuantity(viewPicker.getQuantity());
                }
            } else {
                viewPicker.setMaxQuantity(Integer.MAX_VALUE);
            }
            viewPicker.setMinQuantity(1);
        }

    }

    @Override
    public void getProductInfoDetailFailed() {
        // Only stops the spinner; the views keep the data from the previous load.
        mySwipeRefreshLayout.setRefreshing(false);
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

    @Override
    public void getProductInfoListFailed(Result mResult) {

    }

    @Override
    public void getOrderListSuccess(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> integralorderlist) {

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
    public void getOrderDetailSuccess(IntegralOrderDetail integralorderdetail) {

    }

    @Override
    public void getOrderDetailFail(Result mResult) {

    }

    @Override
    public void getProductStockSuccess(Result<ProductStock> mResult, ProductStock mProductStock, int iRebate, int quantity, QuantityPicker viewPicker) {
        // iIsState 1 means the stock check passed, and ConfirmOrderActivity gets the id, the
        // picker's current quantity and sCover, with request code 26262 handled in
        // onActivityResult.
        if (mProductStock.getiIsState() == 1) {
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("quantityInt", viewPicker.getQuantity());
            intent.putExtra("sCover", sCover);
            startActivityForResult(intent, 26262);
        } else {
            // Otherwise the product is reloaded to show fresh stock, and the server's message is
            // shown, or a fixed stock-shortage text when that message is empty.
            loadData();
            if (TextUtils.isEmpty(mResult.Message.getsContent())) {
                show("库存不足");
            } else {
                show(mResult.Message.getsContent());
            }
        }
    }

    @Override
    public void getProductStockFail(Result mResult, QuantityPicker viewPicker) {
    }

    @Override
    public void getRechardSucess(SingleStringResult singlestringresult) {

    }

    @Override
    public void getRechardFail() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including first start and return from ConfirmOrderActivity, so the
        // detail is fetched again each time; a logged-out user is sent to SmsVerifyLoginActivity
        // and this screen closes.
        if (MyApplication.isLogin()) {
            loadData();
        } else {
            finish();
            startActivity(new Intent(this, SmsVerifyLoginActivity.class));
        }
    }


    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {

    }

    @Override
    public void getProductAddressFailed() {

    }
}
