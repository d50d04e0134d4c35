package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.widget.Toast;

import com.selvanor.zhifu.loan.MyApplication;

/**
 * 短提示。
 */
public class ToastUtil {

    /**
     * Shown on the application context, for callers that have no context at hand.
     */
    public static void show(String msg) {
        show(MyApplication.mContext, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
