/*
 * Passes the version-name lookup to Tools.getVersionNameString unchanged.
 */
package com.selvanor.zhifu.loan.utils;

import android.content.Context;

/**
 * 应用信息。
 */
public class AppUtils {

    // 版本名，如 "5.1.1"
    public static String getVersionNameString(Context context) {
        return Tools.getVersionNameString(context);
    }
}
