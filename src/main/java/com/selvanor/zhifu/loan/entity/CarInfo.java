/*
 * Describes one listed item on the home screen exactly as the server sends it: ids, serials,
 * title, message, term, amounts, rate, repayment method, status, progress ratio, logo, path and
 * timing. Apart from newCar and remaintime, every value is a string, so arithmetic, comparison or
 * formatting needs parsing first, and a missing value is null rather than zero. No toString is
 * defined, so printing an instance shows only the class name and hash code.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/** 首页的一个标（借款标、预约标或债权标），字段均为服务端原样的字符串 */
public class CarInfo implements Serializable {
    /**
     * Defaults to false, and its accessors are isNewCar and setNewCar.
     */
    private boolean newCar;
    private String id;
    private String type;
    private String loan_type;
    private String cateid;
    /**
     * loansn and user_loansn are separate fields; neither is derived from the other here.
     */
    private String loansn;
    private String user_loansn;
    private String title;
    private String msg;
    private String loanday;
    /**
     * loanmoney and tendermoney are strings, and comparing them as text goes character by
     * character, so "900" sorts after "1000". Parse them before comparing or summing.
     */
    private String loanmoney;
    private String tendermoney;
    private String loanmonth;
    private String yearrate;
    private String repayment;
    private String loanstatus;
    /**
     * ratio is text too, so turning it into a progress value needs parsing and a null check.
     */
    private String ratio;
    private String cate_logo;
    private String path;
    private String password;
    private String rest_days;
    private String overflow_money;
    /**
     * This is the only int field, so an unset value reads 0 rather than null, and callers cannot
     * tell it apart from a real zero.
     */
    private int remaintime;

    public boolean isNewCar() {
        return newCar;
    }

    public void setNewCar(boolean newCar) {
        this.newCar = newCar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getLoansn() {
        return loansn;
    }

    public void setLoansn(String loansn) {
        this.loansn = loansn;
    }

    public String getUser_loansn() {
        return user_loansn;
    }

    public void setUser_loansn(String user_loansn) {
        this.user_loansn = user_loansn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLoanday() {
        return loanday;
    }

    public void setLoanday(String loanday) {
        this.loanday = loanday;
    }

    public String getLoanmoney() {
        return loanmoney;
    }

    public void setLoanmoney(String loanmoney) {
        this.loanmoney = loanmoney;
    }

    public String getTendermoney() {
        return tendermoney;
    }

    public void setTendermoney(String tendermoney) {
        this.tendermoney = tendermoney;
    }

    public String getLoanmonth() {
        return loanmonth;
    }

    public void setLoanmonth(String loanmonth) {
        this.loanmonth = loanmonth;
    }

    public String getYearrate() {
        return yearrate;
    }

    public void setYearrate(String yearrate) {
        this.yearrate = yearrate;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getCate_logo() {
        return cate_logo;
    }

    public void setCate_logo(String cate_logo) {
        this.cate_logo = cate_logo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRest_days() {
        return rest_days;
    }

    public void setRest_days(String rest_days) {
        this.rest_days = rest_days;
    }

    public String getOverflow_money() {
        return overflow_money;
    }

    public void setOverflow_money(String overflow_money) {
        this.overflow_money = overflow_money;
    }

    public int getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(int remaintime) {
        this.remaintime = remaintime;
    }
}
