/*
 * Point states as plain int codes: normal 0, selected 1, wrong 2.
 */
package com.selvanor.zhifu.loan.util;

public class Constants {
	/**
	 * 点的状态：未选中
	 */
	public static final int POINT_STATE_NORMAL = 0;
	/**
	 * 点的状态：选中
	 */
	public static final int POINT_STATE_SELECTED = 1;
	
	/**
	 * 点的状态:错误状态
	 */
	
	public static final int POINT_STATE_WRONG = 2;
}
