/*
 * Groups three lists, of LoanCates, LoanYearrates and LoanMonths entries, each exposed by a getter
 * and setter that store or return the list object itself; unlike its neighbours it implements no
 * serialization interface.
 */
package com.selvanor.zhifu.loan.bean;

import java.util.ArrayList;

public class LoanIndexSearchResult  {

    /**
     * Package-private and preset to empty lists, so code in the same package can reach them
     * directly and the getters return empty lists until a setter replaces them.
     */
    ArrayList<LoanCates> cates = new ArrayList<LoanCates>();
    ArrayList<LoanYearrates> yearrates = new ArrayList<LoanYearrates>();
    ArrayList<LoanMonths> loanmonths = new ArrayList<LoanMonths>();

    @Override
    public String toString() {
        return "LoanIndexSearchResult{" +
                "cates=" + cates +
                ", yearrates=" + yearrates +
                ", loanmonths=" + loanmonths +
                '}';
    }

    public ArrayList<LoanCates> getCates() {
        return cates;
    }

    public void setCates(ArrayList<LoanCates> cates) {
        this.cates = cates;
    }

    public ArrayList<LoanYearrates> getYearrates() {
        return yearrates;
    }

    public void setYearrates(ArrayList<LoanYearrates> yearrates) {
        this.yearrates = yearrates;
    }

    public ArrayList<LoanMonths> getLoanmonths() {
        return loanmonths;
    }

    public void setLoanmonths(ArrayList<LoanMonths> loanmonths) {
        this.loanmonths = loanmonths;
    }


}
