package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvanor.zhifu.loan.MyApplication;

/**
 * 网络连接判断。
 */
public class NetUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null. This is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // true only when there is an active network and NetworkInfo reports it connected.
        return info != null && info.isConnected();
    }

    /**
     * Same as isConnected, on the application context.
     */
    public static boolean isNetConnected() {
        // Depends on MyApplication.mContext being set before the first call.
        return isConnected(MyApplication.mContext);
    }

    /**
     * Same as isConnected; the name the older screens use.
     */
    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
