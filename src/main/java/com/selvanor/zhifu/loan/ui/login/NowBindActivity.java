/*
 * Screen that binds a third-party platform identity to an existing account. initData reads the
 * PlatformInfo extra and restores the remembered account name. A tap on the bind button validates
 * both fields, URL-encodes them and calls NowBindPresenter.nowBind with the platform type and
 * openid. When the presenter reports success, bindUserSuccess fills the MyApplication statics and
 * two preference stores, then opens MainActivity. A result code of 1000 from a child screen is
 * passed upward and this screen closes.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.PlatformInfo;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.ui.more.setting.HasVerityPresenter;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Description: 账号绑定
 */
public class NowBindActivity extends BasePresenterActivity<NowBindPresenter> implements NowBindContract.INowBindView {

    @BindView(R.id.edt_bind_account)
    EditText etAccount;
    @BindView(R.id.edt_bind_psw)
    EditText etPwd;
    @BindView(R.id.chx_bind_isRemenber)
    CheckBox chxRemenber;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    /**
     * Filled from the intent extra in initData. Both initData and the bind click dereference it,
     * so the screen needs the extra to be present.
     */
    private PlatformInfo mPlatformInfo;
    /**
     * Hold the URL-encoded input that is sent to the presenter, not the raw text.
     */
    private String sAccount, sPwd;//用户名，密码
    private HasVerityPresenter hasVerityPresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initData() {
        tvTitle.setText("账号绑定");
        // The key matches PlatformActivity.PLATFORM_INFO, which puts the extra on the intent.
        mPlatformInfo = (PlatformInfo) getIntent().getSerializableExtra("platformInfo");
        // Defaults to false when the flag was never saved, so a first visit leaves the checkbox
        // and account empty.
        boolean remenber = SharePrefUtil.getBoolean(this, "remenber", false);

        if (remenber) {
            chxRemenber.setChecked(true);
            // Only the account name is restored; the password field is always left for the user to
            // type.
            etAccount.setText(SharePrefUtil.getString(this, "userName", ""));

        }
        Log.i("lyh", "openid" + mPlatformInfo.getOpenid() + "type" + mPlatformInfo.getType());
    }


    /**
     * The checkbox is wired here too, but the switch only handles the bind button, so a checkbox
     * tap does nothing; its state is read only on success.
     */
    @OnClick({R.id.chx_bind_isRemenber, R.id.btn_bind_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_bind://绑定
                // The emptiness checks use untrimmed text, so input of only spaces passes and is
                // trimmed to "" before encoding.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.show("请输入用户名(手机号)");
                } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtil.show("请输入密码");
                } else {
                    try {
                        // Values are percent-encoded in UTF-8; for example an account "a b&c" is
                        // sent as "a+b%26c".
                        sAccount = URLEncoder.encode(etAccount.getText().toString().trim(), "UTF-8");
                        sPwd = URLEncoder.encode(etPwd.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mPresenter.nowBind(sAccount, sPwd, mPlatformInfo.getType(), mPlatformInfo.getOpenid());
                }
                break;
        }
    }

    @Override
    public void bindUserSuccess(LoginInfo resBindUserInfo) {
        // Global session state is set before anything is persisted, so later screens see the login
        // even if a write below fails.
        MyApplication.isLogin = true;
        MyApplication.username = resBindUserInfo.getUsername();
        MyApplication.token = resBindUserInfo.get_token_();
        MyApplication.realname = resBindUserInfo.getRealname();
        MyApplication.avatar = resBindUserInfo.getAvatar();
        MyApplication.password = resBindUserInfo.getPassword();
        // The remember flag is saved only here, after a successful bind, so toggling the checkbox
        // alone persists nothing.
        SharePrefUtil.saveBoolean(this, "remenber", chxRemenber.isChecked());

        // The token and user name are written to both SharePrefUtil and SPUtil, which are two
        // separate preference helpers; both need updating when these fields change.
        SharePrefUtil.saveUserInfoString(this, "token", resBindUserInfo.get_token_());
        SharePrefUtil.saveString(this, "userName", MyApplication.username);

        SPUtil.saveUserName(mContext, resBindUserInfo.getUsername());
        SPUtil.saveToken(mContext, resBindUserInfo.get_token_());

        SharePrefUtil.saveString(this, "realName", resBindUserInfo.getRealname());
        SharePrefUtil.saveString(this, "avatar", resBindUserInfo.getAvatar());
        SPUtil.saveAvatar(this, resBindUserInfo.getAvatar());
        SharePrefUtil.saveString(this, "password", resBindUserInfo.getPassword());

        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
        // This screen is not finished after starting MainActivity, so it stays on the back stack.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 acts as the signal to unwind the screen chain. Setting it as this screen's own
        // result lets the caller finish too.
        if (resultCode == 1000) {
            setResult(1000);
            this.finish();
        }
    }
}
