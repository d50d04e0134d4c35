/*
 * Turns a date into a short relative Chinese label such as minutes ago, hours ago, yesterday or N
 * days ago. The string and millisecond overloads convert their input to a Date and hand it to the
 * Date overload. A per-thread yyyy-MM-dd formatter is shared by parsing and by the same-day check.
 */
package com.selvanor.zhifu.loan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FriendDateFormat {
    /**
     * 山寨方法，不一定准
     */
    public static String friendlyTime(String sdate) {

        Date time = toDate(sdate);
        return friendlyTime(time);
    }

    /**
     * 输入毫秒数
     */
    public static String friendlyTime(long milliseconds) {
        Date time = new Date(milliseconds);
        return friendlyTime(time);
    }

    public static  String friendlyTime(Date date) {
        if (date == null) {
            return "Unknown";
        }
        // This default survives when the date falls on a different local day and days is negative,
        // i.e. a future day.
        String ftime = "刚刚";
        /** 计算时间差 **/
        Calendar cal = Calendar.getInstance();
        // Both dates are formatted in the local time zone, so equal strings mean the same calendar
        // day locally.
        final String paramDate = dateFormater2.get().format(date);
        final String curDate = dateFormater2.get().format(cal.getTime());

        // Day numbers come from integer division of epoch milliseconds, so they count UTC days and
        // can differ from the local-date comparison.
        long lt = date.getTime() / 86400000;
        long ct = cal.getTimeInMillis() / 86400000;

        int days = (int) (ct - lt);

        if (curDate.equals(paramDate)) {// 今天
            int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
            // Zero hours means under an hour; minutes are clamped to at least 1, so 30 seconds ago
            // gives "1分钟前".
            if (hour == 0) {
                //分钟前
                ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + "分钟前";
            } else {
                //小时前
                ftime = hour + "小时前";
            }
        } else {
            if (days == 0) {	//比今天早，但同时又是同一天,比如，23:59前,00:30
                int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
                if (hour == 0) {
                    //分钟前
                    ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + "分钟前";
                } else {
                    //小时前
                    ftime = hour + "小时前";
                }
            } else if (days == 1) {
                ftime = "昨天";
            } else if (days == 2) {
                ftime = "前天";
            } else if (days > 2 && days <= 10) {
                // Covers 3 to 10 days; older dates fall through to the plain yyyy-MM-dd text.
                ftime = days + "天前";
            } else if (days > 10) {
                ftime = dateFormater2.get().format(date);
            }
        }
        return ftime;
    }

    public static Date toDate(String sdate) {
        try {
            return dateFormater2.get().parse(sdate);
        } catch (ParseException e) {
            // A null result makes friendlyTime return "Unknown".
            return null;
        }
    }

    /**
     * Each thread gets its own formatter because SimpleDateFormat holds mutable state during
     * format and parse.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
}
