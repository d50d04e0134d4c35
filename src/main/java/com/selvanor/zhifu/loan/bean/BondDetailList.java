/*
 * Holds one row of a bond list as private fields with getters and setters that store and return
 * values with no checks. The amounts mix types: overflow_money, yearrate, money and
 * already_ratemoney are boxed Floats that may be null, while loanmoney and repayment are text.
 * toString prints all sixteen fields.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 出借-债券运营
 */
public class BondDetailList implements Serializable {
    private String tendersn;//项目子投编号
    private String user_loansn;//当type=5时为转让标编号
    private String loansn;//总投标编号
    private String title;//项目名称
    /**
     * overflow_money and loanmoney carry the same comment but are separate fields of different
     * types, and nothing keeps them equal.
     */
    private Float overflow_money;//债权买入金额
    private String loanmoney;//债权买入金额
    private Float yearrate;//年化利率
    /**
     * ratio is a whole number that reads 0 when never set.
     */
    private int ratio;//转让进度
    private int rest_day;//债券剩余期限
    private int password;//是否加密
    private Float money;//债券金额
    private String timeadd;//债权购买日期
    private int loanstatus;//项目状态
    private String repayment;//分期还款总期数(一般为1)
    /**
     * msg holds the flag as text, so it is tested with equals on "true" rather than as a boolean.
     */
    private String msg;//允许操作标示 false不支持 true支持
    /**
     * Boxed Float here, unlike the String already_ratemoney in BondDetailInfo.
     */
    private Float already_ratemoney;//已收利息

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

    /**
     * Returns rest_day; BondOperation uses the name rest_days for its remaining-term field.
     */
    public int getRest_day() {
        return rest_day;
    }

    public void setRest_day(int rest_day) {
        this.rest_day = rest_day;
    }

    /**
     * Returns the int flag, 0 if never set.
     */
    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    /**
     * Returns the boxed Float as is; unboxing a null result throws NullPointerException.
     */
    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    public int getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(int loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    /**
     * Returns the flag text unchanged, possibly null.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same boxed handling as getMoney: a null result must be checked before unboxing.
     */
    public Float getAlready_ratemoney() {
        return already_ratemoney;
    }

    public void setAlready_ratemoney(Float already_ratemoney) {
        this.already_ratemoney = already_ratemoney;
    }

    /**
     * Prints the sixteen fields in declaration order, quoting the String ones.
     */
    @Override
    public String toString() {
        return "BondDetailList{" +
                "tendersn='" + tendersn + '\'' +
                ", user_loansn='" + user_loansn + '\'' +
                ", loansn='" + loansn + '\'' +
                ", title='" + title + '\'' +
                ", overflow_money=" + overflow_money +
                ", loanmoney='" + loanmoney + '\'' +
                ", yearrate=" + yearrate +
                ", ratio=" + ratio +
                ", rest_day=" + rest_day +
                ", password=" + password +
                ", money=" + money +
                ", timeadd='" + timeadd + '\'' +
                ", loanstatus=" + loanstatus +
                ", repayment='" + repayment + '\'' +
                ", msg='" + msg + '\'' +
                ", already_ratemoney=" + already_ratemoney +
                '}';
    }
}
