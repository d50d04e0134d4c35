/*
 * Builds the home screen shown as a tab inside MainActivity: a pull-to-refresh list whose header
 * holds a banner carousel, an invested-amount figure and a register/account shortcut. onCreate
 * builds the views, then initHome posts an "init" request. The initback callback clears the shared
 * lists when isclearList is set, then parses the reserved loan, ongoing loans, user loans and
 * banners into one HomeInfo that the adapter renders. The same response decides whether a
 * forced-update dialog appears or stale download state and the cached APK are cleared.
 * Pull-to-refresh and the adapter's complete callback both re-run initHome, and onResume relabels
 * the header from the login state held in MyApplication.
 */
package com.selvanor.zhifu.loan.famouscarloan.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.ActivityInterface;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.ui.login.RegisterActivity;
import com.selvanor.zhifu.loan.adapter.HomeAdapter;
import com.selvanor.zhifu.loan.dialog.ShowDialog;
import com.selvanor.zhifu.loan.entity.CarInfo;
import com.selvanor.zhifu.loan.entity.HomeInfo;
import com.selvanor.zhifu.loan.ui.more.setting.NameVerifyActivity;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.abviewpager.AbSlidingPlayView;
import com.selvanor.zhifu.loan.view.xlistview.XListView;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must run with a MainActivity as its parent, because initData casts getParent() and the login,
 * register and update actions switch that parent's tabs by index.
 */
public class HomeActivity extends Activity implements ActivityInterface,XListView.IXListViewListener, HomeAdapter.INewInvestListener{
	private static final String TAG = "首页";

	private ArrayList<CarInfo> carlists = new ArrayList<>(); // 标列表信息  

	/**
	 * A single instance reused across refreshes: parseNewCar overwrites its fields and appends it
	 * again to carlists after the callback has cleared that list.
	 */
	private CarInfo mNewCar = new CarInfo();
	private ArrayList<CarInfo> carBondLists = new ArrayList<>(); // 债权标列表信息  

	private HomeAdapter adapter;
	private ArrayList<HomeInfo> homelists = new ArrayList<>(); // 首页信息  

	/**
	 * Starts true so the first response clears, and the callback sets it false after clearing;
	 * only onRefresh sets it back to true, so a reload from complete() appends to the existing
	 * lists.
	 */
	private boolean isclearList = true;  	//是否清空数据
	private XListView xlistview;					/** 首页 上拉下拉刷新列表 */

	private View mView;
	private MainActivity parentActivity;
	private FinalBitmap fb;
	private AbSlidingPlayView slidingPlayView; // 广告轮播视图  

	private int width = 0;
	private int height = 0;
	private ShowDialog mShowDialog;

	private TextView totalLend = null; // 已投资总额（元） 
	private TextView loginView = null; // 登陆
	private ImageView regImg = null; //注册图标 

	private TextView guidView = null; //快速注册/账户中心

