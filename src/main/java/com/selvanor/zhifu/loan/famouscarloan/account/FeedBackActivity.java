/*
 * Collects feedback text and a phone number, checks them, and posts them to the feedback_submit
 * service. onCreate inflates the layout into mView and then runs findView, initData and addAction
 * in that order, because the later two use the views found first. The submit button validates the
 * input and calls submit, and callback handles the reply; the screen closes only when the reply
 * succeeds with a non-empty dataresult. onResume and onPause report the page and session to
 * MobclickAgent in matching pairs.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity implements ActivityInterface {
	private View mView;
	private TextView mTvTitle;
	private EditText editContent;
	private Button submit;
	private EditText editPhone;
	private TextView record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.activity_feedback, null);
		setContentView(mView);
		findView();
		initData();
		addAction();

	}

	/**
	 * 获取控件
	 */
	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		editContent = (EditText) mView.findViewById(R.id.editContent);
		editPhone = (EditText) mView.findViewById(R.id.editPhone);
		submit = (Button) mView.findViewById(R.id.submit);
		record = (TextView) mView.findViewById(R.id.record);
	}

	@Override
	public void initData() {
		mTvTitle.setText(getResources().getString(R.string.feedback));
	}

	/**
	 * 设置监听
	 */
	@Override
	public void addAction() {
		editContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The limit notice appears only when the length is exactly 140 after a change.
				if (editContent.getText().toString().length() == 140) {
					ToastUtil.show(getApplicationContext(), "回复内容上限为140字");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = editPhone.getText().toString().trim();
				String content = editContent.getText().toString().trim();

				// Content is checked before phone; a trimmed length under 10, e.g. 9 characters,
				// is rejected.
				if (content.length() < 10) {
					ToastUtil.show(getApplicationContext(), "回复内容必须大于10个字符");
				} else if (Tools.isEmpty(phone)) {
					ToastUtil.show(getApplicationContext(), "请输入手机号码");
				} else {
					submit(content, phone);
				}

			}
		});
	}

	ServiceClient.Callback callback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				// Success with an empty dataresult leaves the screen open silently. A non-zero
				// errorcode shows the server's errormsg.
				if (data.getInt("errorcode") == 0) {
					String obj = data.getString("dataresult");
					if (!TextUtils.isEmpty(obj)) {
						ToastUtil.show(getApplicationContext(), obj);
						finish();
					}
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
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

	public void submit(String content, String phone) {
		// With no network nothing is sent and only a toast is shown.
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("feedback", content);
			params.put("mobile", phone);
			ServiceClient.call("feedback_submit", params, callback);
		} else {
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}

	/**
	 * Takes a View and returns void, the shape a click handler named in a layout needs; it only
	 * closes the screen.
	 */
	public void backHandler(View v) {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page under the same name that onResume started, so each start has a matching
		// end.
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
