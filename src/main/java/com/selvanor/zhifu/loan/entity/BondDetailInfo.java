/*
 * Holds one record's detail data as 40 private String fields, each with a plain getter and setter
 * and no parsing, validation or derived values. Every field starts as null and stays so until its
 * setter is called, so readers must handle null as well as non-numeric text in fields holding
 * amounts, rates or dates. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding, removing or retyping a field makes copies serialized earlier fail to
 * deserialize. toString prints every field for logging.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*标的详情信息*/
public class BondDetailInfo implements Serializable {

    /*
     * 借款期限
     * */
    private String loanmonth;

    /*
    * 年利率
    * */
    private String yearrate;

    /*
    * 已获利息
    * */
    private String already_ratemoney;

    /*
    * 未获利息
    * */
    private String not_ratemoney;

    /**
     * Raw text like the rest; arithmetic on ratio needs a parse that tolerates null.
     */
    private String ratio;

    /*
    * 还款时间
    * */
    private String pay_ment_date;

    /*
    * 结束时间
    * */
    private String finish_time;

    /**
     * overflow_rate and overflow_money are independent strings; neither is derived from the other
     * in this class.
     */
    private String overflow_rate;

    /**
     * Accessors and fields are interleaved out of order in this class, so a field's getter can sit
     * far from its declaration; endtime and redpacket are declared just below these four methods.
     */
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

    /*
         * 投标结束时间
         */
    private String endtime;

    private String redpacket;


    private String overflow_money;

    public String getOverflow_money() {
        return overflow_money;
    }

    public void setOverflow_money(String overflow_money) {
        this.overflow_money = overflow_money;
    }


    private String memberid;

    private String user_loansn;

    private String type;

    /**
     * Held as plain text like the other fields; getPassword returns it unchanged and toString
     * writes it out verbatim, so logging the object also logs this value.
     */
    private String password;

    private String id;

    private String edittime;

    /**
     * Amounts like this are strings, so comparing them as text misorders them:
     * "100".compareTo("99") is negative. Parse to a number before comparing or summing.
     */
    private String loanmoney;

    private String ratemoney;

    private String lasttime;

    private String cateid;

    private String starttime;

    private String timeadd;

    private String status;

    private String repayment;

    private String mintendermoney;


    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getUser_loansn() {
        return user_loansn;
    }

    public void setUser_loansn(String user_loansn) {
        this.user_loansn = user_loansn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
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

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getMintendermoney() {
        return mintendermoney;
    }

    public void setMintendermoney(String mintendermoney) {
        this.mintendermoney = mintendermoney;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }


    /**
     * dataresult, title and loansn are declared mid-class between accessor groups; their accessors
     * follow directly.
     */
    private String dataresult;

    private String title;

    private String loansn;

    public String getDataresult() {
        return dataresult;
    }

    public void setDataresult(String dataresult) {
        this.dataresult = dataresult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoansn() {
        return loansn;
    }

    public void setLoansn(String loansn) {
        this.loansn = loansn;
    }

    public String getLoanmonth() {
        return loanmonth;
    }

    public void setLoanmonth(String loanmonth) {
        this.loanmonth = loanmonth;
    }

    /**
     * loanstatus, issuesn, tendersn, allotsn, tendermoney, total_ratemoney, periode, plat_money,
     * tender_timeadd, rest_days and sys_money are declared after all the accessors, near the end
     * of the class.
     */
    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getYearrate() {
        return yearrate;
    }

    public void setYearrate(String yearrate) {
        this.yearrate = yearrate;
    }

    public String getIssuesn() {
        return issuesn;
    }

    public void setIssuesn(String issuesn) {
        this.issuesn = issuesn;
    }

    public String getTendersn() {
        return tendersn;
    }

    public void setTendersn(String tendersn) {
        this.tendersn = tendersn;
    }

    public String getAllotsn() {
        return allotsn;
    }

    public void setAllotsn(String allotsn) {
        this.allotsn = allotsn;
    }

    public String getTendermoney() {
        return tendermoney;
    }

    public void setTendermoney(String tendermoney) {
        this.tendermoney = tendermoney;
    }

    /**
     * Returned exactly as set; it is not recomputed from loanmoney or the interest fields, so
     * callers that change those must set this too.
     */
    public String getTotal_ratemoney() {
        return total_ratemoney;
    }

    public void setTotal_ratemoney(String total_ratemoney) {
        this.total_ratemoney = total_ratemoney;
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

    /**
     * Period count as text; a value such as "12" must be parsed, and Integer.parseInt throws
     * NumberFormatException on null or empty input.
     */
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

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getPlat_money() {
        return plat_money;
    }

    public void setPlat_money(String plat_money) {
        this.plat_money = plat_money;
    }

    public String getOverflow_rate() {
        return overflow_rate;
    }

    public void setOverflow_rate(String overflow_rate) {
        this.overflow_rate = overflow_rate;
    }

    public String getTender_timeadd() {
        return tender_timeadd;
    }

    public void setTender_timeadd(String tender_timeadd) {
        this.tender_timeadd = tender_timeadd;
    }

    public String getRest_days() {
        return rest_days;
    }

    public void setRest_days(String rest_days) {
        this.rest_days = rest_days;
    }

    public String getSys_money() {
        return sys_money;
    }

    public void setSys_money(String sys_money) {
        this.sys_money = sys_money;
    }

    /*
         * 审核状态
         */
    private String loanstatus;
    /*
         * 发行编号
         */
    private String issuesn;
    /*
             * 投标编号
             */
    private String tendersn;
    /*
                 * 债权编号
                 */
    private String allotsn;

    private String tendermoney;
    /*
    * 本息和
    * */
    private String total_ratemoney;
    /*
    * 期数
    * */
    private String periode;
    /*
    * 平台管理费
    * */
    private String plat_money;

    private String tender_timeadd;

    private String rest_days;

    private String sys_money;


    /**
     * Concatenates all 40 fields in its own fixed order, unrelated to declaration order; a null
     * field prints as the text null. Nothing generates this list, so a new field appears in the
     * output only once it is added here by hand.
     */
    @Override
    public String toString() {
        return "BondDetailInfo [dataresult=" + dataresult + ", title=" + title
                + ", loansn=" + loansn + ", loanmonth=" + loanmonth
                + ", loanstatus=" + loanstatus + ", yearrate=" + yearrate
                + ", issuesn=" + issuesn + ", tendersn=" + tendersn
                + ", allotsn=" + allotsn + ", tendermoney=" + tendermoney
                + ", total_ratemoney=" + total_ratemoney
                + ", already_ratemoney=" + already_ratemoney
                + ", not_ratemoney=" + not_ratemoney + ", periode=" + periode
                + ", pay_ment_date=" + pay_ment_date + ", finish_time="
                + finish_time + ", plat_money=" + plat_money
                + ", overflow_rate=" + overflow_rate + ", endtime=" + endtime
                + ", redpacket=" + redpacket + ", overflow_money="
                + overflow_money + ", memberid=" + memberid
                + ", user_loansn=" + user_loansn + ", type=" + type
                + ", password=" + password + ", id=" + id + ", edittime="
                + edittime + ", loanmoney=" + loanmoney + ", tender_timeadd="
                + tender_timeadd + ", rest_days=" + rest_days + ", sys_money="
                + sys_money + ", ratemoney=" + ratemoney + ", lasttime="
                + lasttime + ", cateid=" + cateid + ", starttime=" + starttime
                + ", timeadd=" + timeadd + ", status=" + status
                + ", repayment=" + repayment + ", mintendermoney="
                + mintendermoney + ", ratio=" + ratio + "]";
    }


}
