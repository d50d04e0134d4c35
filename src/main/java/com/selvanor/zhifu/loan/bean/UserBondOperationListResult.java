/*
 * Holds one page of BondOperation entries with the current page, the total page count and an int
 * timestamp, all private behind getters and setters.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 用户订单,就是票据操作--返回结果实体类
 */
public class UserBondOperationListResult implements Serializable {
	/**
	 * Starts as an empty list, so getUser_loan returns null only if setUser_loan was given null.
	 */
	private ArrayList<BondOperation> user_loan = new ArrayList<BondOperation>();//订单操作后的成功数据结果
	private int page;//当前页
	/**
	 * page and page_total together show whether more pages remain: when page equals page_total,
	 * the last page has been read.
	 */
	private int page_total;//总页数
	private int timestamp;


	@Override
	public String toString() {
		return "UserBondOperationListResult{" +
				"page=" + page +
				", page_total=" + page_total +
				", user_loan=" + user_loan +
				", timestamp=" + timestamp +
				'}';
	}

	public ArrayList<BondOperation> getUser_loan() {
		return user_loan;
	}

	public void setUser_loan(ArrayList<BondOperation> user_loan) {
		this.user_loan = user_loan;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPage_total() {
		return page_total;
	}

	public void setPage_total(int page_total) {
		this.page_total = page_total;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
}
