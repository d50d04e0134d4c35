/*
 * Shows a web page in a WebView, opened with a POST of the intent's URL and byte body, under a
 * title bar and with a load progress bar. Navigation is intercepted. A URL containing app_notice
 * sets result 4102, posts refresh_mine on EventBus and finishes. One containing appReturn sets
 * result 1002, posts AuthenticationOk, finishes, and also has AppManager finish RechargeActivity
 * and CardVerifyActivity. Any other URL loads in the same WebView. The back key and the header
 * back button take the appReturn exit without stepping back through page history.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.ui.account.recharge.RechargeActivity;

import org.greenrobot.eventbus.EventBus;

public class FuyouWebActivity extends BaseSimpleActivity {
    /**
     * Callers pass the URL and the POST body under these keys; the title uses the literal key
     * titlename in initData().
     */
    public static final String INTENT_EXTRA_KEY_APIURL = "intent_extra_key_apiurl";
    public static final String INTENT_EXTRA_KEY_POSTDATA = "intentW_extra_key_postdata";//POST参数


    private String apiUrl;
    private String titlename;
    private byte[] postData;
    @BindView(R.id.main_header_tv_text)
    TextView tvtitle;//网页的标题
    @BindView(R.id.jzhWebView)
    WebView contailView;//富友的H5网页
    @BindView(R.id.pro_banner)
    ProgressBar mProgressBar;


    @Override
    protected void setContentView() {
        setContentView(com.selvanor.zhifu.loan.R.layout.activity_jzh_web);

    }

    @Override
    protected void initData() {
        this.apiUrl = getIntent().getStringExtra(INTENT_EXTRA_KEY_APIURL);
        this.titlename = getIntent().getStringExtra("titlename");
        // postData is null when the extra is absent.
        this.postData = getIntent().getByteArrayExtra(INTENT_EXTRA_KEY_POSTDATA);
        Log.i("FXT", "URL:" + apiUrl);
        tvtitle.setText(titlename);
        webView();
    }



    /*
    **加载WebView
    * */
    private void webView() {
        // With a null or empty URL nothing is loaded, and none of the clients or settings below
        // are applied.
        if (!TextUtils.isEmpty(apiUrl)) {
            // postUrl sends postData as the body of a POST request to apiUrl.
            contailView.postUrl(apiUrl, postData);
            contailView.setWebChromeClient(new WebChromeClient());
            contailView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i("HY","富友URL："+url);
                    // contains() matches anywhere in the URL, query included; app_notice is tested
                    // first, so a URL holding both strings takes this branch.
                    if (url.contains("app_notice")) {
                        view.loadUrl(url);
                        FuyouWebActivity.this.setResult(4102);
                        EventBus.getDefault().post("refresh_mine");
                        FuyouWebActivity.this.finish();
                    } else if(url.contains("appReturn")){
                        FuyouWebActivity.this.setResult(1002);
                        EventBus. getDefault().post("AuthenticationOk");
                        FuyouWebActivity.this.finish();
                        // The same set of exit steps appears in both overloads, in onBackPressed()
                        // and in back(), so any change to it must be made in all four places.
                        AppManager.getAppManager().finishActivity(RechargeActivity.class);
                        AppManager.getAppManager().finishActivity(CardVerifyActivity.class);

                    }else {
                        Log.i("FXT", "加载URL"+url);
                        view.loadUrl(url);//仍然在本页面
                    }
                    // Returning true means the WebView does not load the URL itself; the else
                    // branch loads it explicitly so links stay in this screen.
                    return true;
                }

                // From API N the WebView calls this overload, which checks "app_notice" and
                // "appReturn" like the one above.
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.i("HY","富友URL："+request.getUrl());
                    if (request.getUrl().toString().contains("app_notice")) {
                        view.loadUrl(request.getUrl().toString());
                        FuyouWebActivity.this.setResult(4102);
                        EventBus.getDefault().post("refresh_mine");
                        FuyouWebActivity.this.finish();
                    } else if(request.getUrl().toString().contains("appReturn")){
                        FuyouWebActivity.this.setResult(1002);
                        EventBus. getDefault().post("AuthenticationOk");
                        FuyouWebActivity.this.finish();
                        AppManager.getAppManager().finishActivity(RechargeActivity.class);
                        AppManager.getAppManager().finishActivity(CardVerifyActivity.class);

                    }else {
                        Log.i("FXT", "加载URL");
                        view.loadUrl(request.getUrl().toString());
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    return super.shouldOverrideKeyEvent(view, event);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // On any SSL error the load is cancelled, so a page with a certificate problem
                    // is not shown.
                    handler.cancel();
                }
            });
            contailView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                    // 响应进度发生变化时的事件处理
                    try {
                        mProgressBar.setProgress(newProgress);// 设置进度值
                        // The bar is hidden once a load reaches 100, and nothing here shows it
                        // again, so later page loads show no progress.
                        if (newProgress == 100) {
                            mProgressBar.setVisibility(View.GONE);// 不显示进度条
                        }
                    } catch (Exception e) {

                    }
                }

            });
            contailView.setVerticalScrollbarOverlay(true);
            contailView.requestFocus();
            // Cache and history are cleared each time the screen opens, and with LOAD_NO_CACHE
            // below, pages are fetched from the network.
            contailView.clearCache(true);
            contailView.clearHistory();

            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().startSync();
            // Session cookies from earlier visits are removed, so the page starts without a prior
            // session.
            CookieManager.getInstance().removeSessionCookie();
            WebSettings settings = contailView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // A wide viewport with overview mode scales the page to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            //支持缩放
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setDomStorageEnabled(true);
            settings.setSavePassword(false);
            // From Lollipop on, mixed content mode is set to compatibility, which lets a secure
            // page load some insecure resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) contailView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /*
    ** 重写返回键的处理--直接关闭界面
    * */
    @Override
    public void onBackPressed() {
        // Back always ends this screen with result 1002 and the AuthenticationOk event; it never
        // steps back through the WebView's history.
        FuyouWebActivity.this.setResult(1002);
        super.onBackPressed();
        EventBus. getDefault().post("AuthenticationOk");
        FuyouWebActivity.this.finish();
        AppManager.getAppManager().finishActivity(RechargeActivity.class);
        AppManager.getAppManager().finishActivity(CardVerifyActivity.class);
    }



    /**
     * Bound to the header's left icon; it takes the same exit as onBackPressed() but skips
     * super.onBackPressed().
     */
    @Override
    @OnClick(R.id.main_header_iv_left)
    public void back(View view) {
        FuyouWebActivity.this.setResult(1002);
        EventBus. getDefault().post("AuthenticationOk");
        FuyouWebActivity.this.finish();
        AppManager.getAppManager().finishActivity(RechargeActivity.class);
        AppManager.getAppManager().finishActivity(CardVerifyActivity.class);
    }


}
