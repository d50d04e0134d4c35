/*
 * Fetches a list of bank names from the server and lets the user pick one, which is returned to
 * the calling activity. The adapter is built over the arrayLists list, so the network callback
 * only has to append names and notify the adapter. Tapping a row finishes with result code 1002
 * and the chosen name in the "name" extra. The header back button closes the screen without
 * setting a result. Page views and time on the page are reported to Umeng analytics in onResume
 * and onPause.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.adapter.BankAdapter;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择开户银行
 */
public class BankSelectActivity extends Activity implements ActivityInterface, View.OnClickListener {

	private LinearLayout mIvLeft;

	private TextView mTvTitle;

	private ImageView mIvRight;

	private ListView lv_bank;

	private View mView;

	private ArrayList<String> arrayLists = new ArrayList<String>();

	private BankAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the window feature to be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The inflated root is kept so that findView can look up the header views inside it.
		mView = getLayoutInflater().inflate(R.layout.bank_select, null);
		setContentView(mView);
		findView();
		initData();
		addAction();
		getBankData();
	}

	@Override
	public void findView() {
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		mIvRight = (ImageView) mView.findViewById(R.id.main_header_iv_right);
		mIvLeft = (LinearLayout) mView.findViewById(R.id.main_header_iv_left);
		lv_bank = (ListView) findViewById(R.id.lv_bank);
		// The adapter holds this same list, so entries added later appear once
		// notifyDataSetChanged is called.
		adapter = new BankAdapter(this, arrayLists);
		lv_bank.setAdapter(adapter);
	}

	@Override
	public void initData() {
		mTvTitle.setText("请选择开户银行");
		mIvRight.setVisibility(View.GONE);
	}

	@Override
	public void addAction() {
		mIvLeft.setOnClickListener(this);
		lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The position indexes arrayLists directly, because the adapter shows that list in
				// the same order.
				String name = arrayLists.get(position);
				Intent intent = new Intent();
				intent.putExtra("name", name);
				// The caller has to match result code 1002, not RESULT_OK, to read the name.
				setResult(1002, intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.main_header_iv_left:
			finish();
			break;
		}
	}

	/**
	 * 银行列表请求回调
	 */
	ServiceClient.Callback verifyback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject ret) {
			try {
				int ok;
				// A missing errorcode, dataresult or array element lands in the inner catch, which
				// shows the server's errormsg. If errormsg is missing too, the outer catch shows a
				// generic toast. A nonzero errorcode shows nothing and leaves the list empty.
				try {
					ok = ret.getInt("errorcode");
					if (ok == 0) {
						JSONArray jMessage = ret.getJSONArray("dataresult");
						int len = jMessage.length();
						for (int i = 0; i < len; i++) {
							// Responses are appended without clearing the list, so a second
							// request would add duplicate names.
							arrayLists.add(jMessage.getString(i));
						}
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					String msg = ret.getString("errormsg");
					ToastUtil.show(getApplicationContext(), msg);
				}
			} catch (JSONException ee) {
				ee.printStackTrace();
				ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
			}
		}
	};

	public void getBankData() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The "type" and "act" values choose the bank-list action on the "home_bind_submit"
		// endpoint.
		params.put("type", "bank");
		params.put("act", "get_banklist");
		ServiceClient.call("home_bind_submit", params, verifyback);
	}

	public void onResume() {
		super.onResume();
		// 统计页面
		MobclickAgent.onPageStart("SplashScreen");
		// 统计时长
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		// 统计页面
		MobclickAgent.onPageEnd("SplashScreen");
		// 统计时长
		MobclickAgent.onPause(this);
	}
}
