/*
 * Holds one bond-operation row as private fields with getters and setters: identifiers, title,
 * amounts, rate, progress, remaining term and status. yearrate and overflow_money are boxed Floats
 * that may be null, while loanmoney and repayment are text. statusname and loanstatus are set
 * separately, and nothing derives one from the other.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 出借-债券运营
 */
public class BondOperation implements Serializable {
    private String tendersn;//项目子投编号
    private String user_loansn;//当type=5时为转让标编号
    private String loansn;//总投标编号
    private String title;//项目名称
    private Float overflow_money;//债权买入金额
    private String loanmoney;//债权买入金额
    private Float yearrate;//年化利率
    private int ratio;//转让进度
    /**
     * Named rest_days here, while BondDetailList uses rest_day, so a copy that matches fields by
     * name would not carry it across.
     */
    private int rest_days;//债券剩余期限
    private int password;//是否加密
    private String statusname;//项目状态名称
    private int loanstatus;//项目状态
    private String repayment;//分期还款总期数(一般为1)

    /**
     * Returns the int code as stored, 0 if never set.
     */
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

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    /**
     * Prints ten fields in declaration order, from tendersn through password.
     */
    @Override
    public String toString() {
        return "BondOperation{" +
                "tendersn='" + tendersn + '\'' +
                ", user_loansn='" + user_loansn + '\'' +
                ", loansn='" + loansn + '\'' +
                ", title='" + title + '\'' +
                ", overflow_money=" + overflow_money +
                ", loanmoney='" + loanmoney + '\'' +
                ", yearrate=" + yearrate +
                ", ratio=" + ratio +
                ", rest_days=" + rest_days +
                ", password=" + password +
                '}';
    }

    public int getRest_days() {
        return rest_days;
    }

    public void setRest_days(int rest_days) {
        this.rest_days = rest_days;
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

    /**
     * Returns the boxed Float as is; unboxing a null result throws NullPointerException.
     */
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

    /**
     * Same as overflow_money: the rate may be null and must be checked before unboxing.
     */
    public Float getYearrate() {
        return yearrate;
    }

    public void setYearrate(Float yearrate) {
        this.yearrate = yearrate;
    }

    /**
     * ratio is whole-number progress and reads 0 when never set.
     */
    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
