/*
 * Tender-record list: onCreate asks the "loan_detail" act for page_type tender of the given sn,
 * and the callback turns each tender element into a DetailTzjlInfo and hands the list to
 * DetailTzjlAdapter.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.selvanor.zhifu.loan.adapter.DetailTzjlAdapter;
import com.selvanor.zhifu.loan.entity.DetailTzjlInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 标的投标记录（intent: sn），取自 loan_detail 的 tender */
public class RecordDetailAc extends Activity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("投标记录");
		listView = new ListView(this);
		setContentView(listView);
		Map<String, Object> params = new HashMap<String, Object>();
		// A missing sn extra is null here, and ServiceClient sends a null value as an empty field.
		params.put("sn", getIntent().getStringExtra("sn"));
		params.put("page_type", "tender");
		ServiceClient.call("loan_detail", params, callback);
	}

	/**
	 * ServiceClient posts the reply to the main thread, so the adapter can be set on the list view
	 * directly.
	 */
	ServiceClient.Callback callback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			try {
				if (data.getInt("errorcode") == 0) {
					JSONArray tender = data.getJSONObject("dataresult").getJSONArray("tender");
					List<DetailTzjlInfo> list = new ArrayList<DetailTzjlInfo>();
					for (int i = 0; i < tender.length(); i++) {
						// getString throws on any missing key, so one incomplete element drops the
						// whole list and shows the generic failure toast.
						JSONObject item = tender.getJSONObject(i);
						DetailTzjlInfo info = new DetailTzjlInfo();
						info.setType(item.getString("type"));
						info.setMoney(item.getString("money"));
						info.setUsername(item.getString("username"));
						info.setTimeadd(item.getString("timeadd"));
						info.setIntegral(item.getString("integral"));
						list.add(info);
					}
					listView.setAdapter(new DetailTzjlAdapter(RecordDetailAc.this, list));
				} else {
					// optString yields an empty string when errormsg is absent, so the toast can
					// be blank.
					ToastUtil.show(getApplicationContext(), data.optString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
			}
		}
	};
}
