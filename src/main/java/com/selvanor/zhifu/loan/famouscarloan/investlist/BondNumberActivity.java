/*
 * Lets the user enter an amount to invest in one loan listing and submits it as a tender. The
 * launching intent supplies the listing's serial numbers, rate, term, repayment mode, password
 * flag and investable cap, and a "home_basic" service call supplies the account balance. Each edit
 * of the amount field is cut to two decimals, checked against the balance (a top-up dialog opens
 * when it is exceeded), then passed through the handler, which clamps it to the cap and recomputes
 * the projected return. Submitting checks login, the 100 minimum and the optional investment
 * password before calling "user_loan_tender".
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.entity.Interest;
import com.selvanor.zhifu.loan.famouscarloan.account.PayActivity;
import com.selvanor.zhifu.loan.intef.ILinster;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the submit and all-invest buttons and the header back button.
 */
public class BondNumberActivity extends Activity implements View.OnClickListener
{

	private Button doSubmit, btn_all_invest;
	/** 金额 */
	private EditText need_amountEdi,bond_password;
	private TextView yueView, ketoujineView, yearrateView, qixianView;
	/**
	 * String values read from the launching intent, plus resultketoujine, the cap formatted with
	 * two decimals, e.g. "5000.00".
	 */
	private String mintendermoney, yearrate, loanmonth, restDays, repayment,
			resultketoujine,serialNumber,user_sn,password;
	/** 可投标的金额 */
	private Float ketoujine,needloanmoney = 0.0f;
	/**
	 * money is the balance's integer part as text, e.g. "1234" for availableAmount "1234.56"; it
	 * stays null until the balance call succeeds.
	 */
	private String money,availableAmount;
	/**
	 * shouyi is the projected return; cope adds to it, so it must be reset before each
	 * recalculation.
	 */
	private float tendermoney, shouyi;
	private Intent intent,result;
	/**
	 * Set from BondDetailActivity.act and called from mHandler with the launching intent.
	 */
	private ILinster linster;
	private ImageView userImg;
	private TextView title;
	private LinearLayout lin_password_state;
	/** 获取屏幕宽高 */
	private int width = 0, height = 0;
	/**
	 * Whole-yuan balance compared against typed amounts; it is 0 until the "home_basic" callback
	 * parses it.
	 */
	private double balance;
	private TextView tv_shouyi;
	/**
	 * Runs on the main thread; message 0 is posted by the amount watcher after every edit.
	 */
	protected Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					if (!need_amountEdi.getText().toString().trim().equals(""))
					{
						try {
							needloanmoney = Float.parseFloat(need_amountEdi
									.getText().toString().trim());
						} catch (NumberFormatException e) {
							// An unparsable entry such as "." leaves the shown return unchanged.
							break;
						}
						// Example: cap 5000.0 and typed 6000 gives "5000". That setText fires the
						// watcher again, which posts another message, and the second pass computes
						// the return for 5000.
						if (needloanmoney.compareTo(ketoujine) > 0)
						{
							need_amountEdi.setText(ketoujine.toString().substring(0,ketoujine.toString().indexOf(".")));
							need_amountEdi.setSelection(need_amountEdi
									.getText().toString().trim().length());
						}
						// Reset so the equal-instalment branch, which accumulates, does not add to
						// the previous amount's total.
						shouyi = 0;
						getShouyi();
					}
					else
					{
						tv_shouyi.setText("￥0.00");
						need_amountEdi.setSelection(need_amountEdi.getText()
								.toString().trim().length());
					}
					break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come before setContentView, or the window feature can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonddetail);
		// initView parses values read here (mintendermoney, password, yearrate), so this order is
		// required.
		initdate();
		linster = BondDetailActivity.act;
		initView();
		toGetInfo();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The header user icon shows only when no login token exists.
		if (TextUtils.isEmpty(MyApplication.token))
		{
			userImg.setVisibility(View.VISIBLE);
		}
		else
		{
			userImg.setVisibility(View.GONE);
		}
		
		 //友盟页面埋点开始
	    MobclickAgent.onPageStart("SplashScreen"); 
	    MobclickAgent.onResume(this);
	}

	private void initdate()
	{
		intent = getIntent();
		// Requires the launching intent to carry extras; getExtras() would otherwise return null
		// and these calls would throw.
		serialNumber=intent.getExtras().getString("sn");
		user_sn=intent.getExtras().getString("user_sn");
		password=getIntent().getStringExtra("password");
		// Preset, so the caller receives result code 100 however this screen finishes.
		setResult(100, new Intent());
		mintendermoney = intent.getExtras().getString("mintendermoney");
		yearrate = intent.getExtras().getString("yearrate");
		loanmonth = intent.getExtras().getString("loanmonth");
		restDays = intent.getExtras().getString("rest_days");
		repayment = intent.getExtras().getString("repayment");
		// Bundle.getFloat returns 0 when the key is absent, so the cap would then be 0.
		ketoujine = intent.getExtras().getFloat("ketoujine");
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Kept to size the balance dialog in showBoundDialog.
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
	}

	public void initView()
	{
		title = (TextView) findViewById(R.id.main_header_tv_text);
		title.setText("投资金额");
		userImg = (ImageView) findViewById(R.id.main_header_iv_right);
		btn_all_invest = (Button) findViewById(R.id.btn_all_invest);
		yueView = (TextView) findViewById(R.id.to_invest_yue);
		ketoujineView = (TextView) findViewById(R.id.to_invest_jine);
		yearrateView = (TextView) findViewById(R.id.to_invest_lilv);
		qixianView = (TextView) findViewById(R.id.to_invest_qixian);
		tv_shouyi = (TextView) findViewById(R.id.tv_shouyi);
		bond_password=(EditText) findViewById(R.id.bond_password);
		lin_password_state=(LinearLayout) findViewById(R.id.lin_password_state);
		// Flag "0" hides the password row and any other value shows it, but submit requires the
		// password only for "1".
		if ("0".equals(password))
		{
			lin_password_state.setVisibility(View.GONE);
		}else{
			lin_password_state.setVisibility(View.VISIBLE);
		}

		yearrateView.setText(yearrate + "%");
		if (!TextUtils.isEmpty(restDays))
			qixianView.setText(restDays + "天");
		doSubmit = (Button) findViewById(R.id.doSubmit);
		doSubmit.setOnClickListener(this);
		need_amountEdi = (EditText) findViewById(R.id.need_amountEdi);
		tendermoney = Float.parseFloat(mintendermoney);
		String result = String.format("%.2f", tendermoney);
		// Example: cap 5000.0 gives "5000.00", which the all-invest and submit paths cut at the
		// point to get "5000".
		result = String.format("%.2f", ketoujine);
		ketoujineView.setText(result);
		resultketoujine= result;
		need_amountEdi.addTextChangedListener(new TextWatcher()
		{
			private boolean running = false;

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3)
			{
				// When trimming is needed, setText re-enters this watcher with the shortened text.
				saveTwoPoint(arg0);
				
				if(!TextUtils.isEmpty(arg0.toString())){
					// 输入可带两位小数，按小数解析
					double j;
					try {
						j = Double.parseDouble(arg0.toString());
					} catch (NumberFormatException e) {
						return;
					}
					// Example: balance 250 (from 250.75) and input 250.5 opens the dialog. The
					// field stays disabled until a dialog button re-enables it.
					if (j > balance) {
						need_amountEdi.setEnabled(false);
						showBoundDialog();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3)
			{
			}

			@Override
			public void afterTextChanged(Editable arg0)
			{
				if (!running)
				{
					running = true;
					// Clamping and the return calculation run later on the handler, not inside
					// this text-change callback.
					handler.sendEmptyMessage(0);
					running = false;
				}
			}
		});

	}

	public void toGetInfo()
	{
		// Without a token nothing is fetched and balance stays as it was.
		if (!Tools.isEmpty(MyApplication.token))
		{
			if (NetUtils.isNetworkConnected(this))
				ServiceClient.call("home_basic", null, callback);
			else
				ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}

	ServiceClient.Callback	callback	= new ServiceClient.Callback()
										{

											@Override
											public void callback(JSONObject data)
											{
												try
												{
													// If errorcode is not numeric, such as "NOT_LOGIN",
													// getInt throws and the catch block shows errormsg
													// and opens login.
													if (data.getInt("errorcode") == 0)
													{
														if (!TextUtils.isEmpty(data.get("dataresult").toString()))
														{
															JSONObject json = data.getJSONObject("dataresult");
															availableAmount = json.getString("availableAmount");
															// Balance comparisons use only the integer part,
															// while the label shows the full amount through
															// DecimalUtil.
															if (availableAmount.contains(".")) {
																money = availableAmount.substring(0, availableAmount.indexOf("."));
															}else {
																money = availableAmount;
															}
															balance = Double.valueOf(money).doubleValue();
															yueView.setText(DecimalUtil.getRMB_00(availableAmount));
														}
													}


												}
												catch (JSONException e)
												{
													e.printStackTrace();
													try
													{
														String str = data.getString("errormsg");
														ToastUtil.show(getApplicationContext(), str);
														if (data.getString("errorcode").equals("NOT_LOGIN"))
														{
															MyApplication.token = null;
															SharePrefUtil.clearUserInfo(BondNumberActivity.this);
															// Request code 1003 makes onActivityResult fetch the
															// balance again after login.
															startActivityForResult(new Intent(BondNumberActivity.this, LoginActivity.class),1003);
														}
													}
													catch (JSONException ee)
													{
														ee.printStackTrace();
													}
												}
											}
										};

	/**
	 * Sends the listing and user serials, the trimmed password (possibly empty) and the amount
	 * text exactly as typed.
	 */
	private void doSubmitInsert()
	{

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loansn", serialNumber);
		params.put("user_loansn", user_sn);
		params.put("password", bond_password.getText().toString().trim());
		params.put("money", need_amountEdi.getText().toString().trim());
		ServiceClient.call("user_loan_tender", params, submitMoneyCallback);
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.main_header_iv_left:
				finish();
				break;
			case R.id.btn_all_invest:
				String allmoney =  resultketoujine.substring(0, resultketoujine.indexOf("."))  ;
				Double all=Double.valueOf(allmoney).doubleValue();
				// Example: balance 8000 and cap 5000 fill "5000" with a toast. Balance 3000 fills
				// "3000". When they are equal, money is used, which is the same number.
				if (balance > all) {
					need_amountEdi.setText(allmoney);
					ToastUtil.show(getApplicationContext(), "本次投资金额为" + allmoney);
				}else {
					need_amountEdi.setText(money);
				}
				 
				 
				break;
			case R.id.doSubmit:
				String moneys = need_amountEdi.getText().toString().trim();
				// Stays 0.0 when the field is empty or unparsable, so such input falls into the
				// under-100 branch.
				Double MAX=0.0;
				if (!TextUtils.isEmpty(moneys)) {
					try {
						MAX = Double.parseDouble(moneys);
					} catch (NumberFormatException e) {
						// A lone "." counts as no amount, as in the watcher.
					}
				}
				String allmoneys =  resultketoujine.substring(0, resultketoujine.indexOf("."))  ;
				Double alls=Double.valueOf(allmoneys).doubleValue();
				
				// Checks run in order: login, then whether the balance (money) has loaded, then
				// the minimum, then the password.
				if(TextUtils.isEmpty(MyApplication.token)){
					startActivityForResult(new Intent(this, LoginActivity.class), 1003);
				}else if (TextUtils.isEmpty(money)) {
					ToastUtil.show(getApplicationContext(), "请输入投资金额");
				}else if (MAX < 100) {
					if(alls < 100){
						doSubmitInsert();
					}else {
						ToastUtil.show(getApplicationContext(), "投资金额不能少于100元");
					}
				}else {
					// Only flag "1" requires a non-empty investment password.
					if("1".equals(password)){
						if (TextUtils.isEmpty(bond_password.getText().toString())) {
							ToastUtil.show(getApplicationContext(), "请输入投资密码");
						}else {
							doSubmitInsert();
						}
					}else {
						doSubmitInsert();
					}
				}
				break;
		}
	}

	public void saveTwoPoint(CharSequence s)
	{
		if (s.toString().contains("."))
		{
			// Counts the digits after the point: "12.345" has length 6 and the point at 2, giving
			// 3, so the text becomes "12.34".
			int index = s.length()
					- 1
					- s.toString().indexOf(".");
			if (index > 2)
			{
				CharSequence charSequence = s.toString()
						.subSequence(
								0,
								s.toString()
										.indexOf(".") + 3);
				need_amountEdi.setText(charSequence);
				need_amountEdi.setSelection(charSequence
						.length());
			}
		}
	}

	protected void getShouyi()
	{
		try
		{
			// Monthly rate as a fraction, e.g. yearrate "12" gives 0.01.
			float monthtate = Float.parseFloat(yearrate) / 12 / 100;
			int intmonth = Integer.parseInt(loanmonth);
			// 判断还款方式
			if (repayment.equals("付息还本"))
			{

				// Simple interest on the principal: 10000 × 0.01 × 12 = 1200.00.
				shouyi = needloanmoney * monthtate * intmonth;
				String result = String.format("%.2f", shouyi);
				tv_shouyi.setText(result + "元");
			}
			else if (repayment.equals("等额本息"))
			{
				Interest in = new Interest();
				in.setCapital(new BigDecimal(0));
				in.setMonInt(new BigDecimal(0));
				in.setSurplus(new BigDecimal(needloanmoney));
				// Standard equal-instalment payment P·r·b/(b−1) with b = (1+r)^n. For 10000 at
				// 0.01 over 12 months, b ≈ 1.1268 and the payment is about 888.49, so cope totals
				// about 662 in interest.
				double b = Math.pow((1 + monthtate), intmonth);
				double myhkje = needloanmoney * monthtate * b / (b - 1);
				cope(in, new BigDecimal(monthtate), new BigDecimal(myhkje),
						intmonth);
				String result = String.format("%.2f", shouyi);
				tv_shouyi.setText(result + "元");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Walks the schedule one month per recursive call, with depth equal to the month count,
	 * updating last in place.
	 */
	public void cope(Interest last, BigDecimal monthIntRate,
			BigDecimal monPay, int month)
	{
		// capital holds this month's interest (remaining principal × rate) and monInt the
		// principal part. Example: first month 10000 × 0.01 = 100, then 888.49 − 100 = 788.49,
		// leaving 9211.51.
		BigDecimal capital = last.getSurplus().multiply(monthIntRate);
		BigDecimal monInt = monPay.subtract(capital);
		BigDecimal surplus = last.getSurplus().subtract(monInt); // 剩余本金

		last.setCapital(capital);
		last.setMonInt(monInt);
		shouyi += capital.floatValue();
		last.setSurplus(surplus);

		int i = month - 1;
		if (i > 0)
		{
			cope(last, monthIntRate, monPay, i);
		}
	}

	ServiceClient.Callback	submitMoneyCallback	= new ServiceClient.Callback()
												{

													@Override
													public void callback(JSONObject data)
													{
														try
														{
															if (data.getInt("errorcode") == 0)
															{
																// On success the server's SUCCESS text is shown and
																// the screen closes with the preset result 100.
																String res = data.getJSONObject("dataresult").getString("SUCCESS");
																ToastUtil.show(getApplicationContext(), res);
																finish();
															}
															else
															{
																// Two known server messages are replaced with local
																// wording, and any other message is shown as sent.
																if (data.getString("errormsg").equals("投标金额不正确")) {
																	ToastUtil.show(getApplicationContext(), "投资金额不能少于100元");
																}else if (data.getString("errormsg").equals("moneycan not be empty")){
																	ToastUtil.show(getApplicationContext(), "投资金额不能为0");
																}else {
																	ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
																}
																if (data.getString("errorcode").equals("NOT_LOGIN"))
																{
																	MyApplication.token = null;
																	SharePrefUtil.clearUserInfo(BondNumberActivity.this);
																	// Started without a request code, so unlike the 1003
																	// path the balance is not fetched again on return.
																	startActivity(new Intent(BondNumberActivity.this, LoginActivity.class));
																}
															}
														}
														catch (JSONException e)
														{
															e.printStackTrace();
															try
															{
																String str = data.getString("errormsg");
																ToastUtil.show(getApplicationContext(), str);
																if (data.getString("errorcode").equals("NOT_LOGIN"))
																{
																	MyApplication.token = null;
																	SharePrefUtil.clearUserInfo(BondNumberActivity.this);
																	startActivityForResult(new Intent(BondNumberActivity.this, LoginActivity.class), 1003);
																}
															}
															catch (JSONException ee)
															{
																ee.printStackTrace();
																ToastUtil.show(getApplicationContext(), "投资失败");
															}
														}
													}
												};

	private Handler mHandler = new Handler()
								{
									@Override
									public void handleMessage(Message msg)
									{
										switch (msg.what)
										{
											case 1:
												// Hands the launching intent to the listener taken
												// from BondDetailActivity.act, then closes.
												linster.linster(intent);
												finish();
												break;

											default:
												break;
										}
									};
								};

	/**
	 * Has the public (View) signature that a layout android:onClick attribute requires.
	 */
	public void userHandler(View v)
	{
		startActivity(new Intent(this, LoginActivity.class));
	}

	public void backHandler(View v)
	{
		finish();
	}
	
	private void showBoundDialog() {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.exit_dialog, null);

		Dialog dialog = new AlertDialog.Builder(this).create();
		// The custom layout is set after show(), because AlertDialog installs its own content when
		// shown and would replace a view set earlier.
		dialog.show();
		dialog.getWindow().setContentView(layout);
		// Integer arithmetic: a 1080×1920 screen gives 900×548.
		dialog.getWindow().setLayout(width / 6 * 5, height / 7 * 2);
		
		// Cannot be dismissed by back or outside touch, so one of the buttons must run and
		// re-enable the amount field.
		dialog.setCancelable(false);
		TextView exit = (TextView) layout.findViewById(R.id.exit_dialog);
		exit.setText("提示");
		
		TextView message = (TextView) layout.findViewById(R.id.dialog_message);
		message.setText("账户余额不足");
		Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);
		btnOK.setText("立即充值");

		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(BondNumberActivity.this, PayActivity.class);
				// Request code 10. onActivityResult fetches the balance again only if the top-up
				// returns code 10 with data.
				startActivityForResult(intent, 10);
				dialog.dismiss();
				need_amountEdi.setEnabled(true);
			}
		});

		Button btnNo = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
		btnNo.setText("取消");
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the amount to the whole-yuan balance. This does not exceed balance, so
				// the watcher does not reopen the dialog.
				need_amountEdi.setText(money);
				dialog.dismiss();
				need_amountEdi.setEnabled(true);
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == 10 && resultCode == 10) {
				toGetInfo();
			}
		}
		// After the login screen returns, the balance is fetched again.
		if (requestCode == 1003) {
			toGetInfo();
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		 //友盟页面结束埋点
		 MobclickAgent.onPageEnd("SplashScreen");
		 MobclickAgent.onPause(this);
	}
}
