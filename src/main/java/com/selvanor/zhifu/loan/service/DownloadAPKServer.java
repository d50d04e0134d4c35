/*
 * A service that starts a download task on a new thread when created and broadcasts ACTION intents
 * carrying a code (OK or FAIL) and an int message. At 100 it records completion in shared prefs
 * and the application's static status. It then opens the installer only when the downloaded APK
 * matches this app's package name and signatures. If destroyed before completion, it broadcasts -1
 * and sets the status to PAUSE. The task lives in a static field.
 */
package com.selvanor.zhifu.loan.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.download.DownListener;
import com.selvanor.zhifu.loan.download.DownTask;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;

import java.io.File;
import java.util.Arrays;

public class DownloadAPKServer extends Service {
	public static final String CONTEXT = "context";

	public static final String SEND_CODE = "code";

	public static final String SEND_MSG = "msg";

	public static final String OK = "normal";

	public static final String FAIL = "fail";

	public static final String ACTION = "downloadAPK";

	private static DownTask mDownAPK;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i("下载服务", "onCreate");
		mDownAPK = new DownTask(getApplicationContext(), new DownListener() {

			@Override
			public void setProgress(int value) {
				Intent i = new Intent(ACTION);
				i.putExtra(SEND_CODE, OK);
				i.putExtra(SEND_MSG, value);
				sendBroadcast(i);
				// The value 100 marks completion. The status is set before stopSelf, so onDestroy
				// sees COMPLETE and skips the pause broadcast.
				if (value == 100) {
					SharePrefUtil.saveIsDown(getApplicationContext(), true);
					MyApplication.loadStatus= MyApplication.LoadStatus.COMPLETE;
					MyApplication.strUpdate = "";
					// 下载完成，安装并退出服务
					installApk();
					stopSelf();
				}
			}

			@Override
			public void fail() {
				Intent i = new Intent(ACTION);
				i.putExtra(SEND_CODE, FAIL);
				// Receivers tell a failure apart by the FAIL code, since the message is only 0.
				i.putExtra(SEND_MSG, 0);
				sendBroadcast(i);
				stopSelf();
			}
		});
		new Thread(mDownAPK).start();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i("下载服务", "onDestroy");
		if (MyApplication.loadStatus != MyApplication.LoadStatus.COMPLETE) {
			// 广播暂停
			Intent intent1 = new Intent(DownloadAPKServer.ACTION);
			intent1.putExtra(SEND_CODE, OK);
			// A -1 under the OK code means paused, which keeps it apart from progress values.
			intent1.putExtra(SEND_MSG, -1);
			sendBroadcast(intent1);
			MyApplication.loadStatus = MyApplication.LoadStatus.PAUSE;
		}
		mDownAPK.setPause(true);
		stopSelf();
		super.onDestroy();
	}

	protected void installApk() {
		// 获取目标apk的安装路径
		File apkfile = new File(MyApplication.getInstance().getAppDir(),
				"zhifu_360.apk");
		// If the file is missing or fails the check, no installer opens and nothing is broadcast.
		if (apkfile.exists() && isSignedAsThisApp(apkfile)) {
		    MyApplication.strUpdate = "";
			// 安装新的应用
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");
			startActivity(intent);
			stopSelf();
		}

	}

	/**
	 * Returns true only when both package names are equal and the signature arrays are equal
	 * element by element. A null archive, null or empty archive signatures, or a lookup failure
	 * all give false.
	 */
	private boolean isSignedAsThisApp(File apkfile) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(),
					PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0 || installed.signatures == null) {
				return false;
			}
			return getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
