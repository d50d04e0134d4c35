/*
 * Runs the login screen, where a user signs in with a password or through a WEIXIN, QQ or SINA
 * authorization, and then hands off to the gesture-password step. Password login goes straight to
 * the presenter. Social login runs two Umeng callbacks: the first puts a Base64 id into
 * mPlatformInfo, and the second adds profile fields and calls quickLogin. The presenter answers
 * through the ILoginView methods. On success, saveUserInfo writes the session to MyApplication
 * statics and SharedPreferences, posts an EventBus string chosen by the "GPS" extra, and requests
 * the gesture status. That status decides whether the screen returns to its caller or opens
 * gesture setup.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.PlatformInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.widget.ClearEditText;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.ILoginView {
	/**
	 * Serves as the request code for PlatformActivity, and onActivityResult also compares it with
	 * the result code: any result code of 1000 finishes the login through loginBack.
	 */
	public static final int LOGIN_TO_PERSONAL_CENTER = 1000;
	/**
	 * Holds the "action" extra. When it is "login", loginBack opens MainActivity before finishing,
	 * and it is forwarded as "tag" to the gesture setup screen.
	 */
	private String actionString;
	private UMShareAPI mShareAPI = null;
	/**
	 * Set by the last social button clicked; umAuthListener reads this field, not its own callback
	 * parameter, to choose which key holds the user id.
	 */
	SHARE_MEDIA platform = null;

	/**
	 * Holds the "GPS" extra, which only selects the EventBus message that saveUserInfo posts.
	 */
	private String gps;
	/**
	 * Replaced with a new object on each completed authorization and stays null before the first
	 * one; it is sent to PlatformActivity when the account is not bound yet.
	 */
	private PlatformInfo mPlatformInfo;
	/**
	 * Holds the "finishFlag" extra, which decides where the header back button and the system back
	 * key lead.
	 */
	private String finishFlag;

	/**
	 * True while the password is masked, so the first tap on the eye reveals it.
	 */
	private boolean boolShowPassword = true;

	@Override
	protected void setContentView() {


		setContentView(R.layout.activity_login);
	}

	@BindView(R.id.et_login_userName)
	EditText etLoginUserName;

	@BindView(R.id.et_login_pwd)
	ClearEditText etLoginPwd;

	@BindView(R.id.chx_remenber_img)
	CheckBox chxRemenber;

	@BindView(R.id.main_header_tv_text)
	TextView tvTitle;

	@BindView(R.id.btn_login)
	Button btnLogin;

	@BindView(R.id.tv_danger)
	TextView tvDanger;
	@BindView(R.id.tv_sms_login)
	TextView tvSmslogin;
	@BindView(R.id.login_tv_find_password)
	TextView tvLoginfind;
	@BindView(R.id.iv_eye)
	ImageView ivEye;


 

	@OnClick(R.id.iv_eye)
	void showPassword(){
		if(boolShowPassword){//显示密码
			boolShowPassword = false;
			ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye));
			etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}else{//隐藏密码
			boolShowPassword = true;
			ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_close_eye));
			etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Changing the transformation method moves the cursor, so it is put back after the last
		// character.
		etLoginPwd.setSelection(etLoginPwd.getText().length());
	}
	
	@BindView(R.id.pb_progress)
	View_Loading pbProgress;

	@OnClick(R.id.tv_danger)
	void btdanger(){
		// The dialog is built once and reused; its listener is set again on each show, and both
		// buttons only dismiss it.
		if (hintDialog == null) {
			hintDialog = new CustomDialog(mContext,

					"确定",
					"1. 政策风险\n" + "国家因宏观政策，财政政策，货币政策，行业政策，地区发展政策等因素引起的系统性风险。\n" +
							"2. 收益风险\n" + "本平台所涉及的任何投资计划收益都是根据历史收益情况，作为预期收益供投资者参考。平台不以任何方式对本金及收益进行承诺或担保。借款人履约意愿及能力等因素、借款人提前还款等情况都会影响最终收益率。\n" +
							"3. 不可抗力\n" +
							"由于战争，动乱，自然灾害等不可抗力因素的出现，从而可能产生用户资产损失的风险。",
					2, "温馨提示");
			hintDialog.setCancelable(true);
		}
		hintDialog.show();
		hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				hintDialog.dismiss();
			}

			@Override
			public void doCancel() {
				hintDialog.dismiss();
			}
		});

	}

	@Override
	protected void initData() {
		mShareAPI = UMShareAPI.get(this);
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		tvTitle.setText("登录");
		actionString = this.getIntent().getStringExtra("action");
		gps = this.getIntent().getStringExtra("GPS");
        finishFlag=this.getIntent().getStringExtra("finishFlag");
		Log.i("FKH", "-----gps:" + gps);
		// The username is prefilled only when a previous saveUserInfo stored "remenber" as true
		// from the checkbox.
		if (SharePrefUtil.getBoolean(this, "remenber", false)) {
			chxRemenber.setChecked(true);
			etLoginUserName.setText(
					SharePrefUtil.getString(this, "username_remember", "")
			);
		}
	}

	CustomDialog hintDialog;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEventBus(String refreshType) {
		// Only this string is acted on; every other String event is ignored. This screen closes
		// and WXBackLoginActivity opens.
		if ("weixin_login_resp".equals(refreshType)) {
			finish();
			startActivity(new Intent(LoginActivity.this, WXBackLoginActivity.class));
			Log.i("FKH", "点后发送");
		}
	}

	@Override
	public void loginSuccess(LoginInfo resLoginInfo) {
		Log.i("lyh", "lyh" + resLoginInfo.toString());

       // Uses the mobile number as the analytics account id; the social path passes its type as
       // the provider.
       MobclickAgent.onProfileSignIn(resLoginInfo.getMobile());
		saveUserInfo(resLoginInfo);
	}

	private void saveUserInfo(LoginInfo resLoginInfo) {
		// The push alias is set asynchronously and its result is only logged, so a failure does
		// not stop the login.
		JPushInterface.setAlias(getApplicationContext(), resLoginInfo.getMobile(),
				new TagAliasCallback() {
					@Override
					public void gotResult(int code, String alias, Set<String> tags) {
						if (code == 0) {
							Log.i("HY", "设置极光别名成功：" + alias);
						} else {
							Log.i("HY", "设置极光别名失败");
						}
					}
				});
		//登录成功
		MyApplication.isLogin = true;
		// These globals are set before getGpassword runs, because that method checks the login
		// state first.
		MyApplication.username = resLoginInfo.getUsername();
		MyApplication.token = resLoginInfo.get_token_();
		MyApplication.realname = resLoginInfo.getRealname();
		MyApplication.avatar = resLoginInfo.getAvatar();
		MyApplication.password = resLoginInfo.getPassword();
		// Both the flag and username_remember are saved on every login, and initData shows the
		// name only if the flag is true.
		SharePrefUtil.saveBoolean(this, "remenber", chxRemenber.isChecked());
		SharePrefUtil.saveUserInfoString(this, "token", resLoginInfo.get_token_());
		SharePrefUtil.saveString(this, "userName", MyApplication.username);
		SharePrefUtil.saveString(this, "username_remember", resLoginInfo.getUsername());
		SharePrefUtil.saveString(this, "realName", resLoginInfo.getRealname());
		SharePrefUtil.saveString(this, "avatar", resLoginInfo.getAvatar());
		SPUtil.savePhone(this, resLoginInfo.getMobile());
		SharePrefUtil.saveString(this, "password", resLoginInfo.getPassword());
		// "account" or "investImg" gives the account message, "changePassword" the home message,
		// and "news" the news message; null or any other value posts nothing.
		if ("account".equals(gps) || "investImg".equals(gps)) {
			EventBus.getDefault().post("login_success_showFragment_account");
		} else if ("changePassword".equals(gps)) {
			EventBus.getDefault().post("login_success_showFragment_home");
		} else if ("news".equals(gps)) {
			EventBus.getDefault().post("news_jump_login_success_showFragment_account");
		}

		// The flow continues asynchronously in getGestureVerifySuccess.
		getGpassword();
	}

	@Override
	public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {
		//第三方登录接口返回的判断是否绑定，boolean类型，true绑定，false未绑定
		if (!resQuickLoginInfo.isbIsBind()) {
			// An unbound account sends the user to PlatformActivity with the provider type and
			// openid, and the login completes later in onActivityResult.
			mPlatformInfo.setType(type);
			mPlatformInfo.setOpenid(openid);
			Intent intent = new Intent(LoginActivity.this, PlatformActivity.class);
			intent.putExtra("platformInfo", mPlatformInfo);
			startActivityForResult(intent, LOGIN_TO_PERSONAL_CENTER);
		} else {
            // A bound account follows the same save path as a password login.
            MobclickAgent.onProfileSignIn(type,resQuickLoginInfo.getMobile());
			saveUserInfo(resQuickLoginInfo);
		}
	}

	@Override
	public void quickLoginFail(String type, String openid) {

	}

	@Override
	public void getGestureVerifySuccess(GestureVerify gestureVerify) {
		Log.i("lyh", "获取手势密码" + gestureVerify.getGpassword() + "状态" + gestureVerify.getStatus());
		int status = gestureVerify.getStatus();
		// Status 1 stores the gesture and returns, 0 clears it and suggests setting one, and any
		// other value leaves the screen open.
		if (status == 1) {//开启手势密码
			SharePrefUtil.saveBoolean(this, "switch", true);
			SharePrefUtil.saveString(this, "Gesture", gestureVerify.getGpassword());

			loginBack();
		} else if (status == 0) {
			// 登录成功直接判断是否有手势密码
			clearGpassword();

		}

	}

	@Override
	public void getGestureVerifyFail(Result result) {
	}

	@Override
	public void getCheckMobileSuccess(Mobilestate mobilestate) {

	}

	@Override
	public void getRegisterVerCodeSuccess(SingleStringResult verifyCode, int smsType) {

	}

	@Override
	public void getNewMemberLoginSucess(LoginInfo loginInfo) {

	}

	@Override
	public void getNewMemberLoginFail() {

	}

	@Override
	public void getCheckVerifySucess(CheckVerifyInfo checkVerifyInfo) {

	}

	@Override
	public void getCheckVerifyFail() {

	}
	// 获取手势密码
	protected void getGpassword() {
		// Without a network only a toast is shown; the login state set by saveUserInfo stays in
		// place.
		if (MyApplication.isLogin()) {
            if (NetUtils.isConnected(this)) {
				mPresenter.gestureVerify();
            } else {
				ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			}
		}
	}

	/**
	 * 如果没设置就弹出手势框
	 */

	private void clearGpassword() {

		// Clears any stored gesture before opening the setup screen in "suggest_set" mode. This
		// activity finishes right after the launch.
		SharePrefUtil.saveBoolean(this, "switch", false);
		SharePrefUtil.saveString(this, "Gesture", null);
		Intent intent = new Intent(this, GesturePwdEditActivity.class);
		intent.putExtra("TAG", this.getClass().getSimpleName());
		intent.putExtra("tag", actionString);
		intent.putExtra("gpwd_flag", "suggest_set");
		startActivityForResult(intent, 2133);
		finish();
	}
	public void onRegister(View view){
		
		// Not part of the OnClick binding list below.
		Intent intent = new Intent(mContext,
				RegisterActivity.class);		
		startActivity(intent);
	}

	@OnClick({R.id.main_header_iv_left, R.id.login_tv_find_password, R.id.btn_login,
			R.id.btn_login_weibo  , R.id.tv_sms_login,
			R.id.btn_login_qq, R.id.btn_login_weixin})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_header_iv_left:
				// "logoutSuccess" goes back to MainActivity. "changePassword" or "home" first
				// posts the home-fragment message. In every case the screen closes.
				if("logoutSuccess".equals(finishFlag)){
					Intent intent=new Intent(this, MainActivity.class);
					startActivity(intent);
					this.finish();
				}else {
					if ("changePassword".equals(finishFlag) || "home".equals(finishFlag)) {
						EventBus.getDefault().post("login_success_showFragment_home");
					}
					finish();
				}
				break;
			case R.id.btn_login://账号登录
				// Both fields must be non-empty; otherwise a toast appears and no request is made.
				if(TextUtils.isEmpty(etLoginUserName.getText().toString())){
					ToastUtil.show("请输入用户名(手机号)");
					break;
				}
				if(TextUtils.isEmpty(etLoginPwd.getText().toString())){
					ToastUtil.show("请输入密码");
					break;
				}
					// MyApplication.logout() runs before each new password login request.
					MyApplication.logout();
					mPresenter.login(etLoginUserName.getText().toString(), etLoginPwd.getText().toString());
				break;
			case R.id.tv_sms_login://短信登录
				// SMS login replaces this screen rather than stacking on it.
				startActivity(new Intent(mContext, SmsVerifyLoginActivity.class));
				finish();
				break;
			case R.id.login_tv_find_password://忘记密码
				startActivity(new Intent(mContext, FindPasswordActivity.class));
				break;
			case R.id.btn_login_weixin:
				//微信授权
				if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
					platform = SHARE_MEDIA.WEIXIN;
					mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
				} else {
					ToastUtil.show(getApplicationContext(), "您还没有安装微信");
				}
				break;
			case R.id.btn_login_qq:
				//QQ授权
				if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
					platform = SHARE_MEDIA.QQ;
					mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
				} else {
					ToastUtil.show(getApplicationContext(), "您还没有安装QQ");
				}
				break;
			case R.id.btn_login_weibo:
				//微博授权
				if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
					platform = SHARE_MEDIA.SINA;
					mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
				} else {
					ToastUtil.show(getApplicationContext(), "您还没有安装微博");
				}
				break;
			default:
				break;
		}
	}

	private UMAuthListener umAuthListener = new UMAuthListener() {

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {// 此方法是授权成功后回调。
			// A null data map stops the flow here, and no profile lookup follows.
			mPlatformInfo = new PlatformInfo();
			if (data != null) {
				Log.i("授权获取的信息", "bundle:" + data.keySet().toString());
				String openidB64;
				switch (LoginActivity.this.platform) {
					case QQ:
						if (data.containsKey("openid")) {
							// The id is stored Base64-encoded without line breaks; for example,
							// "abc" becomes "YWJj". If the key is missing, the openid stays unset.
							openidB64 = Base64.encodeToString(data.get("openid").getBytes(), Base64.NO_WRAP);
							mPlatformInfo.setOpenid(openidB64);
						}
						break;
					case WEIXIN:
						if (data.containsKey("openid")) {
							openidB64 = Base64.encodeToString(data.get("openid").getBytes(), Base64.NO_WRAP);
							mPlatformInfo.setOpenid(openidB64);
						}
						break;
					case SINA:
						if (data.containsKey("uid")) {
							// SINA reports its id under "uid", while the other two use "openid".
							openidB64 = Base64.encodeToString(data.get("uid").getBytes(), Base64.NO_WRAP);
							mPlatformInfo.setOpenid(openidB64);
						}
						break;
					default:
						mPlatformInfo.setUserName("");
						mPlatformInfo.setUserImgUrl("");
						break;
				}
				// Passes the callback's platform, so the profile lookup uses the platform the SDK
				// reports.
				getPlatformInfo(platform);
				Log.i("FKH", "授权成功");
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Log.i("FKH", "授权失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Log.i("FKH", "授权撤销");
		}

	};

	/**
	 * 授权。如果授权成功，则获取用户信息</br>
	 */

	public void getPlatformInfo(final SHARE_MEDIA platform) {
		// Errors and cancels are ignored, so a failed profile fetch ends the flow without
		// feedback.
		mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
			@Override
			public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
				if (data != null) {
					switch (platform) {
						case WEIXIN:
							mPlatformInfo.setPlatformName("微信");
							if (data.containsKey("nickname")) {
								mPlatformInfo.setUserName(data.get("nickname"));
							}
							if (data.containsKey("headimgurl")) {
								mPlatformInfo.setUserImgUrl(data.get("headimgurl"));
							}
							// The type strings "weixin", "qq" and "sina" are paired with the
							// Base64 openid built earlier.
							mPresenter.quickLogin("weixin", mPlatformInfo.getOpenid());
							break;
						case QQ:
							mPlatformInfo.setPlatformName("QQ");
							if (data.containsKey("screen_name")) {
								mPlatformInfo.setUserName(data.get("screen_name"));
							}
							if (data.containsKey("profile_image_url")) {
								mPlatformInfo.setUserImgUrl(data.get("profile_image_url"));
							}
							mPresenter.quickLogin("qq", mPlatformInfo.getOpenid());
							break;

						case SINA:
							mPlatformInfo.setPlatformName("新浪微博");
							if (data.containsKey("screen_name")) {
								mPlatformInfo.setUserName(data.get("screen_name"));
							}
							if (data.containsKey("profile_image_url")) {
								mPlatformInfo.setUserImgUrl(data.get("profile_image_url"));
							}
							mPresenter.quickLogin("sina", mPlatformInfo.getOpenid());
							break;
						default:
							mPlatformInfo.setUserName("");
							mPlatformInfo.setUserImgUrl("");
							break;
					}
				}
			}

			@Override
			public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
			}

			@Override
			public void onCancel(SHARE_MEDIA shareMedia, int action) {

			}
		});
	}

	/**
	 * 删除授权
	 */
	private void deleteLogin(SHARE_MEDIA platform) {

		// Revokes the stored authorization for the platform; all three callbacks are empty.
		mShareAPI.deleteOauth(this, platform, new UMAuthListener() {

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			}
		});
	}

	private void loginBack() {
		// Result code 11000 goes to whichever caller started this screen for a result.
		setResult(11000);
		if ("login".equals(actionString)) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("ZF", "请求码：" + requestCode + ";结果码：" + resultCode);
		if (resultCode == LOGIN_TO_PERSONAL_CENTER) {
			loginBack();
		}
		// Both calls run for every result, so the Umeng OAuth callbacks are delivered after the
		// authorization screen returns.
		mShareAPI.HandleQQError(this, requestCode, umAuthListener);
		mShareAPI.onActivityResult(requestCode, resultCode, data);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);  // 页面销毁,解除事件的注册

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Mirrors the header back button, so both exits behave the same way.
		if("logoutSuccess".equals(finishFlag)){
			Intent intent=new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		}else {
			if ("changePassword".equals(finishFlag) || "home".equals(finishFlag)) {
				EventBus.getDefault().post("login_success_showFragment_home");
			}
			finish();
		}
	}
}
