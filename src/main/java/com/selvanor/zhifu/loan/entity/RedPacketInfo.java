/*
 * Serializable record of one red packet with nine string fields and one boolean, each read and
 * written only through its getter and setter.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*红包信息*/
public class RedPacketInfo implements Serializable {
    private String id;
    private String sn;
    /**
     * The amount and both times are kept as the strings received, so any arithmetic or date
     * comparison must parse them first.
     */
    private String amount;
    private String endtime;
    private String gettime;
    private String remark;
    /**
     * status and active are free strings; this class imposes no set of allowed values.
     */
    private String status;
    private String active;
    private String rule;
    /**
     * A primitive boolean, so it reads false until setRegPacket(true) is called, unlike the string
     * fields, which start null.
     */
    private boolean regPacket;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getEndtime() { return endtime; }
    public void setEndtime(String endtime) { this.endtime = endtime; }
    public String getGettime() { return gettime; }
    public void setGettime(String gettime) { this.gettime = gettime; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getActive() { return active; }
    public void setActive(String active) { this.active = active; }
    public String getRule() { return rule; }
    public void setRule(String rule) { this.rule = rule; }
    public boolean isRegPacket() { return regPacket; }
    public void setRegPacket(boolean regPacket) { this.regPacket = regPacket; }
}
