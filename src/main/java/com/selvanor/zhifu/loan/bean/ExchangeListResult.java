/*
 * Pairs a page of transferable bond items with its page number. list is null until assigned, and
 * toString prints each item through that item's own toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeListResult implements Serializable {
    public List<ExchageListItem> list;
    public int page;

    @Override
    public String toString() {
        return "ExchangeListResult{" +
                "list=" + list +
                ", page=" + page +
                '}';
    }
}
