/*
 * Pairs a repayment-method code with its display name, both as strings. Nothing here maps one to
 * the other, so the two must come from the same source to stay consistent.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 还款方式
 */
public class RepaymentInfo implements Serializable {
    private String rid;//还款方式编号
    private String repayment;//还款方式名称

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    @Override
    public String toString() {
        return "RepaymentInfo{" +
                "rid='" + rid + '\'' +
                ", repayment='" + repayment + '\'' +
                '}';
    }
}
