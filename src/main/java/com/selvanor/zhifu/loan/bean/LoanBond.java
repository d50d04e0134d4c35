/*
 * Mutable serializable record of one loan entry in a list: amounts, serials, title, status, rate,
 * ratio, remaining days and repayment, each behind a plain getter and setter with no checks. It
 * has no toString, so it prints in Object's default ClassName@hash form.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 投标记录
 */

public class LoanBond implements Serializable {
	/**
	 * The loan amount is a String while overflow_money is a Float, so comparing them needs parsing
	 * first.
	 */
	private String loanmoney;
	private String loansn;
	private String title;
	/**
	 * Boxed Float, so it is null until set; unboxing a null getOverflow_money() into a float
	 * throws NullPointerException. The same holds for yearrate.
	 */
	private Float overflow_money;
	private String statusname;
	private Float yearrate;
	/**
	 * Primitive ints here default to 0 when never set.
	 */
	private int ratio;
	private int rest_days;
	/**
	 * Status is held both as this int and as statusname; nothing keeps them in step.
	 */
	private int loanstatus;
	private String repayment;
	private String tendersn;
	/*期数*/
	private String user_loansn;
	private int password;

	public String getRepayment() {
		return repayment;
	}

	public void setRepayment(String repayment) {
		this.repayment = repayment;
	}

	public String getStatusname() {
		return statusname;
	}

	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}

	public int getLoanstatus() {
		return loanstatus;
	}

	public void setLoanstatus(int loanstatus) {
		this.loanstatus = loanstatus;
	}

	public int getRest_days() {
		return rest_days;
	}

	public void setRest_days(int rest_days) {
		this.rest_days = rest_days;
	}

	public int getPassword() {
		return password;
	}

	public void setPassword(int password) {
		this.password = password;
	}

	public String getTendersn() {
		return tendersn;
	}

	public void setTendersn(String tendersn) {
		this.tendersn = tendersn;
	}

	public String getUser_loansn() {
		return user_loansn;
	}

	public void setUser_loansn(String user_loansn) {
		this.user_loansn = user_loansn;
	}

	public String getLoansn() {
		return loansn;
	}

	public void setLoansn(String loansn) {
		this.loansn = loansn;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Float getOverflow_money() {
		return overflow_money;
	}

	public void setOverflow_money(Float overflow_money) {
		this.overflow_money = overflow_money;
	}

	public String getLoanmoney() {
		return loanmoney;
	}

	public void setLoanmoney(String loanmoney) {
		this.loanmoney = loanmoney;
	}

	public Float getYearrate() {
		return yearrate;
	}

	public void setYearrate(Float yearrate) {
		this.yearrate = yearrate;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
}