	/**
	 * Holds banner link targets in the same order as the images added to slidingPlayView, so a
	 * carousel position indexes straight into it; it is cleared together with the carousel views.
	 */
	private ArrayList<String> href = new ArrayList<>(); // 方便调用地址id 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in mView so findView can look up the list inside the same inflated tree.
		mView = getLayoutInflater().inflate(R.layout.activity_home, null);
		setContentView(mView);
		MyApplication.getInstance().addActivity(this);
		AnalyticsConfig.enableEncrypt(true);
		// findView must run before initHome, since both the offline branch and the callback use
		// xlistview, adapter and slidingPlayView.
		findView();
		initData();
		addAction();
		//请求首页信息
		initHome();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// An empty token means logged out; when logged in, an empty realname or the literal text
		// "null" counts as not yet name-verified.
		if(TextUtils.isEmpty(MyApplication.token)){//未登录
			loginView.setText("登录");
			regImg.setVisibility(View.VISIBLE);
			guidView.setText("快速注册");
		}else{//已登录
			if(!TextUtils.isEmpty(MyApplication.realname)&&!"null".equals(MyApplication.realname)){//已实名认证
				loginView.setText("您好，"+MyApplication.realname);
			}else{//未实名认证
				loginView.setText("您好，请实名认证");
			}
			regImg.setVisibility(View.GONE);
			guidView.setText("进入帐户中心");
		}
	}
	
	@Override
	public void findView() {
		loginView = (TextView) findViewById(R.id.home_login);
		//初始化业务类
		fb = FinalBitmap.create(getApplicationContext());
		@SuppressWarnings("unused")
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// 加载页头部“添加标页面”
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent and attached later through addHeaderView, so the carousel and
		// totals scroll with the list.
		View home_headview = inflater.inflate(R.layout.home_headview, null);
		totalLend = (TextView) home_headview
				.findViewById(R.id.home_headview_touzi);
		LinearLayout reg = (LinearLayout) home_headview.findViewById(R.id.home_headview_reg);
		regImg = (ImageView) home_headview.findViewById(R.id.home_headview_reg_img);
		guidView = (TextView) home_headview.findViewById(R.id.home_headview_guid);
		reg.setOnClickListener(new MyClickListener());
		slidingPlayView = (AbSlidingPlayView) home_headview
				.findViewById(R.id.slidingPlayView);
		slidingPlayView.setNavHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		// 获取屏幕信息
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		width = outMetrics.widthPixels;
		height = outMetrics.heightPixels;
		int screenDivisor = 1;
		if (Tools.getScreenWidth(HomeActivity.this) > 800) {
			screenDivisor = Tools.getScreenWidth(HomeActivity.this) / 800; // 等比例计算屏幕尺寸  
		}
		// The banner keeps a 15:7 ratio to the screen width; for example, 1080 px wide gives
		// (int)(1080 * 7 / 15) = 504 px high.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
				(int) (width * 7.0F / 15.0F));
		slidingPlayView.setLayoutParams(lp); // 设置广告图片的宽高关系  
		xlistview = (XListView) mView.findViewById(R.id.xlistview);
		xlistview.setXListViewListener(this);
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		// The last refresh time is persisted under the key "home", restored here and rewritten by
		// initback after each response.
		long lastRefTime = SharePrefUtil.getLastUpdateTime(getApplicationContext(), "home"); 
		xlistview.setLastRefreshTime(lastRefTime); 
		xlistview.addHeaderView(home_headview);
		// The adapter is given homelists itself, so adding to or clearing that list followed by
		// notifyDataSetChanged updates the screen.
		adapter = new HomeAdapter(this, homelists);
		adapter.setListener(this);
		xlistview.setAdapter(adapter);
	}

	@Override
	public void initData() {
		// getParent() is null when the activity is not embedded, and later showFragment calls
		// depend on this cast.
		parentActivity = (MainActivity) getParent();
	}

	@Override
	public void addAction() {
	}

	// 请求网络获取数据
	private void initHome() {
		// When offline, the refresh indicator is stopped so a pull-to-refresh does not stay
		// spinning.
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<>();
			params.put("version", "2.3.7");
			params.put("device_os", Build.VERSION.RELEASE);
			// Screen size is sent from MyApplication's fields, not from the width and height
			// measured in findView.
			params.put("device_width", MyApplication.width + "");
			params.put("device_height", MyApplication.height + "");
			ServiceClient.call("init", params, initback);
		} else {
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
			xlistview.stopRefresh();
		}
	}

	// 网络回调
	final ServiceClient.Callback initback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject ret) {
			Log.i(TAG,ret.toString());
			// The indicator is stopped and the timestamp saved before errorcode is checked, so
			// even a failed response ends the refresh.
			xlistview.stopRefresh();
			long lastTime = System.currentTimeMillis();
			xlistview.setLastRefreshTime(lastTime);
			SharePrefUtil.setLastUpdateTime(getApplicationContext(), "home");
			// 刷新时先清空列表数据
			if (isclearList) {
				href.clear();
				homelists.clear();
				carlists.clear();
				carBondLists.clear();
				adapter.notifyDataSetChanged();
				isclearList = false;
				slidingPlayView.stopPlay();
				slidingPlayView.removeAllViews();
			}
			try {
				// A missing errorcode throws to the outer catch; a non-zero code does nothing
				// further, leaving the lists as cleared above.
				int result = ret.getInt("errorcode");
				if (result == 0) {
					HomeInfo info = new HomeInfo();
					JSONObject json = ret.getJSONObject("dataresult");
					// The whole dataresult object is cached as text under the key "update".
					SharePrefUtil.saveString(HomeActivity.this, "update", json.toString());
					//解析预约标
					if (!json.getString("new_loan").equals("null")) {
						try {
							JSONObject newCar = json.getJSONObject("new_loan");
							Log.i("HY",newCar.toString());
							parseNewCar(newCar);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					//解析借款标信息
					try{
						JSONArray carArray = json.getJSONArray("going_loan");
						parseCarArray(carArray);
					}catch(Exception e){
						e.printStackTrace();
					}
					//解析债权标
					try{
						JSONArray carBondArray = json.getJSONArray("user_loan");
						parseCarBondArray(carBondArray);
					}catch(Exception e){
						e.printStackTrace();
					}
					// 解析广告数据 
					JSONArray adArray = json.getJSONArray("banners");
					initViewPager(adArray);
					// 设置数据放到HomeInfo对象里保存后，页面跟着数据传来的进行改变  
					info.setCarlists(carlists);
					info.setCarBondLists(carBondLists);
					// Both totals are stored, but only current_lend is shown in the header,
					// formatted through DecimalUtil.getRMB.
					info.setTotal_lend(json.getString("total_lend"));
					info.setCurrent_lend(json.getString("current_lend"));
					totalLend.setText(DecimalUtil.getRMB(info.getCurrent_lend()));
					info.setVersion_client(json.getString("version_client"));
					info.setVersion_currect(json
							.getString("version_currect"));
					info.setUpdate_desc(json.getString("update_desc"));
					info.setUpdate_force(json.getString("update_force"));
					info.setTotal_rate(json.getString("total_rate"));
					JSONObject jsonObj = json
							.getJSONObject("lasted_version_url");
					String androidUrl = jsonObj.getString("ANDROID");
					info.setAndroidUrl(androidUrl);
					
					// Because homelists is cleared on each clearing refresh, after one it holds
					// exactly one HomeInfo.
					homelists.add(info);
					//刷新数据
					adapter.notifyDataSetChanged();
					MyApplication.versioncode = info.getUpdate_force();
					SharePrefUtil.saveString(HomeActivity.this, "versioncode",
							MyApplication.versioncode);
					// "1" shows the update dialog, unless the activity is finishing and can no
					// longer host a window; any other value resets the saved download mark, size
					// and done flag and deletes a leftover zhifu_360.apk so a later update starts
					// fresh.
					if (info.getUpdate_force().equals("1")) {
						if (!isFinishing())
							showBoundDialog();
					} else {
						SharePrefUtil.saveApkMark(
								getApplicationContext(), 0);
						SharePrefUtil.saveApkSize(
								getApplicationContext(), 0);
						SharePrefUtil.saveIsDown(
								getApplicationContext(), false);
						File file = new File(MyApplication.getInstance()
								.getAppDir(), "zhifu_360.apk");
						if (file.exists()) {
							file.delete();
						}
					}
				}
			} catch (JSONException e2) {
				// Reached on any JSONException above; the server's errormsg is shown if present,
				// otherwise a fixed message.
				try {
					String str = ret.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
				} catch (JSONException e1) {
					e1.printStackTrace();
					ToastUtil.show(getApplicationContext(), "获取签到信息失败");
				}
			}
		}

	};

	/**
	 * 定义一个方法解析预约标
	 * @param newCar
	 */
	protected void parseNewCar(JSONObject newCar) {
		// Flags the entry as the reserved loan for the adapter, formats loanmoney through getRMB
		// and reads remaintime only when present. A missing key throws before the add, leaving the
		// reservation out of the list although mNewCar's earlier fields are already overwritten.
		try {
			mNewCar.setNewCar(true);
			mNewCar.setLoan_type(newCar.getString("loan_type"));
			mNewCar.setCateid(newCar.getString("cateid"));
			mNewCar.setLoanday(newCar.getString("loanday"));
			mNewCar.setTendermoney(newCar.getString("tendermoney"));
			mNewCar.setLoansn(newCar.getString("loansn"));
			mNewCar.setYearrate(newCar.getString("yearrate"));
			mNewCar.setCate_logo(newCar.getString("cate_logo"));
			mNewCar.setRepayment(newCar.getString("repayment"));
			mNewCar.setLoanstatus(newCar.getString("loanstatus"));
			mNewCar.setLoanmoney(DecimalUtil.getRMB(newCar.getString("loanmoney")));
			mNewCar.setLoanmonth(newCar.getString("loanmonth"));
			mNewCar.setTitle(newCar.getString("title"));
			mNewCar.setRatio(newCar.getString("ratio"));
			mNewCar.setPath(newCar.getString("slt_path"));
			mNewCar.setId(newCar.getString("id"));
			mNewCar.setType(newCar.getString("type"));
			mNewCar.setMsg(newCar.getString("msg"));
			if (newCar.has("remaintime")) {
				mNewCar.setRemaintime(newCar.getInt("remaintime"));
			}
			carlists.add(mNewCar); // 添加到借款标的信息列表 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析借款标
	 * @param carArray
	 */
	public void parseCarArray(JSONArray carArray){
			try {
				// One try wraps the whole loop, so a bad element stops parsing there while the
				// entries already added stay in carlists.
				for (int i = 0, j = carArray.length(); i < j; i++) { // 逐个标解析
					CarInfo info = new CarInfo();
					JSONObject obj = carArray.getJSONObject(i);
					info.setLoan_type(obj.getString("loan_type"));
					info.setCateid(obj.getString("cateid"));
					info.setLoanday(obj.getString("loanday"));
					info.setTendermoney(obj.getString("tendermoney"));
					info.setLoansn(obj.getString("loansn"));
					info.setYearrate(obj.getString("yearrate"));
					info.setCate_logo(obj.getString("cate_logo"));
					info.setRepayment(obj.getString("repayment"));
					info.setLoanstatus(obj.getString("loanstatus"));
					// Stored unformatted here, unlike the reserved loan and the user loans, which
					// pass loanmoney through DecimalUtil.getRMB.
					info.setLoanmoney(obj.getString("loanmoney"));
					info.setLoanmonth(obj.getString("loanmonth"));
					info.setTitle(obj.getString("title"));
					info.setRatio(obj.getString("ratio"));
					info.setPath(obj.getString("slt_path"));
					info.setId(obj.getString("id"));
					info.setType(obj.getString("type"));
					info.setMsg(obj.getString("msg"));
					carlists.add(info); // 添加到借款标的信息列表 
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	/**
	 * 定义一个方法解析债权标
	 * @param carBondArray
	 */
	private void parseCarBondArray(JSONArray carBondArray) {
		try {
			// Same pattern as parseCarArray, but these entries carry user_loansn, password,
			// rest_days and overflow_money instead of loanday, id, type and msg.
			for (int i = 0, j = carBondArray.length(); i < j; i++) { // 逐个标解析
				CarInfo info = new CarInfo();
				JSONObject obj = carBondArray.getJSONObject(i);
				info.setLoan_type(obj.getString("loan_type"));
				info.setCateid(obj.getString("cateid"));
				info.setLoansn(obj.getString("loansn"));
				info.setUser_loansn(obj.getString("user_loansn"));
				info.setTendermoney(obj.getString("tendermoney"));
				info.setYearrate(obj.getString("yearrate"));
				info.setCate_logo(obj.getString("cate_logo"));
				info.setRepayment(obj.getString("repayment"));
				info.setLoanstatus(obj.getString("loanstatus"));
				info.setLoanmoney(DecimalUtil.getRMB(obj.getString("loanmoney")));
				info.setLoanmonth(obj.getString("loanmonth"));
				info.setTitle(obj.getString("title"));
				info.setRatio(obj.getString("ratio"));
				info.setPath(obj.getString("slt_path"));
				info.setPassword(obj.getString("password"));
				info.setRest_days(obj.getString("rest_days"));
				info.setOverflow_money(obj.getString("overflow_money"));
				carBondLists.add(info); // 添加到债权标的信息列表 
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 加载轮播图 
	@SuppressWarnings("deprecation") 
	public void initViewPager(JSONArray adArray) {
		LayoutInflater inflater = LayoutInflater.from(this);
		String url = null;
		try {
			for (int i = 0, j = adArray.length(); i < j; i++) { // 循环广告图  
				JSONObject jo = adArray.getJSONObject(i);
				// href is appended before its image is added, so if reading this element throws,
				// neither list grows and their indexes stay matched.
				url = jo.getString("image");
				href.add(jo.getString("href"));
				ImageView image = (ImageView) inflater.inflate(
						R.layout.item_home_img, null);
				// FinalBitmap loads the image into the view asynchronously, so the carousel can
				// start before the pictures arrive.
				fb.display(image, url);
				slidingPlayView.addView(image);
			}
			// Playback starts once all images are added, including when the array is empty.
			slidingPlayView.startPlay();
			slidingPlayView
					.setOnItemClickListener(new AbSlidingPlayView.AbOnItemClickListener() {
						@Override
						public void onClick(int position) {
							// A banner with an empty link does nothing when tapped.
							if (href == null || href.get(position).isEmpty()) {
								return;
							}
							if (TextUtils.isEmpty(MyApplication.token)) { // 未登录 
								String tiger = "||android";
								String base64 = Base64.encodeToString(
										tiger.getBytes(), Base64.DEFAULT);
								String url = "http://" + href.get(position)
										+ "?parameters=" + base64;
								Intent intent = new Intent();
								intent.setClass(HomeActivity.this,
										HomeBannerWebActivity.class);
								intent.putExtra("url", url);
								startActivity(intent);
							} else { // 已登录 
								String tiger = MyApplication.username + "|"
										+ MyApplication.password + "|android";
								String base64 = Base64.encodeToString(
										tiger.getBytes(), Base64.DEFAULT);
								String url = "http://" + href.get(position)
										+ "?parameters=" + base64;
								Intent intent = new Intent();
								intent.setClass(HomeActivity.this,
										HomeBannerWebActivity.class);
								intent.putExtra("url", url);
								intent.putExtra("state", "2");
								startActivity(intent);
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 下拉刷新 
	@Override
	public void onRefresh() {
		// Sets the flag so the next response replaces the lists instead of appending to them.
		isclearList = true;
		initHome();
	}

	/**
	 * Left empty because findView disables pull-to-load.
	 */
	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the addActivity call in onCreate so MyApplication stops tracking this instance.
		MyApplication.getInstance().remove(this);
	}

	/**
	 * Logged out opens the login screen; logged in goes to tab 2 of the parent when name-verified,
	 * or to name verification otherwise, using the same realname rule as onResume.
	 */
	public void loginHandler(View v) {
		if(TextUtils.isEmpty(MyApplication.token)){
			startActivity(new Intent(this,LoginActivity.class));
		}else{//已经登录跳转到 账户中心
			if(!TextUtils.isEmpty(MyApplication.realname)&&!"null".equals(MyApplication.realname)){//已实名认证进入账户中心
				parentActivity.showFragment(2); // 进入我的 
			}else{//未实名认证进入实名认证界面
				startActivity(new Intent(this, NameVerifyActivity.class));
			}
		}
	}
	
	/**
	 * Handles the member_login response: stores username, token and realname in MyApplication,
	 * saves realName to preferences and updates the header label; here only an empty realname
	 * counts as unverified.
	 */
	ServiceClient.Callback callback = new ServiceClient.Callback() {
		@Override
		public void callback(JSONObject data) {
			try {
				int result = data.getInt("errorcode");
				if (result == 0) {
					JSONObject obj = (JSONObject) data.get("dataresult");
					if (!TextUtils.isEmpty(obj.toString())) {
						// 设置是否登录保存为true
						MyApplication.isLogin = true;

						MyApplication.username = obj.getString("username");// 从服务器返回的用户名 
						MyApplication.token = obj.getString("_token_");// 用户身份的标示
						MyApplication.realname = obj.getString("realname");// 用户的真实名字
						SharePrefUtil.saveString(HomeActivity.this, "realName",
								MyApplication.realname);
						if(TextUtils.isEmpty(MyApplication.realname)){
							loginView.setText("您好，请实名认证");
						}else{
							loginView.setText("您好，" + MyApplication.realname);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					String str = data.getString("errormsg");
					ToastUtil.show(getApplicationContext(), str);
				} catch (JSONException e1) {
					e1.printStackTrace();
					ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
				}
			}
		}
	};
	/**
	 * Posts the username and password held in MyApplication to member_login; the reply goes to
	 * callback above.
	 */
	public void requestLogin(){
		if (NetUtils.isNetworkConnected(this)) {
			Map<String, Object> params = new HashMap<>();
			params.put("username", MyApplication.username);
			params.put("password", MyApplication.password);
			ServiceClient.call("member_login", params, callback);
		} else {
			ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
		}
	}

	/**
	 * 
	 * 显示对话框 
	 * 
	 */
	private void showBoundDialog() {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.exit_dialog, null);
		// The dialog is shown before its window content is replaced, because an AlertDialog
		// installs its own layout on show and would overwrite content set earlier.
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(layout);
		// Integer division happens first; on a 1080 x 1920 screen the dialog is 1080 / 6 * 5 = 900
		// px wide and 1920 / 7 * 2 = 548 px high.
		dialog.getWindow().setLayout(width / 6 * 5, height / 7 * 2);
		// Not cancelable, so only the two buttons close it.
		dialog.setCancelable(false);
		TextView title = (TextView) layout.findViewById(R.id.exit_dialog);
		title.setText("提示");

		TextView msgTextView = (TextView) layout
				.findViewById(R.id.dialog_message);
		msgTextView.setText("新版本提示");

		Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);
		btnOK.setText("立即更新");
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If a download is flagged complete but the file is gone, the saved state is reset
				// and tab 3 is opened with status START to fetch it again; otherwise the file is
				// installed.
				if (SharePrefUtil.isDown(getApplicationContext())) { // APK下载完毕   
					File file = new File(MyApplication.getInstance().getAppDir(),
							"zhifu_360.apk");
					if (!file.exists()) {
						SharePrefUtil.saveApkMark(
								getApplicationContext(), 0);
						SharePrefUtil.saveApkSize(
								getApplicationContext(), 0);
						SharePrefUtil.saveIsDown(
								getApplicationContext(), false);
						MyApplication.loadStatus = MyApplication.LoadStatus.START;
						MyApplication.update = "1";
						parentActivity.showFragment(3);
					} else {
						installApk();
					}
				} else {
					// When not yet downloaded, START and LOADING just open tab 3 with update "1",
					// PAUSE is first reset to START, and any other status only closes the dialog.
					switch (MyApplication.loadStatus) {
					case START:
						MyApplication.update = "1";
						parentActivity.showFragment(3);
						break;
					case LOADING:
						MyApplication.update = "1";
						parentActivity.showFragment(3);
						break;
					case PAUSE:
						MyApplication.loadStatus = MyApplication.LoadStatus.START;
						MyApplication.update = "1";
						parentActivity.showFragment(3);
						break;
					default:
						break;
					}
				}
				dialog.dismiss();
			}
		});

		Button btnNo = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
		btnNo.setText("取消");
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling marks update as "2" and closes the dialog without touching download
				// state.
				MyApplication.update = "2";
				dialog.dismiss();
			}
		});
	}

	/**
	 * 
	 * 安装apk 
	 * 
	 */
	protected void installApk() {
		File apkfile = new File(MyApplication.getInstance().getAppDir(),
				"zhifu_360.apk");
		// Does nothing if the APK is missing; otherwise it asks the system package installer to
		// open it and clears MyApplication.update.
		if (apkfile.exists()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");
			startActivityForResult(intent, 0);
			MyApplication.update = "";
		}
	}

	/**
	 * Called through HomeAdapter.INewInvestListener; it reloads without setting isclearList, so
	 * the response is added to the current lists.
	 */
	@Override
	public void complete() {
		initHome();
	}
	/**
	 * Attached only to the header's register area: logged out opens RegisterActivity, logged in
	 * switches the parent to tab 2.
	 */
	private class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.home_headview_reg:
				if(TextUtils.isEmpty(MyApplication.token)){ 
					startActivity(new Intent(HomeActivity.this, RegisterActivity.class));
				}else{
					parentActivity.showFragment(2); // 进入我的 
				}
				break;
			default:
				break;
			}
		}

	}

}
