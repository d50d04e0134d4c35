/*
 * One page of BondDetailList entries with its page number; the list is stored and returned by
 * reference and stays null until set.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可发布转让的债权列表（我的资产）
 */
public class BondDetailListResult implements Serializable {
    private ArrayList<BondDetailList> list;
    /**
     * Stays 0 if never set.
     */
    private int page;//当前页

    public ArrayList<BondDetailList> getList() {
        return list;
    }

    public void setList(ArrayList<BondDetailList> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "BondDetailListResult{" +
                "list=" + list +
                ", page=" + page +
                '}';
    }
}
