/*
 * Shows a web page inside the activity, using the address the launching intent passes under the
 * URL key. onCreate must run initView, then initData, then webShow, because webShow needs both the
 * WebView reference and the address read from the intent. When the address is null or empty,
 * nothing loads and a toast is shown instead. Both the header back button and the system back key
 * step back through the WebView's history before they close the activity.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.utils.ToastUtil;

/**
 * 购买车险
 */
public class AutoInsuranceActivity extends Activity implements View.OnClickListener {

    /**
     * Intent extra key under which callers put the page address to open.
     */
    public static final String URL = "autoInsuranceUrl";
    private static final String TAG = "购买车险";
    private WebView automobileWeb;
    /**
     * initData replaces this with the extra, which is null if the caller did not set it.
     * TextUtils.isEmpty treats null and "" alike, so webShow shows the toast in either case.
     */
    private String mAutoInsuranceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_insurance);
        initView();
        initEvent();
        initData();
        webShow();
    }

    private void initView() {
        automobileWeb = (WebView) findViewById(R.id.web_automobile);
    }

    /**
     * 设置事件
     */
    private void initEvent() {
        findViewById(R.id.main_header_iv_left).setOnClickListener(this);
    }

    private void initData() {
        ((TextView) findViewById(R.id.main_header_tv_text)).setText("购买车险");
        mAutoInsuranceUrl = getIntent().getStringExtra(URL);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_left:
                // Back first walks the WebView's own history; the activity only finishes once no
                // earlier page is left.
                if (automobileWeb.canGoBack()) {
                    automobileWeb.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")//忽略启用JavaScript的警告
    private void webShow() {
        if (!TextUtils.isEmpty(mAutoInsuranceUrl)) {
            automobileWeb.loadUrl(mAutoInsuranceUrl);
            automobileWeb.setWebChromeClient(new WebChromeClient());
            automobileWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i(TAG, url);
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    return super.shouldOverrideKeyEvent(view, event);
                }

            });
            automobileWeb.setVerticalScrollbarOverlay(true);
            automobileWeb.requestFocus();
            automobileWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            WebSettings settings = automobileWeb.getSettings();
            // JavaScript, DOM storage and script-opened windows are enabled, and the wide viewport
            // with overview mode fits wide pages to the screen width.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);

        } else {
            ToastUtil.show(getApplicationContext(), "正在准备中，敬请期待");
        }
    }


    @Override
    public void onBackPressed() {
        // Mirrors the header button, so the hardware back key and the on-screen arrow behave the
        // same.
        if (automobileWeb.canGoBack()) {
            automobileWeb.goBack();
        } else {
            finish();
        }
    }
}
