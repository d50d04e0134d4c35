/*
 * Serializable page of LoanBond entries plus page counters and three totals. The list starts
 * empty, and accessors pass values through unchanged.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投标记录
 */

public class LoanBondResult implements Serializable {
	private int loan_total;
	private int trans_loan_total;
	private int vip_loan_total;
	private int page;
	private int page_total;
	/**
	 * Starts as an empty list, so getUser_loan() returns an empty list rather than null unless
	 * setUser_loan(null) is called.
	 */
	private ArrayList<LoanBond> user_loan = new ArrayList<LoanBond>();
	private int timestamp;

	public int getVip_loan_total() {
		return vip_loan_total;
	}

	public void setVip_loan_total(int vip_loan_total) {
		this.vip_loan_total = vip_loan_total;
	}

	/**
	 * Fields print in a different order from their declaration, page first; each LoanBond in
	 * user_loan shows as ClassName@hash since LoanBond has no toString.
	 */
	@Override
	public String toString() {
		return "LoanBondResult{" +
				"page=" + page +
				", page_total=" + page_total +
				", user_loan=" + user_loan +
				", timestamp=" + timestamp +
				", loan_total=" + loan_total +
				", trans_loan_total=" + trans_loan_total +
				", vip_loan_total=" + vip_loan_total +
				'}';
	}

	public int getLoan_total() {
		return loan_total;
	}

	public void setLoan_total(int loan_total) {
		this.loan_total = loan_total;
	}

	public int getTrans_loan_total() {
		return trans_loan_total;
	}

	public void setTrans_loan_total(int trans_loan_total) {
		this.trans_loan_total = trans_loan_total;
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

	public ArrayList<LoanBond> getUser_loan() {
		return user_loan;
	}

	/**
	 * Replaces the list reference without copying, so the caller's later changes show here.
	 */
	public void setUser_loan(ArrayList<LoanBond> user_loan) {
		this.user_loan = user_loan;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
}
