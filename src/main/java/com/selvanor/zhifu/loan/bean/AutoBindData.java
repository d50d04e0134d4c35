/*
 * Holds one automatic-bidding configuration: amount limits, term range, minimum rate, retained
 * balance, repayment and VIP filters. All twenty fields are public, but only thirteen have getters
 * and setters, so the rest are reached as fields directly. The accessors store and return values
 * as given, so a pairing such as a minimum not above its maximum holds only if the values set keep
 * it.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class AutoBindData implements Serializable {
	/** 记录ID*/
    public int id;

    /**最高投标额度*/
	public Float max_tender_val;
	
	/**最低投标额度*/
	public Float tender_val;

	/**
	 * The per-bid bounds are ints, so they hold whole amounts only and read 0 when never set,
	 * which cannot be told apart from a real 0.
	 */
	public int min_once_tender_val;

	public int max_once_tender_val;
	
	/**已投标总额*/
	public Float havetender_val;
	
	/**是否限制投标范围 0不限 1限制*/
	public int tender_type;
	
	/**最小期限|天数*/
	public int min_loanmonth;
	
	/**最大期限|天数*/
	public int max_loanmonth;
	
	/**期限类型*/
	public String loanmonths;
	
	/**最小年化利率*/
	public float minyearrate;
	
	/**
	 * Also a boxed Float, so a missing reserve is null rather than 0.
	 */
	public Float retainmoney;//最低保留金额
	public int repayment;//偿还方式ID
	public int status;//暂未用
	public int userloan;//暂未用
	public int is_only_debts;//是否只投资支持债权转让的贷款 1是 0不限
	public int maxdays;

	//0：普通借款人，1：vip借款人，2、不限类型
	public int iIsVipTypeStatus;

	/**
	 * Kept as separate text; nothing here keeps it in step with iIsVipTypeStatus.
	 */
	public String iIsVipType;
	public int normalStatus;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Float getMax_tender_val() {
		return max_tender_val;
	}

	public void setMax_tender_val(Float max_tender_val) {
		this.max_tender_val = max_tender_val;
	}

	public Float getTender_val() {
		return tender_val;
	}

	public void setTender_val(Float tender_val) {
		this.tender_val = tender_val;
	}

	public Float getHavetender_val() {
		return havetender_val;
	}

	public void setHavetender_val(Float havetender_val) {
		this.havetender_val = havetender_val;
	}

	public int getTender_type() {
		return tender_type;
	}

	public void setTender_type(int tender_type) {
		this.tender_type = tender_type;
	}

	public int getMin_loanmonth() {
		return min_loanmonth;
	}

	public void setMin_loanmonth(int min_loanmonth) {
		this.min_loanmonth = min_loanmonth;
	}

	public int getMax_loanmonth() {
		return max_loanmonth;
	}

	public void setMax_loanmonth(int max_loanmonth) {
		this.max_loanmonth = max_loanmonth;
	}

	public String getLoanmonths() {
		return loanmonths;
	}

	public void setLoanmonths(String loanmonths) {
		this.loanmonths = loanmonths;
	}

	/**
	 * minyearrate is a primitive float, unlike the boxed amount limits, so it reads 0.0 when never
	 * set instead of null.
	 */
	public float getMinyearrate() {
		return minyearrate;
	}

	public void setMinyearrate(float minyearrate) {
		this.minyearrate = minyearrate;
	}

	public Float getRetainmoney() {
		return retainmoney;
	}

	public void setRetainmoney(Float retainmoney) {
		this.retainmoney = retainmoney;
	}

	public int getRepayment() {
		return repayment;
	}

	public void setRepayment(int repayment) {
		this.repayment = repayment;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUserloan() {
		return userloan;
	}

	public void setUserloan(int userloan) {
		this.userloan = userloan;
	}

	/**
	 * Prints all twenty fields, with boxed ones shown as null when unset.
	 */
	@Override
	public String toString() {
		return "AutoBindData{" +
				"id=" + id +
				", max_tender_val=" + max_tender_val +
				", tender_val=" + tender_val +
				", min_once_tender_val=" + min_once_tender_val +
				", max_once_tender_val=" + max_once_tender_val +
				", havetender_val=" + havetender_val +
				", tender_type=" + tender_type +
				", min_loanmonth=" + min_loanmonth +
				", max_loanmonth=" + max_loanmonth +
				", loanmonths='" + loanmonths + '\'' +
				", minyearrate=" + minyearrate +
				", retainmoney=" + retainmoney +
				", repayment=" + repayment +
				", status=" + status +
				", userloan=" + userloan +
				", is_only_debts=" + is_only_debts +
				", maxdays=" + maxdays +
				", iIsVipTypeStatus=" + iIsVipTypeStatus +
				", iIsVipType='" + iIsVipType + '\'' +
				", normalStatus=" + normalStatus +
				'}';
	}
}
