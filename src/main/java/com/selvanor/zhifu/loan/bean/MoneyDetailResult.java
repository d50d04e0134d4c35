/*
 * Wraps one page of MoneyDetailItem records together with the page number they belong to, all as
 * public fields.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class MoneyDetailResult implements Serializable {
    public List<MoneyDetailItem> list;
    public int page;

    @Override
    public String toString() {
        return "MyInvestListResult{" +
                "list=" + list +
                ", page=" + page +
                '}';
    }
}
