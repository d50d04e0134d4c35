/*
 * Account screen that shows the signed-in user's balance, pending principal and interest,
 * verification badges, member level and shortcut rows, and sends each tap to the matching screen.
 * Each time the screen becomes visible and the refresh guard allows it, presenters are created and
 * asked for home basics, the red-packet count, user info and certification status. Their success
 * callbacks fill the views and copy the verification flags and the account role type into fields.
 * Those fields then gate recharge, withdraw, auto-bid and the custody-account row, sending the
 * user to name verification, email verification or account binding before the real screen opens.
 * Avatar changes go through a chooser dialog, PicCrop and a Base64 upload; a flag then makes the
 * next home load keep the uploaded image.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.MemberInfo;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.account.autobid.AutoBidActivity;
import com.selvanor.zhifu.loan.ui.account.exchange.ExchangeActivity;
import com.selvanor.zhifu.loan.ui.account.integral.IntegralShopActivity;
import com.selvanor.zhifu.loan.ui.account.integral.MemberauthorityActivit;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.account.myinvest.MyInvestActivity;
import com.selvanor.zhifu.loan.ui.account.pocket.MyPocketActivity;
import com.selvanor.zhifu.loan.ui.account.recharge.RechargeActivity;
import com.selvanor.zhifu.loan.ui.account.record.CapitalRecordActivity;
import com.selvanor.zhifu.loan.ui.account.transfer.BondOperationActivity;
import com.selvanor.zhifu.loan.ui.account.withdraw.WithdrawActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.ui.more.news.NewsActivity;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemContract;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemPresenter;
import com.selvanor.zhifu.loan.ui.more.setting.EmailVerifyActivity;
import com.selvanor.zhifu.loan.ui.more.setting.FuiouCompanyActivity;
import com.selvanor.zhifu.loan.ui.more.setting.FuyouWebActivity;
import com.selvanor.zhifu.loan.ui.more.setting.NameVerifyActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingActivity;
import com.selvanor.zhifu.loan.ui.more.setting.SettingConstract;
import com.selvanor.zhifu.loan.ui.more.setting.SettingPresenter;
import com.selvanor.zhifu.loan.ui.risk.UserRiskAssessActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.PicCrop;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.ScreenUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for four presenters: its own base presenter plus the problem, integral-shop
 * and setting presenters it creates itself. Many contract callbacks are left empty because this
 * screen uses only a few results from each contract.
 */
public class AccountFragment extends BasePresenterFragment<AccountPresenter> implements AccountConstract.IAccountView, ProblemContract.IProblemView, IntegralShopConstract.IntegralShopView, SettingConstract.ISettingView {


