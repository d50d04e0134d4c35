/*
 * Shows one vehicle's details for the record named by the "sn" intent extra. onCreate binds nine
 * text fields and a picture grid, then sends a "loan_detail" request with page_type "carinfo". The
 * callback writes the car fields into the text views and parses the "material" groups into
 * pirLists. It then posts a message, and the handler flattens those groups into temporaryLists,
 * the list the grid adapter was built on. Tapping a grid cell opens BigImageAc with that picture's
 * full-size url and its group name.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.adapter.GirdAdapter;
import com.selvanor.zhifu.loan.entity.CarPictureInfo;
import com.selvanor.zhifu.loan.entity.PictureInfo;
import com.selvanor.zhifu.loan.entity.TemporaryInfo;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailAc extends Activity implements OnClickListener{
	
	private TextView car1,car2,car3,car4,car5,car6,car7,car8,car9;
	private GridView gridview;
	private GirdAdapter adapter;
	private String sn;
	/**
	 * Parsed picture groups, one per "material" entry; the callback appends to it and nothing
	 * clears it.
	 */
	private ArrayList<CarPictureInfo> pirLists=new ArrayList<CarPictureInfo>();
	/**
	 * Flat list shared by reference with GirdAdapter, so grid positions index straight into it.
	 */
	private ArrayList<TemporaryInfo> temporaryLists=new ArrayList<TemporaryInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because requesting a window feature after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_detail);
		initView();
		getCarDetail();
	}		
	public void initView(){

		// Read here because getCarDetail, called right after initView, sends it as the "sn"
		// parameter.
		sn=getIntent().getStringExtra("sn");
		TextView tvTitle=(TextView) this.findViewById(R.id.main_header_tv_text);
		tvTitle.setText("车辆信息");
		ImageView ivLeft=(ImageView) this.findViewById(R.id.main_header_iv_left);
		ivLeft.setOnClickListener(this);
		ImageView tvRight=(ImageView) this.findViewById(R.id.main_header_iv_right);
		tvRight.setVisibility(View.GONE);
		car1=(TextView) this.findViewById(R.id.car1);
		car2=(TextView) this.findViewById(R.id.car2);
		car3=(TextView) this.findViewById(R.id.car3);
		car4=(TextView) this.findViewById(R.id.car4);
		car5=(TextView) this.findViewById(R.id.car5);
		car6=(TextView) this.findViewById(R.id.car6);
		car7=(TextView) this.findViewById(R.id.car7);
		car8=(TextView) this.findViewById(R.id.car8);
		car9=(TextView) this.findViewById(R.id.car9);
		FinalBitmap fb = FinalBitmap.create(this);
		gridview=(GridView) this.findViewById(R.id.girdview);
		// The adapter keeps this same list object, so handleMessage only needs to append and
		// notify instead of building a new adapter.
		adapter=new GirdAdapter(this,temporaryLists,fb);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	   // The position maps directly to this list, which matches the flattened order
	        	   // built in handleMessage.
	        	   TemporaryInfo temporaryInfo=temporaryLists.get(position);
	        	   Intent intent=new Intent(CarDetailAc.this,BigImageAc.class);
	        	   intent.putExtra("url", temporaryInfo.getUrl());
	        	   intent.putExtra("name", temporaryInfo.getName());
					startActivity(intent);
	           }  
	   	});
	}
	
		/**
		 * Created as a field on the main thread, so it handles messages on the main looper. For
		 * example, groups with 3 and 2 pictures become 5 entries, and the first three carry the
		 * first group's name.
		 */
		private Handler handler=new Handler(){
			public void handleMessage(Message msg) {
				int j=pirLists.size();
				for (int i=0;i<j;i++) {
					CarPictureInfo carPictureInfo=pirLists.get(i);
					ArrayList<PictureInfo> picList=carPictureInfo.getPicLists();
					int m=picList.size();
					for (int n=0;n<m;n++) {
						TemporaryInfo info=new TemporaryInfo();
						info.setUrl(picList.get(n).getPath());
						info.setSmallUrl(picList.get(n).getSmallpath());
						info.setName(carPictureInfo.getName());
						temporaryLists.add(info);
					}
				}
				adapter.notifyDataSetChanged();
				
			};
		};

	
	private void getCarDetail() {

		boolean isNet = NetUtils.isNetworkConnected(CarDetailAc.this);
		if (isNet) {			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sn", sn);
			params.put("page_type", "carinfo");
			ServiceClient.call("loan_detail", params, qian_detail);
		} else {
			ToastUtil.show(this.getApplicationContext(), "获取数据失败，请检查网络状态");			
		}
	}
	/**
	 * On errorcode 0, the text fields are set before the material array is read. A missing key
	 * then throws JSONException after the text is already shown, leaving the grid empty and
	 * sending control to the catch block.
	 */
	ServiceClient.Callback qian_detail = new ServiceClient.Callback() {
				
				@Override
				public void callback(JSONObject data) {
					try {
						// If the "errorcode" key is absent, this throws, which also leads to the
						// errormsg fallback below.
						int i = data.getInt("errorcode");
						if (i == 0) {
							JSONObject jsonObject=data.getJSONObject("dataresult");
							JSONObject obj=jsonObject.getJSONObject("carinfo");
							car1.setText(obj.getString("brand"));
							car2.setText(obj.getString("name"));
							car3.setText(obj.getString("course"));
							car4.setText(obj.getString("year"));
							car5.setText(obj.getString("price"));
							car6.setText(obj.getString("newcar_price"));
							car7.setText(obj.getString("change"));
							car8.setText(obj.getString("fix"));
							car9.setText(obj.getString("accident"));
							JSONArray array=jsonObject.getJSONArray("material");
							int j=array.length();
							for (int j2=0;j2<j;j2++) {
								ArrayList<PictureInfo> lists=new ArrayList<PictureInfo>();
								CarPictureInfo info=new CarPictureInfo();
								JSONObject jb=array.getJSONObject(j2);
								info.setName(jb.getString("code_name"));
								info.setCode(jb.getString("code"));
								JSONArray list=jb.getJSONArray("list");
								int l=list.length();
								for (int k=0;k<l;k++) {
									PictureInfo pInfo=new PictureInfo();
									JSONObject jobj=list.getJSONObject(k);
									pInfo.setPath(jobj.getString("path"));
									pInfo.setSmallpath(jobj.getString("smallpath"));
									pInfo.setTitle(jobj.getString("title"));
									lists.add(pInfo);
								}
								info.setPicLists(lists);
								pirLists.add(info);
							}
							// Hands the flattening and grid refresh to the handler once parsing
							// has finished.
							handler.sendEmptyMessage(0);
							// Returning here skips the error toast below; a nonzero errorcode with
							// no exception shows the server's errormsg instead.
							return;
						}
						ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
					} catch (Exception e) {
						e.printStackTrace();
						// Uses the server's errormsg if the payload has one; otherwise a second
						// JSONException leads to the generic failure toast.
						try {
							String str=data.getString("errormsg");								
							ToastUtil.show(getApplicationContext(), str);
						} catch (JSONException ee) {
							ee.printStackTrace();
							ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
						}							
					}

				}
			};


	@Override
	public void onClick(View v) {
		// Only the header's back icon is handled here; any other clicked view falls through to the
		// default case.
		switch (v.getId()) {
		case R.id.main_header_iv_left:
			this.finish();
			break;
		default:
			break;
		}
	}
	public void onResume() {
		super.onResume();
		// Analytics page tracking is paired across the lifecycle: it starts on resume and ends on
		// pause, under the page name "SplashScreen".
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
}
