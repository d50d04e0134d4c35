/*
 * Serializable record of one entry listed under IntegralOrderListItem.CouponItem. Its six fields
 * are public and also have getters and setters, so callers may change them either way; both reach
 * the same field with no checks.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class IntegralNumberListItem implements Serializable {

	public String sCardNum;
	public String sPassWord;
	public String sRechargeMobile;
	/**
	 * The state is kept twice, as an int and as a string; each is set on its own and nothing here
	 * keeps them in step.
	 */
	public int iRechargeState;
	public String sRechargeState;
	/**
	 * Defaults to 0 until set.
	 */
	public int iOrderDetailId;

	/**
	 * Prints all six fields in declaration order, quoting strings, so a null sCardNum shows as
	 * sCardNum='null'.
	 */
	@Override
	public String toString() {
		return "IntegralNumberListItem{" +
                "sCardNum='" + sCardNum + '\'' +
                ", sPassWord='" + sPassWord + '\'' +
                ", sRechargeMobile='" + sRechargeMobile + '\'' +
                ", iRechargeState=" + iRechargeState +
                ", sRechargeState='" + sRechargeState + '\'' +
                ", iOrderDetailId=" + iOrderDetailId +
                '}';
    }

	public String getsCardNum() {
        return sCardNum;
    }

    public void setsCardNum(String sCardNum) {
        this.sCardNum = sCardNum;
    }

    public String getsPassWord() {
        return sPassWord;
    }

    public void setsPassWord(String sPassWord) {
        this.sPassWord = sPassWord;
    }

    public String getsRechargeMobile() {
        return sRechargeMobile;
    }

    public void setsRechargeMobile(String sRechargeMobile) {
        this.sRechargeMobile = sRechargeMobile;
    }

    public int getiRechargeState() {
        return iRechargeState;
    }

    public void setiRechargeState(int iRechargeState) {
        this.iRechargeState = iRechargeState;
    }

    public String getsRechargeState() {
        return sRechargeState;
    }

    public void setsRechargeState(String sRechargeState) {
        this.sRechargeState = sRechargeState;
    }

    public int getiOrderDetailId() {
        return iOrderDetailId;
    }

    public void setiOrderDetailId(int iOrderDetailId) {
        this.iOrderDetailId = iOrderDetailId;
    }
}
