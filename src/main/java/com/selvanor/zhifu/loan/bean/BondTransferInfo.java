/*
 * Holds one bond-transfer record as plain fields with getter and setter pairs and no logic of its
 * own: callers fill it through the setters and read it back through the getters. Most money
 * amounts are kept as Strings, while yearrate and overflow_money are boxed Floats that stay null
 * until set, and every int field starts at 0. Because the class is Serializable, an instance can
 * be handed on whole. toString gives a one-line dump for logging.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 债权转让
 */
public class BondTransferInfo implements Serializable {
    /**
     * Plain int with no bounds check in the setter, so a negative value or one past the bar's full
     * length is stored as given.
     */
    private int ratio;//进度在多大范围内所占的比例（首页长条进度条长度）

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    /**
     * A free-text status label, separate from the String status field and the int loanstatus;
     * toString prints status but not this field.
     */
    private String statusname;
    /**
     * rest_day and rest_days further down are two distinct int fields, each with its own
     * accessors; setting one leaves the other unchanged, and only rest_days appears in toString.
     */
    private int rest_day;

    public int getRest_day() {
        return rest_day;
    }

    public void setRest_day(int rest_day) {
        this.rest_day = rest_day;
    }

    private String id;  //id
    private String memberid;    //用户ID
    /**
     * Stored as an int, so a numeric code that the caller keeps as text, such as "0123", must be
     * parsed before it is set and then holds 123 with the leading zero gone.
     */
    private int password; //密码
    private String user_loansn;  //用户借款标识
    private String loansn;       //系统借款标识
    private String title;        //借款标题
    private String loanmonth; //借款期限 当用户借款标时，记录月，当用户债权购买时候，记录天
    /**
     * Amounts like this one are Strings, so any arithmetic needs a parse first, and an amount that
     * was never set is null rather than 0.
     */
    private String loanmoney; //借款金额
    private String ratemoney; //债权转让金额（计算所的）
    private String mintendermoney; //最低转让份数
    private String tendermoney;
    /**
     * Boxed Float, so getYearrate returns null until the setter runs; unboxing that result into a
     * float throws NullPointerException. overflow_money below behaves the same way.
     */
    private Float yearrate;      //年利率
    private String tendersn;     //投标标识
    private String issuesn;      //发行标识
    private String allotsn;     //分配标识
    private String plat_money; //逾期费用
    private Float overflow_money; //风险准备金
    /**
     * Being an int, an unassigned status reads as 0; no constants for the states are defined in
     * this class.
     */
    private int loanstatus;       //借入状态(放款：还款：结束：)
    private String starttime; //借款开始时间
    private String endtime; //借款结束时间
    private String lasttime; //最后还款时间
    private String status;
    private String timeadd; //加入的时间
    private String edittime; //编辑时间
    private String finish_time; //完成时间
    private String already_ratemoney; //已获取利息金额
    private String not_ratemoney; //待获取利息金额
    private String periode;       //期数
    private String pay_ment_date; //已批款日期
    private String repayment;     //每期还款额
    /**
     * Bid progress arrives here as a String while ratio is an int, and nothing in this class
     * converts between the two.
     */
    private String tenderspeed;   //投标进度
    private int rest_days;          //剩余时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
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

    public String getLoanmonth() {
        return loanmonth;
    }

    public void setLoanmonth(String loanmonth) {
        this.loanmonth = loanmonth;
    }

    public String getLoanmoney() {
        return loanmoney;
    }

    public void setLoanmoney(String loanmoney) {
        this.loanmoney = loanmoney;
    }

    public String getRatemoney() {
        return ratemoney;
    }

    public void setRatemoney(String ratemoney) {
        this.ratemoney = ratemoney;
    }

    public String getMintendermoney() {
        return mintendermoney;
    }

    public void setMintendermoney(String mintendermoney) {
        this.mintendermoney = mintendermoney;
    }

    public String getTendermoney() {
        return tendermoney;
    }

    public void setTendermoney(String tendermoney) {
        this.tendermoney = tendermoney;
    }

    public String getTendersn() {
        return tendersn;
    }

    public Float getYearrate() {
        return yearrate;
    }

    public void setYearrate(Float yearrate) {
        this.yearrate = yearrate;
    }

    public void setTendersn(String tendersn) {
        this.tendersn = tendersn;
    }

    public String getIssuesn() {
        return issuesn;
    }

    public void setIssuesn(String issuesn) {
        this.issuesn = issuesn;
    }

    public String getAllotsn() {
        return allotsn;
    }

    public void setAllotsn(String allotsn) {
        this.allotsn = allotsn;
    }

    public String getPlat_money() {
        return plat_money;
    }

    public void setPlat_money(String plat_money) {
        this.plat_money = plat_money;
    }

    public Float getOverflow_money() {
        return overflow_money;
    }

    public void setOverflow_money(Float overflow_money) {
        this.overflow_money = overflow_money;
    }

    public int getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(int loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getAlready_ratemoney() {
        return already_ratemoney;
    }

    public void setAlready_ratemoney(String already_ratemoney) {
        this.already_ratemoney = already_ratemoney;
    }

    public String getNot_ratemoney() {
        return not_ratemoney;
    }

    public void setNot_ratemoney(String not_ratemoney) {
        this.not_ratemoney = not_ratemoney;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getPay_ment_date() {
        return pay_ment_date;
    }

    public void setPay_ment_date(String pay_ment_date) {
        this.pay_ment_date = pay_ment_date;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getTenderspeed() {
        return tenderspeed;
    }

    public void setTenderspeed(String tenderspeed) {
        this.tenderspeed = tenderspeed;
    }

    public int getRest_days() {
        return rest_days;
    }

    public void setRest_days(int rest_days) {
        this.rest_days = rest_days;
    }

    @Override
    public String toString() {
        // Concatenates the fields starting at id, and null references and null Floats print as the
        // word null. ratio, statusname and rest_day are left out, so two records that differ only
        // in those fields print the same.
        return "BondTransferInfo [id=" + id + ", memberid=" + memberid + ", password=" + password + ", user_loansn=" + user_loansn + ", loansn=" + loansn + ", title=" + title
                + ", loanmonth=" + loanmonth + ", loanmoney=" + loanmoney + ", ratemoney=" + ratemoney + ", mintendermoney=" + mintendermoney + ", tendermoney=" + tendermoney + ", yearrate="
                + yearrate + ", tendersn=" + tendersn + ", issuesn=" + issuesn + ", allotsn=" + allotsn + ", plat_money=" + plat_money + ", overflow_money=" + overflow_money + ", loanstatus="
                + loanstatus + ", starttime=" + starttime + ", endtime=" + endtime + ", lasttime=" + lasttime + ", status=" + status + ", timeadd=" + timeadd + ", edittime=" + edittime
                + ", finish_time=" + finish_time + ", already_ratemoney=" + already_ratemoney + ", not_ratemoney=" + not_ratemoney + ", periode=" + periode + ", pay_ment_date=" + pay_ment_date
                + ", repayment=" + repayment + ", tenderspeed=" + tenderspeed + ", rest_days=" + rest_days + "]";
    }
}
