/*
 * Formats millisecond durations as hour, minute and second strings, and timestamps as dates.
 */
package com.selvanor.zhifu.loan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
	public static String getHours(long timeMillis) {
		// For example, 3725000 ms gives ss 3725, mm 1, nn 2 and sss 5, which makes "01:02:05".
		// Hours are not capped, so 90000000 ms gives "25:00:00".
		long ss = timeMillis / 1000;
		long mm = ss / 60 / 60;
		long nn = (ss - mm * 60 * 60) / 60;
		long sss = ss - mm * 60 * 60 - nn * 60;
		String h = "";
		String n = "";
		String s = "";
		if (mm < 10) {
			h = "0" + mm;
		} else {
			h = mm + "";
		}
		if (nn < 10) {
			n = "0" + nn;
		} else {
			n = nn + "";
		}
		if (sss < 10) {
			s = "0" + sss;
		} else {
			s = sss + "";
		}

		return h + ":" + n + ":" + s;
	}

	public static String getHours(long timeMillis, String flag) {
		long ss = timeMillis / 1000;
		long mm = ss / 60 / 60;
		long nn = (ss - mm * 60 * 60) / 60;
		long sss = ss - mm * 60 * 60 - nn * 60;
		String h = "";
		String n = "";
		String s = "";
		if (mm < 10) {
			h = "0" + mm;
		} else {
			h = mm + "";
		}
		if (nn < 10) {
			n = "0" + nn;
		} else {
			n = nn + "";
		}
		if (sss < 10) {
			s = "0" + sss;
		} else {
			s = sss + "";
		}
		// "investDetails" drops the hours, so 3725000 ms gives "02 : 05". The other two flags use
		// unpadded numbers. A null or unknown flag falls through to HH:mm:ss.
		if ("investDetails".equals(flag)) {
			return n + " : " + s;
		} else if ("investNowDaoJiShi".equals(flag)) {
			return nn + "分" + sss + "秒";
		} else if ("investNowRelease".equals(flag)) {
			return mm + "时" + nn + "分";
		}
		return h + ":" + n + ":" + s;
	}

	public static String getOnlyHours(long timeMillis) {
		long ss = timeMillis / 1000;
		long mm = ss / 60 / 60;
		String h = "";
		// Any positive value under an hour rounds up to 1, so 1800000 ms gives "1小时". Other values
		// truncate, so 5400000 ms also gives "1小时", and 0 gives "0小时".
		if (timeMillis > 0 && mm == 0) {
			h = (mm + 1) + "";
		} else {
			h = mm + "";
		}
		return h + "小时";
	}

	public static String getDateTime(long microsecond) {
		// The value goes straight to Date, which reads it as milliseconds since the epoch.
		return getFormatDateTime(new Date(microsecond), "yyyy-MM-dd");
	}

	// 用时间戳获取要的时间格式的时间
	public static String getDateTime(long microsecond, String format) {
		return getFormatDateTime(new Date(microsecond), format);
	}

	public static String getFormatDateTime(Date date, String format) {
		// A new formatter is made on each call and uses the default locale and time zone. A
		// malformed pattern throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

}
