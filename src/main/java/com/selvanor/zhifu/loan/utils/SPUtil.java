package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Named user values kept in the "sp" preferences file, the file that SharePrefUtil.saveString,
 * MyApplication and HttpSubscriber (which blanks "phone" and "token" on logout) also use.
 */
public class SPUtil {
    private static final String SP_NAME = "sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    // 手机号
    public static void savePhone(Context context, String phone) {
        save(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        return sp(context).getString("phone", "");
    }

    // 用户名，也是请求里的 UserId
    public static void saveUserName(Context context, String userName) {
        save(context, "userName", userName);
    }

    public static String getUserName(Context context) {
        return sp(context).getString("userName", "");
    }

    public static void saveToken(Context context, String token) {
        save(context, "token", token);
    }

    public static void saveAvatar(Context context, String avatar) {
        save(context, "avatar", avatar);
    }

    // 可用余额（已格式化）
    public static void saveMoney(Context context, String money) {
        save(context, "money", money);
    }

    public static String getUseNo(Context context) {
        return sp(context).getString("useNo", "");
    }

    // 推送设备 token
    public static String getDeviceToken(Context context) {
        return sp(context).getString("deviceToken", "");
    }

    /**
     * 设备号: the Android ID, or a random UUID where there is none, made once and then kept.
     */
    public static String getDeviceId(Context context) {
        String deviceId = sp(context).getString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            save(context, "deviceId", deviceId);
        }
        return deviceId;
    }
}
