/*
 * Holds one loan entry of a list as a plain mutable record. Each of its twenty private fields has
 * a matching getter and setter that read or write it directly, with no checks. toString renders
 * all twenty fields in declaration order. Implementing Serializable lets whole instances go
 * through Java object serialization.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class VipListItem implements Serializable {
    /**
     * A new instance starts with every String and Float field null and every int field 0, so
     * values only become meaningful once the setters have filled them.
     */
    public VipListItem() {
    }
    private String loansn;
    private String title;
    /**
     * loanmoney and repayment are Strings, so nothing here parses or checks their content; a
     * caller doing arithmetic with them must convert them itself.
     */
    private String loanmoney;
    private String repayment;
    /**
     * These two rates are boxed Float rather than float, so they can be null; unboxing a null from
     * getYearrate or getExtrarate into a float throws NullPointerException.
     */
    private Float yearrate;
    private Float extrarate;
    private int type;
    private int ratio;
    private String msg;
    private int flag;
    private String jiaxi_img;
    private String statusname;
    private int loanstatus;
    private int dtime;
    private int waittime;
    private int waitstatus;
    private String ptime;
    private int iInvestmentType;
    /**
     * Stored as an int, not a boolean, and nothing here limits it to 0 or 1.
     */
    private int iIsLoanDay;//是否这一天新借款
    private int iIsVipType;//是否是vip借款

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a fresh instance
        // prints loansn='null' but yearrate=null and type=0.
        return "VipListItem{" +
                "loansn='" + loansn + '\'' +
                ", title='" + title + '\'' +
                ", loanmoney='" + loanmoney + '\'' +
                ", repayment='" + repayment + '\'' +
                ", yearrate=" + yearrate +
                ", extrarate=" + extrarate +
                ", type=" + type +
                ", ratio=" + ratio +
                ", msg='" + msg + '\'' +
                ", flag=" + flag +
                ", jiaxi_img='" + jiaxi_img + '\'' +
                ", statusname='" + statusname + '\'' +
                ", loanstatus=" + loanstatus +
                ", dtime=" + dtime +
                ", waittime=" + waittime +
                ", waitstatus=" + waitstatus +
                ", ptime='" + ptime + '\'' +
                ", iInvestmentType=" + iInvestmentType +
                ", iIsLoanDay=" + iIsLoanDay +
                ", iIsVipType=" + iIsVipType +
                '}';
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

    public String getLoanmoney() {
        return loanmoney;
    }

    public void setLoanmoney(String loanmoney) {
        this.loanmoney = loanmoney;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    /**
     * Returns the stored reference unchanged, which is null until setYearrate has been given a
     * value.
     */
    public Float getYearrate() {
        return yearrate;
    }

    public void setYearrate(Float yearrate) {
        this.yearrate = yearrate;
    }

    public Float getExtrarate() {
        return extrarate;
    }

    public void setExtrarate(Float extrarate) {
        this.extrarate = extrarate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getJiaxi_img() {
        return jiaxi_img;
    }

    public void setJiaxi_img(String jiaxi_img) {
        this.jiaxi_img = jiaxi_img;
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

    public int getDtime() {
        return dtime;
    }

    public void setDtime(int dtime) {
        this.dtime = dtime;
    }

    public int getWaittime() {
        return waittime;
    }

    public void setWaittime(int waittime) {
        this.waittime = waittime;
    }

    public int getWaitstatus() {
        return waitstatus;
    }

    public void setWaitstatus(int waitstatus) {
        this.waitstatus = waitstatus;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public int getiInvestmentType() {
        return iInvestmentType;
    }

    public void setiInvestmentType(int iInvestmentType) {
        this.iInvestmentType = iInvestmentType;
    }

    public int getiIsLoanDay() {
        return iIsLoanDay;
    }

    public void setiIsLoanDay(int iIsLoanDay) {
        this.iIsLoanDay = iIsLoanDay;
    }

    public int getiIsVipType() {
        return iIsVipType;
    }

    public void setiIsVipType(int iIsVipType) {
        this.iIsVipType = iIsVipType;
    }
}
