package com.selvanor.zhifu.loan.bean;

/**
 * @Description 还款方式类
 */
public class PaymentMethodListItem {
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
