/*
 * Shows one news item chosen by the code passed in the launching intent. initData configures the
 * WebView and asks the presenter for the detail only when NetUtils reports a connection. On
 * success the time is shown at once, and the item goes through a main-thread Handler that sets the
 * title and loads the HTML body. When a page finishes loading, injected JavaScript scales every
 * image to the page width, and links open in the same WebView.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.NoticInfoDetail;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BasePresenterActivity<NewsDetailPresenter> implements NewsDetailContract.INewsDetailView {

    @BindView(R.id.main_header_tv_text)
    TextView headerTitle;
    @BindView(R.id.notice_detail_title)
    TextView title;
    @BindView(R.id.notice_detail_views)
    TextView views;
    @BindView(R.id.notice_detail_time)
    TextView time;
    @BindView(R.id.notice_detail_content)
    WebView content;


    /**
     * Key of the item to load, read from the intent extra "code". It is null if the launcher did
     * not set it, and is passed to the presenter as is.
     */
    private String code;

    @Override
    protected void setContentView() {setContentView(R.layout.activity_notice_detail);}

    @Override
    public void loadNewsDetailSucceed(NoticInfoDetail resDetailInfo) {
        time.setText(resDetailInfo.getTimeadd());
        // The view count is cleared rather than filled.
        views.setText("");
        // handleMessage acts only on what 1001; it ignores any other value.
        Message msg = new Message();
        msg.obj = resDetailInfo;
        msg.what = 1001;
        handler.sendMessage(msg);
    }

    @Override
    public void initData() {
        headerTitle.setText("新闻公告");
        code = getIntent().getStringExtra("code");
        //对WebView的设置
        WebSettings settings = content.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be enabled for the image-resizing script that runs in onPageFinished.
        settings.setJavaScriptEnabled(true);
        // Set before doloadtask so the client is in place before any content loads.
        content.setWebViewClient(vieClient);
        content.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        doloadtask();
    }

    private void doloadtask() {
        // Without a connection only a toast is shown, and this class does not retry.
        if (NetUtils.isConnected(NewsDetailActivity.this)) {
            mPresenter.nowLoadNewsDetail(code);
        } else {
            ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
        }
    }

    public void backHandler(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //处理详情加载结果的handler，显示标题和内容
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // As a field initializer, this Handler binds to the looper of the thread that
            // constructs the activity, the main thread, so the view updates below run there.
            if (msg.what == 1001) {
                NoticInfoDetail resDetailInfo = (NoticInfoDetail) msg.obj;
                title.setText(resDetailInfo.getTitle());
                // The body is loaded from a string as UTF-8 HTML with about:blank as its base URL,
                // so no network page is fetched for it.
                content.loadDataWithBaseURL("about:blank", resDetailInfo.getContent(), "text/html", "utf-8", "");
            }
        }
    };

    //webView的监听，对内容进行适配用
    WebViewClient vieClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages opened from links. For example, with
            // a body width of 360, a 400x300 image becomes 344 wide and 300*344/400 = 258 tall,
            // keeping its ratio and leaving a 16 pixel margin.
            view.loadUrl("Javascript:" +
                    "var imgs = document.getElementsByTagName('img');" +
                    "for(var i = 0; i<imgs.length; i++){" +
                    "var w = imgs[i].width;" +
                    "var h = imgs[i].height;" +
                    "imgs[i].width = (document.body.clientWidth-16);" +
                    "imgs[i].height = h*(document.body.clientWidth-16)/w}");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the clicked URL in this same WebView and returns true, so the system does not
            // open it elsewhere.
            content.loadUrl(url);
            return true;
        }
    };

}
