/*
 * Links a third-party platform identity, passed in as the "platformInfo" extra, to an app account
 * by sending the typed user name and password in a "bind" request through ServiceClient's
 * "quick_login" call. On success the session fields go into MyApplication's static fields and
 * shared preferences, and a second "gpassword" request fetches the user's gesture password. If a
 * gesture password exists it is stored and the screen closes with result 1000; otherwise the local
 * gesture is cleared and GesturePwdEditActivity opens, and a 1000 result from it is passed on the
 * same way. The loading overlay spans both requests, so each path that ends the flow must hide it.
 */
package com.selvanor.zhifu.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.PlatformInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.ui.login.FindPasswordActivity;
import com.selvanor.zhifu.loan.ui.login.GesturePwdEditActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号绑定界面
 *
 *
 */
public class BindAccountActivity extends Activity implements
		View.OnClickListener {
	private static final String TAG = "账号绑定";
	private EditText mName;
	private EditText mPassword;
	/**
	 * Read from the intent in initData; the bind request reads its user id and platform, so it
	 * must be present before the bind button is pressed.
	 */
	private PlatformInfo mPlatformInfo;
	/**
	 * Its state is saved only after a successful bind, and a saved true value makes the next visit
	 * pre-fill the user name.
	 */
	private CheckBox mIsRemenber;
	private View_Loading loading;
	private Button mBind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		// initView must run before initData, because initData writes into the checkbox and name
		// field that initView looks up.
		initView();
		initEvent();
		initData();

	}

	private void initView() {
		loading = (View_Loading) findViewById(R.id.loading);
		mName=(EditText) findViewById(R.id.edt_bind_account);
		mPassword=(EditText) findViewById(R.id.edt_bind_psw);
		mIsRemenber=(CheckBox) findViewById(R.id.chx_bind_isRemenber);
	}

	private void initEvent() {
		findViewById(R.id.main_header_iv_left).setOnClickListener(this);
		findViewById(R.id.btn_bind_bind).setOnClickListener(this);
		findViewById(R.id.txt_bind_findPsw).setOnClickListener(this);
	}

	private void initData() {
		((TextView) findViewById(R.id.main_header_tv_text)).setText("账号绑定");
		mPlatformInfo = (PlatformInfo) getIntent().getSerializableExtra(
				"platformInfo");
		// Defaults to false, so on first run nothing is restored.
		if(SharePrefUtil.getBoolean(this, "remenber", false)){
			mIsRemenber.setChecked(true);
			mName.setText(SharePrefUtil.getString(this, "userName", ""));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_bind_findPsw:
			startActivity(new Intent(this,FindPasswordActivity.class));
			break;
		case R.id.btn_bind_bind:
			bindAccount();
			break;
		case R.id.main_header_iv_left:
			this.finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 绑定账号
	 */
	private void bindAccount() {
		// Checks run in order (name, password, network), and only the first failure is shown.
		// Emptiness is tested on the raw text, but the values sent are trimmed, so a name made
		// only of spaces passes here and is sent empty.
		if (TextUtils.isEmpty(mName.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "请输入用户名");
		}else if(TextUtils.isEmpty(mPassword.getText().toString())){
			ToastUtil.show(getApplicationContext(), "请输入密码");
		}else if (NetUtils.isNetworkConnected(this)){
			loading.setVisibility(View.VISIBLE);
			Map<String, Object> params = new HashMap<String, Object>();
			try {
				params.put("qtype", "bind");
				// Encoded as UTF-8 percent escapes, e.g. "张三" becomes "%E5%BC%A0%E4%B8%89".
				params.put("username", URLEncoder.encode(mName.getText().toString().trim(), "UTF-8"));
				params.put("password", URLEncoder.encode(mPassword.getText().toString().trim(), "UTF-8"));
				// NO_WRAP keeps the Base64 text on one line with no trailing newline; getBytes
				// uses the platform default charset.
				params.put("openid",
						Base64.encodeToString(mPlatformInfo.getPlatformUserId().getBytes(),Base64.NO_WRAP));
				params.put("type", mPlatformInfo.getPlatform());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 日志中不输出密码
			Map<String, Object> logParams = new HashMap<String, Object>(params);
			logParams.remove("password");
			Log.i(TAG, logParams.toString());
			// The overlay stays visible; bindCallback or the gesture request hides it.
			ServiceClient.call("quick_login", params, bindCallback);
		}else {
			ToastUtil.show(this, "获取数据失败，请检查网络状态");
		}
	}
	/**
	 * With errorcode 0, it needs username, _token_ and realname in dataresult, and a missing one
	 * throws into the catch below. Avatar and password fall back to empty strings. On success the
	 * overlay is left showing for getGpassword to hide.
	 */
	private ServiceClient.Callback bindCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			Log.i(TAG, "errorcode=" + data.optInt("errorcode"));
			try {
				if (data.getInt("errorcode") == 0) {
					JSONObject obj = (JSONObject) data.get("dataresult");
					if (!TextUtils.isEmpty(obj.toString())) {
						MyApplication.isLogin = true;
						MyApplication.username = obj.getString("username");
						MyApplication.token = obj.getString("_token_");
						MyApplication.realname = obj.getString("realname");
						MyApplication.avatar = obj.optString("avatar");
						MyApplication.password = obj.optString("password");
						SharePrefUtil.saveBoolean(BindAccountActivity.this, "remenber", mIsRemenber.isChecked());
						SharePrefUtil.saveString(BindAccountActivity.this, "userName", MyApplication.username);
						// Unlike the other values, the token is stored through saveUserInfoString.
						SharePrefUtil.saveUserInfoString(BindAccountActivity.this, "token", MyApplication.token);
						SharePrefUtil.saveString(BindAccountActivity.this, "realName", MyApplication.realname);
						SharePrefUtil.saveString(BindAccountActivity.this, "avatar", MyApplication.avatar);
						SharePrefUtil.saveString(BindAccountActivity.this, "password", MyApplication.password);
						Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
						// 获取手势密码
						getGpassword();
					}
				} else {
					loading.setVisibility(View.GONE);
					// Shows the server's errormsg, or the default text if it has none.
					ToastUtil.show(getApplicationContext(), data.optString("errormsg", "未知错误,操作失败"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				loading.setVisibility(View.GONE);
				// Reached when errorcode or a required field is missing or has the wrong type;
				// tries errormsg before the generic text.
				try {
					String str = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	// 获取手势密码
	ServiceClient.Callback gPasswordCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			// Hidden first, so every outcome of this request ends the loading state. With a
			// non-zero errorcode nothing else happens and the screen stays open.
			loading.setVisibility(View.GONE);
			Log.i(TAG, "获取手势密码==" + data.optInt("errorcode"));
			try {
				if (data.getInt("errorcode") == 0) {
					try {
						String status, gPassword;
						JSONObject msgObj = data.getJSONObject("dataresult");
						if (msgObj.has("status")) {
							status = msgObj.getString("status");
							gPassword = msgObj.getString("gpassword");
							// Only "1" stores the gesture and closes the screen, while "0", a
							// missing status or a parse failure clears it. Any other status value
							// does nothing.
							if (status.equals("1")){
								SharePrefUtil.saveBoolean(BindAccountActivity.this, "switch", true);
								SharePrefUtil.saveString(BindAccountActivity.this, "Gesture", gPassword);
								// Result 1000 tells the caller that binding and login finished.
								setResult(1000);
								finish();
							}else if(status.equals("0")){//该用户没有设置过手势密码
								clearGpassword();
							}
						}else {
							clearGpassword();
						}
					}catch (Exception e){
						clearGpassword();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				clearGpassword();
			}
		}
	};

	// 获取手势密码
	protected void getGpassword() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "getgpassword");
		// Without a token, no request is sent, the overlay is hidden and the screen stays open.
		if (Tools.isEmpty(MyApplication.token)) {
			loading.setVisibility(View.GONE);
		}else {
			if (NetUtils.isNetworkConnected(this)){
				ServiceClient.call("gpassword", params, gPasswordCallback);
			}else {
				loading.setVisibility(View.GONE);
				ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			}
		}
	}

	// 关闭手势密码
	private void clearGpassword() {
		// The gesture switch is turned off and the stored pattern removed before the user is sent
		// to create a new one.
		SharePrefUtil.saveBoolean(this, "switch", false);
		SharePrefUtil.saveString(this, "Gesture", null);
		// 跳转到创建手势密码页面
		Intent intent = new Intent(this,
				GesturePwdEditActivity.class);
		intent.putExtra("TAG", getClass().getSimpleName());
		// Request code 1000; onActivityResult looks only at the result code.
		startActivityForResult(intent,1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 1000 from the gesture editor closes this screen, and it passes the same code
		// up to whoever started it.
		if (resultCode == 1000){
			setResult(1000);
			finish();
		}
	}
}
