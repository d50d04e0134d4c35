/*
 * Shows the user's invite QR code and lets it be shared. initData() asks the presenter for the
 * invite code when online, and getQrCodeSuccess() stores the code in MyApplication and builds the
 * registration link in TargetUrl. createQRImage() then encodes that link into codeBitmap for
 * codeImg and shows the avatar or a default logo. The share button opens a bottom sheet whose
 * buttons send TargetUrl, a title and codeBitmap through a UMeng ShareAction, and
 * onActivityResult() passes results back to UMShareAPI.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.InviteCodeInfo;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.Log;

import java.util.Hashtable;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements QrCodeContract.IQrCodeView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.img_my_logo)
    ImageView imgMyLogo;
    @BindView(R.id.img_code)
    ImageView codeImg;

    /**
     * Both sides are static and rewritten by every createQRImage() call from codeImg's layout
     * params, so they match the last image generated by any instance.
     */
    private static int QR_WIDTH; // 生成的二维码图片的边长，单位px
    private static int QR_HEIGHT; // 生成的二维码图片的边长，单位px

    /**
     * Stays null until an encode succeeds; shares() treats null as not ready and fetches the code
     * again.
     */
    private Bitmap codeBitmap; // 生成的二维码本地缓存
    /**
     * Obtained in initData(); the share buttons use it to check whether the target app is
     * installed.
     */
    private UMShareAPI mShareAPI = null;

    /**
     * Recreated on each jumpShareDialog() call; the sheet's listeners dismiss whichever dialog is
     * stored here.
     */
    private Dialog dlg;
    private View inflate;
    /**
     * Null until getQrCodeSuccess() builds the registration link with the invite code appended;
     * shares() uses it, together with codeBitmap, as the readiness check.
     */
    public String TargetUrl;

    String titleShare = "示例贷华瑞银行存管专注汽车金融4年注册送818元红包。";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_code);

    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.my_qr_code);


        mShareAPI = UMShareAPI.get(this);
        getQrCode();

    }

    /**
     * 获取分享邀请码
     */
    private void getQrCode() {
        // When offline only a toast is shown and nothing is retried here, but shares() calls this
        // again while the link or image is missing.
        if (NetUtils.isConnected(this)) {
            mPresenter.getQrCodeInfo();

        } else {
            ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
        }
    }


    @Override
    public void getQrCodeSuccess(InviteCodeInfo mInviteCodeInfo) {
        // Also written to the shared static MyApplication.invitecode.
        MyApplication.invitecode = mInviteCodeInfo.getInvitecode();
        // The share sheet opens only once TargetUrl and the QR image are set here.
        TargetUrl = "https://wap.lender.example/Login/Register?invite_code=" + mInviteCodeInfo.getInvitecode();
        // The same string is encoded, so scanning the code yields exactly TargetUrl.
        createQRImage("https://wap.lender.example/Login/Register?invite_code=" + mInviteCodeInfo.getInvitecode());
        Log.i("FKH", "--mInvite--" + mInviteCodeInfo.toString());
    }

    /**
     * 生成二维码
     *
     * @param content 二维码的内容
     */
    public void createQRImage(String content) {
        //生成固定尺寸的二维码
        int w = codeImg.getLayoutParams().width;
        // The bitmap takes its size from codeImg's layout params, for example 300x300 pixels when
        // the layout gives both sides 300px.
        int h = codeImg.getLayoutParams().height;
        QR_WIDTH = w;
        QR_HEIGHT = h;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The content's characters are encoded as UTF-8, so non-ASCII text in it survives.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // One int per pixel in row-major order, filled from the BitMatrix below.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Index y * QR_WIDTH + x flattens row y, column x; with a width of 300, pixel
                    // (5, 2) lands at 605. Set modules get the opaque colour 0xffaa7220 and unset
                    // ones opaque white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xffaa7220;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            codeBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // Offset 0 and a stride of QR_WIDTH match the row-major order used when filling the
            // array.
            codeBitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            //显示二维码、
            codeImg.setImageBitmap(codeBitmap);
            /*显示头像*/
            Bitmap defaultLogo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_erweima);
            // Picasso loads the avatar into imgMyLogo only when MyApplication.avatar is not empty;
            // otherwise the bundled icon_erweima bitmap is shown. This runs only after encoding
            // succeeded, because a WriterException skips the rest of the try block.
            if (!Tools.isEmpty(MyApplication.avatar)) {
                Picasso.with(DeviceConfig.context).load(MyApplication.avatar).into(imgMyLogo);
            } else {
                imgMyLogo.setImageBitmap(defaultLogo);
            }

        } catch (WriterException e) {
            // The exception is only printed, and codeImg and codeBitmap keep what they held, so a
            // first failure leaves codeBitmap null and shares() keeps asking for the code.
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.btn_share)
    void shares() {
        // Until the invite link and QR image are there, the invite code is asked for again.
        // Connectivity is checked before the sheet is opened; each button checks again before
        // sharing.
        if (TargetUrl == null || codeBitmap == null) {
            show("正在获取邀请码，请稍后再试");
            getQrCode();
        } else if (NetUtils.isConnected(mContext)) {
            jumpShareDialog();
        } else {
            show("请检查网络");
        }
    }

    /**
     * Builds a fresh sheet each time. The share layout is inflated into a new Dialog, its window
     * is pinned to the bottom and widened to MyApplication.width, and a click listener is then
     * attached to each of the four platform buttons and to cancel.
     */
    private void jumpShareDialog() {
        dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_app, null);
        TextView tvWx = (TextView) inflate.findViewById(R.id.tv_wx);
        TextView tvPyq = (TextView) inflate.findViewById(R.id.tv_pyq);
        TextView tvSina = (TextView) inflate.findViewById(R.id.tv_sina);
        TextView tvQQ = (TextView) inflate.findViewById(R.id.tv_qq);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_dialog_share_cancel);

        dlg.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //对话框宽度设为屏幕宽度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = MyApplication.width;
        dialogWindow.setAttributes(lp);

        // Shown before the listeners are attached; this works because clicks are handled on the
        // main thread only after this method returns.
        dlg.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each platform button checks that the app is installed, then checks connectivity
                // with Tools.checkIsOnLine, then shares and dismisses. The dialog stays open when
                // either check fails.
                if (mShareAPI.isInstall(QrCodeActivity.this, SHARE_MEDIA.WEIXIN)) {
                    if (Tools.checkIsOnLine(mContext)) {

                        new ShareAction(QrCodeActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withText(TargetUrl)
                                .withTitle(titleShare)
                                .withTargetUrl(TargetUrl)
                                .withMedia(new UMImage(QrCodeActivity.this, codeBitmap))
                                .share();
                        dlg.dismiss();
                    } else {
                        show("请检查网络");
                    }

                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微信");
                }
            }
        });

        tvPyq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Installation is checked against WEIXIN, while the share itself targets
                // WEIXIN_CIRCLE.
                if (mShareAPI.isInstall(QrCodeActivity.this, SHARE_MEDIA.WEIXIN)) {
                    if (Tools.checkIsOnLine(mContext)) {

                        new ShareAction(QrCodeActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withText(TargetUrl)
                                .withTitle(titleShare)
                                .withTargetUrl(TargetUrl)
                                .withMedia(new UMImage(QrCodeActivity.this, codeBitmap))
                                .share();
                        dlg.dismiss();
                    } else {
                        show("请检查网络");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装微信");
                }
            }
        });

        tvSina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mShareAPI.isInstall(QrCodeActivity.this, SHARE_MEDIA.SINA)) {
                    if (Tools.checkIsOnLine(mContext)) {
                        // Only this button converts the link with StringUtils.toUtf8String for the
                        // target URL; the text still carries the unconverted TargetUrl.
                        String mCurrentUrls = StringUtils.toUtf8String(TargetUrl);
                        new ShareAction(QrCodeActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(umShareListener)
                                .withText(TargetUrl)
                                .withTitle(titleShare)
                                .withTargetUrl(mCurrentUrls)
                                .withMedia(new UMImage(QrCodeActivity.this, codeBitmap))
                                .share();
                        dlg.dismiss();
                    } else {
                        show("请检查网络");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装新浪微博");
                }
            }
        });

        tvQQ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mShareAPI.isInstall(QrCodeActivity.this, SHARE_MEDIA.QQ)) {
                    if (Tools.checkIsOnLine(mContext)) {
                        new ShareAction(QrCodeActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withText(TargetUrl)
                                .withTitle(titleShare)
                                .withTargetUrl(TargetUrl)
                                .withMedia(new UMImage(QrCodeActivity.this, codeBitmap))
                                .share();
                        dlg.dismiss();
                    } else {
                        show("请检查网络");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
                }
            }
        });
    }

    /**
     * 接受返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results to UMShareAPI lets share flows that return through an activity result
        // deliver their callbacks to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }

    /**
     * Shared by all four share actions: success is only logged, an error shows a toast naming the
     * platform, and a cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(QrCodeActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
