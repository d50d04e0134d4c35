/*
 * Backs the account settings screen. On start it registers on the default EventBus and asks the
 * presenter for the certification status. When that reply arrives, Certificationcenterstatus
 * copies the flags into fields and sets three status labels. The click handlers, wired by
 * SettingActivity__ViewBinding, read those fields to pick a verification screen or to ask the
 * presenter to start custody binding. A binding reply opens a web form whose result triggers a
 * refresh. Logout clears stored session data and returns to SMS login, and an invalid token sends
 * the user to the login screen.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.login.GesturePwdEditActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity_ extends BasePresenterActivity<SettingPresenter> implements SettingConstract.ISettingView {


    /**
     * These fields are assigned by SettingActivity__ViewBinding and nulled in its unbind, so they
     * are only usable between those two calls.
     */
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.account_setting_verify_lv_tgborder)
    RelativeLayout verify_password;
    @BindView(R.id.exit)
    RelativeLayout btnLogOut;
    @BindView(R.id.account_tv_text_realname)
    TextView tvAccountname;                   //实名认证状态
    @BindView(R.id.account_tv_text_card)
    TextView tvFundcustodian;                  //资金存管认证状态
    @BindView(R.id.account_tv_text_email)
    TextView tvEmailverify;

    /**
     * Assigned in initData from the private "sp" file, and logoutSuccess writes through it, so
     * initData must have run before a logout reply is handled.
     */
    private SharedPreferences mPreference;
    /**
     * These flags are copied from the latest Certificationcenterstatus reply and hold null until
     * one arrives; the click handlers compare them with "1" and "0".
     */
    String usernamestatus, realnamebindsta, mobilebindsta, bankbindsta,is_open_fuyou, emailbindsta;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_center);
    }

    /**
     * The register call here pairs with unregister in onDestroy. While registered, refreshEventBus
     * receives every String posted to the default bus.
     */
    @Override
    protected void initData() {
        //注册事件
        EventBus.getDefault().register(this);
        tvTitle.setText("设置");
        //获取账号认证状态
        mPresenter.certificationcenter();
        mPreference = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    @Override
    protected void loadData() {

    }
    /**
     * Request code 102 pairs with onActivityResult, which closes this screen when the password
     * screen returns result code 103.
     */
    @OnClick(R.id.account_setting_verify_lv_tgborder)
    void setting(){
        Intent intent=new Intent(this,ChangePasswordVerifyActivity.class);
        startActivityForResult(intent,102);
    }

    @OnClick(R.id.account_setting_verify_rl_realname)
    void nameVerify() {
        // A realname flag of "1" opens the already-verified page with hasVerify "realName". Any
        // other value opens NameVerifyActivity.
        if (Tools.isEquals("1", realnamebindsta)) {
            //已实名认证
            Intent intent = new Intent(this, HasVerityActivity.class);
            intent.putExtra("hasVerify", "realName");
            startActivity(intent);
        } else {
            //未实名认证
            startActivity(new Intent(this, NameVerifyActivity.class));
        }
    }

    @OnClick(R.id.account_setting_verify_rl_card)
    void cardVerify() {
        // Asks for a fresh status; the checks below read whatever the fields hold while this
        // method runs.
        mPresenter.certificationcenter();
        // isFastDoubleClick wraps the whole routing, so a rapid repeat tap does nothing.
        if (!Tools.isFastDoubleClick()) {
            // When realname is "1", the bank and custody flags choose the route. With bank "1" and
            // custody "1" the bank page opens. With bank "0" and custody "1" the presenter starts
            // binding, whose success opens the custody web page. Any other pair, for example bank
            // "1" with custody "0", goes to the email check below.
            if (Tools.isEquals("1", realnamebindsta)) {
                //已实名认证
                if (bankbindsta.equals("1")&&is_open_fuyou.equals("1")) {
                    //已资金存管认证
                    Intent intent = new Intent(this, HasVerityActivity.class);
                    intent.putExtra("hasVerify", "bank");
                    startActivity(intent);
                    mPresenter.certificationcenter();
                } else if(bankbindsta.equals("0")&&is_open_fuyou.equals("1")) {
                    //未资金存管认证
                    mPresenter.bindFuyou();
                }else {
                    // Card verification needs email first. An emailbindsta of "0" shows a notice
                    // and opens email verification; any other value opens CardVerifyActivity.
                    if (Tools.isEquals("0", emailbindsta)) {
                        show("请先进行邮箱认证");
                        startActivity(new Intent(this, EmailVerifyActivity.class));
                    } else {
                        startActivity(new Intent(this, CardVerifyActivity.class));
                    }
                }
            } else {
                show("请先进行实名认证");
                startActivity(new Intent(this, NameVerifyActivity.class));
            }
        }
    }

    @OnClick(R.id.account_setting_verify_rl_email)
    void emailVerify() {
        if (Tools.isEquals("1", emailbindsta)) {
            Intent intent = new Intent(this, HasVerityActivity.class);
            intent.putExtra("hasVerify", "email");
            startActivity(intent);
        } else {
            startActivity(new Intent(this, EmailVerifyActivity.class));

        }
    }

    @OnClick(R.id.account_setting_verify_lv_login1)
        //手势密码
    void gesturePwdEdit() {
        // An empty stored gesture means none is set. The edit screen then opens with TAG set to
        // this class's simple name and tag "setting"; otherwise the toggle screen opens.
        String temp = SharePrefUtil.getString(this, "Gesture", null);
        Intent intent;
        if (Tools.isEmpty(temp)) {
            //没有设置手势密码
            intent = new Intent(this, GesturePwdEditActivity.class);
            intent.putExtra("TAG", getClass().getSimpleName());
            intent.putExtra("tag", "setting");
        } else {
            //设置了手势密码(切换手势密码)
            intent = new Intent(this, GesturePwdToggleActivity.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.exit)
    void logout() {
        mPresenter.logout();
    }

    @Override
    public void logoutSuccess(SingleStringResult stringResult) {
        // Clears the in-memory session fields on MyApplication first. It then blanks the matching
        // keys in the "sp" preferences, resets count to 0 and switch to false, and saves them with
        // apply.
        MyApplication.logout();
        SharePrefUtil.clearUserInfo(this);
        MyApplication.username = "";
        MyApplication.token = "";
        MyApplication.realname = "";
        MyApplication.avatar = "";
        MyApplication.password = "";
        MyApplication.invitecode = "";
        //清除首选项里面保存的token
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
        //发送退出登录成功的消息
        EventBus.getDefault().post("logout_success");
        //跳转到短信验证码登录页
        Intent intent = new Intent(this, SmsVerifyLoginActivity.class);
        // The "logout_success" event posted above also reaches this activity's refreshEventBus,
        // which ignores it. The screen then opens SMS login, finishes, and shows the reply message
        // last.
        startActivity(intent);
        finish();
        show(stringResult.msg);
    }

    @Override
    public void logoutFail() {

    }

    @Override
    public void Certificationcenterstatus(Certificationcenterstatus statusbean) {

        // All flags are stored before the labels change, so later taps route on this reply.
        // Realname and email show verified only for "1". The custody label shows verified for bank
        // "1" with custody "1" and unverified for "0" with "0". A mixed pair, such as bank "0"
        // with custody "1", gets the generic custody text.
        Log.i("LYH", "认证状态" + statusbean.toString());
        usernamestatus = statusbean.getUsernamestatus();
        realnamebindsta = statusbean.getRealnamebindsta();
        mobilebindsta = statusbean.getMobilebindsta();
        bankbindsta = statusbean.getBankbindsta();
        is_open_fuyou=statusbean.getIs_open_fuyou();
        emailbindsta = statusbean.getEmailbindsta();
        //            实名认证
        if ("1".equals(realnamebindsta)) {
            tvAccountname.setText("已认证");
        } else {
            tvAccountname.setText("未认证");
        }
        //            资金存管
        if (bankbindsta.equals("1")&&is_open_fuyou.equals("1")) {
            tvFundcustodian.setText("已认证");
        } else if(bankbindsta.equals("0")&&is_open_fuyou.equals("0")){
            tvFundcustodian.setText("未认证");
        }else {
            tvFundcustodian.setText("资金存管认证");
        }
//            邮箱认证
        if ("1".equals(emailbindsta)) {
            tvEmailverify.setText("已认证");
        } else {
            tvEmailverify.setText("未认证");
        }
    }

    //    绑定富有
    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {
        // Refreshes the status, then packs the reply's 14 fields into a map whose initial capacity
        // matches that count; only the signature is URL-encoded. FuyouWebActivity then opens at
        // the returned form URL under request code 1001, which onActivityResult checks.
        mPresenter.certificationcenter();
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
            // If paramMap2bytes throws, the stack trace is printed and the page still opens,
            // without post data.
            jzhWebApiIntent.putExtra("intentW_extra_key_postdata", Tools.paramMap2bytes(paramMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivityForResult(jzhWebApiIntent, 1001);
    }

    @Override
    public void bindFuyouFail() {
        // A failed bind only refreshes the status labels.
        mPresenter.certificationcenter();
    }

    @Override
    public void tokenDisable() {
        // An invalid token opens LoginActivity with finishFlag "home" and closes this screen.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("finishFlag", "home");
        startActivity(intent);
        finish();
    }

    //    刷新返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String refreshType) {
        // Only "AuthenticationOk" triggers a status refresh; every other String event is ignored.
        if ("AuthenticationOk".equals(refreshType)) {
            mPresenter.certificationcenter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 comes from bindFuyouSuccess, and result 1002 refreshes the status.
        // Request code 102 comes from setting(), and result 103 closes this screen.
        if (requestCode == 1001 && resultCode == 1002) {
            mPresenter.certificationcenter();
        }
        if (requestCode == 102 && resultCode == 103) {
            finish();
        }
    }
}
