/*
 * Carries one calculator result, a total and an interest amount, as boxed Floats that stay null
 * until the setters are called.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * calculateresult (计算器)
 *
 */
public class CalculateResult implements Serializable {
    private Float total;       //总额
    private Float ratemoney;   //利息

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Float getRatemoney() {
        return ratemoney;
    }

    public void setRatemoney(Float ratemoney) {
        this.ratemoney = ratemoney;
    }

    @Override
    public String toString() {
        return "CalculateResult{" + "total=" + total + ", ratemoney=" + ratemoney + '}';
    }
}
