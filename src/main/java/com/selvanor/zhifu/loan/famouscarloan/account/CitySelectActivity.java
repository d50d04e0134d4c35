/*
 * Lets the user pick a province, then a city, from one list, and returns both names to the caller
 * with result code 1009. Two header tabs switch the list between province names and the chosen
 * province's cities, and the province tab's selected state decides what a tapped row means.
 * mShowList is the adapter's backing list; it is cleared and refilled in place, then
 * notifyDataSetChanged is called. The starting Intent must carry a City under "city", whose fields
 * set the first tab labels.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.City;
import com.selvanor.zhifu.loan.entity.Province;
import com.selvanor.zhifu.loan.util.ProvinceUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 选择省市
 * 
 */
public class CitySelectActivity extends Activity implements View.OnClickListener {
	private TextView provinceTextView, cityTextView;
	private ListView mListView;
	private ArrayAdapter<String> adapter;

	private List<String> mShowList;

	private Map<String, Province> mProvinces;

	private City city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select);

		initView();
		initData();
		initEvent();
	}

	public void initView() {
		provinceTextView = (TextView) findViewById(R.id.rb_province);
		cityTextView = (TextView) findViewById(R.id.rb_city);
		// Gray marks the active tab; the province tab starts active.
		provinceTextView.setBackgroundColor(Color.GRAY);
		cityTextView.setBackgroundColor(Color.WHITE);
		mListView = (ListView) findViewById(R.id.lv_city);

		// This same list object is handed to the adapter, so later changes must modify it rather
		// than replace it.
		mShowList = ProvinceUtil.getProvincesName();
	}

	private void initData() {

		((TextView) findViewById(R.id.main_header_tv_text)).setText("选择银行卡所属地区");
		// Without a City under "city" this is null and the next line throws a
		// NullPointerException.
		city = (City) getIntent().getParcelableExtra("city");
		// If either part is unset, both labels show the placeholders "省" and "市", which onClick
		// later compares against.
		if (city.getProvince() == null || city.getCity() == null) {
			provinceTextView.setText("省");
			cityTextView.setText("市");
		} else {
			provinceTextView.setText(city.getProvince());
			cityTextView.setText(city.getCity());
		}

		// Maps province name to Province; getCitys looks it up by the province label's text.
		mProvinces = ProvinceUtil.getProvinces();

		adapter = new ArrayAdapter<String>(this, R.layout.city_item,
				R.id.tv_city, mShowList);
		mListView.setAdapter(adapter);

	}

	private void initEvent() {
		// 四个监听事件

		provinceTextView.setSelected(true);
		cityTextView.setSelected(false);

		findViewById(R.id.main_header_iv_left).setOnClickListener(this);
		provinceTextView.setOnClickListener(this);
		cityTextView.setOnClickListener(this);
		mListView.setOnItemClickListener(onItemClickListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_header_iv_left:
			finish();
			break;
		case R.id.rb_province:
			provinceTextView.setSelected(true);
			provinceTextView.setBackgroundColor(Color.GRAY);
			cityTextView.setBackgroundColor(Color.WHITE);
			cityTextView.setSelected(false);
			mShowList.clear();
			mShowList.addAll(ProvinceUtil.getProvincesName());
			adapter.notifyDataSetChanged();
			break;
		case R.id.rb_city:
			if (provinceTextView.getText().toString().equals("省")) {
				ToastUtil.show(getApplicationContext(), "您还没有选择省份");
				return;
			}
			getCitys();
			break;
		}
	}

	/**
	 * The province label must match a key in mProvinces, otherwise get returns null and getCities
	 * throws.
	 */
	private void getCitys() {
		cityTextView.setSelected(true);
		provinceTextView.setSelected(false);
		cityTextView.setBackgroundColor(Color.GRAY);
		provinceTextView.setBackgroundColor(Color.WHITE);
		mShowList.clear();
		mShowList.addAll(mProvinces.get(provinceTextView.getText().toString())
				.getCities());
		adapter.notifyDataSetChanged();
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// The city label resets to "市" when no province came in or the tapped one differs from
			// it; e.g. incoming 广东/广州 and a tap on 广东 keeps 广州. The list then switches to cities
			// and scrolls to the top.
			if (provinceTextView.isSelected()) {
				provinceTextView.setText(mShowList.get(position));
				if (city.getProvince() == null) {
					cityTextView.setText("市");
				} else {
					if (!city.getProvince().equals(
							provinceTextView.getText().toString())) {

						cityTextView.setText("市");
					}
				}

				getCitys();
				mListView.setSelection(0);
			} else {
				// Both labels' text goes back as the "province" and "city" strings, then the
				// screen closes.
				cityTextView.setText(mShowList.get(position));
				Intent intent = new Intent();
				intent.putExtra("province", provinceTextView
						.getText().toString());
				intent.putExtra("city", cityTextView
						.getText().toString());
				setResult(1009, intent);

				finish();
			}
		}
	};
}
