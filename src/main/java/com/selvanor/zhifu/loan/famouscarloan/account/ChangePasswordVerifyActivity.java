/*
 * Collects the current password and a new password typed twice, checks them on the device, then
 * asks the server to change the password through the "member_modify" call. A success reply starts
 * a "member_logout" call, and only that second reply clears the stored session, opens MainActivity
 * with "pwdHasChanged" set and closes this screen with result code 2002. Setup runs findView, then
 * initData, then addAction, so views are bound before their text and listeners are set. The two
 * callback fields carry each network reply back into this activity.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.activity.MainActivity;
import com.selvanor.zhifu.loan.activity.MyApp;
import com.selvanor.zhifu.loan.famouscarloan.home.FindPasswordActivity;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.util.NetUtil;
import com.selvanor.zhifu.loan.util.SharePrefUtil;
import com.selvanor.zhifu.loan.util.ToastUtil;
import com.selvanor.zhifu.loan.util.Tools;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码验证（原始密码并退出重新登录）
 * 
 */
public class ChangePasswordVerifyActivity extends Activity implements
		ActivityInterface, View.OnClickListener {
	private View mView;

	private TextView mTvTitle, findPwd;
	private Button submit;

	private TextView originalPwd, editPassword, editAgainPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before any content is added to the window, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The inflated root is kept so findView can look up the header views through it.
		mView = getLayoutInflater().inflate(
				R.layout.activity_change_password_verify, null);
		setContentView(mView);
		findView();
		initData();
		addAction();

	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		findPwd = (TextView) mView.findViewById(R.id.findPwd);
		submit = (Button) mView.findViewById(R.id.submit);
		originalPwd = (TextView) findViewById(R.id.originalPwd);
		editPassword = (TextView) findViewById(R.id.editPassword);
		editAgainPwd = (TextView) findViewById(R.id.editAgainPwd);
	}

	@Override
	public void initData() {
		mTvTitle.setText(getResources().getString(R.string.verify_password));

	}

	@Override
	public void addAction() {

		submit.setOnClickListener(this);
		findPwd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			submit();
			break;
		case R.id.findPwd:
			startActivity(new Intent(ChangePasswordVerifyActivity.this,
					FindPasswordActivity.class));
			break;
		}
	}

	/**
	 * 提交数据
	 */
	public void submit() {

		// Inputs are trimmed, so leading or trailing spaces count neither in the password nor in
		// its length.
		String oPwd = originalPwd.getText().toString().trim();
		String pwd = editPassword.getText().toString().trim();
		String aPwd = editAgainPwd.getText().toString().trim();

		// Checks run in order and only the first failing one shows a message; e.g. a
		// five-character "abc12" passes the empty check but stops at the 6-20 length rule.
		if (Tools.isEmpty(oPwd)) {
			ToastUtil.show(getApplicationContext(), "请输入原始密码");
		} else if (Tools.isEmpty(pwd)) {
			ToastUtil.show(getApplicationContext(), "请输入新密码");
		} else if (pwd.length() < 6 || pwd.length() > 20) {
			ToastUtil.show(getApplicationContext(), "新密码应在6-20位之间");
		} else if (Tools.isEmpty(aPwd)) {
			ToastUtil.show(getApplicationContext(), "请再次输入新密码");
		} else if (!Tools.isEquals(pwd, aPwd)) {
			ToastUtil.show(getApplicationContext(), "两次密码不一致");
		} else {
			if (NetUtil.isNetworkConnected(this)) {
				// The three passwords are sent URL-encoded, so characters such as '&' or '+' reach
				// the server escaped; the repeat is sent although it already matched here.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("type", "modify_pwd");
				params.put("oldpassword", URLEncoder.encode(oPwd));
				params.put("newpassword", URLEncoder.encode(pwd));
				params.put("repassword", URLEncoder.encode(aPwd));
				params.put("isnew", "isnew");
				ServiceClient.call("member_modify", params, callback);
			} else {
				ToastUtil
						.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			}

		}
	}

	/**
	 * A reply counts as success only with errorcode 0 and a non-empty dataresult, which is then
	 * read as an object whose "msg" is shown before the logout begins; any other reply shows the
	 * server's errormsg.
	 */
	ServiceClient.Callback callback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				if (data.getInt("errorcode") == 0
						&& !TextUtils.isEmpty(data.get("dataresult").toString())) {
					JSONObject obj = data.getJSONObject("dataresult");
					ToastUtil.show(getApplicationContext(), obj.getString("msg"));
					Log.i("ChangePasswordVerifyActivity", obj.getString("msg"));
					exit();
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				// A missing key or a non-object dataresult falls back to errormsg, and if that is
				// missing too, to a generic failure message.
				e.printStackTrace();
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

	/**
	 * Runs only after a successful change; without a network the logout is not attempted and the
	 * local session is left as it was.
	 */
	public void exit() {
		if (NetUtil.isNetworkConnected(this)) {
			ServiceClient.call("member_logout", null, exitCallBack);
		} else {
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}

	/**
	 * Only a reply with errorcode 0 and a non-empty dataresult has an effect; other replies show
	 * nothing.
	 */
	ServiceClient.Callback exitCallBack = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				if (data.getInt("errorcode") == 0
						&& !TextUtils
								.isEmpty(data.get("dataresult").toString())) {
					ToastUtil.show(getApplicationContext(),
							"" + data.get("dataresult"));
					SharePrefUtil.clearUserInfo(ChangePasswordVerifyActivity.this);// 清除用户信息
					// The static fields on MyApp hold their own copy of the session, so they are
					// blanked as well as the stored preferences.
					MyApp.username = "";
					MyApp.token = "";
					MyApp.realname = "";
					MyApp.avatar = "";
					MyApp.password = "";
					MyApp.invitecode = "";
					// Besides the profile strings and token, the "count" entry goes to 0, "switch"
					// to false and the gesture entry is cleared.
					SharePrefUtil.saveInt(ChangePasswordVerifyActivity.this, "count", 0);
					SharePrefUtil.saveBoolean(ChangePasswordVerifyActivity.this, "switch",
							false);
					SharePrefUtil.saveString(ChangePasswordVerifyActivity.this, "Gesture",
							null);
					SharePrefUtil.saveString(ChangePasswordVerifyActivity.this, "realName",
							null);
					SharePrefUtil.saveString(ChangePasswordVerifyActivity.this, "avatar", null);
					SharePrefUtil.saveString(ChangePasswordVerifyActivity.this, "token", null);					
					SharePrefUtil.saveString(ChangePasswordVerifyActivity.this, "invitecode", null);
					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					// Result 2002 tells the caller this screen closed after a password change;
					// finish removes it from the back stack.
					intent.putExtra("pwdHasChanged", true);
					startActivity(intent);
					setResult(2002);
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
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

	public void backHandler(View v) {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This screen's page statistics are reported under the name "SplashScreen"; the start and
		// end calls pair across onResume and onPause.
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时常
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

}
