/*
 * An AsyncTask that shows a non-cancelable progress dialog, then checks the order number off the
 * UI thread. If the check passes, it launches the Baofoo SDK pay activity for a result; otherwise
 * it shows a failure dialog. The dialog field is set in onPreExecute and dismissed in
 * onPostExecute, so the task must run through execute. The owning PayActivity receives the SDK
 * result under REQUEST_CODE_BAOFOO_SDK.
 */
package com.selvanor.zhifu.loan.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.baofoo.sdk.vip.BaofooPayActivity;
import com.selvanor.zhifu.loan.famouscarloan.account.PayActivity;

@SuppressLint("SimpleDateFormat")
public class OrderService extends AsyncTask<Integer, Void, Boolean> {

	// 宝付返回码
	private static final String URL_OK = "0000";

	// 宝付测试网关
	private static final String URL_BAOFOO_GATEWAY_TEST = "http://tgw.baofoo.com/paysdk/index";

	private AlertDialog dialog;

	private PayActivity payActivity;

	private String orderNo = null;
	private String msg = "";
	/**
	 * The SDK gets the inverse of this flag, so true sends PAY_BUSINESS false.
	 */
	private boolean testMode = false;

	// 宝付支付请求码
	public static final int REQUEST_CODE_BAOFOO_SDK = 100;

	/**
	 * orderid is logged at once; a null id is logged as text and rejected by the check.
	 */
	public OrderService(PayActivity activity, String orderid, boolean testMode) {
		this.payActivity = activity;
		this.orderNo = orderid;
		this.testMode = testMode;
		Log.i("orderNo", String.valueOf(orderNo));
	}

	@Override
	protected void onPreExecute() {
		Log.i("orderService", "onPreExecute");
		// 弹出”正在创建宝付支付”dialog
		dialog = new AlertDialog(payActivity) {

		};
		dialog.setMessage("正在创建宝付支付订单");
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		Log.i("orderService", "doInBackground");
		try {
			// 校验订单号
			if (orderNo == null || orderNo.equals(""))
				return false;
			return true;
		} catch (Exception e) {
			System.out.println(e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean isOk) {
		Log.i("orderService", "onPostExecute");
		dialog.dismiss();
		if (isOk) {
			Intent payintent = new Intent(payActivity, BaofooPayActivity.class);
			// The order number travels as PAY_TOKEN, and the SDK result returns to payActivity's
			// onActivityResult with request code 100.
			payintent.putExtra("PAY_TOKEN", orderNo);
			payintent.putExtra("PAY_BUSINESS", !testMode);
			payActivity.startActivityForResult(payintent, REQUEST_CODE_BAOFOO_SDK);
		} else {
			AlertDialog msgdialog = new AlertDialog(payActivity) {

			};
			msgdialog.setMessage("创建订单失败 " + msg);
			msgdialog.show();
		}
	}

}
