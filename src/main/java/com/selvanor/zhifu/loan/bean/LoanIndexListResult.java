/*
 * Wraps one page of loan listing results: the LoanIndex entries plus the page position, page
 * count, a timestamp and three separate totals. Fields are private behind plain accessors, and
 * toString prints the nested entries through each LoanIndex's own toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanIndexListResult implements Serializable {

    private int page;
    private int page_total;

    /**
     * Starts as an empty list, so getLoan returns a list rather than null unless setLoan is given
     * null; getLoan hands back this same list object, so changes made through it change this
     * result.
     */
    private ArrayList<LoanIndex> loan = new ArrayList<LoanIndex>();
    private int timestamp;
    /**
     * Three independent counters that are set separately; no code here ties them to the size of
     * loan or to each other.
     */
    private int loan_total;
    private int trans_loan_total;
    private int vip_loan_total;

    public int getVip_loan_total() {
        return vip_loan_total;
    }

    public void setVip_loan_total(int vip_loan_total) {
        this.vip_loan_total = vip_loan_total;
    }

    @Override
    public String toString() {
        return "LoanIndexListResult{" +
                "page=" + page +
                ", page_total=" + page_total +
                ", loan=" + loan +
                ", timestamp=" + timestamp +
                ", loan_total=" + loan_total +
                ", trans_loan_total=" + trans_loan_total +
                ", vip_loan_total=" + vip_loan_total +
                '}';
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

    public ArrayList<LoanIndex> getLoan() {
        return loan;
    }

    public void setLoan(ArrayList<LoanIndex> loan) {
        this.loan = loan;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }


}
