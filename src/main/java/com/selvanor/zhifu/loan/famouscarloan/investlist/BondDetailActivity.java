/*
 * Shows the detail of one transferred loan claim, either the taken-over or the transferred side
 * depending on the "state" extra. onCreate binds the views, reads the identifiers from the
 * launching intent, attaches listeners and requests "user_loan_info". The qian_detail callback
 * keeps the "dataresult" object in cacheObj, fills the summary views, starts the countdown or
 * status text through setTime, and selects the borrower tab. The radio group listener rebuilds the
 * lower panel from cacheObj for the chosen tab: borrower info, car info with a picture grid,
 * tender records, or the repayment schedule. Submit opens BondNumberActivity with the loaded
 * terms, and a result of 100 for request 10 or a linster call fetches the data again.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.ui.invest.investdetail.DetailPayAdapter;
import com.selvanor.zhifu.loan.adapter.DetailTzjlAdapter;
import com.selvanor.zhifu.loan.adapter.GirdAdapter;
import com.selvanor.zhifu.loan.entity.CarPictureInfo;
import com.selvanor.zhifu.loan.bean.LoanPayBack;
import com.selvanor.zhifu.loan.entity.DetailTzjlInfo;
import com.selvanor.zhifu.loan.entity.PictureInfo;
import com.selvanor.zhifu.loan.entity.TemporaryInfo;
import com.selvanor.zhifu.loan.intef.ILinster;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.View_Loading;
import com.selvanor.zhifu.loan.view.DetailJisuanPopup;
import com.selvanor.zhifu.loan.view.ExpandableHeightGridView;
import com.selvanor.zhifu.loan.view.mylistview.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的转让中的债权转让详情
 */
public class BondDetailActivity extends Activity implements ActivityInterface,OnClickListener, ILinster{

	private static final String TAG = "BondDetailActivity(债券转让详情)";
	/**
	 * Static reference to the most recently created instance, assigned in onCreate; it is never
	 * cleared in the code shown.
	 */
	public static BondDetailActivity act;
	/**
	 * Static handler on which the countdown runnable reposts itself every second; onDestroy
	 * removes that runnable from it.
	 */
	static Handler timeHandler = new Handler();
	/**
	 * Holds the countdown task built by setTime for "1" (financing) status; it stays null for
	 * every other status.
	 */
	static Runnable timeRunnable = null;
	private View mView;
	private View_Loading loading;
	private TextView title;
	private TextView tvType;
	private TextView tvSn;
	private TextView tvLoanmoney;
	private TextView tvLoanmonth;
	private TextView tvRepayment;
	private TextView tvYearrate;
	
	private LinearLayout linear_time;
	
	private ProgressBar bar;
	private TextView jindu;
	
	private TextView timeView;
	private TextView stateView;
	
	private TextView invest_detail_remain_biao;
	private TextView remainJine;
	private TextView has_jine;
	private TextView zuidi_jine;
	
	private RadioGroup radioGroup;
	/**
	 * Completion percentage parsed from loan_info "ratio" (0–100); it drives the progress bar and
	 * is the limit for the count stepping in handler.
	 */
	private int radio;
	private Button submit;
	private LinearLayout borderLayout;
	private LayoutInflater inflater;
	private TextView mTvTitle;

	private LinearLayout lin_bond_state;
	private RadioButton invest_detail_tab_repay;
	private TextView invest_detail_rangli;
	private LinearLayout lin_rangli;
	private LinearLayout lin_shengyu;
	
	private String user_sn;
	private String sn;
	private String state = "";//0:承接债权;1:转让债权
	//用于存储数据
	private JSONObject cacheObj = null;
	
	//投资记录adapter
	private DetailTzjlAdapter detailTzjlAdapter = null;
	
	//还款方式
	private DetailPayAdapter payAdapter = null;
	
	//车辆的GirdView的Adapter
	private GirdAdapter carAdapter = null;
	/**
	 * Flattened list of every car picture in grid order, so a grid position maps straight to its
	 * URL and group name; it is filled once, when carAdapter is first built.
	 */
	private ArrayList<TemporaryInfo> temporaryLists = new ArrayList<TemporaryInfo>();
	
