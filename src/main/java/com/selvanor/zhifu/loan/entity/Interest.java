/*
 * Mutable holder of three BigDecimal amounts with plain getters and setters; Serializable, so an
 * instance can be passed as an Intent or Bundle extra.
 */
package com.selvanor.zhifu.loan.entity;

import java.math.BigDecimal;
import java.io.Serializable;

/** 等额本息逐月计算的中间值（当月利息、当月本金、剩余本金） */
public class Interest implements Serializable {
    /**
     * BigDecimal keeps each amount exact in decimal; every field is null until its setter runs.
     */
    private BigDecimal capital;
    private BigDecimal monInt;
    private BigDecimal surplus;

    public BigDecimal getCapital() {
        return capital;
    }

    public void setCapital(BigDecimal capital) {
        this.capital = capital;
    }

    public BigDecimal getMonInt() {
        return monInt;
    }

    public void setMonInt(BigDecimal monInt) {
        this.monInt = monInt;
    }

    public BigDecimal getSurplus() {
        return surplus;
    }

    public void setSurplus(BigDecimal surplus) {
        this.surplus = surplus;
    }
}
