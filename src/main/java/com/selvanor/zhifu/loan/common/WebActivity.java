/*
 * Shows a web page whose title and URL arrive as Intent extras, with a progress bar and a close
 * control. initData reads the two extras into fields, and showContent depends on them: it sets the
 * header, configures the WebView, starts the load and installs the chrome and view clients. Link
 * handling is chosen by the title: assessment and signing pages either keep loading in place or
 * end the activity with result code 4646 for the caller. onDestroy detaches and destroys the
 * WebView.
 */
package com.selvanor.zhifu.loan.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.utils.DensityUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;

/**
 * 广告Web
 */
public class WebActivity extends BaseSimpleActivity {

    /**
     * Intent extra keys a launcher must use: the title drives both the header text and the link
     * rules, and the URL is the page loaded.
     */
    public static final String ACTION_TITLE = "title";
    public static final String ACTION_URL = "url";


    @BindView(R.id.lLayout_webview)
    LinearLayout mLayout;
    @BindView(R.id.main_header_tv_text)
    TextView mTitle;
    @BindView(R.id.pro_banner)
    ProgressBar mProgressBar;
    @BindView(R.id.web_banner)
    WebView mWeb;

    @BindView(R.id.tv_close)
    TextView tvClose;

    private String mWebTitle;
    private String mURL;//存储WEB接受到的Url

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_banner_web);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so either field can be null when
        // showContent reads it.
        Intent intent = getIntent();
        mWebTitle = intent.getStringExtra(ACTION_TITLE);
        mURL = intent.getStringExtra(ACTION_URL);



        Log.i("useNo", SPUtil.getUseNo(mContext));
        Log.i("WebActivity", String.valueOf(mWebTitle));
        tvClose.setVisibility(View.VISIBLE);
    }
    /**
     * Close control steps back through the page history first and closes the activity only when
     * there is none, unlike the back key, which closes at once.
     */
    @OnClick(R.id.tv_close)
    void finish(View view){
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        }else {
            finish();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void showContent() {
        mTitle.setText(mWebTitle);
        // A title longer than 10 characters gets 60dp left padding: a 12-character title is
        // shifted, a 10-character one is not. The title must be non-null here or length() throws.
        if (mWebTitle.length() > 10) {
            mTitle.setPadding(DensityUtils.dp2px(mContext, 60), 0, 0, 0);
        }

        if (!TextUtils.isEmpty(mURL)) {
            try {
                WebSettings settings = mWeb.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用网页缓存,强制进入网络加载

                settings.setJavaScriptCanOpenWindowsAutomatically(true);

                settings.setUseWideViewPort(true);//调整web页面大小为手机屏幕大小
                settings.setLoadWithOverviewMode(true);

                settings.setBuiltInZoomControls(true);//缩放

                mWeb.loadUrl(mURL);
                mWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        try {
                            mProgressBar.setProgress(newProgress);
                            Log.i("HY", "加载的progress：" + newProgress);
                            // The bar is hidden only when progress reaches exactly 100; every
                            // earlier value just advances it.
                            if (newProgress == 100) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // No page shown here is given the location; the app asks for no location permission.
                        callback.invoke(origin, false, false);
                    }
                });

                mWeb.setWebViewClient(new WebViewClient() {
                    // Returning true means the WebView never follows a link by itself, so each
                    // allowed URL is reloaded explicitly. With an assessment title a URL stays
                    // only if it holds both the assess tag and "Account"; any other ends the
                    // screen with result 4646. With a signing title a URL containing
                    // extsignSuccess ends it the same way and others load. With neither marker in
                    // the title, no link is loaded.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (mWebTitle.contains("评估")) {//是风险评估
                            if (url.contains(Constant.RISK_ASSESS_TAG) && url.contains("Account")) {
                                view.loadUrl(url);
                            } else {
                                Log.e("FKH", "评估URL：" + url);
                                WebActivity.this.setResult(4646);
                                WebActivity.this.finish();
                            }
                        } else if (mWebTitle.contains("签约")) {//是签约页面
                            if (url.contains("extsignSuccess")) {//签约成功
                                Log.i("lyh123", "签约成功返回URL" + url);
                                WebActivity.this.setResult(4646);
                                WebActivity.this.finish();
                            } else {
                                view.loadUrl(url);
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                        return super.shouldOverrideKeyEvent(view, event);
                    }
                });

            } catch (Exception e) {
                // If setup throws, the page is still loaded once without the custom settings or
                // clients; a second failure is only logged.
                Log.i("HY", "跳转BannerWebActivity未知异常");
                try {
                    mWeb.loadUrl(mURL);
                } catch (Exception e1) {
                    Log.i("HY", "跳转BannerWebActivity加载未知异常");
                }
            }
        } else {
            // An empty or missing URL loads nothing and only shows a notice.
            ToastUtil.show(getApplicationContext(), "正在准备中，敬请期待");
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pauses, detaches from its parent layout, then destroys the WebView before the base class
        // tears down; any failure is logged and super.onDestroy still runs.
        try {
            if (mWeb != null) {
                mWeb.onPause();
                mLayout.removeView(mWeb);
                mWeb.destroy();
            }
        } catch (Exception e) {
            Log.i("HY", "跳转BannerWebActivity未知异常");
        }
        super.onDestroy();
    }
}
