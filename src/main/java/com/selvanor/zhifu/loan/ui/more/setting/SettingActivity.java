/*
 * Runs the verification center screen: it shows the real-name, email, fund-custody and enterprise
 * states, and sends each tap to the right verification or already-verified screen. Two presenters
 * feed it. SettingPresenter.certificationcenter fills the string status fields through
 * Certificationcenterstatus, and AccountPresenter.getHomeBasic fills bankBind and openFuyou
 * through getHomeBasicSuccess. Both are requested again on every resume. The status alone is also
 * re-requested after a custody bind attempt, on an AuthenticationOk event and on a 1001/1002
 * result. The click handlers read whatever those fields hold when the tap arrives.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.MemberInfo;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.login.GesturePwdEditActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.main.AccountConstract;
import com.selvanor.zhifu.loan.ui.main.AccountPresenter;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BasePresenterActivity<SettingPresenter>
        implements SettingConstract.ISettingView, AccountConstract.IAccountView {


    @BindView(R.id.exit)
    RelativeLayout btnLogOut;

    @BindView(R.id.account_setting_verify_lv_tgborder)
    RelativeLayout verify_password;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.account_tv_text_realname)
    TextView tvAccountname; //实名认证
    @BindView(R.id.account_tv_text_email)
    TextView tvEmailverify;//邮箱认证
    @BindView(R.id.account_tv_text_card)
    TextView tvFundcustodian; //资金存管认证
    @BindView(R.id.rl_enterprise_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.view_qiye)
    View vwQiye;
    @BindView(R.id.tv_qiye_auth)
    TextView tvQiye;


    /**
     * Status strings from the server; the handlers compare them with "1" (and email also with
     * "0"), and each stays null until the first status reply arrives.
     */
    String usernamestatus;  //用户名认证
    String realnamebindsta; //实名认证
    String mobilebindsta;  //手机认证
    String emailbindsta;  //邮箱认证
    String bankbindsta;  //资金存管

    String is_open_fuyou;
    /**
     * Role type from the status reply: in cardVerify, 0 starts custody binding directly and 1
     * opens the company flow, while any other value does nothing there.
     */
    int iFyRoleType;
    /**
     * Opened on the private "sp" file in initData and written only by logoutSuccess.
     */
    private SharedPreferences mPreference;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_auther_center);
    }

    @Override
    protected void initData() {
        // Registration here is undone in onDestroy; while registered, refreshEventBus receives
        // String events.
        EventBus.getDefault().register(this);
        tvTitle.setText("认证中心");
        mPresenter.certificationcenter();
        mPreference = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);

        // The account presenter is attached with this activity as its IAccountView, which is how
        // getHomeBasicSuccess and the other account callbacks below get their data.
        mAccountPresenter = new AccountPresenter();
        mAccountPresenter.attachView(this);
    }


    @Override
    protected void loadData() {
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.account_setting_modify_lv_login_pass)
    void setting() {
        Intent intent = new Intent(this, ChangePasswordVerifyActivity.class);
        startActivityForResult(intent, 102);
    }


    /**
     * 企业认证
     */
    @OnClick(R.id.rl_enterprise_authentication)
    void authentication() {
        Intent intent = new Intent(this, EnterpriseAuthActivity.class);
        startActivityForResult(intent, 104);
    }

    /***
     * 实名认证
     */
    @OnClick(R.id.account_setting_lv_realname)
    void nameVerify() {
        // Offline taps only show a toast; online, a realnamebindsta of "1" opens the
        // already-verified screen tagged realName, and any other value opens the verification
        // form.
        if (NetUtils.isConnected(mContext)) {
            if (Tools.isEquals("1", realnamebindsta)) {
                Intent intent = new Intent(this, HasVerityActivity.class);
                intent.putExtra("hasVerify", "realName");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, NameVerifyActivity.class));
            }
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }

    /**
     * 资金托管
     */
    @OnClick(R.id.account_setting_ly_card_verify)
    void cardVerify() {
        if (NetUtils.isConnected(mContext)) {
            // The checks below read the stored fields as they are at the time of the tap; this
            // request refreshes them for the labels and for later taps.
            mPresenter.certificationcenter();
            if (!Tools.isFastDoubleClick()) {
                if (Tools.isEquals("1", realnamebindsta)) {
                    // Branch order matters once real name is verified. bankBind=1 with openFuyou=1
                    // opens the bank already-verified screen, and 0 with 1 starts custody binding.
                    // Otherwise an email status of "0" sends the user to email verification first,
                    // and only then does the role type pick direct binding (0) or the company flow
                    // (1). Example: bankBind=0, openFuyou=0, email "1", role 0 reaches bindFuyou
                    // through the second-to-last branch.
                    if (bankBind == 1 && openFuyou == 1) {  //已开通
                        Intent intent = new Intent(this, HasVerityActivity.class);
                        intent.putExtra("hasVerify", "bank");
                        startActivity(intent);
                        mPresenter.certificationcenter();
                    } else if (bankBind == 0 && openFuyou == 1) {
                        mPresenter.bindFuyou();
                    }else if (Tools.isEquals("0", emailbindsta)) {
                        show("请先进行邮箱认证");
                        startActivity(new Intent(this, EmailVerifyActivity.class));
                    } else if (iFyRoleType == 0) {
                        mPresenter.bindFuyou();
                    } else if (iFyRoleType == 1) {

                        startActivity(new Intent(this, FuiouCompanyActivity.class));

                    }
                } else {
                    // Without real-name verification every custody branch is skipped, and the form
                    // opens with a prompt.
                    show("请先进行实名认证");
                    startActivity(new Intent(this, NameVerifyActivity.class));
                }
            }
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }

    /**
     * 邮箱认证
     */
    @OnClick(R.id.account_setting_email_verify)
    void emailVerify() {
        if (NetUtils.isConnected(mContext)) {
            if (Tools.isEquals("1", emailbindsta)) {
                Intent intent = new Intent(this, HasVerityActivity.class);
                intent.putExtra("hasVerify", "email");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, EmailVerifyActivity.class));
            }
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }

    @OnClick(R.id.gesture_edit)
    void gesturePwdEdit() {
        Intent intent;
        // No stored gesture opens the editor, tagged with this class name and "setting"; a stored
        // one opens the toggle screen instead.
        String temp = SharePrefUtil.getString(this, "Gesture", null);
        if (Tools.isEmpty(temp)) {
            intent = new Intent(this, GesturePwdEditActivity.class);
            intent.putExtra("TAG", this.getClass().getSimpleName());
            intent.putExtra("tag", "setting");
        } else {
            intent = new Intent(this, GesturePwdToggleActivity.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.exit)
    void logout() {
        // The outcome comes back through logoutSuccess or logoutFail; the fail callback is empty,
        // so the screen stays as it is.
        mPresenter.logout();
    }

    @Override
    public void logoutSuccess(SingleStringResult result) {
        // Login state is cleared in three places: the application's static fields, SharePrefUtil's
        // user info, and the listed keys of the "sp" file, which apply() writes asynchronously.
        MyApplication.logout();
        SharePrefUtil.clearUserInfo(this);
        MyApplication.username = "";
        MyApplication.token = "";
        MyApplication.realname = "";
        MyApplication.avatar = "";
        MyApplication.password = "";
        MyApplication.invitecode = "";

        SharedPreferences.Editor editor = mPreference.edit();
        editor.putString("token", "");
        editor.putString("avatar", "");
        editor.putString("phone", "");
        editor.putString("realName", "");
        editor.putString("Gesture", "");
        editor.putString("invitecode", "");
        editor.putInt("count", 0);
        editor.putBoolean("switch", false);
        editor.apply();

        //发送退出登录事件
        EventBus.getDefault().post("logout_success");
        // Once the logout event is posted, the SMS login screen opens and this one finishes, with
        // the server message shown last; this activity's own refreshEventBus ignores that event.
        Intent intent = new Intent(this, SmsVerifyLoginActivity.class);
        startActivity(intent);
        this.finish();
        show(result.msg);
    }

    @Override
    public void logoutFail() {

    }

    @Override
    public void Certificationcenterstatus(Certificationcenterstatus status) {
        Log.i("LYH", "认证状态" + status.toString());
        // Every status field is copied first, then the labels are set; the enterprise row and
        // divider show only when the role type is 1 and the status object's is_open_fuyou is "1".
        usernamestatus = status.getUsernamestatus();
        realnamebindsta = status.getRealnamebindsta();
        mobilebindsta = status.getMobilebindsta();
        bankbindsta = status.getBankbindsta();
        is_open_fuyou = status.getIs_open_fuyou();
        emailbindsta = status.getEmailbindsta();
        iFyRoleType = status.iFyRoleType;

        // The literal is compared first here, so a null status from the server shows as not
        // verified; the click handlers use null-tolerant isEquals.
        if ("1".equals(realnamebindsta)) {
            tvAccountname.setText("已认证");
        } else {
            tvAccountname.setText("未认证");
        }
        if ("1".equals(emailbindsta)) {
            tvEmailverify.setText("已认证");
        } else {
            tvEmailverify.setText("未认证");
        }

        if (status.iFyRoleType == 1 && "1".equals(status.is_open_fuyou)) {
            rlAuthentication.setVisibility(View.VISIBLE);
            vwQiye.setVisibility(View.VISIBLE);
        } else {
            rlAuthentication.setVisibility(View.GONE);
            vwQiye.setVisibility(View.GONE);
        }
        // iStatus values 0 to 3 each set a label; any other value leaves the previous enterprise
        // label in place.
        if (status.iStatus == 0) {
            tvQiye.setText("审核中");
        } else if (status.iStatus == 1) {
            tvQiye.setText("已认证");
        } else if (status.iStatus == 2) {
            tvQiye.setText("已驳回");
        } else if (status.iStatus == 3) {
            tvQiye.setText("未上传");
        }
    }

    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {
        // The status is re-requested at once, and the custody web page is then opened with a form
        // built from this reply.
        mPresenter.certificationcenter();
        // Fourteen form fields, matching the initial capacity; only the signature is URL-encoded
        // before Tools.paramMap2bytes turns the map into the post data passed to FuyouWebActivity.
        Map<String, String> paramMap = new HashMap<String, String>(14);
        paramMap.put("mchnt_cd", fuiouInfo.getMchnt_cd());
        paramMap.put("mchnt_txn_ssn", fuiouInfo.getMchnt_txn_ssn());
        paramMap.put("user_id_from", fuiouInfo.getUser_id_from());
        paramMap.put("mobile_no", fuiouInfo.getMobile_no());
        paramMap.put("cust_nm", fuiouInfo.getCust_nm());
        paramMap.put("certif_tp", fuiouInfo.getCertif_tp());
        paramMap.put("certif_id", fuiouInfo.getCertif_id());
        paramMap.put("email", fuiouInfo.getEmail());
        paramMap.put("city_id", fuiouInfo.getCity_id());
        paramMap.put("parent_bank_id", fuiouInfo.getParent_bank_id());
        paramMap.put("bank_nm", fuiouInfo.getBank_nm());
        paramMap.put("capAcntNo", fuiouInfo.getCapAcntNo());
        paramMap.put("back_notify_url", fuiouInfo.getBack_notify_url());
        paramMap.put("signature", URLEncoder.encode(fuiouInfo.getSignature()));

        Intent jzhWebApiIntent = new Intent(this, FuyouWebActivity.class);
        jzhWebApiIntent.putExtra("intent_extra_key_apiurl", fuiouInfo.getForm_url());
        jzhWebApiIntent.putExtra("titlename", "存管认证");
        try {
            jzhWebApiIntent.putExtra("intentW_extra_key_postdata", Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivityForResult(jzhWebApiIntent, 1001);
    }

    @Override
    public void bindFuyouFail() {
        // A failed bind only refreshes the status, so the labels follow the server.
        mPresenter.certificationcenter();
    }

    @Override
    public void getRedpacketNumSucess(RedpacketNum redpacketnum) {

    }

    @Override
    public void getRedpacketNumFail() {

    }


    AccountPresenter mAccountPresenter;

    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {
        MemberInfo memberInfo = homeBasic.member_info;
        // Stored for cardVerify as well as for the custody label below.
        bankBind = memberInfo.bank_bind;
        openFuyou = memberInfo.is_open_fuyou;
        // 1 and 1 shows verified and 0 and 0 not verified; a mixed pair such as 1 and 0 shows the
        // plain custody label.
        if (bankBind == 1 && openFuyou == 1) {
            tvFundcustodian.setText("已认证");
        } else if (bankBind == 0 && openFuyou == 0) {
            tvFundcustodian.setText("未认证");
        } else {
            tvFundcustodian.setText("资金存管认证");
        }
    }

    /**
     * Both stay 0 until the first home-basic reply, and cardVerify reads that as not bound and not
     * opened.
     */
    int bankBind, openFuyou;

    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void updateAvatarSuccess(AvatarUrl response) {

    }

    @Override
    public void updateAvatarFailed() {

    }

    @Override
    public void tokenDisable() {
        //token失效
        Intent intent = new Intent(mContext, LoginActivity.class);
        // A lapsed token sends the user to login with finishFlag "home" and closes this screen.
        intent.putExtra("finishFlag", "home");
        startActivity(intent);
        finish();
    }

    @Override
    public void noNet() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void refreshEventBus(String refreshType) {
        // Only the AuthenticationOk string triggers a refresh; other String events, such as
        // logout_success, are ignored.
        if ("AuthenticationOk".equals(refreshType)) {
            mPresenter.certificationcenter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code set by startActivityForResult is matched with one result code: 1001
        // with 1002 refreshes the status, while 102 with 103 and 104 with 2457 finish this screen.
        if (requestCode == 1001 && resultCode == 1002) {
            mPresenter.certificationcenter();
        }
        if (requestCode == 102 && resultCode == 103) {
            this.finish();
        }

        if (requestCode == 104 && resultCode == 2457) {
            this.finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both sources refresh on every resume, so returning from a verification screen updates
        // all labels; the null check covers a resume before initData has created the account
        // presenter.
        mPresenter.certificationcenter();
        if (mAccountPresenter != null)
            mAccountPresenter.getHomeBasic();
    }
}
