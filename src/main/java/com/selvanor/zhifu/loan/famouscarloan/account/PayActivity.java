/*
 * Recharge screen: submit sends the trimmed amount to the server's "recharge" act through
 * ServiceClient, whose main-thread callback hands the returned order id to OrderService, and
 * onActivityResult reads the payment SDK's reply. findView, initData and addAction run in that
 * order from onCreate, since the later two use the views the first looks up. A paid result
 * finishes with RESULT_PAID; any other reply keeps the screen open so the user can try again.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.baofoo.sdk.vip.BaofooPayActivity;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.pay.OrderService;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值：向服务器下单（"recharge"，得到宝付订单号），经 OrderService 交给宝付支付；支付成功时以结果码 10
 * 返回调用方（BondNumberActivity 随后重新获取余额），未支付时留在本页并提示。
 */
public class PayActivity extends Activity implements ActivityInterface, View.OnClickListener {
	/** 支付成功时返回调用方的结果码 */
	public static final int RESULT_PAID = 10;

	private EditText mAmount;
	private TextView mTvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		findView();
		initData();
		addAction();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) findViewById(R.id.main_header_tv_text);
		mAmount = (EditText) findViewById(R.id.edt_recharge_num);
	}

	@Override
	public void initData() {
		mTvTitle.setText("充值");
	}

	@Override
	public void addAction() {
		findViewById(R.id.main_header_iv_left).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_header_iv_left:
			finish();
			break;
		case R.id.submit:
			// Only emptiness is checked; any other text, such as "0" or "abc", is sent unchanged
			// as the money field.
			String money = mAmount.getText().toString().trim();
			if (Tools.isEmpty(money)) {
				ToastUtil.show(getApplicationContext(), "请输入充值金额");
			} else if (NetUtils.isNetworkConnected(this)) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("money", money);
				ServiceClient.call("recharge", params, orderCallback);
			} else {
				ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			}
			break;
		}
	}

	/**
	 * 下单回调：dataresult 中的 orderid 交给宝付支付
	 */
	ServiceClient.Callback orderCallback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			try {
				// A missing errorcode, dataresult or orderid throws JSONException and ends in the
				// generic failure toast instead.
				if (data.getInt("errorcode") == 0) {
					String orderid = data.getJSONObject("dataresult").getString("orderid");
					new OrderService(PayActivity.this, orderid, false).execute();
				} else {
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes, or with no data Intent, are ignored.
		if (requestCode != OrderService.REQUEST_CODE_BAOFOO_SDK || data == null) {
			return;
		}
		// 宝付返回 pay_result："1" 支付成功，其余为未支付，pay_message 为说明
		String result = data.getStringExtra(BaofooPayActivity.PAY_RESULT);
		String msg = data.getStringExtra(BaofooPayActivity.PAY_MESSAGE);
		// Comparing from the literal side also treats a null pay_result as unpaid.
		if ("1".equals(result)) {
			ToastUtil.show(getApplicationContext(), "充值成功");
			setResult(RESULT_PAID, new Intent());
			finish();
		} else {
			ToastUtil.show(getApplicationContext(), Tools.isEmpty(msg) ? "支付未完成" : msg);
		}
	}
}
