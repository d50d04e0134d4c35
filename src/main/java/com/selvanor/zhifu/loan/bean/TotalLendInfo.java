/*
 * Holds two strings, total_lend and total_rate, behind getters and setters. Because both are
 * String, callers get the text as sent and must parse it before doing any arithmetic.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * @description 网站柜子展示-累计借款总额
 */
public class TotalLendInfo implements Serializable {

    private String total_lend;
    private String total_rate;

    public String getTotal_lend() {
        return total_lend;
    }

    public void setTotal_lend(String total_lend) {
        this.total_lend = total_lend;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    @Override
    public String toString() {
        return "TotalLendInfo{" +
                "total_lend='" + total_lend + '\'' +
                ", total_rate='" + total_rate + '\'' +
                '}';
    }
}
