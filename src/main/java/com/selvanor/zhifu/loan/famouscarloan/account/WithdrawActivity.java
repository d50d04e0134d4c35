/*
 * Shows a withdrawal screen: it loads the member's available balance, bank name, phone, base fee,
 * fee-free allowance and fee rate from the server, then recomputes a tiered transfer fee and a
 * rate-based management fee each time the amount field changes. The amount is clamped to the
 * available balance and to two million, and a verification code can be requested by SMS, with a
 * resend countdown, or by voice call. Submitting posts the amount to the cash-out service. Its
 * reply becomes a signed form post that is opened in a web payment activity, and a result code of
 * 1004 from that activity closes this screen.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.activity.FuyouWebActivity;
import com.selvanor.zhifu.loan.activity.LoginActivity;
import com.selvanor.zhifu.loan.activity.MyApp;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.util.DecimalUtil;
import com.selvanor.zhifu.loan.util.NetUtil;
import com.selvanor.zhifu.loan.util.SharePrefUtil;
import com.selvanor.zhifu.loan.util.ToastUtil;
import com.selvanor.zhifu.loan.util.Tools;
import com.selvanor.zhifu.loan.view.dialog.AuthCodePopup;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class WithdrawActivity extends Activity implements ActivityInterface,
		View.OnClickListener {
	/**
	 * Message code the countdown handler reacts to; the handler and doGetCheckNum use the literal
	 * 1001 with the same value.
	 */
	protected static final int MSGCODE = 1001;
	// 提现金额
	private String cash;
	// 验证码
	private String code;
	// 银行名称
	private String bankname;
	// 可用余额
	private double avai_amount;
	// 实际的可用余额
	private double ss;
	// 免管理费额度
	private double cut_amount;
	// 管理费费率
	private double point;
	// 手续费
	private double fee;
	// 按提现金额计算出的手续费
	private double fee2;
	// 输入的提现金额
	private double mm;
	// RMB管理费
	private double decimalguanlifei;
	// 总费用
	private double totalfee;
	// 手续费备份
	private double saveFee;

	private EditText take_cash_num;
	private EditText et_code, editPhone;
	private TextView tv_nointent;
	private Button allMoney, getCheckNum;
	private TextView bank_name_tv, card_num_tv, available_num;
	private TextView handling_charge;// 提现手续费
	private ImageView checkfree;
	private TextView submit;
	private TextView tvCallCode;
	private TextView tvCallCodeGray;
	/**
	 * Checkbox state toggled by changeBg: 0 shows the plain image, 1 the checked one.
	 */
	private int flag = 0;
	private TextView mTvTitle;
	private View mView;
	/**
	 * Screen size from onCreate, used to size the withdrawal notice dialog.
	 */
	private int width = 0;
	private int height = 0;

	// 短信验证弹出框
	private AuthCodePopup popup = null;
	/**
	 * Seconds left in the resend countdown; reset to 60 when the count reaches 0.
	 */
	private int mimute = 60;
	/**
	 * Drives the resend countdown: each 1001 message decrements mimute, keeps the button
	 * unclickable and shows the remaining seconds.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1001:
				// The decrement comes before the check, so the first message shows 59 and the
				// sixtieth brings the count to 0, which re-enables the button and resets the count
				// to 60 for the next request.
				mimute--;
				getCheckNum.setClickable(false);
				getCheckNum.setText("重新获取验证码(" + mimute + ")");
				if (mimute == 0) {
					getCheckNum.setClickable(true);
					getCheckNum.setText("重新获取验证码");
					mimute = 60;
				} else {
					// Each non-final tick schedules the next one a second later, so the chain
					// keeps running by itself until the count reaches 0.
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(1001);
						}
					}, 1000);
				}
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.account_withdraw_deposit,
				null);
		setContentView(mView);

		// 获取屏幕的宽和高
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		// Views must be found before initData and addAction use them; getDatas runs last so its
		// callback finds the views ready.
		findView();
		initData();
		addAction();
		getDatas();
	}

	@Override
	public void findView() {
		// The title is looked up through the inflated mView; the rest go through the activity,
		// which finds them because mView is its content view.
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		handling_charge = (TextView) findViewById(R.id.handling_charge);
		tv_nointent = (TextView) findViewById(R.id.tv_nointent);
		getCheckNum = (Button) findViewById(R.id.getcode);
		getCheckNum.setOnClickListener(this);
		bank_name_tv = (TextView) findViewById(R.id.bank_name_tv);
		available_num = (TextView) findViewById(R.id.available_num);
		editPhone = (EditText) findViewById(R.id.editPhone);
		checkfree = (ImageView) findViewById(R.id.checkfree);
		take_cash_num = (EditText) findViewById(R.id.take_cash_num);
		et_code = (EditText) findViewById(R.id.et_code);
		submit = (TextView) findViewById(R.id.submit);
		tvCallCode = (TextView) findViewById(R.id.tv_call_code);
		tvCallCodeGray = (TextView) findViewById(R.id.tv_call_code_gray);
		allMoney = (Button) findViewById(R.id.all_money_button);
		allMoney.setOnClickListener(this);
		// Attaches the amount watchers once the field exists.
		EdListener();
	}

	/**
	 * 监听提现金额输入框 来计算金额
	 */

	public void EdListener() {
		// 监听输入框
		take_cash_num.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(s.toString())) {
					// A leading dot is dropped, e.g. ".5" becomes "5"; setText re-enters this
					// watcher with the new text.
					if (s.toString().startsWith(".")) {
						take_cash_num.setText(s.subSequence(1, s.length()));
						take_cash_num.setHint("请输入提现金额");
					} else {
						String str = "\\d*\\.\\d*\\.";
						String str_limit = "\\d*\\.\\d*\\.\\d+";
						// "12.3." matches the first pattern and loses its final dot; "12.3.4"
						// matches the second and clears the field.
						if (s.toString().matches(str)) {
							// 去除最后的 点
							take_cash_num.setText(s.toString().subSequence(0,
									s.length() - 1));
							take_cash_num.setSelection(s.length() - 1);
						} else if (s.toString().matches(str_limit)) {
							take_cash_num.setText("");
						} else {
							// 只保留两位小数
							saveTwoPoint(s);
							// mm is the parsed amount; onClick's getcode branch also checks it
							// against the two-million cap.
							mm = Double.valueOf(s.toString().trim());
							// 不能超过可用余额
							if (mm > ss) {
								// Clamps to the balance ss, e.g. typing 120.5 with ss 100.0 leaves
								// "100.0" in the field.
								take_cash_num.setText(ss + "");
								take_cash_num.setSelection(take_cash_num
										.getText().length());
							} else {
								// Above 100 both the code button and the code field are enabled;
								// at or below 100 only the code field is disabled, and the button
								// keeps its current state.
								if (mm > 100) {
									getCheckNum.setEnabled(true);
									et_code.setEnabled(true);
								} else {
									et_code.setEnabled(false);
								}
								// 单笔提现金额设置最大为200W
								if (mm > 2000000) {
									take_cash_num.setText("2000000");
									ToastUtil.show(getApplicationContext(),
											"单笔提现金额最高为两百万");
								}
								// The five named banks are charged in 500,000 steps; a null
								// bankname (no member data yet) falls through to the 49,990 tiers.
								if (bankname != null && (bankname.contains("工商银行")
										|| bankname.contains("农业银行")
										|| bankname.contains("建设银行")
										|| bankname.contains("招商银行")
										|| bankname.contains("兴业银行")))// 这些银行费用按阶梯费率收取
								{
									// Below 500,001 fee2 is 2.0 while the label shows the server
									// fee. fee2 is set before calculateAbout because calculateMax
									// subtracts it from the balance.
									if (mm < 500001)// 提现金额小于50万
									{
										fee2 = 2.0;
										calculateAbout();
										handling_charge.setText("费用"
												+ (decimalguanlifei + fee)
												+ "元（管理费" + decimalguanlifei
												+ "元 + 手续费" + fee + "元）");
										fee2 = 2.0;
									} else {
										// E.g. 1,000,000 gives dd 2.0 and fee2 4.0 (exact
										// multiples); 750,000 gives dd 1.5, floor 1, so fee2 = fee
										// + 2.0.
										double dd = mm / 500000;
										if (mm == 1000000
												|| mm == 1500000
												|| mm == 2000000) {
											fee2 = 2.0 * Math.floor(dd);
											calculateAbout();
											handling_charge.setText("费用"
													+ (decimalguanlifei + 2.0
															* Math.floor(dd))
													+ "元（管理费"
													+ decimalguanlifei
													+ "元 + 手续费"
													+ 2.0 * Math.floor(dd)
													+ "元）");
											fee2 = 2.0 * Math.floor(dd);
										} else {
											fee2 = fee + 2.0 * Math.floor(dd);
											calculateAbout();
											handling_charge.setText("费用"
													+ (decimalguanlifei
															+ (fee + 2.0
																	* Math
																			.floor(dd)))
													+ "元（管理费"
													+ decimalguanlifei
													+ "元 + 手续费"
													+ (fee + 2.0
															* Math.floor(dd))
													+ "元）");
											fee2 = fee + 2.0 * Math.floor(dd);
										}
									}
								} else // 其他银行按每49990元一档收取手续费
								{
									// Any other bank pays 2.0 for each started block of 49,990.
									if (mm < 49991)// 提现金额小于49991
									{
										fee2 = 2.0;
										calculateAbout();
										handling_charge.setText("费用"
												+ (decimalguanlifei + fee)
												+ "元（管理费" + decimalguanlifei
												+ "元 + 手续费" + fee + "元）");
										fee2 = 2.0;
									} else {
										double dd = mm / 49990;
										// This equals 2.0 * ceil(dd): 100,000 / 49,990 ≈ 2.0004,
										// ceil 3, fee2 6.0; 60,000 gives ceil 2, fee2 4.0.
										fee2 = (Math.ceil(dd) - 1) * 2.0 + 2.0;
										calculateAbout();
										handling_charge
												.setText("费用"
														+ (decimalguanlifei + ((Math
																.ceil(dd)
																- 1) * 2.0 + 2.0))
														+ "元（管理费"
														+ decimalguanlifei
														+ "元 + 手续费"
														+ ((Math.ceil(dd) - 1)
																* 2.0 + 2.0)
														+ "元）");
										fee2 = (Math.ceil(dd) - 1) * 2.0 + 2.0;
									}
								}
							}
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Recalculates after every change, including empty text, which calculateAbout
				// treats as amount 0.
				calculateAbout();
			}
		});

		// On any focus change, an amount below 2.0 such as "1.5" is cleared.
		take_cash_num.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				final String cashStr = take_cash_num.getText().toString()
						.trim();
				if (!TextUtils.isEmpty(cashStr)) {
					if (Float.parseFloat(cashStr) < 2.0f) {
						take_cash_num.setText("");
					}
				}
			}
		});
	}

	@Override
	public void initData() {
		mTvTitle.setText(getResources().getString(
				R.string.account_withdraw_deposit));
		// Code entry stays off until an amount is typed; the watcher enables it for amounts above
		// 100.
		if (TextUtils.isEmpty(take_cash_num.getText().toString().trim())) {
			et_code.setEnabled(false);
		}
	}

	@Override
	public void addAction() {
		// getcode and all_money_button were wired in findView, so only submit and the voice link
		// are added here.
		submit.setOnClickListener(this);
		tvCallCode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getcode:
			// The cap check uses mm from the last watcher pass; the code field is enabled before
			// the amount text is validated.
			cash = take_cash_num.getText().toString().trim();
			if (mm > 2000000) {
				ToastUtil.show(getApplicationContext(), "最高提现金额为两百万");
			} else {
				et_code.setEnabled(true);
				if (TextUtils.isEmpty(cash)) {
					ToastUtil.show(getApplicationContext(), "请输入提现金额");
				} else if (cash.toString().endsWith(".")) {
					ToastUtil.show(getApplicationContext(), "请输入正确金额");
				} else {
					// 获取验证码
					doGetCheckNum();
				}
			}
			break;
		case R.id.all_money_button:
			// Fills the whole balance; setText drives the watcher, so the fee label updates too.
			take_cash_num.setText(String.valueOf(ss));
			break;
		case R.id.tv_call_code:
			// 语音验证
			tvCallCode.setVisibility(View.GONE);
			tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
			doGetCheckNum("2");
			break;
		case R.id.submit:
			// Only the amount's shape is checked before submit() sends it.
			cash = take_cash_num.getText().toString().trim();
			code = et_code.getText().toString().trim();
			if (TextUtils.isEmpty(cash)) {
				ToastUtil.show(getApplicationContext(), "请输入提现金额");
			} else if (cash.toString().endsWith(".")) {
				ToastUtil.show(getApplicationContext(), "请输入正确金额");
			} else {

				// 提现申请
				submit();
			}
			break;
		case R.id.main_header_iv_left:
			finish();
			break;
		default:
			break;
		}
	}

	public void changeBg() {
		if (flag == 0) {
			checkfree.setBackgroundResource(R.drawable.chick_sure);
			flag = 1;
		} else {
			checkfree.setBackgroundResource(R.drawable.chick);
			flag = 0;
		}
	}

	public void getDatas() {
		// Requests member info from the cash-out service; the reply is handled by callback.
		if (NetUtil.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "get_member_info");
			ServiceClient.call("member_fuyoucashout", params, callback);
		} else {
			ToastUtil.show(getApplicationContext(),
					"获取数据失败，请检查网络状态");
		}

	}

	ServiceClient.Callback callback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			try {
				// org.json's getInt throws JSONException when errorcode is not numeric, such as
				// "NOT_LOGIN", which is why the login handling sits in the catch block.
				if (data.getInt("errorcode") == 0) {
					JSONObject json = data.getJSONObject("dataresult");
					String str = json.getString("avai_amount").toString();
					avai_amount = Double.parseDouble(str);

					// The same balance goes to two fields: avai_amount feeds calculateMax, ss caps
					// and fills the amount field.
					ss = Double.parseDouble(str);
					available_num.setText(DecimalUtil.getRMB_00(str));
					bankname = json.getString("bankname");
					if (!Tools.isEmpty(bankname)) {
						// A literal "null" string shows as blank; an empty name leaves the label
						// untouched.
						if (bankname.equals("null")) {
							bank_name_tv.setText("");
						} else {
							bank_name_tv.setText(bankname);
						}
					}
					editPhone.setText(json.getString("mobile"));
					// 手续费
					fee = Double.parseDouble(json.getString("fee"));
					// saveFee keeps a copy of the server fee.
					saveFee = fee;
					cut_amount = Double.parseDouble(json.getString("cut_amount"));
					point = Double.parseDouble(json.getString("point"));
					// An allowance smaller than the fee is set to 0, e.g. cut 1.0 and fee 2.0 give
					// cut 0, so the management fee then applies to the whole amount.
					if (cut_amount < fee) {
						cut_amount = 0;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String str = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
					if (data.getString("errorcode").equals("NOT_LOGIN")) {
						MyApp.token = null;
						SharePrefUtil.clearUserInfo(WithdrawActivity.this);
						// Login is started with request 1003; onActivityResult closes this screen
						// only on result 1004.
						startActivityForResult(new Intent(
								WithdrawActivity.this, LoginActivity.class),
								1003);
					}
				} catch (JSONException ee) {
					ee.printStackTrace();
				}
			}
		}
	};

	ServiceClient.Callback cashoutback = new ServiceClient.Callback() {
		@SuppressWarnings("deprecation")
		@Override
		public void callback(JSONObject data) {
			System.out.println("富友提现  " + data);
			try {
				// Here errorcode is compared as the string "0", not read as an int.
				if (data.getString("errorcode").equals("0")) {
					JSONObject obj = data.getJSONObject("dataresult");
					Map<String, String> paramMap = new HashMap<String, String>(
							7);
					// Seven server fields are copied into the map; only the signature is
					// URL-encoded, the others go as given.
					paramMap.put("mchnt_cd", obj.getString("mchnt_cd"));
					paramMap.put("mchnt_txn_ssn",
							obj.getString("mchnt_txn_ssn"));
					paramMap.put("login_id", obj.getString("login_id"));
					paramMap.put("amt", obj.getString("amt"));
					paramMap.put("page_notify_url",
							obj.getString("page_notify_url"));
					paramMap.put("back_notify_url",
							obj.getString("back_notify_url"));
					paramMap.put("signature",
							URLEncoder.encode(obj.getString("signature")));
					Intent jzhWebApiIntent = new Intent(
							WithdrawActivity.this, FuyouWebActivity.class);
					// These extra keys must match the ones the web activity reads for the target
					// URL and the post body.
					jzhWebApiIntent.putExtra(
							"intent_extra_key_apiurl",
							obj.getString("form_url"));
					try {
						jzhWebApiIntent
								.putExtra(
										"intentW_extra_key_postdata",
										paramMap2bytes(paramMap));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Request 1001; a 1004 result from the web page closes this screen.
					startActivityForResult(jzhWebApiIntent, 1001);
				} else {
					ToastUtil.show(getApplicationContext(),
							data.getString("errormsg"));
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

	/**
	 * 获取短信验证码
	 */
	ServiceClient.Callback checkNumCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject ret) {
			try {
				// The button is re-enabled on any reply; setEnabled is separate from the
				// setClickable flag the countdown toggles.
				getCheckNum.setEnabled(true);
				if (ret.getInt("errorcode") == 0) {

					// The message is toasted only when errorcode is 0 and dataresult is non-empty;
					// a non-zero numeric code shows nothing.
					if (!TextUtils.isEmpty(ret.get("dataresult").toString())) {

						String result = ret.getString("dataresult");
						ToastUtil.show(getApplicationContext(), result);
					}

				}
			} catch (JSONException e) {
				try {
					String str = ret.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/**
	 * 获取语音验证码
	 */
	ServiceClient.Callback checkVoiceCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject ret) {
			try {
				// Same handling as the SMS reply, for the voice-call request.
				getCheckNum.setEnabled(true);
				if (ret.getInt("errorcode") == 0) {

					if (!TextUtils.isEmpty(ret.get("dataresult").toString())) {

						String result = ret.getString("dataresult");
						ToastUtil.show(getApplicationContext(), result);
					}

				}
			} catch (JSONException e) {
				try {
					String str = ret.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/**
	 * 提现申请回调
	 */
	ServiceClient.Callback submitCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject result) {
			// A null reply shows a generic failure; success toasts the server message and closes
			// the screen.
			if (result != null) {
				try {
					if (result.getInt("errorcode") == 0
							&& !TextUtils.isEmpty(result.get("dataresult")
									.toString())) {
						String results = result.getString("dataresult");
						ToastUtil.show(getApplicationContext(), results);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					try {
						String str = result.getString("errormsg");
						ToastUtil.show(getApplicationContext(), str);
					} catch (JSONException ee) {
						ee.printStackTrace();
						ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
					}
				}
			} else {
				ToastUtil.show(getApplicationContext(), "提现申请失败");
			}
		}
	};

	/**
	 * 按参数名排序拼接待签名串，并生成表单提交数据
	 */
	private byte[] paramMap2bytes(Map<String, String> paramMap)
			throws Exception {
		// Keys are sorted so the sign string has a fixed order, e.g. amt before back_notify_url.
		Object[] keys = paramMap.keySet().toArray();
		Arrays.sort(keys);
		StringBuilder sb = new StringBuilder();
		int i;
		for (i = 0; i < keys.length; i++) {
			Object key = keys[i];
			// Values are joined with "|", with no separator after the last.
			sb.append(i == keys.length - 1 ? paramMap.get(key)
					: paramMap.get(key) + "|");
		}
		String str4Sign = sb.toString();
		// The sign string is only written to the error log; it is not part of the returned bytes.
		Log.e("jzh", "STRING 4 SIGN:" + str4Sign);
		StringBuilder postStrSb = new StringBuilder();
		// The post body walks the entry set in the HashMap's own order, not the sorted one,
		// producing e.g. "a=1&b=2".
		Object[] set = paramMap.entrySet().toArray();
		for (i = 0; i < set.length; i++) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> entry = (Map.Entry<String, String>) set[i];
			postStrSb.append(String.format("%s=%s", entry.getKey(),
					i == set.length - 1 ? entry.getValue() : entry.getValue()
							+ "&"));
		}
		return postStrSb.toString().getBytes("UTF-8");
	}

	/**
	 * 显示短信验证码弹出框
	 */
	private void toShowDialog(final String phone) {
		// The popup is built once, so later calls reuse the first phone number.
		if (popup == null) {
			popup = new AuthCodePopup(WithdrawActivity.this, mHandler, phone,
					"member_cashout", "get_smscode");
		}
		popup.triggerClick();
		popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 获取验证码
	 */
	public void doGetCheckNum() {

		if (NetUtil.isNetworkConnected(this)) {
			// An amount must be entered before any code is requested.
			if (!Tools.isEmpty(take_cash_num.getText().toString())) {
				Map<String, Object> param = new HashMap<String, Object>();

				param.put("type", "get_smscode");
				param.put("newp", "get_verifycode");
				ServiceClient.call("member_cashout", param, checkNumCallback);
				// The voice-call link and its prompt appear only after an SMS request.
				tvCallCode.setVisibility(View.VISIBLE);
				tvCallCodeGray.setVisibility(View.VISIBLE);
				tvCallCodeGray.setText("若没收到验证码，请尝试");
				// Starts the resend countdown.
				mHandler.sendEmptyMessage(1001);
			} else {
				ToastUtil.show(getApplicationContext(), "请输入提现金额");
			}
		} else {
			ToastUtil.show(getApplicationContext(),
					"获取数据失败，请检查网络状态");
		}
	}

	/**
	 * 获取验证码
	 */
	public void doGetCheckNum(String smsType) {
		// The voice variant adds sms_type, starts no countdown and replies to checkVoiceCallback.
		if (NetUtil.isNetworkConnected(this)) {
			if (!Tools.isEmpty(take_cash_num.getText().toString())) {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("type", "get_smscode");
				param.put("sms_type", smsType);// 类型 2：语音
				param.put("newp", "get_verifycode");
				ServiceClient.call("member_cashout", param, checkVoiceCallback);
			} else {
				ToastUtil.show(getApplicationContext(), "请输入提现金额");
			}
		} else {
			ToastUtil.show(getApplicationContext(),
					"获取数据失败，请检查网络状态");
		}
	}

	/**
	 * 提交申请提现金额
	 */
	public void submit() {
		Log.i("FXT", cash);
		if (NetUtil.isNetworkConnected(this)) {
			Map<String, Object> param = new HashMap<String, Object>();
			// The amount goes as the trimmed text from the field; the reply is handled by
			// cashoutback.
			param.put("amount", cash);
			param.put("type", "cashout_submit");
			ServiceClient.call("member_fuyoucashout", param, cashoutback);
		} else {
			ToastUtil.show(getApplicationContext(),
					"获取数据失败，请检查网络状态");
		}
	}

	public void saveTwoPoint(CharSequence s) {
		// More than two digits after the dot are cut to two, e.g. "3.456" becomes "3.45".
		if (s.toString().contains(".")
				&& s.length() - 1 - s.toString().indexOf(".") > 2) {
			s = s.toString().subSequence(0,
					s.toString().indexOf(".") + 3);
			take_cash_num.setText(s);
			take_cash_num.setSelection(s.length());
		} else {

			// A lone "." becomes "0." with the cursor after the dot.
			if (s.toString().trim().substring(0).equals(".")) {
				s = "0" + s;
				take_cash_num.setText(s);
				take_cash_num.setSelection(2);
			}
			// A leading zero followed by a digit cuts the text to "0", e.g. "05" becomes "0";
			// "0.5" is kept.
			if (s.toString().startsWith("0")
					&& s.toString().trim().length() > 1) {
				if (!s.toString().substring(1, 2).equals(".")) {
					take_cash_num.setText(s.subSequence(0, 1));
					take_cash_num.setSelection(1);
				}
			}
		}
	}

	/**
	 * Amount last parsed by calculateAbout.
	 */
	private double amount;

	/**
	 * 计算提现的管理费
	 */

	public void calculateAbout() {
		// Reads the field rather than mm, so it sees the text as it stands after any watcher
		// changes.
		String cash = take_cash_num.getText().toString();
		if (TextUtils.isEmpty(cash)) {
			amount = Double.parseDouble("0");
		} else {
			amount = Double.parseDouble(cash);
		}

		double decimalmaxamount = calculateMax();

		if (decimalmaxamount > 0) {
			// When the input exceeds the maximum, the fee is based on the maximum: max 9948.26,
			// cut 0, point 0.005 gives 49.7413, stored as 49.74.
			if (decimalmaxamount < amount) { // 输入的金额大于了可提取的最大金额，计算管理费时，要按照最大金额计算
				if (decimalmaxamount > cut_amount) {
					double guanlifei = (decimalmaxamount - cut_amount)
							* point;

					decimalguanlifei = sishewurubaoliuliangwei(guanlifei);
				} else {
					decimalguanlifei = 0;
				}
				if (decimalmaxamount % 1 == 0) {
					long afterdecimalmax = (long) decimalmaxamount;
				}
			} else { // 输入的金额小于可提取的最大金额

				// Example: amount 10000, cut 5000, point 0.001 gives 5.0, a whole number, kept as
				// is.
				if (amount > cut_amount) {
					double guanlifei = (amount - cut_amount) * point;

					// A whole-number fee greater than zero is stored as is; only fractional
					// results are rounded before they are stored.
					if (guanlifei > 0 && guanlifei % 1 == 0) {
						long afterdecimal = (long) guanlifei;
						decimalguanlifei = guanlifei;
					} else {

						decimalguanlifei = sishewurubaoliuliangwei(guanlifei);
					}
				} else {
					decimalguanlifei = 0;
				}

				sishewurubaoliuliangwei(decimalguanlifei + fee2);
			}

		} else {
			// When the maximum is 0 or less, decimalguanlifei keeps its previous value.
			ToastUtil.show(getApplicationContext(), "余额不足，不能提现");
		}
		// Total cost is the management fee plus the tier fee fee2.
		totalfee = decimalguanlifei + fee2;
	}

	public String getFormat(double value) {
		// The pattern ends in a space, so 3 formats as "3.00 ".
		DecimalFormat format = new DecimalFormat("###############0.00 ");
		return format.format(value);
	}

	// 计算扣除手续费和管理费后可提取的最大金额
	public double calculateMax() {

		double maxAmount;
		// Solves max + (max - cut) * point + fee2 = balance for max; e.g. balance 10000, fee2 2,
		// cut 0, point 0.005 gives 9998 / 1.005 ≈ 9948.26.
		if ((avai_amount - cut_amount) > fee2) {
			maxAmount = (avai_amount - fee2 * 1 + cut_amount * point)
					/ (float) (1 + point);
		} else {
			// When the allowance leaves no more than fee2, the maximum is the balance minus fee2,
			// which can be 0 or less and trigger the insufficient-balance toast.
			maxAmount = (avai_amount - fee2);
		}

		double decimalmaxamount = sishewurubaoliuliangwei(maxAmount);
		return decimalmaxamount;
	}

	private double sishewurubaoliuliangwei(double maxAmount) {
		// Rounds to two decimals by formatting and parsing back, with DecimalFormat's default
		// HALF_EVEN mode, e.g. 9948.2587 becomes 9948.26.
		DecimalFormat fnum = new DecimalFormat("##0.00");
		double decimalmaxamount = Double.parseDouble(fnum.format(maxAmount));

		return decimalmaxamount;
	}

	/**
	 * Takes a View so it fits the click-handler signature.
	 */
	public void backHandler(View v) {
		finish();
	}

	/**
	 * 富友支付回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1004 closes the screen whatever the request code.
		if (resultCode == 1004) {
			finish();
		}
	}

	private void showWithdrawDialog() {
		final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
				WithdrawActivity.this).inflate(R.layout.exit_dialog, null);
		// 将布局文件设置给对话框
		final Dialog dialog = new AlertDialog.Builder(WithdrawActivity.this)
				.create();
		// The window content is set after show(); size is 5/6 of the width and 2/5 of the height,
		// e.g. 900 x 768 on a 1080 x 1920 screen.
		dialog.show();
		dialog.getWindow().setContentView(layout);
		dialog.getWindow().setLayout(width / 6 * 5, height / 5 * 2);
		// Not cancelable, so only its two buttons close it.
		dialog.setCancelable(false);
		((TextView) layout.findViewById(R.id.exit_dialog)).setText("提示");
		((TextView) layout.findViewById(R.id.dialog_message))
				.setText("工商银行、招商银行、农业银行、兴业银行、建设银行工作日12:00前提现，当天到账；12:00以后提现，下一个工作日到账。除上述5家银行外的其他银行提现均为1-3个工作日内到账（周末及节假日暂不支持提现）");
		final Button btnOK = (Button) layout
				.findViewById(R.id.btn_exit_dialog_sure);
		btnOK.setText("确定");
		// Confirm submits the withdrawal, then closes the dialog.
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 确定提现
				submit();
				dialog.dismiss();
			}
		});
		Button btnNo = (Button) layout
				.findViewById(R.id.btn_exit_dialog_cancel);
		btnNo.setText("取消提现");
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
