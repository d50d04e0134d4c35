/*
 * Shows an animated splash image, then after 3500 ms opens the next screen: the guide on first
 * launch, gesture verification when the gesture switch is on and a gesture is stored, otherwise
 * the main screen. Resume and pause report the "SplashScreen" page to the analytics agent, and
 * pausing finishes the activity.
 */
package com.selvanor.zhifu.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.guide.GuideActivity;
import com.selvanor.zhifu.loan.ui.login.GestureVerifyActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {
	private Handler mHandler = new Handler();
	/**
	 * Set only in onPause; the delayed task checks it so leaving the splash early cancels the
	 * navigation.
	 */
	private boolean isFinished;
	private ImageView mImageSplash;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_load);
		AnalyticsConfig.enableEncrypt(true);
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setDebugMode(true);
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_splash);
		mImageSplash = (ImageView)findViewById(R.id.img_splash);
	    mImageSplash.startAnimation(anim);
	    
	    // Posted once per onCreate on the main thread's queue.
	    new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(!isFinished) {
					if(SharePrefUtil.getIsFirst(SplashActivity.this)) {
						Intent intent = new Intent(SplashActivity.this,GuideActivity.class);
						startActivity(intent);
						// The first-launch flag is cleared only after the guide starts, so every
						// later launch takes the else branch.
						SharePrefUtil.saveIsFirst(SplashActivity.this, false);
						finish();
					} else {
						//判断是否有手势密码，有的话显示手势解锁界面，否则直接显示MainActivity
						boolean isSwitch = SharePrefUtil.getBoolean(SplashActivity.this, "switch", false);
						String gesturePassword = SharePrefUtil.getString(SplashActivity.this, "Gesture", null);
						// Both conditions are needed: with the switch on but no stored gesture
						// (null or empty), the user goes straight to MainActivity.
						if(isSwitch && !TextUtils.isEmpty(gesturePassword)) {
							Intent intent = new Intent(SplashActivity.this,GestureVerifyActivity.class);
							intent.putExtra("action", "splash");
							startActivity(intent);
						} else {
							startActivity(new Intent(SplashActivity.this,MainActivity.class));
						}
						finish();
					}
				}
				
			}

		}, 3500);
	}
	
	private void regToWx() {
		// The api from the factory is kept in the field and then registered under the same APP_ID.
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
		isFinished = true;
		finish();
	}

}
