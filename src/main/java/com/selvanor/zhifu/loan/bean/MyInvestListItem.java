/*
 * Serializable bean for one investment in a list: the bond and tender numbers, float amount,
 * lock-up days, start and end time strings, repayment status, and transferability.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class MyInvestListItem implements Serializable {
    public String user_loansn;//债权编号
    public String tendersn;//投资编号
    public float money;//投资金额
    public int isloanday;//锁定期天数
    public String timeadd;//投资时间
    public String enddate;//结束时间
    public String repaymentStatus;//还款状态
    /**
     * The code in is_trans and the text in is_trans_name come as a pair, the same pair that
     * Transinfo carries on its own.
     */
    public int is_trans;//是否可转让，0不可转让，1可转让
    public String is_trans_name;//是否可转让，文字描述

    @Override
    public String toString() {
        return "InvestListItem{" +
                "user_loansn='" + user_loansn + '\'' +
                ", tendersn='" + tendersn + '\'' +
                ", money=" + money +
                ", isloanday=" + isloanday +
                ", timeadd='" + timeadd + '\'' +
                ", enddate='" + enddate + '\'' +
                ", repaymentStatus='" + repaymentStatus + '\'' +
                ", is_trans=" + is_trans +
                ", is_trans_name='" + is_trans_name + '\'' +
                '}';
    }
}
