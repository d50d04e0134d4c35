/*
 * Pairs a numeric id, rid, with the repayment-method text, and toString prints both.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * @Description 还款方式类
 */
public class PaymentMethodListItem implements Serializable {
    public int rid;
    public String repayment;

    @Override
    public String toString() {
        return "PaymentMethodListItem{" +
                "rid=" + rid +
                ", repayment='" + repayment + '\'' +
                '}';
    }
}
