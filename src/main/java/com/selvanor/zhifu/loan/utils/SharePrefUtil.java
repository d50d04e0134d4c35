package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。
 * Most values live in the "sp" file, the same file MyApplication and HttpSubscriber read directly;
 * the login token lives apart in "userInfo", which clearUserInfo empties on logout.
 */
public class SharePrefUtil {
    private static final String SP_NAME = "sp";
    private static final String USER_INFO_NAME = "userInfo";
    // 列表上次刷新时间的键前缀
    private static final String LAST_UPDATE_TIME = "last_update_time_";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences userInfo(Context context) {
        return context.getSharedPreferences(USER_INFO_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so a later getString returns its default.
     */
    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    // 用户信息（token）
    public static void saveUserInfoString(Context context, String key, String value) {
        userInfo(context).edit().putString(key, value).apply();
    }

    public static String getUserInfoString(Context context, String key, String defValue) {
        return userInfo(context).getString(key, defValue);
    }

    /**
     * 清除用户信息: empties only the "userInfo" file; the "sp" values stay.
     */
    public static void clearUserInfo(Context context) {
        userInfo(context).edit().clear().apply();
    }

    /**
     * Records now as the last refresh time of the list named by key.
     */
    public static void setLastUpdateTime(Context context, String key) {
        sp(context).edit().putLong(LAST_UPDATE_TIME + key, System.currentTimeMillis()).apply();
    }

    /**
     * 0 when the list was never refreshed.
     */
    public static long getLastUpdateTime(Context context, String key) {
        return sp(context).getLong(LAST_UPDATE_TIME + key, 0);
    }

    // 是否第一次启动，默认是
    public static void saveIsFirst(Context context, boolean isFirst) {
        sp(context).edit().putBoolean("isFirst", isFirst).apply();
    }

    public static boolean getIsFirst(Context context) {
        return sp(context).getBoolean("isFirst", true);
    }

    // 新版本 APK 是否已下载完毕
    public static void saveIsDown(Context context, boolean isDown) {
        sp(context).edit().putBoolean("isDown", isDown).apply();
    }

    public static boolean isDown(Context context) {
        return sp(context).getBoolean("isDown", false);
    }

    // APK 文件总大小
    public static void saveApkSize(Context context, int size) {
        sp(context).edit().putInt("apkSize", size).apply();
    }

    public static int getApkSize(Context context) {
        return sp(context).getInt("apkSize", 0);
    }

    // APK 已下载的长度（断点续传位置）
    public static void saveApkMark(Context context, int mark) {
        sp(context).edit().putInt("apkMark", mark).apply();
    }

    public static int getApkMark(Context context) {
        return sp(context).getInt("apkMark", 0);
    }
}
