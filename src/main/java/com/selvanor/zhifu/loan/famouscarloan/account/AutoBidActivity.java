/*
 * Shows and edits a user's automatic bidding settings. On start it asks the loan_autotender
 * service for the saved settings and the available balance, fills the form from the reply and
 * builds one checkbox per bid product. The radio groups, the rate dialog and the checkboxes write
 * each choice into shared fields as it is made: open status, repayment code, rate code and checked
 * product keys. Submitting checks the amounts, sends the fields to the same service, and on
 * success returns the open status and record id to the caller with result code 1009 before
 * closing. Reset restores the form defaults without contacting the server.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.util.DecimalUtil;
import com.selvanor.zhifu.loan.util.DensityUtils;
import com.selvanor.zhifu.loan.util.NetUtil;
import com.selvanor.zhifu.loan.util.ToastUtil;
import com.selvanor.zhifu.loan.util.Tools;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动投标
 */
public class AutoBidActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "自动投标";
	private View_Loading loading;
	private TextView mUnableCapital;
	private String id;
	/**
	 * Open flag sent as status. It is "1" when the yes button is checked, otherwise "0", and is
	 * kept in sync by the mIsOpen listener.
	 */
	private String mIsOpenStatu = "0";
	private RadioGroup mIsOpen;
	private LinearLayout mBidTypes;// 投标方式
	/**
	 * Maps each product key parsed from the server's loantype object to its label. Entries are
	 * only added or overwritten, never removed.
	 */
	private Map<Integer, String> mBidMap;
	/**
	 * Keys of mBidMap in ascending order, rebuilt by each initBidStyle call. A checkbox's position
	 * index is looked up here.
	 */
	private List<Integer> mBidList;
	/**
	 * Keys of the checked product boxes, held without duplicates. It is filled from loanmonths on
	 * load, sorted before submit and joined into the loanmonths parameter.
	 */
	private List<Integer> mBidCheckedList;

	// 投标金额
	private RadioGroup mBidSumType;
	private LinearLayout mBidSumTypeMax;
	private EditText mInputSum;
	private EditText mInputSumPer;

	// 选项
	private Button mOptionsButton;
	private LinearLayout mOptionsLayout;
	private Drawable mOptionsShow;
	private Drawable mOptionsGone;

	// 投标利率
	private Button mSelectRate;
	private AlertDialog.Builder mRateDialog;
	private String[] mRateArray = { "不限", "> 5%", "> 6%", "> 7%", "> 8%", "> 9%",
			"> 10%", "> 11%", "> 12%", "> 13%", "> 14%", "> 15%", "> 16%",
			"> 17%", "> 18%", "> 19%", "> 20%" };
	/**
	 * Rate code sent as minyearrate: "-1" for no limit, otherwise the percentage as text, e.g. "7"
	 * for "> 7%".
	 */
	private String mSelectRateVal = "-1";
	
	/**
	 * Repayment code sent as repayment: "-1" for all, or "1" or "2" for the two specific radio
	 * buttons.
	 */
	private String mRepaymentTypeVal = "-1";

	private RadioGroup mRepaymentType;
	// 默认数据
	private JSONObject defaultContent;


	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_bid);
		// initView must run first, because initEvent attaches listeners to the views it looks up
		// and initData starts the request whose reply fills them.
		initView();
		initEvent();
		initData();
	}

	@SuppressLint("UseSparseArrays")
	private void initView() {
		loading = (View_Loading) findViewById(R.id.loading);
		mUnableCapital = (TextView) findViewById(R.id.txt_autoBid_capital);
		mIsOpen = (RadioGroup) findViewById(R.id.rg_autoBid_whether);
		mBidTypes = (LinearLayout) findViewById(R.id.ll_autoBid_bidTypes);
		mBidMap = new HashMap<Integer, String>();
		// 投标金额
		mBidSumType = (RadioGroup) findViewById(R.id.rg_autoBid_sum);
		mBidSumTypeMax = (LinearLayout) findViewById(R.id.ll_autoBid_maxSum);
		mInputSum = (EditText) findViewById(R.id.edt_autpBid_input_sum);
		mInputSumPer = (EditText) findViewById(R.id.edt_autoBid_sumPer);

		// 选项
		mOptionsButton = (Button) findViewById(R.id.btn_autoBid_options);
		mOptionsLayout = (LinearLayout) findViewById(R.id.ll_autoBid_options);
		// Bounds are set here because setCompoundDrawables, used in onClick to swap the arrow,
		// draws nothing for a drawable without bounds.
		mOptionsShow = getResources().getDrawable(R.drawable.arrow_down);
		mOptionsShow.setBounds(0, 0, mOptionsShow.getMinimumWidth(),
				mOptionsShow.getMinimumHeight());
		mOptionsGone = getResources().getDrawable(R.drawable.arrow_top);
		mOptionsGone.setBounds(0, 0, mOptionsGone.getMinimumWidth(),
				mOptionsGone.getMinimumHeight());

		// 投标利率
		mSelectRate = (Button) findViewById(R.id.btn_autoBid_rate);
		mRateDialog = new AlertDialog.Builder(this);
		mRateDialog.setItems(mRateArray, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String selected = mRateArray[which];
				mSelectRate.setText(selected);
				if (Tools.isEquals("不限", selected)) {
					mSelectRateVal = "-1";
				} else {
					// Array position maps to a percentage by adding 4, so position 1 ("> 5%")
					// gives "5" and position 16 ("> 20%") gives "20". initDefaultData reverses
					// this with rate - 4.
					mSelectRateVal = (which + 4) + "";
				}
			}
		});
		mRepaymentType = (RadioGroup) findViewById(R.id.rg_autoBid_repayment_style);
	}

	private void initEvent() {
		mIsOpen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_autoBid_yes) {
					mIsOpenStatu = "1";
				} else {
					mIsOpenStatu = "0";
				}
			}
		});
		findViewById(R.id.main_header_iv_left).setOnClickListener(this);

		// 设置投标金额radioGroup
		mBidSumType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_autoBid_noMaxSum:
							mBidSumTypeMax.setVisibility(View.GONE);
							// Choosing no maximum clears the total, so submit finds an empty field
							// and takes its empty-total path.
							mInputSum.setText("");
							break;
						case R.id.rb_autoBid_maxSum:
							mBidSumTypeMax.setVisibility(View.VISIBLE);
							break;
						}
					}
				});

		// 选项
		mOptionsButton.setOnClickListener(this);

		mRepaymentType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_autoBid_all:
							mRepaymentTypeVal = "-1";
							break;
						case R.id.rb_autoBid_equality:
							mRepaymentTypeVal = "1";
							break;
						case R.id.rb_autoBid_perMonth:
							mRepaymentTypeVal = "2";
							break;
						default:
							mRepaymentTypeVal = "-1";
						}
					}
				});
		findViewById(R.id.btn_autoBid_submit).setOnClickListener(this);
		findViewById(R.id.btn_autoBid_reset).setOnClickListener(this);
	}

	private void initData() {
		// Starting id from the caller. initDefaultData replaces it with the id in the server reply
		// when that is present.
		id = getIntent().getStringExtra("id");
		mBidCheckedList = new ArrayList<Integer>();
		((TextView) findViewById(R.id.main_header_tv_text)).setText("自动投标");
		mSelectRate.setOnClickListener(this);
		getData();
	}

	/**
	 * 获取默认显示数据
	 */
	private void getData() {
		// Without a connection only a toast is shown and the form keeps its layout defaults. The
		// request is not retried.
		if (NetUtil.isNetworkConnected(this)) {
			loading.setVisibility(View.VISIBLE);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("type", "autotender");
			// The call is asynchronous; the loading view stays visible until callback hides it.
			ServiceClient.call("loan_autotender", param, callback);
		} else {
			ToastUtil.show(
					getApplicationContext(),
					"获取数据失败，请检查网络状态");
		}
	}

	/**
	 * 显示默认数据
	 */
	private void initDefaultData() {
		// Cleared first so a reload keeps no keys from an earlier reply. The checkboxes built
		// later in initBidStyle read this list to decide their checked state.
		mBidCheckedList.clear();
		try {
			String enableCapital = defaultContent.getString("availableAmount");
			enableCapital = DecimalUtil.getRMB_00(enableCapital);
			mUnableCapital.setText(enableCapital + " 元");
			// Inner block: a failure anywhere in the saved settings resets the controls to
			// defaults in the catch, yet the loantype products below are still built. A failure
			// reading availableAmount jumps to the outer catch, and nothing more is shown.
			try {
				JSONObject dataObj = defaultContent.getJSONObject("data");
				id = dataObj.getString("id");
				if (dataObj.has("status")) {
					if (dataObj.getString("status").equals("1")) {
						mIsOpen.check(R.id.rb_autoBid_yes);
					} else {
						mIsOpen.check(R.id.rb_autoBid_no);
					}
				} else {
					mIsOpen.check(R.id.rb_autoBid_no);
				}

				if (dataObj.has("loanmonths")) {
					String[] initBidArr = dataObj.getString("loanmonths")
							.split(",");
					for (int i = 0; i < initBidArr.length; i++) {
						// loanmonths is a comma list of product keys; "3,6," gives 3 and 6 because
						// String.split drops the trailing empty piece.
						mBidCheckedList.add(Integer.parseInt(initBidArr[i]));
					}
				}

				
				if (dataObj.has("max_tender_val")) {
					String sum = dataObj.getString("max_tender_val");
					if (!TextUtils.isEmpty(sum)) {
						int bidSum;
						// The fractional part is cut off, not rounded, so "1500.75" becomes 1500.
						if (sum.contains(".")) {

							bidSum = Integer.parseInt(sum.substring(0, sum.indexOf(".")));
						}else {
							bidSum = Integer.parseInt(sum);
						}
						// A stored maximum of 0 means no maximum, so the no-limit radio is chosen
						// and the field is cleared.
						if (bidSum == 0) {
							mBidSumType.check(R.id.rb_autoBid_noMaxSum);
							mInputSum.setText("");
						} else {
							mBidSumType.check(R.id.rb_autoBid_maxSum);
							mInputSum.setText(bidSum + "");
						}
					}else {
						mInputSum.setText("");
					}
				}

				if (dataObj.has("tender_val")) {
					String max = dataObj.getString("tender_val");
					if (!TextUtils.isEmpty(max)) {
						int maxSum;
						if (max.contains(".")) {

							maxSum = Integer.parseInt(max.substring(0, max.indexOf(".")));
						}else {
							maxSum = Integer.parseInt(max);
						}
						mInputSumPer.setText(maxSum + "");
					}else {
						mInputSumPer.setText("");
					}
					
				}
				if (dataObj.has("minyearrate")) {
					int rate = dataObj.getInt("minyearrate");
					if (rate == -1) {
						mSelectRate.setText(mRateArray[0]);
						mSelectRateVal = "-1";
					} else {
						// Inverse of the dialog mapping: rate 7 selects mRateArray[3], "> 7%".
						mSelectRate.setText(mRateArray[rate - 4]);
						mSelectRateVal = rate + "";
					}
				}
				if (dataObj.has("repayment")) {
					// Codes other than -1, 1 and 2 leave the repayment group as it was.
					switch (dataObj.getInt("repayment")) {
					case -1:
						mRepaymentType.check(R.id.rb_autoBid_all);
						break;
					case 1:
						mRepaymentType.check(R.id.rb_autoBid_equality);
						break;
					case 2:
						mRepaymentType.check(R.id.rb_autoBid_perMonth);
						break;
					default:
						break;
					}
				} else {
					mRepaymentType.check(R.id.rb_autoBid_all);
				}
			} catch (Exception e) {
				e.printStackTrace();
				mIsOpen.check(R.id.rb_autoBid_no);
				mRepaymentType.check(R.id.rb_autoBid_all);
				mBidSumType.check(R.id.rb_autoBid_noMaxSum);
				mSelectRate.setText(mRateArray[0]);
			}

			if (defaultContent.has("loantype")) {
				JSONObject bidTypes = defaultContent.getJSONObject("loantype");
				// getBidTypes receives the object's JSON text without its outer braces, with the
				// quotes kept: {"3":"A","6":"B"} is passed as "3":"A","6":"B".
				getBidTypes(bidTypes.toString().substring(1,
						bidTypes.toString().length() - 1));
				initBidStyle();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 重置自动投标设置
	private void resetData() {
		// Only local state changes here. Nothing is sent until the user submits.
		mIsOpen.check(R.id.rb_autoBid_no);
		mIsOpenStatu = "0";
		mBidCheckedList.clear();
		mBidSumType.check(R.id.rb_autoBid_noMaxSum);
		mInputSum.setText("");
		mInputSumPer.setText("");
		mBidSumTypeMax.setVisibility(View.GONE);
		mSelectRate.setText(mRateArray[0]);
		mSelectRateVal = "-1";
		mRepaymentType.check(R.id.rb_autoBid_all);
		mRepaymentTypeVal = "-1";
		// Rebuilds the checkboxes from the unchanged mBidMap. The checked list is now empty, so
		// every box starts unchecked.
		initBidStyle();
	}

	/**
	 * 处理投标方式的字符串
	 */
	private void getBidTypes(String bidTypes) {
		String[] bidStrings = bidTypes.split(",");
		for (int i = 0; i < bidStrings.length; i++) {
			// Each piece "key":"label" is split at the colon, and one character is removed from
			// each end of both halves to drop the quotes, so "3":"A" stores 3 mapped to A.
			String[] bidMapStrings = bidStrings[i].split(":");
			mBidMap.put(Integer.parseInt(bidMapStrings[0].substring(1,
					bidMapStrings[0].length() - 1)), bidMapStrings[1].substring(
					1, bidMapStrings[1].length() - 1));
		}
	}

	/**
	 * 设置投标方式选项布局
	 */
	private void initBidStyle() {
		// 记录投标方式的id
		Iterator<Map.Entry<Integer, String>> it = mBidMap.entrySet().iterator();
		mBidList = new ArrayList<Integer>();
		while (it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			mBidList.add(entry.getKey());
		}
		// 给投标方式排序
		Collections.sort(mBidList);
		// 清空投标方式选项布局
		mBidTypes.removeAllViews();
		// Two checkboxes go in each row. With 5 products the loop makes rows for indices 0-1 and
		// 2-3, and the odd-count branch below adds index 4 alone.
		for (int i = 0; i < mBidMap.size() / 2; i++) {
			LinearLayout bidStyle = createLinearLayout();

			// 动态添加投标方式
			addCheckBox(bidStyle, i * 2, mBidMap);
			addCheckBox(bidStyle, i * 2 + 1, mBidMap);
			mBidTypes.addView(bidStyle);
		}
		// 判断投标方式的选项数为奇数时
		if (mBidMap.size() % 2 == 1) {
			LinearLayout bidStyle = createLinearLayout();
			addCheckBox(bidStyle, mBidList.size() - 1, mBidMap);
			mBidTypes.addView(bidStyle);
		}
	}

	/**
	 * 创建新的LinearLayout布局对象
	 */
	private LinearLayout createLinearLayout() {
		LinearLayout bidStyle = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dp2px(this, 25));
		bidStyle.setLayoutParams(lp);
		bidStyle.setOrientation(LinearLayout.HORIZONTAL);
		// The params are set again after the margin changes, so the row picks up the 10dp bottom
		// gap.
		lp.bottomMargin = DensityUtils.dp2px(this, 10);
		bidStyle.setLayoutParams(lp);
		return bidStyle;
	}

	/**
	 * 添加投标方式选项
	 */
	private void addCheckBox(LinearLayout bidStyle, int index,
			Map<Integer, String> bidMap) {

			// 可选投标方式
			CheckBox checkBox = new CheckBox(this);
			// 布局属性
			LinearLayout.LayoutParams checkBoxLP = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			// The product key is stored as the tag and read back by the listener, so the index is
			// used only to look the key up in the sorted mBidList.
			checkBox.setTag(mBidList.get(index));
			checkBox.setText(bidMap.get(mBidList.get(index)));
			Drawable leftDrawable = getResources().getDrawable(
					R.drawable.selector_check_box);
			checkBox.setButtonDrawable(leftDrawable);
			// Left padding leaves room for the button drawable plus a 5dp gap before the text.
			checkBox.setPadding(
					leftDrawable.getMinimumWidth()
							+ DensityUtils.dp2px(this, 5), 0, 0, 0);
			checkBox.setTextColor(getResources().getColor(
					R.color.textcolor_light_black));
			checkBox.setTextSize(12);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					Integer item = (Integer) buttonView.getTag();
					if (isChecked) {
						if (!mBidCheckedList.contains(item)) {
							mBidCheckedList.add(item);
						}
					} else {
						if (mBidCheckedList.contains(item)) {
							// item is an Integer, so remove(Object) deletes the matching key, not
							// the element at that position.
							mBidCheckedList.remove(item);
						}
					}
				}
			});
			// The listener is attached before the saved state is restored. setChecked then fires
			// it, and the contains check keeps the key from being added twice.
			if (mBidCheckedList.contains(mBidList.get(index))) {
				checkBox.setChecked(true);
			}
			bidStyle.addView(checkBox, checkBoxLP);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_autoBid_submit:
			// 提交设置
			Collections.sort(mBidCheckedList);
			submit();
			break;
		case R.id.btn_autoBid_reset:

			// 重置设置
			resetData();

			break;
		case R.id.btn_autoBid_options:
			// The options panel toggles, and the button's top arrow is swapped to match its new
			// state.
			if (mOptionsLayout.getVisibility() == View.GONE) {
				mOptionsButton.setCompoundDrawables(null, mOptionsGone, null,
						null);
				mOptionsLayout.setVisibility(View.VISIBLE);
			} else {
				mOptionsButton.setCompoundDrawables(null, mOptionsShow, null,
						null);
				mOptionsLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_autoBid_rate:
			mRateDialog.show();
			break;
		case R.id.main_header_iv_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交自动投标设置
	 */
	private void submit() {
		if (NetUtil.isNetworkConnected(this)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("type", "autotender_add");
			param.put("id", id);
			param.put("tender_type", "1");// 投标类型

			// Both amounts start empty. They are overwritten below depending on which fields are
			// filled and whether bidding is on.
			param.put("tender_val", "");
			param.put("max_tender_val", "");

			param.put("status", mIsOpenStatu);
			param.put("repayment", mRepaymentTypeVal);
			param.put("minyearrate", mSelectRateVal);// 期望利率，"-1"为不限
			param.put("loanmonths", "");

			
			if (!TextUtils.isEmpty(mInputSumPer.getText().toString())) {
				param.put("tender_val",
						mInputSumPer.getText().toString());
			}
			if (!TextUtils.isEmpty(mInputSum.getText().toString())) {
				param.put("max_tender_val",
						mInputSum.getText().toString());
			}
			// 提交选中的投标方式
			StringBuffer loanMonths = new StringBuffer();
			for (int i = 0; i < mBidCheckedList.size(); i++) {
				loanMonths.append(mBidCheckedList.get(i) + ",");
			}
			// loanmonths is replaced only when at least one product is checked; otherwise it stays
			// empty.
			if (!TextUtils.isEmpty(loanMonths)) {
				param.put("loanmonths", new String(loanMonths));
			}

			// With bidding on, at least one product is required, and the amounts are checked in
			// three cases: empty total, filled per-project amount, or only a total. Amounts of 100
			// or more pass the minimum checks.
			if ("1".equals(mIsOpenStatu)) {

				if (mBidCheckedList.size() < 1) {
					ToastUtil.show(getApplicationContext(),
							"至少需要选择一项投标产品");
					return;
				}
				
				if (TextUtils.isEmpty(mInputSum.getText().toString())) {
					// An empty total is sent as "0.00", the value that loading treats as no
					// maximum. If the maximum option is selected, an empty total is rejected
					// instead.
					param.put("max_tender_val", "0.00");
					if (mBidSumType.getCheckedRadioButtonId() == R.id.rb_autoBid_maxSum) {
						ToastUtil.show(this, "最大投资金额不能少于100");
						return;
					}
					if (!TextUtils.isEmpty(mInputSumPer.getText().toString())
							&& !(Float.parseFloat(mInputSumPer.getText().toString()) >= 100)) {
						ToastUtil.show(getApplicationContext(), "单个项目最大金额最低100元");
						return;
					}
				}else if (!TextUtils.isEmpty(mInputSumPer
						.getText().toString())) {
					float maxSumPer = Float.parseFloat(mInputSumPer.getText()
							.toString());
					if (!(maxSumPer >= 100)) {
						ToastUtil.show(
								getApplicationContext(),
								"单个项目最大金额最低100元");
						return;
					}
					if (!TextUtils.isEmpty(mInputSum.getText()
							.toString())) {
						// The total must be at least the per-project amount: per-project 200 with
						// total 500 passes, while total 150 fails.
						if (!(Float.parseFloat(mInputSum.getText().toString()) >= maxSumPer)) {
							ToastUtil.show(
									getApplicationContext(),
									"投资金额必须大于单个项目最大金额");
							return;
						}
						param.put("max_tender_val",
								mInputSum.getText().toString().trim());
						// The per-project value is sent as the parsed float's text, so "200" goes
						// out as "200.0".
						param.put("tender_val", maxSumPer+"");
					}
				} else {
					
					// Reached only with a non-empty total and an empty per-project amount, so the
					// parse here always receives text.
					if (Float.parseFloat(mInputSum.getText().toString()) < 100) {
						ToastUtil.show(getApplicationContext(), "投资金额最低100元");
						return;
					}
					
					param.put("max_tender_val", mInputSum.getText()
							.toString());
					param.put("max_tender_val", mInputSum.getText()
							.toString().trim());
				}
			}else {
				// With bidding off no amount rules apply and the values go as entered. An empty
				// total under the maximum option becomes "0.00".
				if (mBidSumType.getCheckedRadioButtonId() == R.id.rb_autoBid_maxSum
						&& TextUtils.isEmpty(mInputSum.getText().toString())) {
					param.put("max_tender_val", "0.00");
				}
				param.put("tender_val",
						mInputSumPer.getText().toString().trim());
			}
			Log.i(TAG, "上传参数:" + param.toString());
			loading.setVisibility(View.VISIBLE);
			ServiceClient.call("loan_autotender",
					param, submitCallback);
		} else {
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}

	}

	// 默认数据回调
	ServiceClient.Callback callback = new ServiceClient.Callback() {

		@Override
		public void callback(JSONObject data) {

			Log.i(TAG, data.toString());
			loading.setVisibility(View.GONE);
			try {
				// Only an errorcode of 0 fills the form; any other reply just hides the loading
				// view.
				if (data.getInt("errorcode") == 0) {
					defaultContent = data.getJSONObject("dataresult");
					initDefaultData();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	// 提交数据回调
	ServiceClient.Callback submitCallback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			Log.i(TAG, data.toString());
			loading.setVisibility(View.GONE);
			try {
				if (data.getInt("errorcode") == 0) {
					ToastUtil.show(getApplicationContext(), data.getJSONObject("dataresult").getString("msg"));
					Intent i1 = new Intent();
					i1.putExtra("isOpen", mIsOpenStatu);
					i1.putExtra("id", id);
					// Returns result code 1009 with the open flag and the id, which may have come
					// from the server reply.
					AutoBidActivity.this.setResult(1009, i1);
					finish();
				} else {
					// On a non-zero errorcode the server's own errormsg is shown and the screen
					// stays open.
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					// If the success reply lacks the expected fields, errormsg is tried as a
					// fallback toast.
					ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

		}
	};
	
	@Override
	protected void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause, so each resume is paired with a
        // pause.
        MobclickAgent.onPageStart("SplashScreen"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    
	@Override
	protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
}
