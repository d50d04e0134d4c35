/*
 * Shows a paged, pull-to-refresh list of bond transfer records with two tabs: the first tab loads
 * records from the "user_loan_tender_list" service and the second from "my_user_loan_list". Both
 * requests share the page counter and page size. Both replies land in one list that the adapter
 * also holds, so each reply either appends a page or, after a refresh, replaces every row. The tab
 * buttons set status and active, switch the adapter mode and ask the list view to refresh;
 * onRefresh and onLoadMore then use status to choose the request. Tapping a row opens the detail
 * screen with that row's loan numbers and the current tab as its state.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.adapter.BondTransferAdapter;
import com.selvanor.zhifu.loan.entity.BondTransferInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.selvanor.zhifu.loan.ui.account.transfer.BondDetailListActivity;
import com.selvanor.zhifu.loan.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权转让
 */
public class BondTransferListActivity extends Activity implements
		ActivityInterface, XListView.IXListViewListener, View.OnClickListener {

	private View mView;
	private TextView mTvTitle;
	private View_Loading loading;
	private FinalBitmap fb;

	private XListView xlistview;
	/**
	 * Page number sent with each request, starting at 1; onRefresh resets it to 1, onLoadMore
	 * raises it, and an attempt made while offline rolls it back.
	 */
	private int page = 1;
	/**
	 * Set by onRefresh so that the next reply empties lists before adding its page; the reply
	 * handler resets it to false.
	 */
	private boolean isclearList = false;
	/**
	 * Backing list shared with the adapter; both reply handlers append to it and the row click
	 * reads from it.
	 */
	private ArrayList<BondTransferInfo> lists = new ArrayList<BondTransferInfo>();
	private ArrayList<BondTransferInfo> buyList = new ArrayList<BondTransferInfo>();

	private BondTransferAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 必须在设置内容视图之前,否则会出错
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(
				R.layout.activity_bond_transfer_list, null);
		setContentView(mView);

		// findView must run first, because initData and addAction use the views it looks up; after
		// that the first page of the first tab is requested with the spinner shown.
		findView();
		initData();
		addAction();
		loading.setVisibility(View.VISIBLE);
		getBuyData();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);

		fb = FinalBitmap.create(this);
		conditionOne = (TextView) findViewById(R.id.conditionOne);
		conditionOne.setOnClickListener(this);
		conditionTwo = (TextView) findViewById(R.id.conditionTwo);
		conditionTwo.setOnClickListener(this);
		loading = (View_Loading) findViewById(R.id.loading);

		tv_bond_publish = (Button) findViewById(R.id.tv_bond_publish);
		tv_bond_publish.setVisibility(View.VISIBLE);

		xlistview = (XListView) findViewById(R.id.xlistview);
		// Load-more stays off until a reply reports more pages than the ones already shown.
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		xlistview.setXListViewListener(this);

		// 更新上次刷新时间
		long lastRefTime = SharePrefUtil.getLastUpdateTime(
				getApplicationContext(), "tzjl");
		// The list view starts from the refresh time stored under the key "tzjl"; each reply later
		// sets it to the current time.
		xlistview.setLastRefreshTime(lastRefTime);

		// The adapter gets the same lists instance, so every change to lists must be followed by
		// notifyDataSetChanged; it starts in BUY mode to match the default first tab.
		adapter = new BondTransferAdapter(getApplication(), lists,
				MyApplication.height, fb);
		adapter.setBuyOrSale(BondTransferAdapter.BuySale.BUY);
		xlistview.setAdapter(adapter);
	}

	private TextView conditionOne, conditionTwo;
	private Button tv_bond_publish;

	@Override
	public void initData() {
		mTvTitle.setText("债权转让");

	}

	/**
	 * status picks which request onRefresh and onLoadMore send, while active picks the state extra
	 * passed to the detail screen; the tab handlers always set both to the same value.
	 */
	private String status = "0"; // 0：买入列表，1：转让列表
	private String active = "0";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.conditionOne:
			adapter.setBuyOrSale(BondTransferAdapter.BuySale.BUY);
			// 可转让债权
			conditionOne
					.setBackgroundResource(R.drawable.shape_zjls_left_black_select);
			conditionTwo.setBackgroundResource(R.drawable.test1);
			conditionOne.setTextColor(getResources().getColor(R.color.appcolor));
			conditionTwo.setTextColor(getResources().getColor(R.color.zjls_5));
			status = "0";
			active = "0";

			// Only the adapter mode, colors and flags change here; the reload is requested through
			// toRefreshing, and onRefresh reads the status set just above.
			xlistview.toRefreshing();
			break;

		case R.id.conditionTwo:
			adapter.setBuyOrSale(BondTransferAdapter.BuySale.SALE);
			// 转让中的债权
			conditionOne.setBackgroundResource(R.drawable.test1);

			conditionTwo
					.setBackgroundResource(R.drawable.shape_zjls_left_black_select);
			conditionOne.setTextColor(getResources().getColor(R.color.zjls_5));
			conditionTwo
					.setTextColor(getResources().getColor(R.color.appcolor));

			status = "1";
			active = "1";
			xlistview.toRefreshing();
			break;
		case R.id.tv_bond_publish:
			Intent intent = new Intent();
			intent.setClass(this, BondDetailListActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void addAction() {

		// xlistview点击事件
		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The click position is one ahead of the index in lists, so position - 1 gives the
				// row's entry; for example, the first data row at position 1 reads lists.get(0).
				// Both branches send the same loan numbers and differ only in the state extra.
				if ("0".equals(active)) {
					Intent intent = new Intent(BondTransferListActivity.this,
							BondDetailActivity.class);
					intent.putExtra("state", "0");
					intent.putExtra("sn", lists.get(position - 1).getLoansn());
					intent.putExtra("user_sn", lists.get(position - 1)
							.getUser_loansn());
					startActivity(intent);
				} else if ("1".equals(active)) {
					Intent intent = new Intent(BondTransferListActivity.this,
							BondDetailActivity.class);
					intent.putExtra("sn", lists.get(position - 1).getLoansn());
					intent.putExtra("user_sn", lists.get(position - 1)
							.getUser_loansn());
					intent.putExtra("state", "1");
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Page size, sent as "number" with every request.
	 */
	private int p_num = 10;

	/**
	 * Requests one page of second-tab records; the reply goes to verifyback.
	 */
	public void getSaleData() {
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("page", page + "");
			params.put("number", p_num + "");
			ServiceClient.call("my_user_loan_list", params, verifyback);
		} else {
			// While offline, the spinner and the list's refresh and load-more indicators are
			// stopped, and a page raised by onLoadMore is undone so the next attempt asks for the
			// same page again; for example, page 3 goes back to 2, while page 1 stays 1.
			loading.setVisibility(View.GONE);
			xlistview.stopLoadMore();
			xlistview.stopRefresh();
			if (page > 1) {
				page = page - 1;
			}
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}

	}
	
	/**
	 * Same steps as getSaleData, but for the first tab's service, with the reply going to
	 * verifyback2.
	 */
	public void getBuyData() {
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("page", page + "");
			params.put("number", p_num + "");
			ServiceClient.call("user_loan_tender_list", params, verifyback2);
		} else {
			loading.setVisibility(View.GONE);
			xlistview.stopLoadMore();
			xlistview.stopRefresh();
			if (page > 1) {
				page = page - 1;
			}
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}

	}

	private int posTemp = 0;
	private String id = "";

	// 加载数据回调
	ServiceClient.Callback verifyback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			// Runs for every reply. It first stops all loading indicators and disables load-more,
			// which is turned back on only when more pages remain.
			loading.setVisibility(View.GONE);
			xlistview.setPullLoadEnable(false);
			xlistview.stopLoadMore();
			xlistview.stopRefresh();

			long currTime = System.currentTimeMillis();
			xlistview.setLastRefreshTime(currTime);

			// A pending refresh empties the list here, before parsing, so even a failed reply
			// leaves the list cleared.
			if (isclearList) {
				lists.clear();
				adapter.notifyDataSetChanged();
				isclearList = false;
			}
			try {
				if (0 == data.getInt("errorcode")) {
					BondTransferInfo info;
					JSONObject json = data.getJSONObject("dataresult");
					int total = Integer.parseInt(json.getString("total")); // 总页数
					JSONArray array = json.getJSONArray("user_loan_list");

					int j = array.length();
					// Each array element becomes one BondTransferInfo appended after the existing
					// rows; loanmoney is formatted through DecimalUtil.getRMB, and every other
					// field is stored as the raw string.
					for (int i = 0; i < j; i++) {
						info = new BondTransferInfo();
						JSONObject obj = array.getJSONObject(i);
						info.setId(obj.getString("id"));
						info.setMemberid(obj.getString("memberid"));
						info.setPassword(obj.getString("password"));
						info.setUser_loansn(obj.getString("user_loansn"));
						info.setLoansn(obj.getString("loansn"));
						info.setTitle(obj.getString("title"));
						info.setLoanmonth(obj.getString("loanmonth"));
						info.setLoanmoney(DecimalUtil.getRMB(obj.getString("loanmoney")));
						info.setRatemoney(obj.getString("ratemoney"));
						info.setMintendermoney(obj.getString("mintendermoney"));
						info.setLoanmonth(obj.getString("loanmonth"));
						info.setRatemoney(obj.getString("ratemoney"));
						info.setMintendermoney(obj.getString("mintendermoney"));
						info.setTendermoney(obj.getString("tendermoney"));
						info.setYearrate(obj.getString("yearrate"));
						info.setTendersn(obj.getString("tendersn"));
						info.setIssuesn(obj.getString("issuesn"));
						info.setAllotsn(obj.getString("allotsn"));
						info.setPlat_money(obj.getString("plat_money"));
						info.setOverflow_money(obj.getString("overflow_money"));
						info.setLoanstatus(obj.getString("loanstatus"));
						info.setStarttime(obj.getString("starttime"));
						info.setEndtime(obj.getString("endtime"));
						info.setLasttime(obj.getString("lasttime"));
						info.setStatus(obj.getString("status"));
						info.setTimeadd(obj.getString("timeadd"));
						info.setEdittime(obj.getString("edittime"));
						info.setFinish_time(obj.getString("finish_time"));
						info.setAlready_ratemoney(obj
								.getString("already_ratemoney"));
						info.setNot_ratemoney(obj.getString("not_ratemoney"));
						info.setPeriode(obj.getString("periode"));
						info.setPay_ment_date(obj.getString("pay_ment_date"));
						info.setRepayment(obj.getString("repayment"));
						info.setTenderspeed(obj.getString("tenderspeed"));
						info.setRest_days(obj.getString("rest_days"));

						lists.add(info);
					}
					// After the rows are shown, the footer follows page and total. Page 1 of 1
					// shows an empty footer, and page 3 of 3 shows the no-more text. Total 0 shows
					// the no-data text, because page is at least 1 and so can never equal 0. Page
					// 1 of 4 turns load-more back on.
					adapter.notifyDataSetChanged();

					// 控制是否下拉加载
					if (page == total) {
						if (page == 1) {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("", null);
						} else {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("没有更多的数据。",
									null);
						}
					} else if (total == 0) {
						xlistview.setPullLoadEnable(false);
						xlistview.setNoLoadFooterView("没有数据", null);
					} else {
						xlistview.setPullLoadEnable(true);
					}

				} else {
					// A nonzero errorcode is shown the same way as an empty result.
					xlistview.setPullLoadEnable(false);
					// 显示无数据
					xlistview.setNoLoadFooterView("没有数据", null);
				}
			} catch (JSONException e) {
				// A missing key or a wrong type anywhere in the reply ends up here; entries
				// completed before the failing element stay in lists, and the footer falls back to
				// the no-data text.
				e.printStackTrace();
				try {
					xlistview.setPullLoadEnable(false);
					// 显示无数据
					xlistview.setNoLoadFooterView("没有数据", null);
					// The errormsg value is not used; reading it only decides whether the
					// unknown-error toast appears, which happens when that key is missing as well.
					data.getString("errormsg");
				} catch (JSONException e1) {
					e1.printStackTrace();
					xlistview.setPullLoadEnable(false);
					// 显示无数据
					xlistview.setNoLoadFooterView("没有数据", null);
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	// 加载数据回调
		ServiceClient.Callback verifyback2 = new ServiceClient.Callback() {

			@Override
			public void callback(JSONObject data) {
				// Handles replies to getBuyData with the same steps as verifyback, except that it
				// logs the parsed list and leaves the footer unchanged when errorcode is nonzero.
				loading.setVisibility(View.GONE);
				xlistview.setPullLoadEnable(false);
				xlistview.stopLoadMore();
				xlistview.stopRefresh();

				long currTime = System.currentTimeMillis();
				xlistview.setLastRefreshTime(currTime);

				if (isclearList) {
					lists.clear();
					adapter.notifyDataSetChanged();
					isclearList = false;
				}
				try {
					if (0 == data.getInt("errorcode")) {
						BondTransferInfo info;
						JSONObject json = data.getJSONObject("dataresult");
						int total = Integer.parseInt(json.getString("total")); // 总页数
						JSONArray array = json.getJSONArray("user_loan_list");

						int j = array.length();
						for (int i = 0; i < j; i++) {
							info = new BondTransferInfo();
							JSONObject obj = array.getJSONObject(i);
							info.setId(obj.getString("id"));
							info.setMemberid(obj.getString("memberid"));
							info.setPassword(obj.getString("password"));
							info.setUser_loansn(obj.getString("user_loansn"));
							info.setLoansn(obj.getString("loansn"));
							info.setTitle(obj.getString("title"));
							info.setLoanmonth(obj.getString("loanmonth"));
							info.setLoanmoney(DecimalUtil.getRMB(obj.getString("loanmoney")));
							info.setRatemoney(obj.getString("ratemoney"));
							info.setMintendermoney(obj.getString("mintendermoney"));
							info.setLoanmonth(obj.getString("loanmonth"));
							info.setRatemoney(obj.getString("ratemoney"));
							info.setMintendermoney(obj.getString("mintendermoney"));
							info.setTendermoney(obj.getString("tendermoney"));
							info.setYearrate(obj.getString("yearrate"));
							info.setTendersn(obj.getString("tendersn"));
							info.setIssuesn(obj.getString("issuesn"));
							info.setAllotsn(obj.getString("allotsn"));
							info.setPlat_money(obj.getString("plat_money"));
							info.setOverflow_money(obj.getString("overflow_money"));
							info.setLoanstatus(obj.getString("loanstatus"));
							info.setStarttime(obj.getString("starttime"));
							info.setEndtime(obj.getString("endtime"));
							info.setLasttime(obj.getString("lasttime"));
							info.setStatus(obj.getString("status"));
							info.setTimeadd(obj.getString("timeadd"));
							info.setEdittime(obj.getString("edittime"));
							info.setFinish_time(obj.getString("finish_time"));
							info.setAlready_ratemoney(obj
									.getString("already_ratemoney"));
							info.setNot_ratemoney(obj.getString("not_ratemoney"));
							info.setPeriode(obj.getString("periode"));
							info.setPay_ment_date(obj.getString("pay_ment_date"));
							info.setRepayment(obj.getString("repayment"));
							info.setTenderspeed(obj.getString("tenderspeed"));
							info.setRest_days(obj.getString("rest_days"));

							lists.add(info);
						}
						
						Log.i("BondTransferListActivity", lists.toString());
						// Footer and load-more follow the same page and total rules as in
						// verifyback.
						adapter.notifyDataSetChanged();

						// 控制是否下拉加载
						if (page == total) {
							if (page == 1) {
								xlistview.setPullLoadEnable(false);
								xlistview.setNoLoadFooterView("", null);
							} else {
								xlistview.setPullLoadEnable(false);
								xlistview.setNoLoadFooterView("没有更多的数据。",
										null);
							}
						} else if (total == 0) {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("没有数据", null);
						} else {
							xlistview.setPullLoadEnable(true);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
					try {
						xlistview.setPullLoadEnable(false);
						// 显示无数据
						xlistview.setNoLoadFooterView("没有数据", null);
						data.getString("errormsg");
					} catch (JSONException e1) {
						e1.printStackTrace();
						xlistview.setPullLoadEnable(false);
						// 显示无数据
						xlistview.setNoLoadFooterView("没有数据", null);
						ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
					}
				}
			}
		};
	@Override
	public void onRefresh() {
		loading.setVisibility(View.VISIBLE);
		isclearList = true;
		page = 1;
		if ("0".equals(status)) {
			getBuyData();
		} else if ("1".equals(status)) {
			getSaleData();
		}
	
	}

	@Override
	public void onLoadMore() {
		page++;
		if ("0".equals(status)) {
			getBuyData();
		} else if ("1".equals(status)) {
			getSaleData();
		}
	}

	public void backHandler(View v) {
		finish();

	}

	@Override
	public void onResume() {
		// Reports page start and resume to MobclickAgent; onPause reports the matching page end
		// and pause under the same page name, so the two calls must stay paired.
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

}
