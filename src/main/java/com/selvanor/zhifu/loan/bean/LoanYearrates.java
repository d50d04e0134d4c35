/*
 * Holds one annualized-yield filter entry as a string rather than a number, so sorting or
 * arithmetic on it needs parsing first; toString quotes the raw value.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 年化收益筛选项，LoanIndexSearchResult 的 yearrates
 */
public class LoanYearrates implements Serializable {
    private String yearrate;//年化收益

    public String getYearrate() {
        return yearrate;
    }

    public void setYearrate(String yearrate) {
        this.yearrate = yearrate;
    }

    @Override
    public String toString() {
        return "LoanYearrates{" +
                "yearrate='" + yearrate + '\'' +
                '}';
    }
}
