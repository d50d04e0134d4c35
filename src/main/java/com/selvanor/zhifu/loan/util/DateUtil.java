/*
 * Converts between Date and String through SimpleDateFormat. Each DatePattern value is mapped by
 * getPattern to a pattern string: dashed and colon forms, or forms with 年月日/时分秒 as separators. A
 * new formatter is built on every call, so no instance is shared. Failures are printed and give
 * null instead of an exception.
 */
package com.selvanor.zhifu.loan.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期处理工具类
 */
@SuppressLint("SimpleDateFormat")
public final class DateUtil {
	/**
	 * 日期格式
	 */
	public enum DatePattern {
		yyyyMMddHHmmss, yyyyMMdd,HHmmss,FORMAT_yyyyMMddHHmmss,FORMAT_yyyyMMdd,FORMAT_HHmmss;
	}

	/**
	 * 格式化日期为字符串
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String formatDate(Date date, DatePattern pattern) {
		String dateString = null;
		try {
			// Any exception here, including a null date, is caught, and the method returns null.
			SimpleDateFormat df = new SimpleDateFormat(getPattern(pattern));
			dateString = df.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateString;
	}

	/**
	 * 将给定的日期字符串 转换为日期格式
	 * 
	 * @param dateString
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(String dateString, DatePattern pattern) {
		Date date = null;
		try {
			SimpleDateFormat df = new SimpleDateFormat(getPattern(pattern));
			// Only ParseException is caught. A string that does not match the pattern, such as
			// "12:30" with yyyyMMdd, returns null.
			date = df.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 获取日期时间格式化字符串模板
	 * 
	 * @param pattern
	 *            日期格式
	 * @return
	 */
	private static String getPattern(DatePattern pattern) {
		// A null pattern falls back to "yyyy-MM-dd", the same as the default case.
		if (pattern == null) {
			return "yyyy-MM-dd";
		}
		String patternString = "yyyy-MM-dd";
		switch (pattern) {
		case yyyyMMddHHmmss:
			patternString = "yyyy-MM-dd HH:mm:ss";
			break;
		case yyyyMMdd:
			patternString = "yyyy-MM-dd";
			break;
		case HHmmss:
			// For example, 9:05:07 formats as "09:05:07", and FORMAT_HHmmss gives "09时05分07秒".
			patternString = "HH:mm:ss";
			break;
		case  FORMAT_yyyyMMddHHmmss:
			patternString = "yyyy年MM月dd日HH时mm分ss秒";
			break;
		case  FORMAT_yyyyMMdd:
			patternString = "yyyy年MM月dd日";
			break;
		case  FORMAT_HHmmss:
			patternString = "HH时mm分ss秒";
			break;
		default:
			patternString = "yyyy-MM-dd";
			break;
		}
		return patternString;
	}
}
