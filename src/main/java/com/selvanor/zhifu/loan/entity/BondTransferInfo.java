/*
 * Holds one transfer record as 32 private String fields with plain getters and setters, no
 * validation and no derived values; every field is null until set. All its field names except
 * tenderspeed also appear in BondDetailInfo, yet the two are unrelated types, so values must be
 * copied field by field to move between them. It is Serializable without a declared
 * serialVersionUID, so changing the field set makes earlier serialized copies unreadable, and
 * toString prints every field.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*标的转让信息*/
public class BondTransferInfo implements Serializable {
    /**
     * Unlike BondDetailInfo, fields here are declared together in one block ahead of the
     * accessors, in the same order that the accessors and toString follow.
     */
    private String id;

    private String memberid;

    /**
     * Held as plain text and returned unchanged by getPassword; toString writes it out verbatim
     * too.
     */
    private String password;

    private String user_loansn;

    private String loansn;

    private String title;

    private String loanmonth;

    /**
     * Amount held as text; numeric work needs something like new BigDecimal(loanmoney), which
     * throws NumberFormatException on empty text and NullPointerException on null.
     */
    private String loanmoney;

    private String ratemoney;

    private String mintendermoney;

    private String tendermoney;

    /**
     * Rate as text; parse before use, with the same null and empty handling as the amounts.
     */
    private String yearrate;

    private String tendersn;

    private String issuesn;

    private String allotsn;

    private String plat_money;

    private String overflow_money;

    private String loanstatus;

    /**
     * starttime, endtime, lasttime, timeadd, edittime and finish_time are stored in whatever text
     * format the setter receives; no parsing or ordering check is done here.
     */
    private String starttime;

    private String endtime;

    private String lasttime;

    private String status;

    private String timeadd;

    private String edittime;

    private String finish_time;

    private String already_ratemoney;

    private String not_ratemoney;

    private String periode;

    private String pay_ment_date;

    private String repayment;

    /**
     * The one field with no counterpart in BondDetailInfo; like the others it is opaque text here.
     */
    private String tenderspeed;

    /**
     * Stored as given; nothing here recomputes it, so it keeps the value from when it was set.
     */
    private String rest_days;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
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

    public String getYearrate() {
        return yearrate;
    }

    public void setYearrate(String yearrate) {
        this.yearrate = yearrate;
    }

    public String getTendersn() {
        return tendersn;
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

    public String getOverflow_money() {
        return overflow_money;
    }

    public void setOverflow_money(String overflow_money) {
        this.overflow_money = overflow_money;
    }

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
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

    /**
     * Accepts any text, including null or empty, without checks; the same holds for every setter
     * in this class.
     */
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

    public String getRest_days() {
        return rest_days;
    }

    public void setRest_days(String rest_days) {
        this.rest_days = rest_days;
    }

    /**
     * Concatenates all 32 fields in declaration order, printing null for unset ones and the
     * password text as stored; a new field must be added here by hand to appear.
     */
    @Override
    public String toString() {
        return "BondTransferInfo [id=" + id + ", memberid=" + memberid
                + ", password=" + password + ", user_loansn=" + user_loansn
                + ", loansn=" + loansn + ", title=" + title + ", loanmonth="
                + loanmonth + ", loanmoney=" + loanmoney + ", ratemoney="
                + ratemoney + ", mintendermoney=" + mintendermoney
                + ", tendermoney=" + tendermoney + ", yearrate=" + yearrate
                + ", tendersn=" + tendersn + ", issuesn=" + issuesn
                + ", allotsn=" + allotsn + ", plat_money=" + plat_money
                + ", overflow_money=" + overflow_money + ", loanstatus="
                + loanstatus + ", starttime=" + starttime + ", endtime="
                + endtime + ", lasttime=" + lasttime + ", status=" + status
                + ", timeadd=" + timeadd + ", edittime=" + edittime
                + ", finish_time=" + finish_time + ", already_ratemoney="
                + already_ratemoney + ", not_ratemoney=" + not_ratemoney
                + ", periode=" + periode + ", pay_ment_date=" + pay_ment_date
                + ", repayment=" + repayment + ", tenderspeed=" + tenderspeed
                + ", rest_days=" + rest_days + "]";
    }

}
