/*
 * Carries the full details of one bond or transfer item as private fields, each reached only
 * through a getter and setter that copy the value in or out with no checks. Most amounts and dates
 * are Strings, so any sum or comparison needs parsing first; yearrate and overflow_money are boxed
 * Floats that may be null, and the int fields read 0 when unset. No field is derived from another:
 * statusname, loanstatus and status are set separately, as are rest_day and rest_days. toString
 * joins the fields in bracket form for logging.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class BondDetailInfo implements Serializable{
    //用于方格和列表的key键的定义
    private String dataresult;//数据结果 result=操作结果(0或1) place=重定向位置
    private String title;//项目名称
    private String loansn;//借款编号
    private String loanmonth;//借款期限(月)
    /**
     * loanstatus is an int code, kept apart from statusname and from the String status, so
     * updating one leaves the others unchanged.
     */
    private int loanstatus;//标状态
    private String statusname;//标状态字符串
    /**
     * Boxed Float: null when no rate is set, and unboxing it then throws NullPointerException.
     */
    private Float yearrate;//年化利率
    private String issuesn;//债券认购发行债券的子项目
    private String tendersn;//子投标项目编号
    private String allotsn;//转让单编号
    private String tendermoney;//转让债权
    /**
     * The interest amounts are Strings, and the received and unreceived parts are not computed
     * from total_ratemoney, so they add up only if the values set do.
     */
    private String total_ratemoney;//应收利息
    private String already_ratemoney;//已收利息
    private String not_ratemoney;//未收利息
    private String periode;//债券期限(天)
    /**
     * Dates are Strings in whatever format was set; comparing them as text orders them correctly
     * only for a fixed-width format such as yyyy-MM-dd, where 2024-03-09 sorts before 2024-10-01.
     */
    private String pay_ment_date;//债权购买日
    private String finish_time;//债权到期日
    private String plat_money;//回收罚金( TODO 待确认)
    private String overflow_rate;//逾期罚息( TODO 待确认)
    private String endtime;
    private String redpacket;
    private Float overflow_money;
    private String memberid;
    private String user_loansn;//当type=5时为转让标编号
    /**
     * type reads 0 when never set, which differs from the value 5 that user_loansn's comment
     * depends on.
     */
    private int type;//类型
    /**
     * password holds an int flag and reads 0 when never set.
     */
    private int password;//是否加密
    /**
     * id is a String here, unlike the int ids of other beans, so it is compared with equals rather
     * than ==.
     */
    private String id;//自投标编号  如果自投标转债权，债权详情页面用于会员登录TODO 待确认
    private String edittime;
    private String loanmoney;//出借金额
    private String tender_timeadd;//竞标截止时间 TODO 待确认
    private int rest_days;//剩余天数：TODO 待确认
    private String sys_money;//债权认购金额：TODO 待确认
    private String ratemoney;
    private String lasttime;
    private String cateid;
    private String starttime;
    private String timeadd;
    private String status;
    private String repayment;
    private String mintendermoney;//每份金额
    /**
     * rest_day and rest_days are two independent fields; setting one does not change the other.
     */
    private int rest_day;//剩余天数
    /**
     * ratio is an int, so progress keeps whole numbers only; a value of 33.7 cast to int becomes
     * 33.
     */
    private int ratio;//转让进度
    /**
     * Builds a single line in bracket form listing fields by name, with null members printed as
     * null.
     */
    @Override
    public String toString() {
        return "BondDetailInfo [dataresult=" + dataresult + ", title=" + title + ", loansn=" + loansn + ", loanmonth=" + loanmonth + ", loanstatus=" + loanstatus + ", yearrate=" + yearrate + ", issuesn=" + issuesn + ", tendersn=" + tendersn + ", allotsn=" + allotsn + ", tendermoney=" + tendermoney + ", total_ratemoney=" + total_ratemoney + ", already_ratemoney=" + already_ratemoney + ", not_ratemoney=" + not_ratemoney + ", periode=" + periode + ", pay_ment_date=" + pay_ment_date + ", finish_time=" + finish_time + ", plat_money=" + plat_money + ", overflow_rate=" + overflow_rate + ", endtime=" + endtime + ", redpacket=" + redpacket + ", overflow_money=" + overflow_money + ", memberid=" + memberid + ", user_loansn=" + user_loansn + ", type=" + type + ", password=" + password + ", id=" + id + ", edittime=" + edittime + ", loanmoney=" + loanmoney + ", tender_timeadd=" + tender_timeadd + ", rest_days=" + rest_days + ", sys_money=" + sys_money + ", ratemoney=" + ratemoney + ", lasttime=" + lasttime + ", cateid=" + cateid + ", starttime=" + starttime + ", timeadd=" + timeadd + ", status=" + status + ", repayment=" + repayment + ", mintendermoney=" + mintendermoney + ", ratio=" + ratio + "]";
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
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


    public String getEndtime() {
        return endtime;
    }
    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * redpacket is text and is returned unparsed.
     */
    public String getRedpacket() {
        return redpacket;
    }
    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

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
    /**
     * Returns the int flag as stored, 0 if it was never set.
     */
    public int getPassword() {
        return password;
    }
    public void setPassword(int password) {
        this.password = password;
    }
    /**
     * Returns the String id as given, possibly null.
     */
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

    /**
     * The per-share amount is returned as text, unparsed.
     */
    public String getMintendermoney() {
        return mintendermoney;
    }

    public void setMintendermoney(String mintendermoney) {
        this.mintendermoney = mintendermoney;
    }

    /**
     * Reads rest_day only; getRest_days returns the separate rest_days value.
     */
    public int getRest_day() {
        return rest_day;
    }

    public void setRest_day(int rest_day) {
        this.rest_day = rest_day;
    }

    /**
     * Returns the boxed value as is; assigning a null result to a float throws
     * NullPointerException.
     */
    public Float getOverflow_money() {
        return overflow_money;
    }

    public void setOverflow_money(Float overflow_money) {
        this.overflow_money = overflow_money;
    }

    /**
     * Returns the raw combined result string with no parsing.
     */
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
     * Returns the int code, which is independent of getStatus and getStatusname.
     */
    public int getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(int loanstatus) {
        this.loanstatus = loanstatus;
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
     * Returns the total as text; it is not recomputed from the received and unreceived parts.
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

    /**
     * overflow_rate is text while overflow_money is a boxed Float; the two are set separately and
     * neither is computed from the other.
     */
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


    /**
     * Returns rest_days, which is independent of getRest_day and may differ from it.
     */
    public int getRest_days() {
        return rest_days;
    }

    public void setRest_days(int rest_days) {
        this.rest_days = rest_days;
    }

    /**
     * sys_money is a String like the other amounts, returned unparsed.
     */
    public String getSys_money() {
        return sys_money;
    }

    public void setSys_money(String sys_money) {
        this.sys_money = sys_money;
    }
}
