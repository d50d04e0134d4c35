/*
 * Shows a web page passed in through the launching intent inside a WebView, with a progress bar,
 * back controls that walk the WebView history before closing, and an optional bottom share dialog.
 * initData reads the intent extras, attaches a home presenter and a QR-code presenter to this
 * activity, and requests the invite code, which is later appended to the shared link. Links that
 * match an investment or login pattern are intercepted and either close the screen or open SMS
 * login instead of navigating. On each resume with a logged-in user, the href extra is loaded
 * again with the encoded token added as a query parameter. The home-view callbacks are empty
 * except the share-count success, which only logs.
 */
package com.selvanor.zhifu.loan.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.InviteCodeInfo;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.RefreshHome;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.main.HomeConstract;
import com.selvanor.zhifu.loan.ui.main.HomePresenter;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodeContract;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodePresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳到web 展示activity
 */
public class HomeBannerWebActivity extends BaseSimpleActivity implements HomeConstract.IHomeView,
    QrCodeContract.IQrCodeView {


  /**
   * Injected by the view binder from activity_banner_webview; initData and the click handlers use
   * these views directly.
   */
  @BindView(R.id.main_header_iv_left) LinearLayout llLeft;
  @BindView(R.id.main_header_tv_text) TextView tvTitle;
  @BindView(R.id.tv_back) TextView tvBack;
  @BindView(R.id.pro_banner) ProgressBar mProgressBar;
  @BindView(R.id.iv_share) ImageView ivShare;
  @BindView(R.id.web_show) WebView webView;

  /**
   * Used by the share buttons to check whether each target app is installed before sharing.
   */
  private UMShareAPI mShareAPI = null;
  /**
   * Only the value "1" makes the share icon visible.
   */
  private String strIsShare;//是否分享
  private String href;
  /**
   * When equal to "invest", closing the screen posts a home refresh event and sets result 4485,
   * and onResume loads href without adding a scheme.
   */
  private String invest;//是否来自投资列表
  /**
   * Base link for sharing; jumpShareDialog adds a scheme when the link lacks one and appends the
   * invite code.
   */
  private String strShareUrl;
  private String strSharePic;
  private String strShareDesc;
  private String strShareTitle;
  private String strTitle;
  /**
   * Set by getQrCodeSuccess and read when the share link is built.
   */
  String invitecode;
  /**
   * Rebuilt in onResume from href plus the encoded token.
   */
  String bannerUrl;
  HomePresenter mHomePresenter;
  private UMShareListener umShareListener;
  /**
   * Final link handed to the share actions; the Sina button converts it with
   * StringUtils.toUtf8String first.
   */
  private String shareUrlsRes;
  /**
   * Initial page; initWebView sets nothing up when this is empty.
   */
  private String url = "";

  private View inflate;
  private Dialog dlg;
  QrCodePresenter mQrCodePresenter;
  /**
   * First four characters of strShareUrl, used to decide whether a scheme must be prefixed.
   */
  private String urlHeader;

  /**
   * Chosen once in initData: the bundled logo or the share_pic value.
   */
  private UMImage shareImage;


  @Override protected void setContentView() {
    setContentView(R.layout.activity_banner_webview);
  }

  /**
   * Setup runs in this order: share API and listener, intent extras, presenters, invite-code
   * request, header state, share image, then the WebView. The presenters and share image must
   * exist before the share dialog can be opened.
   */
  @Override protected void initData() {
    mShareAPI = UMShareAPI.get(this);
    // Shows a toast with the platform name on success or failure; a cancelled share is ignored.
    umShareListener = new UMShareListener() {
      @Override
      public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(HomeBannerWebActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        Log.d("plat", "platform" + platform);
      }
      @Override
      public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(HomeBannerWebActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
      }
      @Override
      public void onCancel(SHARE_MEDIA platform) {

      }
    };
    // Each extra is null when the launching intent did not supply it.
    url = getIntent().getStringExtra("url");//获取URL
    strTitle = getIntent().getStringExtra("title");//标题
    strIsShare = getIntent().getStringExtra("is_share");//是否分享
    strShareUrl = getIntent().getStringExtra("share_url");//分享的链接
    strSharePic = getIntent().getStringExtra("share_pic");//分享的logo
    strShareTitle = getIntent().getStringExtra("share_title");//分享的标题
    strShareDesc = getIntent().getStringExtra("share_desc");//分享的文字
    href = getIntent().getStringExtra("href");
    invest = getIntent().getStringExtra("invest");
    tvBack.setVisibility(View.VISIBLE);
    mHomePresenter = new HomePresenter();
    // Registers this activity as the receiver of the presenter's results, so the callbacks below
    // are called on it.
    mHomePresenter.attachView(this);
    mQrCodePresenter = new QrCodePresenter();
    mQrCodePresenter.attachView(this);
    // The result arrives through getQrCodeSuccess.
    mQrCodePresenter.getQrCodeInfo();
    android.util.Log.i("dev", url);
    if (strIsShare.equals("1")) {
      ivShare.setVisibility(View.VISIBLE);
    }
    tvTitle.setText(strTitle);
    //分享Logo
    if (strSharePic.isEmpty()) {
      shareImage = new UMImage(this, R.drawable.logo);
    } else {
      shareImage = new UMImage(this, strSharePic);
    }

    // Runs last so the WebView starts loading after all share state is prepared.
    initWebView();
  }

  /**
   * Checks connectivity before building the dialog; offline it only shows a toast.
   */
  @OnClick(R.id.iv_share) void share() {
    if (NetUtils.isConnected(mContext)) {
      //启动分享
      jumpShareDialog();
    } else {
      ToastUtil.show("网络异常，无法分享");
    }
  }

  /**
   * Header back control: steps back through WebView history first and closes only when there is
   * none. From the investment list it also posts a refresh event and returns result 4485 to the
   * caller.
   */
  @OnClick(R.id.main_header_iv_left) void finish(View view) {
    if (webView.canGoBack()) {
      webView.goBack();
    } else if ("invest".equals(invest)) {
      EventBus.getDefault().post(new RefreshHome("refresh"));
      setResult(4485);
      // Calls the no-argument Activity.finish, not this overload.
      finish();
    } else {
      finish();
    }
  }

  /**
   * Closes immediately, ignoring WebView history, with the same investment-list refresh and result
   * code as the back path.
   */
  @OnClick(R.id.tv_back) void close(View view) {
    if ("invest".equals(invest)) {
      EventBus.getDefault().post(new RefreshHome("refresh"));
      setResult(4485);
      finish();
    } else {
      finish();
    }
  }

  /**
   * 获取邀请码接口成功
   */
  @Override public void getQrCodeSuccess(InviteCodeInfo mInviteCodeInfo) {
    android.util.Log.i("dev", String.valueOf(mInviteCodeInfo.getInvitecode()));
    // Kept for jumpShareDialog, which appends it as the inviteCode query value.
    invitecode = mInviteCodeInfo.getInvitecode();
  }

  private void initWebView() {
    // The client, download listener and settings below are installed only for a non-empty url;
    // with an empty url the WebView keeps its defaults.
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);

      webView.setWebChromeClient(new WebChromeClient() {
        // Mirrors load progress from 0 to 100 and hides the bar at 100; nothing here makes it
        // visible again for later pages.
        @Override public void onProgressChanged(WebView view, int newProgress) {
          super.onProgressChanged(view, newProgress);
          try {

            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
              mProgressBar.setVisibility(View.GONE);
            }
          } catch (Exception e) {

          }
        }
      });

      // 设置WebViewClient
      webView.setWebViewClient(new WebViewClient() {
        // Every navigation is handled here and returns true. Investment links set intMainPage to 1
        // and close; login links open SMS login when logged out, or set intMainPage to 0 and close
        // when logged in; all other links load in this same WebView.
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if (url.contains("wap.lender.example/Loan")) {//判断投资url
            MyApplication.intMainPage = 1;
            finish();
            android.util.Log.i("dev123", "投资");
          } else if (url.contains("wap.lender.example/Login")) {//登录
            if (!MyApplication.isLogin()) {
              Intent intent = new Intent(HomeBannerWebActivity.this, SmsVerifyLoginActivity.class);
              startActivity(intent);
              android.util.Log.i("dev123", "登录");
            } else {
              MyApplication.intMainPage = 0;
              finish();
            }
          } else {
            view.loadUrl(url);
          }
          return true;
        }
        // Key events keep the default handling.
        @Override public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
          return super.shouldOverrideKeyEvent(view, event);
        }
      });
      // Downloads are passed out to another app through MyWebViewDownLoadListener.
      webView.setDownloadListener(new MyWebViewDownLoadListener());

      webView.setVerticalScrollbarOverlay(true);
      webView.requestFocus();
      WebSettings webSettings = webView.getSettings();
      // Turns on JavaScript, script-opened windows, wide viewport with fit-to-screen overview,
      // zoom controls and DOM storage for the loaded pages.
      webSettings.setJavaScriptEnabled(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setUseWideViewPort(true); //设置自适应屏幕
      webSettings.setLoadWithOverviewMode(true); //缩放至屏幕大小

      webSettings.setBuiltInZoomControls(true); // 设置显示缩放控制条
      webSettings.setSupportZoom(true); //设置真正支持网页缩放

      webSettings.setDomStorageEnabled(true); // 启用DOM存储缓存
    }
  }

  /**
   * The home-view callbacks from here on are required by HomeConstract.IHomeView; this screen
   * leaves them empty.
   */
  @Override public void getHomeBasicSuccess(HomeBasic homeBasic) {

  }

  @Override public void getHomeBasicFail() {

  }

  @Override public void getBannerSuccess(List<BannerInfo> bannerInfolist) {

  }

  @Override public void getBannerfail() {

  }

  @Override public void getTotalLendSuccess(TotalLendInfo totalLendInfo) {

  }

  @Override public void getTotalLendFail() {

  }

  @Override public void getUpdateSuccess(Result<UpdateInfo> mResult, UpdateInfo updateInfo) {

  }

  @Override public void getUpdateFail() {

  }

  @Override public void getLoanInitSuccess(LoanInitResult loanInitResult) {

  }

  @Override public void getLoanInitFail() {

  }

  @Override public void getUserLoanInitSuccess(UserLoanInitResult userLoanInitResult) {

  }

  @Override public void getUserLoanInitFail() {

  }

  @Override public void loadNewsNoticeSucess(NoticInfo noticInfo) {

  }

  @Override public void loadNewsNoticeFail() {

  }

  @Override public void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo) {

  }

  /**
   * Reached after the share buttons call mHomePresenter.getShare; it only logs.
   */
  @Override public void getShareTotolSucess(SingleStringResult singlestringresult) {
    //分享成功 do someting
    android.util.Log.i("dev", "分享成功");
  }

  @Override public void getShareTotolFail() {

  }

  /**
   * Same order as the header back control: WebView history first, then close with the
   * investment-list refresh when it applies.
   */
  @Override
  public void onBackPressed() {//返回

    if (webView.canGoBack()) {
      webView.goBack();
    } else if ("invest".equals(invest)) {
      EventBus.getDefault().post(new RefreshHome("refresh"));
      setResult(4485);
      finish();
    } else {

      finish();
    }
  }

  /**
   * 分享
   */
  private void jumpShareDialog() {

    // Builds a new dialog from dialog_share_app on each call, then wires the cancel button and the
    // four platform buttons.
    dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
    inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_app, null);
    TextView tvWx = (TextView) inflate.findViewById(R.id.tv_wx);
    TextView tvPyq = (TextView) inflate.findViewById(R.id.tv_pyq);
    TextView tvSina = (TextView) inflate.findViewById(R.id.tv_sina);
    TextView tvQQ = (TextView) inflate.findViewById(R.id.tv_qq);
    TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_dialog_share_cancel);
    dlg.setContentView(inflate);
    //            设置布局显示在窗口的底部

    Window dialogWindow = dlg.getWindow();
    // Anchors the dialog to the bottom and sets its width to MyApplication.width.
    dialogWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
    lp.width = MyApplication.width;//宽度
    dialogWindow.setAttributes(lp);

    dlg.show();
    //取消按钮
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dlg.cancel();
      }
    });

    urlHeader = strShareUrl.substring(0, 4);
    if ("http".equals(urlHeader) || "Http".equals(urlHeader)) {

      shareUrlsRes = strShareUrl + "?inviteCode=" + invitecode;
    } else {
      shareUrlsRes = "http://" + strShareUrl + "?inviteCode=" + invitecode;
    }
    //微信
    tvWx.setOnClickListener(new View.OnClickListener() {
      // Each platform button runs the same checks in order. It first needs a logged-in user,
      // otherwise it shows a toast and opens SMS login. It then needs the app installed and the
      // device online, otherwise it shows a toast. Only then does it call getShare, start the
      // share and dismiss the dialog; any failed check leaves the dialog open.
      @Override public void onClick(View v) {

        if (MyApplication.isLogin()) {

          if (mShareAPI.isInstall(HomeBannerWebActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (Tools.checkIsOnLine(mContext)) {
              mHomePresenter.getShare();
              ShareAction shareAction = new ShareAction(HomeBannerWebActivity.this).setPlatform(
                      SHARE_MEDIA.WEIXIN)
                      .setCallback(
                              umShareListener)
                      .withText(strShareDesc)
                      .withTitle(strShareTitle)
                      .withTargetUrl(shareUrlsRes)
                      .withMedia(shareImage);
              shareAction.share();
              dlg.dismiss();
            } else {
              ToastUtil.show("请检查网络");
            }

          } else {
            ToastUtil.show(getApplicationContext(), "您还没有安装微信");
          }
        } else {
          ToastUtil.show("您尚未登录账户");
          startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
        }
      }
    });
    //朋友圈
    tvPyq.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (MyApplication.isLogin()) {

          // The install check uses SHARE_MEDIA.WEIXIN while the share itself targets
          // WEIXIN_CIRCLE.
          if (mShareAPI.isInstall(HomeBannerWebActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (Tools.checkIsOnLine(mContext)) {

              mHomePresenter.getShare();

              ShareAction shareAction = new ShareAction(HomeBannerWebActivity.this).setPlatform(
                      SHARE_MEDIA.WEIXIN_CIRCLE)
                      .setCallback(
                              umShareListener)
                      .withText(strShareDesc)
                      .withTitle(strShareTitle)
                      .withTargetUrl(shareUrlsRes)
                      .withMedia(shareImage);
              shareAction.share();
              dlg.dismiss();
            } else {
              ToastUtil.show("请检查网络");
            }
          } else {
            ToastUtil.show(getApplicationContext(), "您还没有安装微信");
          }
        } else {
          ToastUtil.show("您尚未登录账户");
          startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
        }
      }
    });
    //新浪微博
    tvSina.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (MyApplication.isLogin()) {
          // Only this platform gets the converted link; the others use shareUrlsRes as it is.
          String mCurrentUrls = StringUtils.toUtf8String(shareUrlsRes);

          if (mShareAPI.isInstall(HomeBannerWebActivity.this, SHARE_MEDIA.SINA)) {
            if (Tools.checkIsOnLine(mContext)) {

              mHomePresenter.getShare();

              ShareAction shareAction = new ShareAction(HomeBannerWebActivity.this).setPlatform(
                      SHARE_MEDIA.SINA)
                      .setCallback(
                              umShareListener)
                      .withText(strShareDesc)
                      .withTitle(strShareTitle)
                      .withTargetUrl(mCurrentUrls)
                      .withMedia(shareImage);

              shareAction.share();

              dlg.dismiss();
            } else {
              ToastUtil.show("请检查网络");
            }
          } else {
            ToastUtil.show(getApplicationContext(), "您还没有安装新浪微博");
          }
        } else {
          ToastUtil.show("您尚未登录账户");
          startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
        }
      }
    });
    //qq
    tvQQ.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (MyApplication.isLogin()) {

          if (mShareAPI.isInstall(HomeBannerWebActivity.this, SHARE_MEDIA.QQ)) {
            if (Tools.checkIsOnLine(mContext)) {
              mHomePresenter.getShare();
              // Logs every share field before sending.
              android.util.Log.i("FXT",
                  "分享内容：" + strShareDesc + "--标题：" + strShareTitle + "--链接：shareUrlsRes:" + shareUrlsRes
                      + ",shareUrls:" + strShareUrl + "--图片：" + strSharePic);
              ShareAction shareAction = new ShareAction(HomeBannerWebActivity.this).setPlatform(
                      SHARE_MEDIA.QQ)
                      .setCallback(
                              umShareListener)
                      .withText(strShareDesc)
                      .withTitle(strShareTitle)
                      .withTargetUrl(shareUrlsRes)
                      .withMedia(shareImage);

              shareAction.share();
              dlg.dismiss();
            } else {
              ToastUtil.show("请检查网络");
            }
          } else {
            ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
          }
        } else {
          ToastUtil.show("您尚未登录账户");
          startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
        }
      }
    });
  }

  /**
   * Nothing is downloaded in the app: the download URL is opened with ACTION_VIEW so another app
   * handles it.
   */
  private class MyWebViewDownLoadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
        String mimetype, long contentLength) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result so the share SDK can finish the share flow and call umShareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    Log.d("result", "onActivityResult");
  }

  /**
   * Runs on every return to the screen, so a logged-in user gets the page reloaded each time;
   * nothing is reloaded when logged out.
   */
  @Override protected void onResume() {
    super.onResume();
    //登录状态
    if ("invest".equals(invest)) {
      if (MyApplication.isLogin()) {
        // The token is joined with "|android" and Base64-encoded; for example a token "ab" sends
        // the encoding of "ab|android" as the parameters value.
        String tiger = MyApplication.token + "|android";
        String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
        // Uses & when href already has a query string, otherwise ?.
        if (href.contains("?")) {
          bannerUrl = href + "&parameters=" + base64;
        } else {
          bannerUrl = href + "?parameters=" + base64;
        }
        webView.loadUrl(bannerUrl);
      }
    } else {
      if (MyApplication.isLogin()) {
        String tiger = MyApplication.token + "|android";
        String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
        if (href.contains("?")) {
          bannerUrl = "http://" + href + "&parameters=" + base64;
        } else {
          bannerUrl = "http://" + href + "?parameters=" + base64;
        }
        webView.loadUrl(bannerUrl);
      }
    }
  }
}
