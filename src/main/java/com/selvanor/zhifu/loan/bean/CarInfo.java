/*
 * Serializable view model for one loan item: its identity and titles, amount and term as
 * preformatted strings, rates as nullable Floats, and progress, status and timing as ints.
 * Accessors store and return values without any conversion, and toString lists all twenty fields.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 首页和出借列表中的一个标（由 LoanIndex 转换，供 InvestAdapter 显示）
 */
public class CarInfo implements Serializable {
    private String loansn;//标的编号
    private String title;//标题
    private String msg;//投资标题
    private String loanmoney;//借款金额（已格式化）
    private String repayment;//投资期限
    /**
     * A boxed Float, so it is null when unset; string concatenation prints "null", while unboxing
     * to a float would throw NullPointerException.
     */
    private Float yearrate;//年化利率
    private Float extrarate;//额外年利率
    private String cate_logo;//加息图标
    private String path;//图片
    /**
     * Stored as given; nothing here limits it to a 0–100 range.
     */
    private int ratio;//投资进度
    private int flag;//爱心标识
    private String statusname;//状态
    private int loanstatus;//项目状态
    private int dtime;
    private int waittime;//等待时间
    private int waitstatus;//是否可夺宝提醒 0 默认等待 1 提醒
    private String ptime;
    private int iInvestmentType;
    private int type;//类型（1-个人投资，2-机构投资）
    /**
     * Set separately from type; no setter keeps the two in step, so whoever builds the object must
     * set both.
     */
    private boolean newCar;//type 为 0 时为新车标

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The is-prefix makes bean-style tools see a boolean property named newCar.
     */
    public boolean isNewCar() {
        return newCar;
    }

    public void setNewCar(boolean newCar) {
        this.newCar = newCar;
    }

    @Override
    public String toString() {
        // Concatenates every field, so null strings and null Floats print as "null" instead of
        // failing.
        return "CarInfo{" +
                "loansn='" + loansn + '\'' +
                ", title='" + title + '\'' +
                ", msg='" + msg + '\'' +
                ", loanmoney='" + loanmoney + '\'' +
                ", repayment='" + repayment + '\'' +
                ", yearrate=" + yearrate +
                ", extrarate=" + extrarate +
                ", cate_logo='" + cate_logo + '\'' +
                ", path='" + path + '\'' +
                ", ratio=" + ratio +
                ", flag=" + flag +
                ", statusname='" + statusname + '\'' +
                ", loanstatus=" + loanstatus +
                ", dtime=" + dtime +
                ", waittime=" + waittime +
                ", waitstatus=" + waitstatus +
                ", ptime='" + ptime + '\'' +
                ", iInvestmentType=" + iInvestmentType +
                ", type=" + type +
                ", newCar=" + newCar +
                '}';
    }
}
