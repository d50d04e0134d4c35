/*
 * Collects a borrower's name, phone, verification code, car field and amount, requests SMS or
 * voice verification codes, and submits a quick-loan request, each via ServiceClient.call with
 * "borrow" and its own callback. onCreate binds views, sets the title and attaches click listeners
 * to three views, whose shared switch routes taps to toGetCode(), toGetCode("2") or toSubmit().
 * Every callback reads errorcode from the JSON reply and falls back to errormsg, then a generic
 * toast, when parsing fails. A successful SMS request reveals the voice-code prompt and starts a
 * 60-second countdown on the code button, driven by handler and the shared mimute counter; a
 * successful submit replaces this screen with LoanMoneyConfirmActivity.
 */
package com.selvanor.zhifu.loan.famouscarloan.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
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
import com.selvanor.zhifu.loan.view.dialog.AuthCodePopup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanMoneyActivity extends Activity implements ActivityInterface {

	private View mView;
	private Button mBtnSubmit;
	private TextView mTvTitle;
	private EditText editName;
	private EditText editPhone;
	private EditText editPhoneCode;
	private EditText editCar;
	private EditText editNum;
	private TextView getcode;
	private TextView tvCallCode;
	private TextView tvCallCodeGray;

	private AuthCodePopup popup = null;
	/**
	 * Seconds left in the resend countdown; handler decrements it before displaying, so the first
	 * label shows 59, and it is reset to 60 when it reaches 0.
	 */
	private int mimute = 60;
	private static final int MSG_GETCODE = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.activity_loan_money, null);
		setContentView(mView);
		// findView must run first because initData and addAction dereference the fields it fills.
		findView();
		initData();
		addAction();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		mBtnSubmit = (Button) mView.findViewById(R.id.loan_btn_confirm_submit);
		editName = (EditText) mView.findViewById(R.id.editName);
		editPhone = (EditText) mView.findViewById(R.id.editPhone);
		editPhoneCode = (EditText) mView.findViewById(R.id.editPhoneCode);
		editCar = (EditText) mView.findViewById(R.id.editCar);
		editNum = (EditText) mView.findViewById(R.id.editNum);
		getcode = (TextView) mView.findViewById(R.id.getcode);

		// These two are looked up on the activity rather than on mView; after
		// setContentView(mView) both searches cover the same view hierarchy.
		tvCallCode = (TextView) findViewById(R.id.tv_call_code);
		tvCallCodeGray = (TextView) findViewById(R.id.tv_call_code_gray);
	}

	@Override
	public void initData() {
		mTvTitle.setText(getResources().getString(R.string.right_away_invest));
	}

	@Override
	public void addAction() {
		// Each view gets its own MyClickListener instance, but the listener holds no state, so all
		// three behave the same as one shared instance.
		mBtnSubmit.setOnClickListener(new MyClickListener());
		getcode.setOnClickListener(new MyClickListener());
		tvCallCode.setOnClickListener(new MyClickListener());
	}

	private class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.main_header_iv_left:
					LoanMoneyActivity.this.finish();
					break;
				// 获取验证码
				case R.id.getcode:
					if (NetUtils.isNetworkConnected(LoanMoneyActivity.this)) {
						toGetCode();
					} else {
						ToastUtil.show(getApplicationContext(),
								"获取数据失败，请检查网络状态");
					}
					break;
				// 语音获取验证码
				case R.id.tv_call_code:
					// Hides the voice link after one tap and reuses the gray label as a hint;
					// unlike the SMS and submit branches, no network check runs before the
					// request.
					tvCallCode.setVisibility(View.GONE);
					tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
					toGetCode("2");
					break;
				case R.id.loan_btn_confirm_submit:
					if (NetUtils.isNetworkConnected(LoanMoneyActivity.this)) {
						toSubmit();
					} else {
						ToastUtil.show(getApplicationContext(),
								"获取数据失败，请检查网络状态");
					}
					break;
				default:
					break;
			}
		}
	}

	private void toShowDialog(String phone) {
		if (popup == null) {
			popup = new AuthCodePopup(this, handler, phone, "borrow",
					"get_mobileverify");
		}
		popup.triggerClick();
		popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Validates the phone, emptiness first and then format, toasting the first failure; only a
	 * valid number produces the SMS request, whose reply goes to verifyCallback.
	 */
	public void toGetCode() {
		String phone = editPhone.getText().toString().trim();
		if (Tools.isEmpty(phone)) {
			ToastUtil.show(getApplicationContext(), "请输入您的手机号");
		} else if (!Tools.isPhone(phone)) {
			ToastUtil.show(getApplicationContext(), "请输入正确手机号码");
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "get_mobileverify");
			params.put("newp", "get_verifycode");
			params.put("mobile", phone);
			ServiceClient.call("borrow", params, verifyCallback);
		}

	}

	/**
	 * A response with a nonzero errorcode shows the server's errormsg; a missing or malformed field
	 * falls through to the errormsg toast too.
	 */
	ServiceClient.Callback verifyCallback = new ServiceClient.Callback() {

		// On errorcode 0, besides toasting dataresult, this shows the voice-code link and gray
		// hint and sends one MSG_GETCODE to start the countdown in handler.
		@Override
		public void callback(JSONObject data) {
			try {
				int errorCode = data.getInt("errorcode");
				if (errorCode == 0) {
					String msg = data.getString("dataresult");
					ToastUtil.show(getApplicationContext(), msg);

					tvCallCode.setVisibility(View.VISIBLE);
					tvCallCodeGray.setVisibility(View.VISIBLE);
					tvCallCodeGray.setText("若没收到验证码，请尝试");

					handler.sendEmptyMessage(MSG_GETCODE);
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String msg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), msg);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/**
	 * Same checks as toGetCode() but adds sms_type carrying direct; replies go to
	 * verifyVoiceCallback, which only toasts and starts no countdown.
	 */
	public void toGetCode(String direct) {
		String phone = editPhone.getText().toString().trim();
		if (Tools.isEmpty(phone)) {
			ToastUtil.show(getApplicationContext(), "请输入您的手机号");
		} else if (!Tools.isPhone(phone)) {
			ToastUtil.show(getApplicationContext(), "请输入正确手机号码");
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "get_mobileverify");
			params.put("sms_type", direct);
			params.put("newp", "get_verifycode");
			params.put("mobile", phone);
			ServiceClient.call("borrow", params, verifyVoiceCallback);
		}

	}

	ServiceClient.Callback verifyVoiceCallback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				int errorCode = data.getInt("errorcode");
				if (errorCode == 0) {
					String msg = data.getString("dataresult");
					ToastUtil.show(getApplicationContext(), msg);
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String msg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), msg);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/**
	 * Checks each trimmed field only for emptiness, in the order name, phone, code, car, num, and
	 * toasts the first empty one. The car field is sent as certinumber and num as amount.
	 */
	public void toSubmit() {
		String name = editName.getText().toString().trim();
		String phone = editPhone.getText().toString().trim();
		String code = editPhoneCode.getText().toString().trim();
		String car = editCar.getText().toString().trim();
		String num = editNum.getText().toString().trim();
		if (Tools.isEmpty(name)) {
			ToastUtil.show(getApplicationContext(), "请输入您的真实姓名");
		} else if (Tools.isEmpty(phone)) {
			ToastUtil.show(getApplicationContext(), "请输入您的手机号");
		} else if (Tools.isEmpty(code)) {
			ToastUtil.show(getApplicationContext(), "请输入您的验证码");
		} else if (Tools.isEmpty(car)) {
			ToastUtil.show(getApplicationContext(), "请输入您的身份证号码");
		} else if (Tools.isEmpty(num)) {
			ToastUtil.show(getApplicationContext(), "请输入您的借款金额");
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "quick_loan");
			params.put("mobile", phone);
			params.put("username", name);
			params.put("amount", num);
			params.put("verify_code", code);
			params.put("certinumber", car);
			ServiceClient.call("borrow", params, callback);
		}

	}

	ServiceClient.Callback callback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				int errorCode = data.getInt("errorcode");
				if (errorCode == 0) {
					final String msg = data.getString("dataresult");
					ToastUtil.show(getApplicationContext(), msg);
					// finish() only schedules this activity's close, so the following
					// startActivity still runs and the confirm screen takes this one's place.
					finish();
					startActivity(new Intent(LoanMoneyActivity.this, LoanMoneyConfirmActivity.class));
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				// Any JSON failure, including a missing dataresult after errorcode 0, falls back
				// to errormsg, and then to a generic toast if errormsg is missing too.
				try {
					String msg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), msg);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/** 返回操作 */
	public void backHandler(View v) {
		finish();
	}

	/**
	 * Runs the countdown on the main thread: each MSG_GETCODE lowers mimute, disables getcode and
	 * shows the seconds left. Starting from 60, ticks 1 to 59 show 59 down to 1; tick 60 brings
	 * mimute to 0, which restores the label, resets mimute to 60 and makes the button clickable
	 * again.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_GETCODE) {
				--mimute;
				getcode.setClickable(false);
				getcode.setText(mimute + "秒后重新获取");
				if (mimute == 0) {
					getcode.setText("获取验证码");
					mimute = 60;
					getcode.setClickable(true);
				} else {
					// Posting a Runnable that sends the next message spaces ticks one second
					// apart; the chain ends only on the tick where mimute hits 0.
					handler.postDelayed(new Runnable() {
						public void run() {
							handler.sendEmptyMessage(MSG_GETCODE);
						}
					}, 1000);
				}
			}
		}
	};

}