    @BindView(R.id.account_header_iv_icon)
    ImageView ivHead;

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.main_header_notice_right)
    ImageView ivNews;

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;

    @BindView(R.id.account_tv_name)
    TextView tvName;

    @BindView(R.id.tv_interest)
    TextView tvInterest;

    @BindView(R.id.tv_captial)
    TextView tvCaptial;

    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;

    @BindView(R.id.imgMobile)
    ImageView ivMobile;

    @BindView(R.id.im_level)
    ImageView ivLevel;

    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;

    @BindView(R.id.fl_huiyuan)
    FrameLayout flVip;

    @BindView(R.id.imgPerson)
    ImageView ivPerson;

    @BindView(R.id.imgCard)
    ImageView ivCard;
    @BindView(R.id.imgEmail)
    ImageView ivEmail;

    /**
     * Shown while some verifications are missing; getHomeBasicSuccess switches between this row
     * and auth_manage_text_comple, and both open SettingActivity.
     */
    @BindView(R.id.auth_manage_text)
    RelativeLayout rlmanage;

    @BindView(R.id.auth_manage_text_comple)
    RelativeLayout rlmanageComple;

    @BindView(R.id.view_mall)
    View vwMail;

    @BindView(R.id.rl_mall_shop)
    RelativeLayout rlMailshop;

    @BindView(R.id.view_salesman)
    View vwsalesman;

    @BindView(R.id.salesman)
    RelativeLayout rlSalesman;

    /**
     * Created on the first risk-assess or auto-bid tap and reused for later taps.
     */
    private ProblemPresenter assessPresenter;
    /**
     * Rebuilt just before each questionnaire request, so the web assessment opens with the token
     * and device id current at tap time.
     */
    private String assessUrl;

    /**
     * Remark banner that getUserinfoSuccess shows when the remark text is non-empty; tapping it
     * hides it.
     */
    @BindView(R.id.tv_smark)
    TextView tvSmark;

    @BindView(R.id.gear_iv)
    ImageView loadinggv;

    /**
     * Loading overlay shown by initGear and hidden by the home-basic and user-info callbacks.
     */
    @BindView(R.id.rl_upload_loading_img)
    View loadingView;

    @BindView(R.id.tv_bid_status)
    TextView tvBidstatus;

    @BindView(R.id.tv_redpacket_state)
    TextView tvRedpacketState;

    /**
     * Recreated and attached on every refresh; its only call here is getUserinfo, answered by
     * getUserinfoSuccess or getUserinfoFail.
     */
    IntegralShopPresenter mIntegralShopPresenter;

    /**
     * Divider shown together with the "not verified" row; view_comple is its counterpart for the
     * completed row.
     */
    @BindView(R.id.view_fail)
    View vwFail;

    @BindView(R.id.view_comple)
    View vwComple;

    /**
     * Verification flags copied from member_info in getHomeBasicSuccess, where 1 means done. They
     * stay 0 until the first successful load, so taps made before that take the "not verified"
     * branches.
     */
    private int realNameFlag = 0;
    private int phoneFlag = 0;
    private int bankFlag = 0;
    private int fuyouFlag = 0;
    private int emailFlag = 0;

    /**
     * Request codes. CHOOSE_PICTURE is also used as the camera-permission request code, which is
     * the value doNext checks.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;

    //fuyou 接口
    SettingPresenter mSettingPresenter;
    /**
     * Image-source chooser, built once in initData and shown by changeHead when the user is logged
     * in.
     */
    private AlertDialog mDialog;
    PicCrop.CropConfig config = new PicCrop.CropConfig();
    /**
     * Order matters: index 0 is the gallery and index 1 the camera, matching the which check in
     * the dialog listener.
     */
    CharSequence[] items = {"相册", "相机"};

    @OnClick(R.id.main_header_notice_right)
    void toNews() {
        Intent intent = new Intent(context, NewsActivity.class);
        startActivity(intent);
    }
    /**
     * Set after a successful upload so getHomeBasicSuccess shows MyApplication.avatar instead of
     * the server's user_logo. While it is true, onResume skips the refresh. onPause and
     * onHiddenChanged clear it.
     */
    private boolean updateAvatar = false;
    /**
     * Replaced by fuyou_login_form on every successful home load; fuyouAccount Base64-decodes
     * whatever this holds at tap time.
     */
    private String strFuyouUrl = "https://hrcg1.shrbank.com/";
    int unbindNum;

    /**
     * Copies of home-basic fields, refreshed on each successful load.
     */
    boolean bMallIsOpen;
    String userLogo;
    private MemberInfo memberInfoCopy;
    /**
     * Non-zero shows the salesman row and its divider.
     */
    int bind;
    /**
     * Stays 0 until Certificationcenterstatus arrives, so taps made before then take the
     * personal-account binding path.
     */
    int iFyRoleType;// 存管账户类型：0 个人，1 企业

    @Override
    public int getContentViewId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //未授予相机权限时申请
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Asked during every view setup while the permission is missing. The answer comes back
            // through onRequestPermissionsResult to doNext.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CHOOSE_PICTURE);

        }
        // Registered here and unregistered only in onDestroy, so posted events reach
        // refreshMineEventBus for the whole fragment lifetime, even while it is hidden.
        EventBus.getDefault().register(this);
        tvBack.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.my_account));
        ivNews.setImageResource(R.drawable.bar_title_notice);
        ivNews.setVisibility(View.VISIBLE);

        // Shows the spinning overlay and hides the VIP frame until data arrives; only
        // getHomeBasicSuccess makes the VIP frame visible again.
        initGear(loadingView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is examined; other request codes pass through with no
        // effect here.
        doNext(requestCode, grantResults);
    }

    //回调方法
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == CHOOSE_PICTURE) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other first result counts as a denial
            // and the user is told to enable the camera in app management. An empty result array,
            // as when the request is cancelled, shows nothing.
            if (grantResults.length > 0 && grantResults[0] != 0) {
                Toast.makeText(getActivity(), "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh guard. Loading is skipped when this visible period has already loaded (bRefresh)
        // or right after an avatar upload (updateAvatar). onPause resets both flags, so a normal
        // return from another screen reloads.
        if (!bRefresh && !updateAvatar) {
            // Logged-out users are switched to tab 0 of MainActivity; the cast assumes this
            // fragment is hosted there.
            if (MyApplication.isLogin()) {
                mPresenter.getHomeBasic("main");
                mPresenter.getRedpacketNum("main");

                // Fresh presenters are built on each refresh and attached to this fragment before
                // their request, so the callbacks land here.
                mIntegralShopPresenter = new IntegralShopPresenter();
                mIntegralShopPresenter.attachView(this);
                mIntegralShopPresenter.getUserinfo();

                mSettingPresenter = new SettingPresenter();
                mSettingPresenter.attachView(this);
                mSettingPresenter.certificationcenter();
            } else {
                ((MainActivity) getActivity()).showFragment(0);
            }

            // Set even when logged out; a following onHiddenChanged call then only clears the flag
            // instead of loading.
            bRefresh = true;
        }
    }

    @Override
    protected void initData() {
        // Built once. Its listener hands this fragment to PicCrop, so the picked or captured image
        // comes back through onActivityResult.
        mDialog = new AlertDialog.Builder(context)
                .setTitle("选择图片来源")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            PicCrop.cropAvatarFromGalley(context, AccountFragment.this);
                        } else {
                            PicCrop.cropAvatarFromCamera(context, AccountFragment.this);
                        }
                    }
                }).create();
    }

    @OnClick(R.id.fl_huiyuan)
    void flvip(View view) {
        Intent intent = new Intent();
        intent.setClass(context, MemberauthorityActivit.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_mall_shop)
    void goshopping(View view) {
        Intent intent = new Intent(context, IntegralShopActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ly_user)
    void changeHead(View view) {
        // Logged-out users go to login with a GPS extra of changeHead; logged-in users get the
        // image-source chooser.
        if (!MyApplication.isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("GPS", "changeHead");
            startActivity(intent);
        } else {
            mDialog.show();
        }
        // Marks data as loaded, so the next onHiddenChanged clears the flag instead of reloading;
        // onPause clears it when another activity opens.
        bRefresh = true;
    }

    //客户经理
    @OnClick(R.id.salesman)
    void salesman() {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // Opens a fixed address in WebViewActivity, which reads the apipath and titlename extras.
        intent.putExtra("apipath", "https://admin.lender.example");
        intent.putExtra("titlename", "示例金服");
        startActivity(intent);
    }

    @OnClick({R.id.auth_manage_text, R.id.auth_manage_text_comple})
    void authManage() {
        Intent intent = new Intent(context, SettingActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.rl_fuyou_account)
    void fuyouAccount() {
        // Decision order: real-name verification comes first. With the custody account opened
        // (fuyouFlag 1), a bound card shows the account page and an unbound card starts binding.
        // Otherwise a missing email sends the user to email verification, then role 0 starts
        // binding and role 1 opens the company form; any other role value does nothing. Example:
        // realName 1, bank 0, fuyou 0, email 1, role 1 opens FuiouCompanyActivity.
        if (realNameFlag == 1) {
            if (bankFlag == 1 && fuyouFlag == 1) {
                Intent intent = new Intent();
                intent.setClass(context, WebViewActivity.class);
                // Decoded with the platform default charset before being passed as apipath.
                intent.putExtra("apipath", new String(Base64.decode(strFuyouUrl.getBytes(), Base64.DEFAULT)));
                intent.putExtra("titlename", "存管账户");
                startActivity(intent);
            } else if (bankFlag == 0 && fuyouFlag == 1) {
                mPresenter.bindFuyou();
            } else if (emailFlag == 0) {
                show("请先进行邮箱认证");
                Intent intent = new Intent(context, EmailVerifyActivity.class);
                startActivity(intent);
            } else {
                if (iFyRoleType == 0) {
                    mPresenter.bindFuyou();
                } else if (iFyRoleType == 1) {
                    Intent intent = new Intent(context, FuiouCompanyActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            show("请先进行实名认证");
            Intent intent = new Intent(context, NameVerifyActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.ly_income)
    void totalIncome() {
        // Login is judged by a non-empty token here, unlike the MyApplication.isLogin() check in
        // onResume.
        if (!Tools.isEmpty(MyApplication.token)) {
            Intent intent = new Intent(context, CapitalRecordActivity.class);
            startActivity(intent);
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.user_risk_assess)
    void toUserRiskAssess() {
        // Token and device id go straight into the query string. The address is rebuilt on each
        // tap so it reflects the current login.
        assessUrl = "https://wap.lender.example/Account/RiskManagement?token=" + MyApplication.token + "&device=" + SPUtil.getDeviceId(context) + "&client=1&GoUrl=/custom_atf";
        if (assessPresenter == null) {
            assessPresenter = new ProblemPresenter();
            assessPresenter.attachView(this);
        }
        // Asks for questionnaire kind 1; its reply decides between the web assessment and the
        // result screen.
        assessPresenter.getQuestionnaire(1);
    }


    @Override
    public void questionnaireSuccess(Questionnaire questionnaire) {
        if (questionnaire != null) {
            // Status 1 opens the web assessment with request code 4645. Statuses 2 and 3 open the
            // result screen with the score as text, or "--" when the score is zero or negative, so
            // score 0 gives "--". Other statuses and a null reply open nothing.
            if (questionnaire.getStatus() == 1) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户风险评估");
                intent.putExtra("url", assessUrl);
                startActivityForResult(intent, 4645);
            } else if (questionnaire.getStatus() == 2 || questionnaire.getStatus() == 3) {
                if (questionnaire.score > 0) {
                    Intent intent = new Intent(context, UserRiskAssessActivity.class);
                    intent.putExtra("score", String.valueOf(questionnaire.score));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserRiskAssessActivity.class);
                    intent.putExtra("score", "--");
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void autoBidQuestionSuccess(Questionnaire questionnaire) {
        // Status 1 sends the user to the web assessment first. Any other status goes through the
        // same verification gate as recharge and withdraw before AutoBidActivity opens.
        if (questionnaire.getStatus() == 1) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "用户风险评估");
            intent.putExtra("url", assessUrl);
            startActivityForResult(intent, 4645);
        } else {
            if (bankFlag == 1 && realNameFlag == 1) {
                Intent intent = new Intent();
                intent.setClass(context, AutoBidActivity.class);
                startActivity(intent);
            } else if (realNameFlag == 0) {
                Intent intent = new Intent();
                intent.setClass(context, NameVerifyActivity.class);
                startActivity(intent);
                show("需要先进行实名认证");
            } else if (emailFlag == 0) {
                show("请先进行邮箱认证");
                Intent intent = new Intent(context, EmailVerifyActivity.class);
                startActivity(intent);
            } else if (bankFlag == 0) {
                if (iFyRoleType == 0) {
                    mPresenter.bindFuyou();
                } else if (iFyRoleType == 1) {
                    Intent intent = new Intent(context, FuiouCompanyActivity.class);
                    startActivity(intent);
                }
                // The bank-card hint is shown after the binding request or company form has
                // started, and also when the role type matches neither branch.
                show("需要先绑定银行卡");
            }
        }
    }

    @Override
    public void autoBidQuestionF() {
    }

    @OnClick({R.id.rl_conputer, R.id.rl_wallet, R.id.imgsecond})
    void captial() {
        if (!Tools.isEmpty(MyApplication.token)) {
            Intent intent = new Intent(context, MyInvestActivity.class);
            startActivity(intent);
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ly_recharge)
    void recharge() {
        if (!Tools.isEmpty(MyApplication.token)) {
            // Gate order: with both real name and bank card verified, RechargeActivity opens. A
            // missing real name goes to name verification first, then a missing email to email
            // verification, then a missing bank card starts binding chosen by role type.
            // Combinations matching no branch do nothing.
            if (bankFlag == 1 && realNameFlag == 1) {
                Intent intent = new Intent(context, RechargeActivity.class);
                startActivity(intent);
            } else if (realNameFlag == 0) {
                Intent intent = new Intent();
                intent.setClass(context, NameVerifyActivity.class);
                startActivity(intent);
                show("需要先进行实名认证");
            } else if (emailFlag == 0) {
                show("请先进行邮箱认证");
                Intent intent = new Intent(context, EmailVerifyActivity.class);
                startActivity(intent);
            } else if (bankFlag == 0) {
                if (iFyRoleType == 0) {
                    mPresenter.bindFuyou();
                } else if (iFyRoleType == 1) {
                    Intent intent = new Intent(context, FuiouCompanyActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    //提现

    @OnClick(R.id.withdraw)
    void withdraw() {
        if (!Tools.isEmpty(MyApplication.token)) {
            // Same gate and order as recharge, ending at WithdrawActivity.
            if (bankFlag == 1 && realNameFlag == 1) {
                Intent intent = new Intent(context, WithdrawActivity.class);
                startActivity(intent);
            } else if (realNameFlag == 0) {
                Intent intent = new Intent();
                intent.setClass(context, NameVerifyActivity.class);
                startActivity(intent);
                show("需要先进行实名认证");
            } else if (emailFlag == 0) {
                show("请先进行邮箱认证");
                Intent intent = new Intent(context, EmailVerifyActivity.class);
                startActivity(intent);
            } else if (bankFlag == 0) {
                if (iFyRoleType == 0) {
                    mPresenter.bindFuyou();
                } else if (iFyRoleType == 1) {
                    Intent intent = new Intent(context, FuiouCompanyActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    //自动投标
    @OnClick(R.id.autobid)
    void autoBid() {
        // Built before the login check; it is read only when a questionnaire reply arrives.
        assessUrl = "https://wap.lender.example/Account/RiskManagement?token=" + MyApplication.token + "&device=" + SPUtil.getDeviceId(context) + "&client=1&GoUrl=/custom_atf";
        if (!Tools.isEmpty(MyApplication.token)) {
            if (assessPresenter == null) {
                assessPresenter = new ProblemPresenter();
                assessPresenter.attachView(this);
            }
            // Uses the same lazily created presenter as toUserRiskAssess, asked for kind 2 instead
            // of 1.
            assessPresenter.getQuestionnaire(2);
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

    }


    //我的口袋
    @OnClick(R.id.tv_pocket)
    void myPocket() {
        if (!Tools.isEmpty(MyApplication.token)) {
            Intent intent = new Intent(context, MyPocketActivity.class);
            startActivity(intent);
        } else {
            show("您尚未登录账户");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    //我要转让
    @OnClick(R.id.transfer)
    void transfer() {
        // Opens without the token check used by most neighbouring shortcuts.
        Intent intent = new Intent(context, BondOperationActivity.class);
        startActivity(intent);
    }

    //兑换中心
    @OnClick(R.id.tv_exchange)
    void exchange() {
        // Also opens without a token check.
        Intent intent = new Intent(context, ExchangeActivity.class);
        startActivity(intent);
    }


    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {
        Log.i("lyh", String.valueOf(homeBasic));
        loadingView.setVisibility(View.GONE);
        // A null reply only hides the loading overlay; every view keeps its previous value.
        if (homeBasic != null) {
            bMallIsOpen = homeBasic.bMallIsOpen;
            userLogo = homeBasic.user_logo;
            memberInfoCopy = homeBasic.member_info;
            unbindNum = homeBasic.unbind_num;

            // Right after an upload, the stored uploaded avatar is shown instead of the server's
            // user_logo.
            if (updateAvatar) {
                loadImage(ivHead, MyApplication.avatar);
            } else if (!TextUtils.isEmpty(homeBasic.user_logo)) {
                ivHead.setVisibility(View.VISIBLE);
                final int width = ScreenUtils.getScreenWidth(getActivity());
                final int height = ScreenUtils.getScreenHeight(getActivity());
                // Resizes to screen width with height 0, which keeps the aspect ratio. RGB_565
                // uses two bytes per pixel instead of ARGB_8888's four.
                Picasso.with(getContext()).load(homeBasic.user_logo).config(Bitmap.Config.RGB_565).resize(width, 0).into(ivHead, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (ivHead != null && ivHead.getDrawable() != null) {
                            BitmapDrawable drawable = (BitmapDrawable) ivHead.getDrawable();
                            // Get the original dimensions
                            if (drawable != null) {
                                int pwidth = drawable.getBitmap().getWidth();
                                int pheight = drawable.getBitmap().getHeight();
                                // Images taller than the screen are cut to screen height around
                                // the middle. Example: screen height 1920 and bitmap height 2400
                                // give top offset (2400-1920)/2 = 240, keeping rows 240 to 2159.
                                if (pheight > height) {
                                    Bitmap pcropped = Bitmap.createBitmap(drawable.getBitmap(), 0, (int) ((pheight - height) / 2F), pwidth, height);
                                    ivHead.setImageBitmap(pcropped);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError() {
                        // On a failed load, the default head icon replaces whatever was shown.
                        ivHead.setImageResource(R.drawable.icon_head);
                        Log.i("LYH", "图片加载失败了");
                    }
                });

            } else {
                ivHead.setImageResource(R.drawable.icon_head);
            }
            // Saves the formatted balance through SPUtil and shows the same text. allot_info and
            // member_info are read without checks, so both must be present in any non-null reply.
            SPUtil.saveMoney(context, DecimalUtil.getRMB_00(homeBasic.availableAmount));
            bind = homeBasic.bind;
            tvTotalIncome.setText("" + DecimalUtil.getRMB_00(homeBasic.availableAmount));
            tvCaptial.setText(DecimalUtil.getRMB_00("" + homeBasic.allot_info.dai_money));
            tvInterest.setText("" + DecimalUtil.getRMB_00("" + homeBasic.allot_info.dai_rate));

            //认证显示逻辑
            if (homeBasic.unbind_num == 0) {
                tvAuthStatus.setVisibility(View.GONE);
                rlmanage.setVisibility(View.GONE);
                vwFail.setVisibility(View.GONE);
                rlmanageComple.setVisibility(View.VISIBLE);
                vwComple.setVisibility(View.VISIBLE);
            } else {
                tvAuthStatus.setText(homeBasic.unbind_num + "项未认证");
                tvAuthStatus.setVisibility(View.VISIBLE);
                rlmanage.setVisibility(View.VISIBLE);
                vwFail.setVisibility(View.VISIBLE);
                rlmanageComple.setVisibility(View.GONE);
                vwComple.setVisibility(View.GONE);
            }
            tvName.setText(homeBasic.member_info.username);
            // Each badge is selected only when its bind flag equals 1.
            ivMobile.setSelected(homeBasic.member_info.mobile_bind == 1);
            ivPerson.setSelected(homeBasic.member_info.name_bind == 1);
            ivCard.setSelected(homeBasic.member_info.bank_bind == 1);
            ivEmail.setSelected(homeBasic.member_info.email_bind == 1);

            //业务员
            rlSalesman.setVisibility(homeBasic.bind == 0 ? View.GONE : View.VISIBLE);
            vwsalesman.setVisibility(homeBasic.bind == 0 ? View.GONE : View.VISIBLE);
            //存管账户状态
            realNameFlag = homeBasic.member_info.name_bind;
            bankFlag = homeBasic.member_info.bank_bind;
            fuyouFlag = homeBasic.member_info.is_open_fuyou;
            emailFlag = homeBasic.member_info.email_bind;
            // Overwrites the initial address with the server's value each load, so fuyouAccount
            // always uses the latest one.
            strFuyouUrl = homeBasic.fuyou_login_form;


            if (!"".equals(homeBasic.auto_status)) {
                // Status 1 shows "已设置"; every other value shows "未设置".
                if (homeBasic.auto_status == 1) {
                    tvBidstatus.setText("已设置");
                } else {
                    tvBidstatus.setText("未设置");
                }
            } else {
                tvBidstatus.setText("未设置");
            }

            // The mall flag controls the mall row, its divider and the VIP frame; this is the only
            // place the VIP frame becomes visible.
            if (homeBasic.bMallIsOpen) {
                rlMailshop.setVisibility(View.VISIBLE);
                vwMail.setVisibility(View.VISIBLE);
                flVip.setVisibility(View.VISIBLE);
            } else {
                rlMailshop.setVisibility(View.GONE);
                vwMail.setVisibility(View.GONE);
                flVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getHomeBasicFail() {
        // Only the auto-bid label is reset here; the loading overlay is hidden only by the
        // user-info callbacks.
        tvBidstatus.setText("未设置");
    }

    @Override
    public void updateAvatarSuccess(AvatarUrl avatarUrl) {
        // Shows the new URL at once, then keeps it in MyApplication and preferences, and sets
        // updateAvatar so the next home load does not swap in user_logo.
        Picasso.with(context).load(avatarUrl.url).config(Bitmap.Config.RGB_565).into(ivHead);
        MyApplication.avatar = avatarUrl.url;
        SharePrefUtil.saveString(context, "avatar", MyApplication.avatar);
        updateAvatar = true;
        show("更改头像成功");
    }

    @Override
    public void updateAvatarFailed() {
        show("更改头像失败");
        // Cleared so the next home load goes back to the server's user_logo.
        updateAvatar = false;
    }

    @Override
    public void tokenDisable() {
        Intent intent = new Intent(context, LoginActivity.class);
        // Started from the hosting activity with code 51, so the login result goes to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 51);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void logoutSuccess(SingleStringResult singleStringResult) {

    }

    @Override
    public void logoutFail() {

    }

    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> shopListResult) {
    }

    @Override
    public void getUserinfoSuccess(Userinfo userinfo) {
        Log.i("lyh", String.valueOf(userinfo));
        // Hiding the overlay here as well means whichever of the two loads finishes first removes
        // it.
        loadingView.setVisibility(View.GONE);

        if (userinfo != null) {
            // The stored level is reset to 0 on every non-null reply, whatever grade the reply
            // carries.
            SharePrefUtil.saveInt(context, "level", 0);
            // An empty remark hides the banner; any other value is shown and can be dismissed with
            // a tap until the next load.
            if ("".equals(userinfo.sRemark)) {
                tvSmark.setVisibility(View.GONE);
            } else {
                tvSmark.setVisibility(View.VISIBLE);
                tvSmark.setText(userinfo.sRemark);
                tvSmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSmark.setVisibility(View.GONE);
                    }
                });

            }
            tvHuiyuan.setText(userinfo.sRealGrade);
            // Grade ids 1 to 7 map to their icons. Any other id leaves the previously shown icon
            // in place.
            switch (userinfo.iRealGradeID) {
                case 1:
                    ivLevel.setImageResource(R.drawable.icon_putong);
                    break;
                case 2:
                    ivLevel.setImageResource(R.drawable.icon_baiyin);
                    break;
                case 3:
                    ivLevel.setImageResource(R.drawable.icon_huangjin);
                    break;
                case 4:
                    ivLevel.setImageResource(R.drawable.icon_baijin);
                    break;
                case 5:
                    ivLevel.setImageResource(R.drawable.icon_heijin);
                    break;
                case 6:
                    ivLevel.setImageResource(R.drawable.icon_zuanshi);
                    break;
                case 7:
                    ivLevel.setImageResource(R.drawable.icon_jinzuan);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 加载动画
     */
    private void initGear(View view) {
        // The rotation loaded from R.anim.whirl runs on the gear image; the passed view is the
        // overlay being shown.
        RotateAnimation gearAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.whirl);
        loadinggv.startAnimation(gearAnim);
        view.setVisibility(View.VISIBLE);
        flVip.setVisibility(View.GONE);
    }

    @Override
    public void getUserinfoFail() {
        // On failure the VIP frame stays hidden along with the overlay, even if the mall is open.
        flVip.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void getProductInfoListFailed(Result listResult) {
    }

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetailResult) {
    }

    @Override
    public void getProductInfoDetailFailed() {
    }

    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {
    }

    @Override
    public void getProductAddressFailed() {
    }

    @Override
    public void Certificationcenterstatus(Certificationcenterstatus certificationcenterstatus) {
        // Stores the role type that the binding branches read: 0 starts binding through the
        // presenter, 1 opens the company form.
        iFyRoleType = certificationcenterstatus.iFyRoleType;
        Log.i("lyh123", certificationcenterstatus.toString());
    }

    @Override
    public void bindFuyouSuccess(FuiouInfo fuioupara) {
        // Fourteen request fields are copied from the server reply. Only the signature is
        // URL-encoded, using the platform default charset.
        Map<String, String> paramMap = new HashMap<String, String>(14);
        paramMap.put("mchnt_cd", fuioupara.getMchnt_cd());
        paramMap.put("mchnt_txn_ssn", fuioupara.getMchnt_txn_ssn());
        paramMap.put("user_id_from", fuioupara.getUser_id_from());
        paramMap.put("mobile_no", fuioupara.getMobile_no());
        paramMap.put("cust_nm", fuioupara.getCust_nm());
        paramMap.put("certif_tp", fuioupara.getCertif_tp());
        paramMap.put("certif_id", fuioupara.getCertif_id());
        paramMap.put("email", fuioupara.getEmail());
        paramMap.put("city_id", fuioupara.getCity_id());
        paramMap.put("parent_bank_id", fuioupara.getParent_bank_id());
        paramMap.put("bank_nm", fuioupara.getBank_nm());
        paramMap.put("capAcntNo", fuioupara.getCapAcntNo());
        paramMap.put("back_notify_url", fuioupara.getBack_notify_url());
        paramMap.put("signature", URLEncoder.encode(fuioupara.getSignature()));

        Intent jzhWebApiIntent = new Intent(context, FuyouWebActivity.class);
        // FuyouWebActivity reads the form address, title and POST body from these extras.
        jzhWebApiIntent.putExtra("intent_extra_key_apiurl", fuioupara.getForm_url());
        jzhWebApiIntent.putExtra("titlename", "存管认证");
        try {
            // If conversion to POST bytes throws, the extra is left out and the page still opens.
            jzhWebApiIntent.putExtra("intentW_extra_key_postdata", Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 1001; its result comes back through this fragment's onActivityResult.
        startActivityForResult(jzhWebApiIntent, 1001);
    }

    @Override
    public void bindFuyouFail() {
    }

    @Override
    public void getRedpacketNumSucess(RedpacketNum redpacketNum) {
        // The red-packet hint is shown for any non-zero count.
        if (redpacketNum.redpacket_num != 0) {
            tvRedpacketState.setVisibility(View.VISIBLE);
        } else {
            tvRedpacketState.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRedpacketNumFail() {

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to PicCrop together with a handler; the handler turns a
        // cropped image into an avatar upload.
        PicCrop.onActivityResult(requestCode, resultCode, data, context, this, new PicCrop.CropHandler() {
            @Override
            public void handleCropResult(Uri uri, int tag) {
                if (uri != null) {
                    try {
                        Bitmap bytmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT
                        // wraps lines, and the result is sent through updateAvatar, whose reply
                        // reaches updateAvatarSuccess or updateAvatarFailed.
                        bytmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        String picture = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        mPresenter.updateAvatar(picture);
                    } catch (IOException e) {
                        // A failed bitmap read is only printed; no upload starts and no message is
                        // shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleCropError(Intent data) {
                show("图片解析错误");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding, or a refresh already done in this visible period, resets both flags. Only a show
        // with bRefresh false reloads. Example: onResume loads and sets bRefresh, so the next
        // onHiddenChanged(false) just clears it.
        if (hidden || bRefresh) {
            bRefresh = false;
            updateAvatar = false;
        } else {
            if (mPresenter != null && MyApplication.isLogin()) {
                // Unlike onResume, the home basics are requested here without the "main" argument.
                mPresenter.getHomeBasic();
                mPresenter.getRedpacketNum("main");
                mIntegralShopPresenter = new IntegralShopPresenter();
                mIntegralShopPresenter.attachView(this);
                mIntegralShopPresenter.getUserinfo();
                mSettingPresenter = new SettingPresenter();
                mSettingPresenter.attachView(this);
                mSettingPresenter.certificationcenter();
                // Set only when a load actually started; logged-out or presenter-less shows leave
                // it false.
                bRefresh = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineEventBus(String refreshType) {
        switch (refreshType) {
            case "refresh_mine":
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting on pause lets the next onResume reload, including after returning from a
        // picker or another screen.
        bRefresh = false;
        updateAvatar = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initAllMembersView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True once this visible period has loaded. onResume and onHiddenChanged read it; onPause and
     * onHiddenChanged clear it.
     */
    private boolean bRefresh = false;


    @Override
    public void problemSuccess(List<FrequentlyQuestions> frequentlyquestions) {

    }

}
