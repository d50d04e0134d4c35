/*
 * Carries one entry of a loan listing: identifiers and title, amount and term as text, rates as
 * nullable Float, and int codes for type, progress, status and timing. Every field is private and
 * reached through a plain getter and setter pair that stores or returns the value unchanged, with
 * no validation. Implementing Serializable lets a whole entry, or a list of them, go wherever Java
 * serialization is used, and toString prints every field for logging.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class LoanIndex implements Serializable {

    private String loansn;//投资标题编号
    private String title;//标题

    /**
     * Held as a String, not a number, so any arithmetic or comparison on the amount needs the
     * caller to parse it first.
     */
    private String loanmoney;//贷款金额

    private String repayment;//投资期限

    /**
     * Boxed Float rather than float, so it can be null when no rate is set; unboxing a null here
     * into a float throws NullPointerException.
     */
    private Float yearrate;//投资收益利率

    /**
     * Same boxed type as yearrate, so the two can be null independently; a caller adding them must
     * check both.
     */
    private Float extrarate;//额外年利率

    private int type;//类型（1-个人投资，2-机构投资）

    /**
     * Plain int with no bound enforced here; the setter stores any value given, negatives
     * included.
     */
    private int ratio;//投资进度

    private String msg;//投资标题

    private int flag;//爱心标识

    private String jiaxi_img;//加息图标

    private String statusname;//状态

    /**
     * Int status code, while statusname holds a separate text form; the two are set independently
     * and nothing in this class keeps them consistent.
     */
    private int loanstatus;

    private int dtime;

/**
 * waittime	等待时间
 * waitstatus	是否可夺宝提醒0是默认等待1是提醒
 */
    private int waittime;
    private int waitstatus;

    private String ptime;



    private int iInvestmentType;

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

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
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

    public int getiInvestmentType() {
        return iInvestmentType;
    }

    public void setiInvestmentType(int iInvestmentType) {
        this.iInvestmentType = iInvestmentType;
    }

    /**
     * Wraps String fields in single quotes but not numeric ones, so a null String prints as quoted
     * 'null' and a null rate prints as bare null; for example title null and yearrate 8.5 give
     * title='null', yearrate=8.5.
     */
    @Override
    public String toString() {
        return "LoanIndex{" +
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
                '}';
    }
}
