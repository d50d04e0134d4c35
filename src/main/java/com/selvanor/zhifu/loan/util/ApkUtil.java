/*
 * Reports whether a package is installed by asking PackageManager for its application info. A
 * NameNotFoundException means it is not installed. The two constants are package names to pass as
 * apkName.
 */
package com.selvanor.zhifu.loan.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtil {
	
	public static final String WEIXIN_APK = "com.tencent.mm";
	public static final String QQ_APK = "com.tencent.mobileqq";
	
	public static final boolean isApkInstalled(Context context,String apkName) {
    	boolean isINstalled = true;
		try {
			PackageManager pm = context.getPackageManager();
			// This flag also matches packages that were uninstalled with their data kept, so those
			// count as installed.
			pm.getApplicationInfo(apkName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			isINstalled = false;
		}
    	return isINstalled;
    }
	
}
