/*
 * Shows the user's red packets in a pull-to-refresh list, split into three filter tabs, and lets a
 * packet be claimed from its row. A load goes from onRefresh, onLoadMore or onCreate through
 * getData to the verifyback callback, which fills the list shared with the adapter and sets up the
 * header and footer. The fields page, status, active and isclearList carry state between a request
 * and its callback, so each must be set before getData is called. A successful claim from getRed
 * starts a fresh page-one load with the current filter.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.adapter.RedEnvelopeAdapter;
import com.selvanor.zhifu.loan.entity.RedPacketInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.util.OnItemViewClick;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.selvanor.zhifu.loan.view.xlistview.XListView;
import com.selvanor.zhifu.loan.view.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketListActivity extends Activity implements ActivityInterface, IXListViewListener,
		OnClickListener {
	/**
	 * One-based page requested next; reset to 1 by onRefresh and raised by onLoadMore.
	 */
	private int page = 1;
	/**
	 * Page size, sent as the "number" parameter.
	 */
	private int p_num = 10;

	private View mView;
	private TextView mTvTitle;
	private View_Loading loading;
	private XListView xlistview;
	/**
	 * Set by onRefresh so the next data callback empties lists before appending, which turns that
	 * load into a replace rather than an append.
	 */
	private boolean isclearList = false;
	/**
	 * Backing list handed to the adapter; it is changed in place and never replaced, so the
	 * adapter keeps seeing the same instance.
	 */
	private ArrayList<RedPacketInfo> lists = new ArrayList<RedPacketInfo>();
	private RedEnvelopeAdapter adapter;
	private View home_headview;
	private TextView tv_red_rental;
	/**
	 * Together with active this selects the tab: "1"/"0" for the first, "1"/"1" for the second,
	 * "2"/"1" for the third.
	 */
	private String status = "1";
	private String active = "0";
	private int posTemp = 0;
	public final static int RESULT_INVEST = 0x11;
	private TextView conditionOne;
	private TextView conditionTwo;
	private TextView conditionThree;
	/**
	 * Id of the packet being claimed, written by the row click listener and read by getRedPacket.
	 */
	private String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before content is set, which is why this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.activity_red_packet_list, null);
		setContentView(mView);
		findView();
		initData();
		addAction();
		// 启动后先获取数据
		loading.setVisibility(View.VISIBLE);
		getData();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		// The activity's content is mView, so these lookups search the same tree as
		// mView.findViewById.
		tv_red_rental = (TextView) findViewById(R.id.tv_red_rental);
		conditionOne = (TextView) findViewById(R.id.conditionOne);
		conditionOne.setOnClickListener(this);
		conditionTwo = (TextView) findViewById(R.id.conditionTwo);
		conditionTwo.setOnClickListener(this);
		conditionThree = (TextView) findViewById(R.id.conditionThree);
		conditionThree.setOnClickListener(this);
		loading = (View_Loading) findViewById(R.id.loading);

		// Inflated once here but only attached to the list in the data callback, after its amount
		// text is set.
		home_headview = getLayoutInflater().inflate(R.layout.activity_red_item, null);

		xlistview = (XListView) findViewById(R.id.xlistview);
		// Load-more stays off until a response reports further pages.
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		xlistview.setXListViewListener(this);
		// Restores the time stored under "tzjl", the same key the data callback writes after each
		// load.
		long lastRefTime = SharePrefUtil.getLastUpdateTime(getApplicationContext(), "tzjl");
		xlistview.setLastRefreshTime(lastRefTime);
		adapter = new RedEnvelopeAdapter(lists, this);
		xlistview.setAdapter(adapter);

		adapter.setListener(new OnItemViewClick() {

			@Override
			public void click(int pos, View view) {
				// Relies on the adapter tagging each clickable view with its RedPacketInfo; id is
				// stored before getRedPacket because that method reads the field.
				RedPacketInfo inf = (RedPacketInfo) view.getTag();
				posTemp = pos;
				id = inf.getId();
				getRedPacket();
			}
		});
	}

	@Override
	public void initData() {
		mTvTitle.setText("我的红包");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case highlights its own tab, resets the other two, and sets status/active before
		// toRefreshing so any load that follows carries the new filter.
		case R.id.conditionOne:
			conditionOne.setBackgroundResource(R.drawable.shape_zjls_left_black_select);
			conditionTwo.setBackgroundResource(R.drawable.test1);
			conditionThree.setBackgroundResource(R.drawable.test1);
			conditionOne.setTextColor(0xffb49060);
			conditionTwo.setTextColor(0xff363636);
			conditionThree.setTextColor(0xff363636);
			status = "1";
			active = "0";
			xlistview.toRefreshing();
			break;
		case R.id.conditionTwo:
			conditionOne.setBackgroundResource(R.drawable.test1);
			conditionTwo.setBackgroundResource(R.drawable.shape_zjls_left_black_select);
			conditionThree.setBackgroundResource(R.drawable.test1);
			conditionOne.setTextColor(0xff363636);
			conditionTwo.setTextColor(0xffb49060);
			conditionThree.setTextColor(0xff363636);
			status = "1";
			active = "1";
			xlistview.toRefreshing();
			break;
		case R.id.conditionThree:
			conditionOne.setBackgroundResource(R.drawable.test1);
			conditionTwo.setBackgroundResource(R.drawable.test1);
			conditionThree.setBackgroundResource(R.drawable.shape_zjls_left_black_select);
			conditionOne.setTextColor(0xff363636);
			conditionTwo.setTextColor(0xff363636);
			conditionThree.setTextColor(0xffb49060);
			status = "2";
			active = "1";
			xlistview.toRefreshing();
			break;
		default:
			break;
		}

	}

	@Override
	public void addAction() {

	}

	public void getData() {
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			// Numbers are sent as strings; for example the second page gives page "2" and number
			// "10".
			params.put("page", page + "");
			params.put("number", p_num + "");
			params.put("status", status);
			params.put("active", active);
			ServiceClient.call("redpacket", params, verifyback);
		} else {
			// Both stop calls are made because this path can be reached from either a refresh or a
			// load-more. No request is sent, so a page advanced by onLoadMore is stepped back.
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
	 * 网络请求回调
	 */
	ServiceClient.Callback verifyback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			// Both stop calls run because the response may answer either a refresh or a load-more;
			// load-more is disabled here and re-enabled below only when more pages remain.
			loading.setVisibility(View.GONE);
			xlistview.setPullLoadEnable(false);
			xlistview.stopLoadMore();
			xlistview.stopRefresh();
			long currTime = System.currentTimeMillis();
			xlistview.setLastRefreshTime(currTime);
			SharePrefUtil.setLastUpdateTime(getApplicationContext(), "tzjl");
			// Clearing happens before the errorcode check, so a refresh that returns an error
			// still empties the list.
			if (isclearList) {
				lists.clear();
				adapter.notifyDataSetChanged();
				isclearList = false;
			}
			try {
				int errorcode = data.getInt("errorcode");
				if (errorcode == 0) {
					JSONObject json = data.getJSONObject("dataresult");
					// total is compared with page further down, so it is treated as a page count
					// rather than an item count.
					int total = Integer.parseInt(json.getString("total"));
					JSONArray array = json.getJSONArray("list");
					String sumnotget = json.getString("sumnotget");
					String sumget = json.getString("sumget");
					String sumloser = json.getString("sumloser");
					if ("1".equals(status) && "0".equals(active)) {
						TextView tv_amount = (TextView) home_headview.findViewById(R.id.tv_red_num);
						tv_amount.setText("可领红包总额: " + sumnotget + " 元");

						// Removing before adding keeps a single copy of the header across repeated
						// loads.
						xlistview.removeHeaderView(home_headview);
						xlistview.addHeaderView(home_headview);
					} else if ("1".equals(status) && "1".equals(active)) {
						TextView tv_amount = (TextView) home_headview.findViewById(R.id.tv_red_num);
						tv_amount.setText("已领红包总额: " + sumget + " 元");

						xlistview.removeHeaderView(home_headview);
						xlistview.addHeaderView(home_headview);
					} else if ("2".equals(status) && "1".equals(active)) {
						TextView tv_amount = (TextView) home_headview.findViewById(R.id.tv_red_num);
						tv_amount.setText("失效红包总额: " + sumloser + " 元");

						xlistview.removeHeaderView(home_headview);
						xlistview.addHeaderView(home_headview);
					}
					// Entries from reg_list are flagged and carry a rule field; they are added
					// ahead of this page's regular entries.
					if (json.has("reg_list")) {
						JSONArray regList = json.getJSONArray("reg_list");
						int len = regList.length();
						for (int i = 0; i < len; i++) {
							RedPacketInfo info = new RedPacketInfo();
							JSONObject obj = regList.getJSONObject(i);
							info.setRegPacket(true);
							info.setId(obj.getString("id"));
							info.setSn(obj.getString("sn"));
							info.setAmount(obj.getString("amount"));
							info.setEndtime(obj.getString("endtime"));
							info.setGettime(obj.getString("gettime"));
							info.setRemark(obj.getString("remark"));
							info.setStatus(obj.getString("status"));
							info.setActive(obj.getString("active"));
							info.setRule(obj.getString("rule"));
							lists.add(info);
						}
					}
					int len = array.length();
					for (int i = 0; i < len; i++) {
						RedPacketInfo info = new RedPacketInfo();
						JSONObject obj = array.getJSONObject(i);
						info.setId(obj.getString("id"));
						info.setSn(obj.getString("sn"));
						info.setAmount(obj.getString("amount"));
						info.setEndtime(obj.getString("endtime"));
						info.setGettime(obj.getString("gettime"));
						info.setRemark(obj.getString("remark"));
						info.setStatus(obj.getString("status"));
						info.setActive(obj.getString("active"));
						lists.add(info);
					}

					// With page 3 of total 3 the footer says there is no more data; with page 1 of
					// total 1 it is blank; total 0 shows "no data"; otherwise load-more is turned
					// back on.
					if (page == total) {
						if (page == 1) {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("", null);
						} else {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("没有更多的数据", null);
						}
					} else {
						if (total == 0) {
							xlistview.setPullLoadEnable(false);
							xlistview.setNoLoadFooterView("没有数据", null);
						} else {
							xlistview.setPullLoadEnable(true);
						}

					}
				}
				// Runs for any errorcode; a nonzero code skips all parsing and shows no message.
				adapter.notifyDataSetChanged();

			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String errormsg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), errormsg);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	/**
	 * 领取红包
	 */
	private void getRedPacket() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The server takes the packet id as "rid".
		params.put("rid", id);
		ServiceClient.call("getredpacket", params, getRed);
		loading.setVisibility(View.VISIBLE);
	}

	ServiceClient.Callback getRed = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {
			loading.setVisibility(View.GONE);
			try {
				int errorcode = data.getInt("errorcode");
				// On success the server's dataresult string is shown as the message, then the list
				// is reloaded from page 1 with the current tab's filter.
				if (errorcode == 0) {
					// 领取成功
					String str = data.getString("dataresult");
					ToastUtil.show(getApplicationContext(), str);
					onRefresh();
				} else {
					// A nonzero errorcode shows the server's errormsg; a missing errormsg falls
					// through to the catch below.
					String msg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String errormsg = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), errormsg);
				} catch (JSONException ee) {
					ee.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};

	@Override
	public void onRefresh() {
		loading.setVisibility(View.VISIBLE);
		// Flag and page are set before getData so the callback replaces the list with page 1
		// instead of appending to it.
		isclearList = true;
		page = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. A sent request that fails leaves page one ahead,
		// so the next load-more skips a page.
		page = page + 1;
		getData();
	}

	/**
	 * Closes the screen; the View parameter is not used.
	 */
	public void backHandler(View v) {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name passed here matches the one in onPause so the analytics start and end
		// calls pair up.
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
