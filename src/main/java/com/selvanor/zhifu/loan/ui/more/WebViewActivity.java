/*
 * Shows a page in a WebView whose source and header title come from the starting Intent's
 * "apipath" and "titlename" extras. initData reads the extras, and loadData then sets the title
 * and configures and loads the WebView, so the extras must be read first. The close button steps
 * back through the WebView history before it closes the screen. Navigating to a URL that contains
 * one of two return markers sets a distinct result code and finishes, so the caller learns which
 * way the flow ended.
 */
package com.selvanor.zhifu.loan.ui.more;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

public class WebViewActivity extends BaseSimpleActivity {

    @BindView(R.id.webview)
    WebView contailView;
    @BindView(R.id.pro_banner)
    ProgressBar mProgressBar;
    @BindView(R.id.main_header_tv_text)
    TextView tvtitle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private String url;
    private String titlename;

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_cb);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("apipath");
        titlename = intent.getStringExtra("titlename");
        tvClose.setVisibility(View.VISIBLE);
    }

    /**
     * With history, one page goes back; otherwise the no-argument finish() of the activity ends
     * the screen, not this overload.
     */
    @OnClick({R.id.tv_close})
    void finish(View view) {
        if (contailView.canGoBack()) {
            contailView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void loadData() {
        tvtitle.setText(titlename);
        webView();

    }

    private void webView() {
        // With no URL nothing is loaded, and none of the clients or settings below are applied.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // When the title contains 存管, the url extra is treated as HTML markup and rendered
        // directly rather than fetched; titlename must be non-null here.
        if (titlename.contains("存管")) {

            contailView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            contailView.loadUrl(url);
        }
        contailView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    mProgressBar.setProgress(newProgress);
                    // The bar hides once loading reaches 100, and nothing in this class shows it
                    // again.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    return;
                }
            }
        });
        contailView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch loads the URL itself and returns true so the WebView does not load
                // it a second time; the two return markers also set result codes 38550 and 34438
                // for the caller and close the screen.
                if (url.contains("charge_return_continue")) {
                    view.loadUrl(url);
                    setResult(38550);
                    finish();
                } else if (url.contains("charge_return_giveup")) {
                    view.loadUrl(url);
                    setResult(34438);
                    finish();
                } else {
                    Log.i("FXT", "加载URL" + url);
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }
        });
        contailView.setVerticalScrollbarOverlay(true);
        contailView.requestFocus();
        final WebSettings settings = contailView.getSettings();
        // Mixed content mode exists only from Lollipop, so older versions skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许弹出窗口
        //支持双缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // 设置默认字符编码
        settings.setDefaultTextEncodingName("gb2312");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
