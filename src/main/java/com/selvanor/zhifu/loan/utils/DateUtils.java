package com.selvanor.zhifu.loan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间转换。
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" (local time) to epoch seconds; text that does not parse gives 0.
     */
    public static long timeStrToSecond(String time) {
        try {
            // Lenient by default: out-of-range fields roll over instead of failing, and text after
            // the pattern is ignored. Only ParseException is caught.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
