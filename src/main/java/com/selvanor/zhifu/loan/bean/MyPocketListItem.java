/*
 * Describes one red-packet row: a numeric id and status, plus a serial, amount, type text, expiry
 * and usage rule. Expiry and rule stay as strings, so any date formatting or expiry check happens
 * outside this class.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 我的红包列表项
 */
public class MyPocketListItem implements Serializable {
    private int id;//红包id
    private String sn;//红包编号
    /**
     * This is a boxed Float, so it is null until set, and unboxing it then throws a
     * NullPointerException. toString prints it as null in that case.
     */
    private Float amount;//红包金额
    private String remark;//红包类型
    private String endtime;//过期时间
    private String rule;//使用规则
    /**
     * Defaults to 0 until set, which is the same value the field comment gives for an investment
     * amount that is not enough.
     */
    private int status;//1 可领取 0 投资金额不够

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MyPocketListItem{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", amount=" + amount +
                ", remark='" + remark + '\'' +
                ", endtime='" + endtime + '\'' +
                ", rule='" + rule + '\'' +
                ", status=" + status +
                '}';
    }
}
