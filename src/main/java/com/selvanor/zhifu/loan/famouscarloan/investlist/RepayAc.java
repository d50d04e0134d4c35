/*
 * Repayment-plan list: onCreate requests "loan_detail" with page_type issue for the sn extra, and
 * the callback maps each issue element onto a LoanPayBack for DetailPayAdapter.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.selvanor.zhifu.loan.bean.LoanPayBack;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.ui.invest.investdetail.DetailPayAdapter;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 标的还款计划（intent: sn），取自 loan_detail 的 issue */
public class RepayAc extends Activity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("还款方式");
		listView = new ListView(this);
		setContentView(listView);
		Map<String, Object> params = new HashMap<String, Object>();
		// A missing sn extra becomes an empty form field in ServiceClient.
		params.put("sn", getIntent().getStringExtra("sn"));
		params.put("page_type", "issue");
		ServiceClient.call("loan_detail", params, callback);
	}

	/**
	 * Runs on the main thread because ServiceClient posts replies there, so the list view is
	 * filled in place.
	 */
	ServiceClient.Callback callback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			try {
				if (data.getInt("errorcode") == 0) {
					JSONArray issue = data.getJSONObject("dataresult").getJSONArray("issue");
					List<LoanPayBack> list = new ArrayList<LoanPayBack>();
					for (int i = 0; i < issue.length(); i++) {
						JSONObject item = issue.getJSONObject(i);
						LoanPayBack info = new LoanPayBack();
						info.setMoney(item.getString("money"));
						info.setEndtime(item.getString("endtime"));
						// isrepayment is read as an int, so a non-numeric value throws
						// JSONException like a missing key and the whole plan is dropped with the
						// generic toast.
						info.setIsrepayment(item.getInt("isrepayment"));
						info.setResiduemoney(item.getString("residuemoney"));
						list.add(info);
					}
					listView.setAdapter(new DetailPayAdapter(RepayAc.this, list));
				} else {
					// With no errormsg in the reply, optString gives an empty toast text.
					ToastUtil.show(getApplicationContext(), data.optString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
			}
		}
	};
}
