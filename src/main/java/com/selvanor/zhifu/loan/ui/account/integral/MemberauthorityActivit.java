/*
 * Shows the signed-in user's membership level from two requests started in initData, one for the
 * home basics and one for the user info, and fills the screen from their callbacks. The
 * home-basics request goes through an AccountPresenter that this class creates by hand, and the
 * user-info request goes through the inherited mPresenter. getUserinfoSuccess sets the remark
 * banner, the level badge and name, and a progress bar toward the next level, then loads a
 * description page into the embedded WebView. getHomeBasicSuccess loads the avatar and crops it
 * vertically. Neither callback touches the other's views, and the remaining interface callbacks do
 * nothing here.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.main.AccountConstract;
import com.selvanor.zhifu.loan.ui.main.AccountPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.HorizonalProgress;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.DeviceConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

//会员权益
public class MemberauthorityActivit extends BasePresenterActivity<IntegralShopPresenter> implements IntegralShopConstract.IntegralShopView, AccountConstract.IAccountView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTilte;//标题

    /**
     * Remark banner: hidden when the remark is empty, shown with its text otherwise, and dismissed
     * by a tap.
     */
    @BindView(R.id.tv_smark)//备注
            TextView tvSmark;
    @BindView(R.id.account_header_iv_icon)
    CircleImageView crHead;
    @BindView(R.id.iv_vip)//图标
            ImageView ivVip;
    @BindView(R.id.tv_vip)//等级文字
            TextView tvVip;
    @BindView(R.id.tv_shijidengji)//实际等级
            TextView tvShijidengji;
    /**
     * Progress toward the next level, set from 0 to 100 in getUserinfoSuccess.
     */
    @BindView(R.id.pr_repay_progressbar)
    HorizonalProgress prJindu;
    /**
     * Shows the next-level threshold, or the current value when there is no next level.
     */
    @BindView(R.id.tv_repay_progressbar)
    TextView tvJifenyue;
    @BindView(R.id.tv_julixiaci)//距离下级
    TextView tvJulidengji;
    @BindView(R.id.web_member)
    WebView webMember;
    /**
     * Page-loading bar for webMember, hidden once the page reports a progress of 100.
     */
    @BindView(R.id.pro_banner)
    ProgressBar proBar;

    /**
     * Second presenter, built here rather than inherited like mPresenter; it delivers the
     * AccountConstract callbacks such as getHomeBasicSuccess.
     */
    AccountPresenter mAccountPresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_member_authority);
    }

    @Override
    protected void initData() {
        tvTilte.setText("会员等级");
        mAccountPresenter = new AccountPresenter();
        // Attached before the request is made, so the presenter has this activity to call back
        // into.
        mAccountPresenter.attachView(this);
        mAccountPresenter.getHomeBasic();
        getNetData();
    }

    public void getNetData() {
        // Only the user-info request is gated on connectivity; the home-basics call in initData is
        // made regardless.
        if (NetUtils.isConnected(mContext)) {//网络连接成功
            mPresenter.getUserinfo();
        } else {//没有网络
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }


    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> shopListResult) {

    }

    @Override
    public void getUserinfoSuccess(Userinfo userinfo) {//个人信息
        // A null userinfo leaves every view as laid out, and no toast is shown.
        if (userinfo != null) {
            //备注
            if ("".equals(userinfo.sRemark) || userinfo.sRemark == null) {
                // Null and empty remarks both hide the banner; the empty check calls equals on the
                // literal, so a null sRemark reaches the null test without throwing.
                tvSmark.setVisibility(View.GONE);
            } else {
                tvSmark.setVisibility(View.VISIBLE);
                tvSmark.setText(userinfo.sRemark);
                // The tap hides the banner only until the next user info arrives with a remark.
                tvSmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSmark.setVisibility(View.GONE);
                    }
                });
            }


            tvVip.setText(userinfo.sRealGrade);
            // Grade IDs 1 to 7 each pick a badge drawable; any other ID matches no case and ivVip
            // keeps its current image.
            switch (userinfo.iRealGradeID) {
                case 1:  //普通会员
                    ivVip.setImageResource(R.drawable.icon_putong_member);
                    break;
                case 2://白银会员
                    ivVip.setImageResource(R.drawable.icon_baiyin_member);
                    break;
                case 3://黄金会员
                    ivVip.setImageResource(R.drawable.icon_huangjin_member);
                    break;
                case 4://白金会员
                    ivVip.setImageResource(R.drawable.icon_baijin_member);
                    break;
                case 5://黑金会员
                    ivVip.setImageResource(R.drawable.icon_heijin_member);
                    break;
                case 6://钻石会员
                    ivVip.setImageResource(R.drawable.icon_zuanshi_member);
                    break;
                case 7://金钻会员
                    ivVip.setImageResource(R.drawable.icon_jinzuan_member);
                    break;
            }
            // An iUpGrade of 0 means there is no next level, so the bar is filled and the
            // remaining-distance text is hidden; the ratio below is never computed with a zero
            // divisor.
            if (userinfo.iUpGrade == 0) {
                //没有下一级，设置没有距离下级的显示
                tvJifenyue.setText("" + userinfo.iRealGrade);
                tvShijidengji.setText("" + userinfo.iRealGrade);
                tvJulidengji.setVisibility(View.GONE);
                prJindu.setProgress(100);
            } else {
                tvShijidengji.setText("" + userinfo.iRealGrade);
                tvJifenyue.setText("" + userinfo.iUpGrade);
                int iRealGrade = userinfo.iRealGrade;
                int iUpGrade = userinfo.iUpGrade;
                //距离下次升级还 x/x
                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                // Percentage toward the next level, formatted to two decimals with US symbols so
                // the decimal point is always '.' for parseDouble, then truncated by intValue.
                // Example: iRealGrade 2 and iUpGrade 3 give 66.666…, formatted as "66.67", so the
                // bar is set to 66.
                String num = df.format((float) iRealGrade / iUpGrade * 100);
                Double jindu = Double.parseDouble(num);
                int jindu1 = jindu.intValue();
                prJindu.setProgress(jindu1);
                tvJulidengji.setVisibility(View.VISIBLE);
                // Shows the points still missing over the target; for example, 300 of 1000 reads
                // 700/1000.
                tvJulidengji.setText("距离下一级还需" + (iUpGrade - iRealGrade) + "/" + iUpGrade);
            }


            // Without a description URL the page area stays empty and a toast says the content is
            // still being prepared.
            if (!TextUtils.isEmpty(userinfo.sDescUrl)) {
                //加载web页面
                try {
                    // The settings are applied before loadUrl, so the first load already runs with
                    // JavaScript, DOM storage and no cache.
                    WebSettings settings = webMember.getSettings();
                    //设置webview支持javascript
                    settings.setJavaScriptEnabled(true);
                    webMember.setFocusable(false);
                    //设置支持sotrage
                    settings.setDomStorageEnabled(true);
                    // LOAD_NO_CACHE makes each visit fetch the page from the network instead of
                    // from the WebView cache.
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    //设置js可以直接打开窗口，如window.open()，默认为false
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    //设置是否使用画面调整
                    settings.setUseWideViewPort(true);
                    //设置此属性，页面的大小适应屏幕
                    settings.setLoadWithOverviewMode(true);
                    //设置支持缩放
                    settings.setBuiltInZoomControls(true);
                    webMember.loadUrl(userinfo.sDescUrl);
                    // Copied into a final local so the anonymous client can compare geolocation
                    // origins against it.
                    final String descUrl = userinfo.sDescUrl;
                    webMember.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            // Geolocation is granted only when the requesting origin matches the
                            // description page's scheme, host and port. With retain set to false
                            // the grant is not remembered, so each request asks again.
                            callback.invoke(origin, isSameOrigin(origin, descUrl), false);
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Mirrors page progress from 0 to 100 on proBar and hides the bar at
                            // 100; nothing here makes it visible again for later loads.
                            super.onProgressChanged(view, newProgress);
                            try {
                                //进度条
                                proBar.setProgress(newProgress);
                                Log.i("HY", "加载的progress：" + newProgress);
                                //监听进度，完成进度时，对应的隐藏显示进度条
                                if (newProgress == 100) {
                                    //将进度条隐藏
                                    proBar.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {


                            }

                        }
                    });
                } catch (Exception e) {
                    //webview可能引发异常,这里try-catch住
                    Log.i("HY", "跳转BannerWebActivity未知异常");
                    // If configuring the WebView threw, the page is still loaded with whatever
                    // settings were applied before the failure.
                    try {
                        webMember.loadUrl(userinfo.sDescUrl);
                    } catch (Exception e1) {
                        Log.i("HY", "跳转BannerWebActivity加载未知异常");
                    }

                }
            } else {
                ToastUtil.show(getApplicationContext(), "正在准备中，敬请期待");
            }
        }
    }

    /**
     * Compares two URLs by scheme and host, both case-insensitive, and by port, ignoring path and
     * query. A null argument, or an origin with no scheme or host, gives false.
     */
    private static boolean isSameOrigin(String origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        // Uri.getPort returns -1 when no port is written, so an origin with an explicit default
        // port does not match a URL that omits it.
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    @Override
    public void getUserinfoFail() {

    }

    @Override
    public void getProductInfoListFailed(Result mResult) {

    }

    @Override
    public void getProductInfoDetailFailed() {

    }


    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetail) {

    }


    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {

    }

    @Override
    public void getProductAddressFailed() {

    }

    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {

        // A null result leaves the avatar untouched; an empty logo URL falls back to the default
        // head icon.
        if (homeBasic != null) {
            if (!TextUtils.isEmpty(homeBasic.user_logo)) {
                // Decoded as RGB_565, with no alpha channel and half the memory of ARGB_8888, and
                // resized to MyApplication.width; a target height of 0 keeps the aspect ratio.
                Picasso.with(DeviceConfig.context)
                        .load(homeBasic.user_logo)
                        .config(Bitmap.Config.RGB_565)
                        .resize(MyApplication.width, 0)
                        .into(crHead, new com.squareup.picasso.Callback() {

                            @Override
                            public void onSuccess() {
                                //头像高度裁剪处理
                                if (crHead != null && crHead.getDrawable() != null) {
                                    BitmapDrawable bitmapDrawableTemp = (BitmapDrawable) crHead.getDrawable();
                                    if (bitmapDrawableTemp != null) {
                                        //适配高度
                                        int width = (int) bitmapDrawableTemp.getBitmap().getWidth();
                                        int height = (int) bitmapDrawableTemp.getBitmap().getHeight();
                                        // Bitmaps taller than MyApplication.height are cropped to
                                        // that height around their vertical centre at full width.
                                        // Example: a height of 1200 with a limit of 800 starts at
                                        // row 200 and keeps rows 200 to 999.
                                        if (height > MyApplication.height) {
                                            //超过给定的高度就需要切割
                                            Bitmap bitmapTemp = Bitmap.createBitmap(bitmapDrawableTemp.getBitmap(),
                                                    0, (int) ((height - MyApplication.height) / 2.0f), width, MyApplication.height);
                                            crHead.setImageBitmap(bitmapTemp);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                // On a load failure the default head icon replaces whatever the
                                // view held.
                                crHead.setImageResource(R.drawable.icon_head);
                                Log.i("LYH", "图片加载失败了");
                            }
                        });
            } else {
                crHead.setImageResource(R.drawable.icon_head);
            }
        }
    }

    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void updateAvatarSuccess(AvatarUrl url) {

    }

    @Override
    public void updateAvatarFailed() {

    }

    @Override
    public void tokenDisable() {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {

    }

    @Override
    public void bindFuyouFail() {

    }

    @Override
    public void getRedpacketNumSucess(RedpacketNum redpacketnum) {

    }

    @Override
    public void getRedpacketNumFail() {

    }
}
