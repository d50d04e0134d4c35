/*
 * Carries one page of the loan list: the page number and page count, the VipListItem entries for
 * that page, a timestamp and three totals. It has plain getters and setters, and a toString that
 * nests each item's own toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.util.ArrayList;

public class VipListRes {
    private int page;
    private int page_total;
    /**
     * Starts as an empty list, so getLoan is non-null on a new instance. setLoan swaps in the
     * given reference as is, and getLoan hands back that same list, so changes made through it
     * show up here.
     */
    private ArrayList<VipListItem> loan=new ArrayList<>();
    private int timestamp;
    private int loan_total;//总数据
    private int trans_loan_total;//trans总数据
    private int vip_loan_total;//vip总数据


    public VipListRes() {
    }

    @Override
    public String toString() {
        // An empty list prints as loan=[], and a filled one as loan=[VipListItem{...}, ...].
        return "VipListRes{" +
                "page=" + page +
                ", page_total=" + page_total +
                ", loan=" + loan +
                ", timestamp=" + timestamp +
                ", loan_total=" + loan_total +
                ", trans_loan_total=" + trans_loan_total +
                ", vip_loan_total=" + vip_loan_total +
                '}';
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public ArrayList<VipListItem> getLoan() {
        return loan;
    }

    public void setLoan(ArrayList<VipListItem> loan) {
        this.loan = loan;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getLoan_total() {
        return loan_total;
    }

    public void setLoan_total(int loan_total) {
        this.loan_total = loan_total;
    }

    public int getTrans_loan_total() {
        return trans_loan_total;
    }

    public void setTrans_loan_total(int trans_loan_total) {
        this.trans_loan_total = trans_loan_total;
    }

    public int getVip_loan_total() {
        return vip_loan_total;
    }

    public void setVip_loan_total(int vip_loan_total) {
        this.vip_loan_total = vip_loan_total;
    }
}
