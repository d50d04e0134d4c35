/*
 * Serializable bean for one account-flow record, holding an id, date, float amount, codeid,
 * direction code, name, status text and tendersn; fields are public and set directly, and toString
 * prints all eight.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class MoneyDetailItem implements Serializable {
    public int id;//流水标识
    public String date;//流水日期
    public float amount;//流水金额
    public int codeid;
    public int status;//1收入，2支出
    public String name;//流水名称
    /**
     * statusName is text carried beside the numeric status code, and nothing in this class keeps
     * the two in step.
     */
    public String statusName;
    public String tendersn;
    @Override
    public String toString() {
        return "MoneyDetailItem{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", amount=" + amount +
                ", codeid=" + codeid +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", statusName='" + statusName + '\'' +
                ", tendersn='" + tendersn + '\'' +
                '}';
    }
}