	private DetailJisuanPopup popup = null;
	
	private MyApplication appState;
	private String repayment;//还款类型
	private String remark;//项目描述
	private String loanmoney;//借款总金额
	private String tendermoney;//剩余借款金额		
	private String yearrate;
	private String loanmonth;//分期数
	private String mintendermoney;//最小投标金额
	private String rest_days;//剩余天数
	/**
	 * Remaining investable amount worked out in onClick as loanmoney minus tendermoney; it is sent
	 * to BondNumberActivity as a float.
	 */
	private float ketoujine;//可投资金额
	private String password;
	private String starttime="";//开标时间
	/**
	 * Step counter for handler; each handled message adds one, and stepping stops once it passes
	 * radio.
	 */
	private int count;
	
	private TextView invest_detail_shengyu;
	
	private String overflow_money  = "";//溢出金额
	
	private String plat_money = ""; //平台返利金额

	//大图所要的资源 大pic
	private ArrayList<String> picUrls = new ArrayList<String>();
	//大图所要的资源 大pic 名字
	private ArrayList<String> picNames = new ArrayList<String>();
	/**
	 * Header icon that is shown only while MyApplication.token is empty, meaning no user is logged
	 * in; onResume updates it.
	 */
	private ImageView userImg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, which is why this runs ahead
		// of super.onCreate and the inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mView = getLayoutInflater().inflate(R.layout.activity_bond_detail, null);
		setContentView(mView);
		appState = (MyApplication)getApplicationContext();
		act = BondDetailActivity.this;        
		findView();
		initData();
		addAction();
		// The loading overlay stays up until the qian_detail callback hides it; if getInvestDetail
		// finds no network it only shows a toast, and the overlay stays.
		loading.setVisibility(View.VISIBLE);
		getInvestDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-checked on each resume so the icon updates after the user returns from LoginActivity.
		if (TextUtils.isEmpty(MyApplication.token)) {
			userImg.setVisibility(View.VISIBLE);
		}else {
			userImg.setVisibility(View.GONE);
		}
		MobclickAgent.onPageStart("SplashScreen"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	
	@SuppressLint("InflateParams")
	//初始化控件
	@Override
	public void findView() {
		inflater = LayoutInflater.from(this);
		mTvTitle = (TextView) mView.findViewById(R.id.main_header_tv_text);
		loading = (View_Loading) findViewById(R.id.loading);
		userImg = (ImageView) mView.findViewById(R.id.main_header_iv_right);
		tvType = (TextView) mView.findViewById(R.id.detail_type);
		title = (TextView) mView.findViewById(R.id.title);
		tvSn = (TextView) mView.findViewById(R.id.sn);
		tvLoanmoney = (TextView) mView.findViewById(R.id.loanmoney);
		tvLoanmonth = (TextView) mView.findViewById(R.id.loanmonth);
		tvRepayment = (TextView) mView.findViewById(R.id.repayment);
		tvYearrate = (TextView) mView.findViewById(R.id.yearrate);
		linear_time = (LinearLayout) mView.findViewById(R.id.linear_time);
		bar = (ProgressBar)mView.findViewById(R.id.invest_detail_progressbar);
		jindu = (TextView) mView.findViewById(R.id.invest_detail_jindu);
		stateView = (TextView) mView.findViewById(R.id.invest_detail_remain_state);
		timeView = (TextView) mView.findViewById(R.id.invest_detail_remain_time);
		invest_detail_remain_biao = (TextView) mView.findViewById(R.id.invest_detail_remain_biao);
		remainJine = (TextView) mView.findViewById(R.id.invest_detail_remain_jine);
		has_jine = (TextView) mView.findViewById(R.id.invest_detail_has_jine);
		zuidi_jine = (TextView) mView.findViewById(R.id.invest_detail_zuidi_jine);
		//底部radiogroup
		radioGroup = (RadioGroup)mView.findViewById(R.id.detail_radio_button_group);
		borderLayout = (LinearLayout)mView.findViewById(R.id.invest_detail_tab_border);
		lin_bond_state = (LinearLayout) mView.findViewById(R.id.lin_bond_state);//债券转让的状态
		invest_detail_tab_repay = (RadioButton) mView.findViewById(R.id.invest_detail_tab_repay);//还款方式
		
		invest_detail_rangli = (TextView) mView.findViewById(R.id.invest_detail_rangli);
		lin_rangli = (LinearLayout) mView.findViewById(R.id.lin_rangli);
		
		lin_shengyu = (LinearLayout) mView.findViewById(R.id.lin_shengyu);
		invest_detail_shengyu = (TextView) mView.findViewById(R.id.invest_detail_shengyu);
		
		submit = (Button)mView.findViewById(R.id.submit);
	}
	/************************************** InitData	初始化数据	***************************************/
	@Override
	public void initData(){
		sn = getIntent().getStringExtra("sn");//标的序列号
		user_sn  = getIntent().getStringExtra("user_sn");//债权序列号
		state = getIntent().getStringExtra("state");//0为承接债权;1:转让债权
		if ("0".equals(state)) {
			mTvTitle.setText("承接债权详情");
			lin_bond_state.setVisibility(View.VISIBLE);
			lin_shengyu.setVisibility(View.GONE);
			
		}else if("1".equals(state)){
			mTvTitle.setText("转让债权详情");
			lin_bond_state.setVisibility(View.GONE);
			lin_shengyu.setVisibility(View.VISIBLE);
			
			
		}
	}
	
	@Override
	public void addAction() {
		submit.setOnClickListener(this);
		Log.e(TAG, "adAction");
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				//清楚所有,然后加新的
				borderLayout.removeAllViews();
				// The panel is cleared first, so before the first successful response (cacheObj
				// still null) any tab change leaves it empty.
				if (cacheObj == null) {
					return;
				}

				// Any checked id not listed here, including the repayment tab, falls to the
				// repayment schedule view.
				switch (checkedId) {
					case R.id.invest_detail_tab_loan:
						borderLayout.addView(getUserInfo());
						break;
					case R.id.invest_detail_tab_car:
						borderLayout.addView(getCarView());
						break;
					case R.id.invest_detail_tab_record:
						borderLayout.addView(getTouziView());
						break;
					default:
						borderLayout.addView(getPayType());
						break;
				}
			}
		});
	}
	//-----------------------------------------借款人基本信息---------------------------------------------
		/**
		 * 获取用户基本信息
		 * @return
		 */
		@SuppressLint("InflateParams")
		private View getUserInfo(){
			View view = inflater.inflate(R.layout.item_invest_detail_personal, null);
			try {
				// A missing "userinfo" object or field throws here, and the catch returns the
				// inflated view with whichever fields were already filled.
				JSONObject userInfo = cacheObj.getJSONObject("userinfo");
				TextView yongtuView = (TextView) view.findViewById(R.id.item_invest_detail_personal_yongtu);
				yongtuView.setText(userInfo.getString("jiekuanyongtu"));
				TextView laiyuanView = (TextView) view.findViewById(R.id.item_invest_detail_personal_laiyuan);
				laiyuanView.setText(userInfo.getString("huankuanlaiyuan"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return view;
		}
	
	//------------------------------------------车辆信息----------------------------------------------
	/**
	 * 获取车辆信息
	 * @return
	 */
	@SuppressLint("InflateParams")
	private View getCarView(){
		View view = inflater.inflate(R.layout.item_invest_detail_car, null);
		try {
			//基本信息
			setCarBasicInfo(cacheObj.getJSONObject("userinfo") ,view);
			//图片gridview
			cacheObj.getJSONObject("loan_info");
			ExpandableHeightGridView gridView = (ExpandableHeightGridView) view.findViewById(R.id.item_invest_detail_car_girdview);
			
			gridView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes temporaryLists directly, which matches the adapter
					// because both are built from the same flattened list.
					TemporaryInfo temporaryInfo = temporaryLists.get(position);
					Intent intent = new Intent(BondDetailActivity.this, GalleryUrlActivity.class);
					intent.putExtra("url", temporaryInfo.getUrl());
					intent.putExtra("name", temporaryInfo.getName());
					intent.putExtra("position", position);
					System.out.println("POSITION  "+position);
					startActivity(intent);
				}
			});
			
			// The adapter and temporaryLists are built once and reused each time the car tab is
			// selected; rebuilding would append duplicate pictures to temporaryLists.
			if (carAdapter==null) {
				setGridViewAdapter();
			}
			gridView.setAdapter(carAdapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return view;
	}
	
	/**
	 * 设置车辆GridViewAdapter
	 */
	private void setGridViewAdapter() {
		List<CarPictureInfo> pirLists = new ArrayList<CarPictureInfo>();
		try {
			// First phase: parse "material" into groups, each with a name and its picture list; a
			// JSON error stops the loop but keeps the groups already added.
			JSONArray array = cacheObj.getJSONArray("material");
			int j = array.length();
			for (int i = 0; i < j; i++) {
				ArrayList<PictureInfo> lists = new ArrayList<PictureInfo>();
				CarPictureInfo info = new CarPictureInfo();
				JSONObject jb = array.getJSONObject(i);
				info.setName(jb.getString("code_name"));
				info.setCode(jb.getString("code"));
				JSONArray list = jb.getJSONArray("list");
				int l = list.length();
				for (int k = 0; k < l; k++) {
					PictureInfo pInfo = new PictureInfo();
					JSONObject jobj = list.getJSONObject(k);
					pInfo.setPath(jobj.getString("path"));
					pInfo.setSmallpath(jobj.getString("smallpath"));
					pInfo.setTitle(jobj.getString("title"));
					lists.add(pInfo);
				}
				info.setPicLists(lists);
				pirLists.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Second phase: flatten every picture into one entry carrying its group's name; for
		// example, groups of 2 and 3 pictures give 5 entries at positions 0–4, with picUrls and
		// picNames kept parallel to them.
		for (int i = 0,j=pirLists.size(); i < j; i++) {
			CarPictureInfo carPictureInfo = pirLists.get(i);
			ArrayList<PictureInfo> picList = carPictureInfo.getPicLists();
			for (int k = 0,m=picList.size(); k < m; k++) {
				TemporaryInfo info = new TemporaryInfo();
				info.setUrl(picList.get(k).getPath());
				info.setSmallUrl(picList.get(k).getSmallpath());
				info.setName(carPictureInfo.getName());
				temporaryLists.add(info);
				picUrls.add(picList.get(k).getPath());
				picNames.add(carPictureInfo.getName());
			}
		}
		FinalBitmap fb = FinalBitmap.create(this);
		// The parallel URL and name lists are stored on the application object, where other
		// screens can read them.
		appState.setPicUrls(picUrls);
		appState.setPicNames(picNames);
		// The adapter gets the same list instance that onItemClick reads by position.
		carAdapter = new GirdAdapter(this, temporaryLists, fb);
	}

	/*
	 * 设置车辆基本信息
	 */
	private void setCarBasicInfo(JSONObject obj ,View view){
		TextView brandView = (TextView)view.findViewById(R.id.item_invest_detail_car_brand);
		TextView nameView = (TextView)view.findViewById(R.id.item_invest_detail_car_model);
		TextView courseView = (TextView)view.findViewById(R.id.item_invest_detail_car_licheng);
		TextView yearView = (TextView)view.findViewById(R.id.item_invest_detail_car_nianxian);
		TextView priceView = (TextView)view.findViewById(R.id.item_invest_detail_car_jiage);
		TextView newcar_priceView = (TextView)view.findViewById(R.id.item_invest_detail_car_xin);
		TextView changeView = (TextView)view.findViewById(R.id.item_invest_detail_car_guohu);
		TextView fixView = (TextView)view.findViewById(R.id.item_invest_detail_car_jilu);
		TextView accidentView = (TextView)view.findViewById(R.id.item_invest_detail_car_shigu);
		
		try {
			brandView.setText(obj.getString("cheliangpinpai"));
			nameView.setText(obj.getString("cheliangxinghao"));
			courseView.setText(obj.getString("xingshilicheng")+"公里");
			yearView.setText(obj.getString("cheliangnianxian")+"年");
			priceView.setText(obj.getString("pinggujiage")+"万元");
			newcar_priceView.setText(obj.getString("xinchejiage")+"万元");
			changeView.setText(obj.getString("guohucishu")+"次");
			fixView.setText(obj.getString("daxiujilu"));
			accidentView.setText(obj.getString("jiaotongshigu"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
//--------------------------------------投资记录--------------------------------------------------------
	/**
	 * 获取投标纪录
	 * @return
	 */
	@SuppressLint("InflateParams")
	private View getTouziView(){
		View view = inflater.inflate(R.layout.item_invest_detail_record, null);
		MyListView listView = (MyListView)view.findViewById(R.id.item_invest_detail_record_lv);
		//添加头布局
		View headView = inflater.inflate(R.layout.item_item_invest_detail_record_header, null);
		// The header is added before setAdapter, the order ListView needs for header views.
		listView.addHeaderView(headView);
		
		try {
			JSONArray tender = cacheObj.getJSONArray("tender");
			List<DetailTzjlInfo> tzjlList = new ArrayList<DetailTzjlInfo>();
			int j = tender.length();
			for (int i = 0; i < j; i++) {
				JSONObject item = tender.getJSONObject(i);
				DetailTzjlInfo info = new DetailTzjlInfo();
				info.setType(item.getString("type"));
				info.setMoney(item.getString("money"));
				info.setUsername(item.getString("username"));
				info.setTimeadd(item.getString("timeadd"));
				info.setIntegral(item.getString("integral"));
				tzjlList.add(info);
			}
			// Unlike the repayment view, the tender list adapter is rebuilt from cacheObj each
			// time the tab is opened.
			listView.setAdapter(detailTzjlAdapter = new DetailTzjlAdapter(this, tzjlList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return view;
	}
	

//-----------------------------------------还款方式--------------------------------------------------------
	
	/**
	 * 获取还款方式
	 * @return
	 */
	@SuppressLint("InflateParams")
	private View getPayType(){
		View view = inflater.inflate(R.layout.item_invest_detail_record, null);
		
		MyListView listView = (MyListView)view.findViewById(R.id.item_invest_detail_record_lv);
		//添加头布局
		View headView = inflater.inflate(R.layout.item_item_invest_detail_repay_header, null);
		listView.addHeaderView(headView);
		
		// A new list view is inflated on each call, but the schedule adapter is parsed once from
		// "issue" and then reused.
		if (payAdapter != null) {
			listView.setAdapter(payAdapter);
		}else{
			List<LoanPayBack> payList = new ArrayList<LoanPayBack>();
			try {
				JSONArray issue = cacheObj.getJSONArray("issue");
				int j = issue.length();
				for (int i = 0; i < j; i++) {
					JSONObject item = issue.getJSONObject(i);
					LoanPayBack info = new LoanPayBack();
					info.setMoney(item.getString("money"));
					info.setEndtime(item.getString("endtime"));
					// "isrepayment" is read as an int, so a non-numeric value throws and leaves
					// this list view without an adapter.
					info.setIsrepayment(item.getInt("isrepayment"));
					info.setResiduemoney(item.getString("residuemoney"));
					payList.add(info);
				}
				listView.setAdapter(payAdapter = new DetailPayAdapter(this, payList));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return view;
	}
	
	
	//-----------------------------------------------------------------
	
	@Override
	public void onClick(View v) { 
		switch (v.getId()) {

		case R.id.submit:
			//判断是否已登录
			if(TextUtils.isEmpty(MyApplication.token)){
				startActivity(new Intent(BondDetailActivity.this,LoginActivity.class));
			}else if(loanmoney != null && tendermoney != null){
				//可投金额
				ketoujine = Float.parseFloat(loanmoney.replace(",", ""))-Float.parseFloat(tendermoney.replace(",", ""));
				
				Intent intentqddtz = new Intent(BondDetailActivity.this, BondNumberActivity.class);
				Bundle bundleqddtz = new Bundle();
				bundleqddtz.putString("sn", sn);
				bundleqddtz.putString("user_sn", user_sn);
				bundleqddtz.putString("password", password);
				bundleqddtz.putString("mintendermoney", mintendermoney);
				bundleqddtz.putString("yearrate", yearrate);
				bundleqddtz.putString("rest_days", rest_days);
				bundleqddtz.putString("loanmonth", loanmonth);
				bundleqddtz.putString("repayment", repayment);
				bundleqddtz.putFloat("ketoujine",ketoujine);
				intentqddtz.putExtras(bundleqddtz);
				// Request code 10 is matched in onActivityResult, where a result code of 100
				// triggers a reload.
				startActivityForResult(intentqddtz, 10);
			}
			break;

		case R.id.record:  //点击进去投标记录
			//投标记录
			Intent recordIntent = new Intent(this, RecordDetailAc.class);
			recordIntent.putExtra("sn", sn);
			startActivity(recordIntent);
			
			break;
		case R.id.info:  //点击许要投资人的查阅
			Intent infoIntent = new Intent(this ,InfoDetailAc.class);
			infoIntent.putExtra("remark", remark);
			startActivity(infoIntent);
			break;
		case R.id.car:
			Intent carIntent = new Intent(this, CarDetailAc.class);
			carIntent.putExtra("sn", sn);
			startActivity(carIntent);
			break;
		case R.id.repay://点击进去还款方式
			Intent repayIntent = new Intent(this, RepayAc.class);
			repayIntent.putExtra("sn", sn);
			startActivity(repayIntent);
			break;
			
		default:
			break;
		}
		
	}
	
	
	
	
	
	//----------------------------------抢投详情------------------------------------
	/**
	 * 获取投资详情
	 */
	private void getInvestDetail(){
		// The detail is looked up by both the loan serial (loansn) and the claim serial
		// (user_loansn); the reply is handled by qian_detail.
		if (NetUtils.isNetworkConnected(BondDetailActivity.this)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("loansn", sn);//标的查询
			params.put("user_loansn", user_sn);//债权标的
			params.put("page_type", "");
			ServiceClient.call("user_loan_info", params, qian_detail);
		}else{
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}
	
	/**
	 * Each message increments count, and while count is at most radio another empty message is
	 * posted 10 ms later, so one starting message steps count up to radio + 1.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			count ++ ;
			if (count <= radio) {
				handler.postDelayed(new Runnable() {
					public void run() {
						handler.sendEmptyMessage(0);
					}
				}, 10);
			}
		}
	};
	
	ServiceClient.Callback qian_detail = new ServiceClient.Callback(){
		@Override
		public void callback(JSONObject data) {
			try {
				// A nonzero errorcode shows the server's errormsg; every other failure in this
				// block, from a missing key to a bad number, falls through to the catch, which shows
				// the server's errormsg if present or a generic toast otherwise.
				int errorcode = data.getInt("errorcode");
				if(errorcode == 0){
					//得到整个json对象
					cacheObj = data.getJSONObject("dataresult");
					JSONObject obj = data.getJSONObject("dataresult").getJSONObject("loan_info");//标的信息
					//最低借款金额
					mintendermoney = obj.getString("mintendermoney");
					yearrate = obj.getString("yearrate");//年利率
					loanmonth = obj.getString("loanmonth");
					repayment = obj.getString("repayment");//季度还款,按月份还款,到期还款等
					loanmoney = obj.getString("loanmoney");//贷款总金额
					tendermoney = obj.getString("tendermoney");//投标金额
					// optString gives an empty string when the key is absent, so starttime and
					// password never make this block throw, unlike the getString reads around
					// them.
					starttime = obj.optString("starttime");
					password = obj.optString("password");
				//溢出金额  
				overflow_money = obj.getString("overflow_money");
				plat_money = obj.getString("plat_money"); //平台返利金额
				try {
					// An empty value, the literal text "null", or any exception while reading it
					// all give an empty rest_days, which leaves tvLoanmonth unchanged.
					if (TextUtils.isEmpty(obj.getString("rest_days")) || "null".equals(obj.getString("rest_days"))) {
						rest_days = "";
						}else {
							rest_days = obj.getString("rest_days");//剩余天数
						}
					} catch (Exception e) {
						rest_days = "";
						e.printStackTrace();
		                                                                    }
				//溢出金额
		                                                                invest_detail_rangli.setText(overflow_money+"元"); 
	
				// 剩余部分=借款金额-(平台返利+溢出金额)
				String money =  String.valueOf(Double.valueOf(loanmoney)-Double.valueOf(plat_money)-Double.valueOf(overflow_money));
	
				// The remainder is loanmoney − plat_money − overflow_money as doubles, for example
				// 10000 − 200 − 50 shows "9750.0元"; any value that does not parse throws into the
				// outer catch.
				invest_detail_shengyu.setText(money+"元");
				
				// The title is split after the first "】": "【车贷】宝马" gives the type "【车贷】" and the
				// title "宝马"; with no "】", indexOf returns −1, the type becomes empty and the
				// title keeps the whole string.
				String labelStr = obj.getString("title");
				int index = labelStr.indexOf("】");
				tvType.setText(labelStr.substring(0, index+1));
				title.setText(labelStr.substring(index+1, labelStr.length()));
				tvSn.setText("（编号："+user_sn+"）");
				
				// A start time that is empty or contains the all-zero date hides the row;
				// otherwise the first 16 characters ("yyyy-MM-dd HH:mm") are shown, and a shorter
				// string throws into the outer catch.
				if (TextUtils.isEmpty(starttime) || starttime.contains("0000-00-00") ) {
					linear_time.setVisibility(View.GONE);
				}else {
					invest_detail_remain_biao.setText(starttime.substring(0,16));
								}
				
				if(!TextUtils.isEmpty(rest_days)){
					tvLoanmonth.setText(rest_days+"天");
				}
				
				tvLoanmoney.setText("￥ "+DecimalUtil.getRMB(obj.getString("loanmoney")));
				tvRepayment.setText(obj.getString("repayment"));
				tvYearrate.setText(yearrate+"％");
				
				// A "ratio" of exactly 100 selects the completed progress drawable; every other
				// value uses the uncompleted one.
				radio = Integer.parseInt(obj.getString("ratio"));
				
				if(radio == 100){
					bar.setProgressDrawable(getResources().getDrawable(R.drawable.self_define_progress_complete));
				}else{
					bar.setProgressDrawable(getResources().getDrawable(R.drawable.self_define_progress_uncomplete));
				}
				bar.setProgress(radio);
				jindu.setText("完成"+radio+"%");
				// For status "1", finish_time must be in "yyyy-MM-dd HH:mm:ss" form or the
				// countdown is not started.
				setTime(obj.getString("loanstatus"),obj.getString("finish_time"));
				
				remainJine.setText(DecimalUtil.getRMB_00(tendermoney)+"元");//剩余金额			
				has_jine.setText(DecimalUtil.getRMB_00(obj.getString("need_amount"))+"元");//已买金额
				zuidi_jine.setText(mintendermoney+"元");//最低借款
				//默认显示借款人信息
				if (radioGroup.getCheckedRadioButtonId() == R.id.invest_detail_tab_loan) {
					borderLayout.removeAllViews();
					borderLayout.addView(getUserInfo());
				} else {
					radioGroup.check(R.id.invest_detail_tab_loan);
				}
			} else {
				ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				String str = data.getString("errormsg");
				if(!TextUtils.isEmpty(str)){
					ToastUtil.show(BondDetailActivity.this.getApplicationContext(), str);
				}
			} catch (JSONException ee) {
				ee.printStackTrace();
				ToastUtil.show(BondDetailActivity.this.getApplicationContext(), "未知错误,操作失败");
			}
			
		}
		// Runs after both the success path and the catch, so the loading overlay is hidden for
		// every response that reaches the callback.
		loading.setVisibility(View.GONE);
		}
	};
	
	//定时刷新时间
	private void setTime(String loanstatus,String time) {
		
		// Status "1" starts a live countdown to finish_time; each other status shows a fixed label
		// and disables submit.
		if(loanstatus.equals("1")){ //loanstatus为标的状态,1为正在融资
			
			stateView.setText("剩余时间");
			final SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				final Date date1 = df.parse(time);
				timeRunnable = new Runnable() {
					@Override
					public void run() {
						try {
							// The current time is formatted and parsed back, which drops
							// milliseconds, so the difference is always a whole number of seconds.
							Date date2 = df.parse(df.format(new Date()));
							long cha = date1.getTime() - date2.getTime();
							timeView.setText(parseTime(cha));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// The runnable reposts the current static timeRunnable every second until
						// onDestroy removes it.
						timeHandler.postDelayed(timeRunnable, 1000);
					}
				};
				timeHandler.post(timeRunnable);
				
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			
		}else{
			stateView.setText("当前状态");
			String temp = "";
			if(loanstatus.equals("2")){
				temp = "已流标";
			}else if(loanstatus.equals("3")){
				temp = "已满标";
			}else if(loanstatus.equals("4")){
				temp = "还款中";
			}else{
				// Any status other than "2", "3" or "4" is shown as "还款完成" (repayment complete).
				temp = "还款完成";
			}
			timeView.setText(temp);
			
			//改变按钮 的颜色
			submit.setBackgroundColor(getResources().getColor(R.color.gray)); 
			// Once disabled, the button is not re-enabled by any code shown, even if a later fetch
			// returns status "1".
			submit.setEnabled(false);
		}
		
		
	}
	private String parseTime(long cha) {
		
		String tempString="";
		// The absolute value is used, so once the deadline has passed the text counts the time
		// since it rather than showing a negative value.
		if(cha<0){
			cha = 0-cha;
		}
		if(cha == 0){   // 项目完成耗时
			tempString="0小时0分0秒";
		}else{
			 //计算出天数
			 long day=0;
			 if( cha/(24*60*60*1000)>0 ){
				  day=cha/(24*60*60*1000);  
			 }
			 //计算小时数
			 long hour=0;
			 if( (cha/(60*60*1000)-day*24)>0 ){
				  hour=cha/(60*60*1000)-day*24;  
			 }
			 //计算分钟数
			 long min=(cha/(60*1000))-day*24*60-hour*60;
			 //计算秒数
			 long s=cha/1000-day*24*60*60-hour*60*60-min*60;
			 
			  // Example: 90,061,000 ms gives day 1, hour 25 − 24 = 1, min 1501 − 1440 − 60 = 1, s
			  // 90061 − 86400 − 3600 − 60 = 1, shown as "1天1小时1分1秒"; the day part is omitted when
			  // it is zero.
			  if(day>0){				  
				  tempString = day+"天"+hour+"小时"+min+"分"+s+"秒";				  
			  }else{				  
				  tempString = hour+"小时"+min+"分"+s+"秒";				  
			  }
		}
		return tempString;
	}

	/**
	 * 接口回调
	 */
	@Override
	public void linster(Intent in) {
		// Both identifiers are replaced from the delivered intent's extras before the data is
		// fetched again.
		sn = in.getExtras().getString("sn");//标的编号
		user_sn = in.getExtras().getString("user_sn");//债权编号
		Log.i(TAG, "sn="+sn+";user_sn="+user_sn);
		dosomething();
	}
	
	/** 处理回调后的逻辑 */
	private void dosomething(){
		if (NetUtils.isNetworkConnected(BondDetailActivity.this)) {
			getInvestDetail();
		}else{
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}
	
	public void calculateHandler(View v){
		if (repayment == null) {
			return;
		}
		// Repayment type "付息还本" selects mode "2" for the popup and any other type selects "1"; the
		// early return keeps this from running before the callback has set repayment.
		String s = repayment.equals("付息还本")?"2":"1";
		popup = new DetailJisuanPopup(BondDetailActivity.this, s, yearrate, sn, "");
		popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}
	
	public void userHandler(View v){
		startActivity(new Intent(this, LoginActivity.class));
	}
	
	@Override
	protected void onDestroy() {
		// Removing the countdown runnable here stops the static handler from updating this
		// activity's views after it is destroyed.
		super.onDestroy();
		//结束时间
		timeHandler.removeCallbacks(timeRunnable);
	}

	public void backHandler(View v){
		this.finish();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Log.i(TAG, "请求吗："+requestCode+";结果吗："+resultCode);
		if(intent != null){
			// A reload happens only when both request code 10 and result code 100 match and a
			// result intent was returned.
			if (requestCode == 10 && resultCode == 100) {
				// These values are read from this activity's launching intent, not from the
				// returned intent, and addAction then attaches the listeners again.
				sn = getIntent().getStringExtra("sn");//标的编号
				user_sn = getIntent().getStringExtra("user_sn");//债权编号
				System.out.println("ssss"+sn+"fffff"+user_sn);
				getInvestDetail();
				addAction();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

}
