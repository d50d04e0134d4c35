package com.selvanor.zhifu.loan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额格式化。Amounts come in as strings, possibly already holding thousands separators
 * ("12,500.00"); they are rounded half up. Text that is not a number counts as 0.
 */
public class DecimalUtil {

    private static BigDecimal toDecimal(String money) {
        try {
            // Commas are stripped first. null also ends in the catch and gives 0.
            return new BigDecimal(money.replace(",", "").trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(String pattern, String money) {
        DecimalFormat df = new DecimalFormat(pattern);
        // DecimalFormat rounds HALF_EVEN by default. With HALF_UP, "2.345" under "0.00" gives
        // "2.35" instead of "2.34".
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Formatting the BigDecimal keeps the exact decimal value, with no double rounding error.
        return df.format(toDecimal(money));
    }

    /**
     * 千分位，最多两位小数: "10000" gives "10,000", "10000.5" gives "10,000.5".
     */
    public static String getRMB(String money) {
        return format("#,##0.##", money);
    }

    /**
     * 千分位，保留两位小数: "10000" gives "10,000.00".
     */
    public static String getRMB_00(String money) {
        return format("#,##0.00", money);
    }

    /**
     * 保留两位小数，无千分位, so the result parses back with Double.valueOf: "1234.5" gives "1234.50".
     */
    public static String getRMB_fee(String money) {
        return format("0.00", money);
    }

    /**
     * v1 - v2 worked out on the decimal values as written, so 1000.5f - 0.1f gives 1000.4.
     */
    public static double subtract(float v1, float v2) {
        // Float.toString gives the short form "0.1", so BigDecimal does not see the float's long
        // binary expansion.
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).doubleValue();
    }

    /**
     * 去掉多余的 0 和小数点: "100.00" gives "100", "100.50" gives "100.5".
     */
    public static String subZeroAndDot(String s) {
        // Only text with a '.' after its first character is touched, so "100" stays "100" and does
        // not become "1".
        if (s != null && s.indexOf(".") > 0) {
            // Trailing zeros go first; the dot is removed only if nothing is left after it.
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
