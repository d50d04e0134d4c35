/*
 * Generic response envelope with a result code, update timestamp, item and page counts, a
 * MessageInfo, and a payload of type T in Item.
 */
package com.selvanor.zhifu.loan.bean;

public class Result<T> {
	public int ResultCode;
	public long UpdateTimeStamp;
	public int Count;
	public int PageCount;
	public MessageInfo Message;
	public T Item;
	@Override
	public String toString() {
		return "Result [ResultCode=" + ResultCode + ", UpdateTimeStamp="
				+ UpdateTimeStamp + ", Count=" + Count + ", PageCount="
				+ PageCount + ", Message=" + Message + ", Item=" + Item + "]";
	}
	
}
