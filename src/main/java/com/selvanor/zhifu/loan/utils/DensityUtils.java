/*
 * Converts dp to pixels by the display's density.
 */
package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算。
 */
public class DensityUtils {

    // dp 转 px
    public static int dp2px(Context context, float dpVal) {
        // The cast truncates: 1.3 dp at density 2.0 is 2.6, returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }
}
