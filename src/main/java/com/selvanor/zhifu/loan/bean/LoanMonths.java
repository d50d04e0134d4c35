/*
 * Pairs an int lid with a loanmonth string behind plain accessors; lid defaults to 0 and loanmonth
 * to null until set, and toString prints both.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class LoanMonths implements Serializable{
    private int lid;

    private String loanmonth;


    @Override
    public String toString() {
        return "LoanMonths{" +
                "lid=" + lid +
                ", loanmonth='" + loanmonth + '\'' +
                '}';
    }

    public String getLoanmonth() {
        return loanmonth;
    }

    public void setLoanmonth(String loanmonth) {
        this.loanmonth = loanmonth;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }


}
