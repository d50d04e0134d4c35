/*
 * Turns a date into a relative label in Chinese: minutes or hours ago, yesterday, the day before
 * yesterday, a number of days ago, or the plain date. The String and long overloads convert their
 * input to a Date and delegate to the Date version. Strings are parsed and formatted as yyyy-MM-dd
 * through one formatter per thread.
 */
package com.selvanor.zhifu.loan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FriendDateFormat {
	/**
	 * ThreadLocal gives each thread its own SimpleDateFormat, because one instance must not be
	 * used by several threads at once.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	public static String friendlyTime(String sdate) {
		// An unparseable string gives null here, so the result is "Unknown".
		Date time = toDate(sdate);
		return friendlyTime(time);
	}

	public static String friendlyTime(long milliseconds) {
		Date time = new Date(milliseconds);
		return friendlyTime(time);
	}

	public static String friendlyTime(Date date) {
		if (date == null) {
			return "Unknown";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();
		String curDate = dateFormater2.get().format(cal.getTime());
		String paramDate = dateFormater2.get().format(date);

		// A match on the local calendar day shows elapsed time. For example, 90 minutes gives hour
		// 1, so "1小时前". 30 seconds gives max(0, 1), so "1分钟前".
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + "分钟前";
			else
				ftime = hour + "小时前";
			return ftime;
		}

		// Day numbers come from dividing epoch milliseconds by 86400000, so they count UTC days,
		// not local days. That is why days can still be 0 here.
		long lt = date.getTime() / 86400000;
		long ct = cal.getTimeInMillis() / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + "分钟前";
			else
				ftime = hour + "小时前";
		} else if (days == 1) {
			ftime = "昨天";
		} else if (days == 2) {
			ftime = "前天";
		} else if (days > 2 && days <= 10) {
			ftime = days + "天前";
		} else if (days > 10) {
			ftime = dateFormater2.get().format(date);
		}
		// A date on a later day gives negative days, matches no branch, and returns an empty
		// string.
		return ftime;
	}

	/**
	 * 将字符串转位日期类型
	 * 
	 * @param sdate
	 * @return
	 */
	public static Date toDate(String sdate) {
		Date date = null;
		try {
			date = dateFormater2.get().parse(sdate);
		} catch (ParseException e) {
		}
		return date;
	}
}
