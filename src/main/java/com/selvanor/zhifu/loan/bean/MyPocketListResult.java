/*
 * Carries the data for the account page: two lists of MyPocketListItem, a page number and three
 * Float totals, reachable as public fields and, except reg_list, through getters and setters.
 */
package com.selvanor.zhifu.loan.bean;

import java.util.List;

/**
 * 此类描述的是：我的账户使用的
 */
public class MyPocketListResult {
    public List<MyPocketListItem> list;
    /**
     * reg_list has no getter or setter, so code must read and write this field directly.
     */
    public List<MyPocketListItem> reg_list;
    public int page;

    /**
     * The totals are boxed Float, not float, so each stays null until set, and unboxing a null one
     * in arithmetic throws NullPointerException.
     */
    public Float sumget;
    public Float sumnotget;
    public Float sumloser;

    public List<MyPocketListItem> getList() {
        return list;
    }

    public void setList(List<MyPocketListItem> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Float getSumget() {
        return sumget;
    }

    public void setSumget(Float sumget) {
        this.sumget = sumget;
    }

    public Float getSumnotget() {
        return sumnotget;
    }

    public void setSumnotget(Float sumnotget) {
        this.sumnotget = sumnotget;
    }

    public Float getSumloser() {
        return sumloser;
    }

    public void setSumloser(Float sumloser) {
        this.sumloser = sumloser;
    }

    @Override
    public String toString() {
        return "MyPocketListResult{" +
                "list=" + list +
                ", reg_list=" + reg_list +
                ", page=" + page +
                ", sumget=" + sumget +
                ", sumnotget=" + sumnotget +
                ", sumloser=" + sumloser +
                '}';
    }
}
