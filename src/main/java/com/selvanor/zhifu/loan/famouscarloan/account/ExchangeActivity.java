/*
 * Shows a paged list of exchange records fetched from the "exchange" service and lets the user
 * redeem a code through the same service. onCreate finds the views, wires the listeners, then
 * getData requests the current page. callback parses the reply into ExchangeInfo items, replaces
 * or extends the list, and sets the pull-to-load footer from page and totalPage. onRefresh and
 * onLoadMore set page, totalPage and isClearList before calling getData, and callback reads those
 * same fields, so they form state shared between a request and its reply. A successful redemption
 * in submitCallback calls toRefreshing on the list.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.adapter.ExchangeAdapter;
import com.selvanor.zhifu.loan.entity.ExchangeInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.util.DateUtil;
import com.selvanor.zhifu.loan.util.NetUtil;
import com.selvanor.zhifu.loan.util.SharePrefUtil;
import com.selvanor.zhifu.loan.util.ToastUtil;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.selvanor.zhifu.loan.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeActivity extends Activity implements View.OnClickListener, XListView.IXListViewListener {
	private static final String TAG = "兑换中心";

	private EditText mExchangeCode;
	private Button mExchangeButton;
	private ExchangeAdapter mExchangeAdapter;
	/**
	 * The same list instance is handed to the adapter in initView; callback clears and appends to
	 * it in place.
	 */
	private List<ExchangeInfo> exchangeInfos;

	/**
	 * Page number sent as p, starting at 1. onLoadMore raises it, onRefresh resets it to 1, and a
	 * failed load-more lowers it again.
	 */
	private int page = 1;

	/**
	 * True while a refresh is pending, so the next reply replaces the list instead of appending to
	 * it; callback sets it back to false.
	 */
	private boolean isClearList;

	private View_Loading loading;

	/**
	 * Page count reported by the server; 0 means it is not yet known or the server sent none.
	 */
	private int totalPage;

	private XListView xListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		initView();
		initEvent();
		initData();
	}

	private void initView() {
		loading = (View_Loading) findViewById(R.id.loading);
		mExchangeCode = (EditText) findViewById(R.id.edt_exchange);
		mExchangeButton = (Button) findViewById(R.id.btn_exchange);
		xListView = (XListView) findViewById(R.id.xlistview_exchange);
		// Loading more stays off until a reply shows that more pages exist.
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(true);
		// The time stored under the key "exchange" is shown before any request has finished.
		long lastRefTime = SharePrefUtil.getLastUpdateTime(getApplicationContext(), "exchange");
		xListView.setLastRefreshTime(lastRefTime);
		exchangeInfos = new ArrayList<ExchangeInfo>();
		mExchangeAdapter = new ExchangeAdapter(this, exchangeInfos);
		xListView.setAdapter(mExchangeAdapter);

	}

	private void initData() {
		((TextView) findViewById(R.id.main_header_tv_text)).setText("兑换中心");
		getData();
	}

	private void initEvent() {
		findViewById(R.id.main_header_iv_left).setOnClickListener(this);
		xListView.setXListViewListener(this);
		mExchangeButton.setOnClickListener(this);
	}

	/**
	 * Requests page `page` with 20 items per page; the reply arrives in callback.
	 */
	private void getData() {
		if (NetUtil.isNetworkConnected(this)) {
			loading.setVisibility(View.VISIBLE);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "get");
			params.put("p", page + "");
			params.put("page_num", "20");
			ServiceClient.call("exchange", params, callback);
		} else {
			xListView.stopLoadMore();
			xListView.stopRefresh();
			// Undoes the page++ from onLoadMore (e.g. 3 back to 2) so the next pull retries it; a
			// refresh already sits at page 1 and is left alone.
			if (!isClearList && page > 1) {
				page--;
			}
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}

	}

	private ServiceClient.Callback callback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			Log.i(TAG, data.toString());
			loading.setVisibility(View.GONE);
			xListView.setPullLoadEnable(false);
			xListView.stopLoadMore();
			xListView.stopRefresh();
			long lastTime = System.currentTimeMillis();
			xListView.setLastRefreshTime(lastTime);
			SharePrefUtil.setLastUpdateTime(getApplicationContext(), "exchange");
			// Captured before isClearList is reset below, so the error paths can still tell that
			// this reply was for a load-more and roll page back.
			final boolean loadingMore = !isClearList;
			if (isClearList) {
				exchangeInfos.clear();
				isClearList = false;
			}
			try {
				if ("0".equals(data.getString("errorcode"))) {
					if (data.has("dataresult")) {
						JSONObject dataresult = data.getJSONObject("dataresult");
						if (dataresult.has("data")) {
							JSONObject dataObj = dataresult.getJSONObject("data");
							if (dataObj.has("list")) {
								List<ExchangeInfo> list = getExchange(dataObj.getJSONArray("list"));
								if (list != null) {
									exchangeInfos.addAll(list);
									mExchangeAdapter.setData(exchangeInfos);
								}
							}
							if (dataObj.has("page_total")) {
								// totalPage is taken only from the first response that carries
								// page_total. onRefresh resets it, so a refresh picks up a change
								// in the page count.
								if (totalPage == 0) {
									totalPage = Integer.parseInt(dataObj.getString("page_total"));
								}
							}
						}
					}

					// Footer choice, for example: page 2 of 2 shows the end-of-data text; page 1
					// of 1 shows an empty footer; totalPage 0 shows the no-data text; page 1 of 3
					// enables loading more.
					if (page == totalPage) {
						if (page == 1) {
							xListView.setPullLoadEnable(false);
							xListView.setNoLoadFooterView("", null);
						} else {
							xListView.setPullLoadEnable(false);
							xListView.setNoLoadFooterView("没有更多的数据", null);
						}
					} else {
						if (totalPage == 0) {
							xListView.setPullLoadEnable(false);
							xListView.setNoLoadFooterView("没有数据", null);
						} else {
							xListView.setPullLoadEnable(true);
						}
					}

				} else {
					// A non-zero errorcode undoes the load-more advance, so the next pull asks for
					// the same page again.
					if (loadingMore && page > 1) {
						page--;
					}
					xListView.setPullLoadEnable(false);
					xListView.setNoLoadFooterView("没有数据", null);
				}
			} catch (JSONException e) {
				if (loadingMore && page > 1) {
					page--;
				}
				xListView.setPullLoadEnable(false);
				xListView.setNoLoadFooterView("没有数据", null);
				e.printStackTrace();
			}
		}
	};

	/**
	 * Builds one ExchangeInfo per array element, passing addtime and endtime through parse and
	 * then format with the yyyyMMdd pattern. An element missing any field is skipped, so the
	 * result can be shorter than the array but is never null.
	 */
	protected List<ExchangeInfo> getExchange(JSONArray jsonArray) {
		List<ExchangeInfo> list = new ArrayList<ExchangeInfo>();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject exchangeObj = jsonArray.getJSONObject(i);
				String code = exchangeObj.getString("sn");
				String time = exchangeObj.getString("addtime");
				Date timeDate = DateUtil.parseDate(time, DateUtil.DatePattern.yyyyMMdd);
				time = DateUtil.formatDate(timeDate, DateUtil.DatePattern.yyyyMMdd);

				String money = exchangeObj.getString("money");
				String anticipatedIncome = exchangeObj.getString("own_money");
				String completeTime = exchangeObj.getString("endtime");
				Date completeTimeDate = DateUtil.parseDate(completeTime, DateUtil.DatePattern.yyyyMMdd);
				completeTime = DateUtil.formatDate(completeTimeDate, DateUtil.DatePattern.yyyyMMdd);
				ExchangeInfo exchangeInfo = new ExchangeInfo(code, time, money, anticipatedIncome, completeTime);
				Log.i(TAG, exchangeInfo.toString());
				list.add(exchangeInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_header_iv_left:
			finish();
			break;
		case R.id.btn_exchange:
			exchange();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the typed code with type exchange; an empty field shows a prompt and sends nothing.
	 */
	private void exchange() {
		if (TextUtils.isEmpty(mExchangeCode.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "请输入兑换码");
		} else {
			if (NetUtil.isNetworkConnected(this)) {
				loading.setVisibility(View.VISIBLE);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("type", "exchange");
				params.put("ecode", mExchangeCode.getText().toString());
				ServiceClient.call("exchange", params, submitCallback);
			} else {
				ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			}
		}

	}

	private ServiceClient.Callback submitCallback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			loading.setVisibility(View.GONE);
			Log.i(TAG, data.toString());
			// Only errorcode 0 and ERROR are acted on; any other code just hides the loading view.
			// On success the input is cleared before the list refresh is started.
			if (data.has("errorcode")) {
				try {
					String code = data.getString("errorcode");
					if ("0".equals(code)) {
						mExchangeCode.setText("");
						ToastUtil.show(getApplicationContext(), "兑换成功");
						xListView.toRefreshing();
					} else if ("ERROR".equals(code)) {
						ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};

	@Override
	public void onRefresh() {
		// Starts over: the next reply clears the list, page 1 is requested, and totalPage is
		// forgotten so it is read again.
		isClearList = true;
		page = 1;
		totalPage = 0;
		getData();
	}

	@Override
	public void onLoadMore() {
		isClearList = false;
		// page is advanced before the request and is rolled back if the call fails or the
		// network is down.
		page++;
		getData();
	}
}
