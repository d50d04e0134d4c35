package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * 常用工具: 判空、防重复点击、格式校验、版本号等。
 */
public class Tools {
    // 两次点击的最小间隔（毫秒）
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * null, "" and blank strings count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null-safe equals: false when a is null and b is not.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 防止重复点击: true when the previous call was less than CLICK_INTERVAL ago (by
     * SystemClock.elapsedRealtime, which Robolectric tests move on with the looper clock).
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        // The very first click is never a repeat, however early after boot it comes; nor is one
        // whose clock went back (Robolectric restarts it for every test).
        boolean fast = lastClickTime != 0 && interval >= 0 && interval < CLICK_INTERVAL;
        lastClickTime = time;
        return fast;
    }

    // 手机号：1 开头的 11 位数字
    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    // 移动号段
    public static boolean isChinaMobilePhoneNum(String phone) {
        return phone != null && Pattern.matches("^1(3[4-9]|4[78]|5[0-27-9]|78|8[2-478]|98)\\d{8}$", phone);
    }

    // 联通号段
    public static boolean isChinaUnicomPhoneNum(String phone) {
        return phone != null && Pattern.matches("^1(3[0-2]|4[56]|5[56]|66|7[56]|8[56])\\d{8}$", phone);
    }

    // 电信号段
    public static boolean isChinaTelecomPhoneNum(String phone) {
        return phone != null && Pattern.matches("^1(33|49|53|7[37]|8[019]|99)\\d{8}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 不少于8位字母和数字混合组成.
     */
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$", password);
    }

    /**
     * 对公账号：8 到 30 位数字.
     */
    public static boolean isBankCard(String cardNo) {
        return cardNo != null && Pattern.matches("^\\d{8,30}$", cardNo);
    }

    /**
     * 银行卡号：15 到 19 位数字，最后一位是 Luhn 校验位.
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !Pattern.matches("^\\d{15,19}$", cardNo)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (twice) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * 网络是否可用（分享前检查）.
     */
    public static boolean checkIsOnLine(Context context) {
        return NetUtils.isConnected(context);
    }

    /**
     * 去掉整数后面的 ".0": 8.0f gives "8", 8.5f gives "8.5".
     */
    public static String doubleTrans(float num) {
        if (num == (long) num) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * 表单提交数据: key=value pairs joined by "&" in the map's order, UTF-8 bytes. Values are
     * taken as they are, so callers encode them first where needed.
     */
    public static byte[] paramMap2bytes(Map<String, String> paramMap) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString().getBytes("UTF-8");
    }

    public static String getVersionNameString(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
