/*
 * Wraps a single list of LoanIndex entries, preset to an empty ArrayList, so getLoan returns an
 * empty list rather than null until setLoan replaces it.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanInitResult implements Serializable {

    private ArrayList<LoanIndex> loan = new ArrayList<LoanIndex>();

    public ArrayList<LoanIndex> getLoan() {
        return loan;
    }

    public void setLoan(ArrayList<LoanIndex> loan) {
        this.loan = loan;
    }


    @Override
    public String toString() {
        return "LoanInitResult{" +
                "loan=" + loan +
                '}';
    }
}
