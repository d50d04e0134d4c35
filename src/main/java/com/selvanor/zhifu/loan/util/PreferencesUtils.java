/*
 * Stores and reads strings in the app's default SharedPreferences, fetching that store anew on
 * each call.
 */
package com.selvanor.zhifu.loan.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的存取（PhotoUtilsBJ 使用）
 */
public class PreferencesUtils {

	public static boolean putString(Context context, String key, String value) {
		// commit writes at once and returns whether the write succeeded.
		return PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key) {
		// Gives null for a key never stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
	}
}
