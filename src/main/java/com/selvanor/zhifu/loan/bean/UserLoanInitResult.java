/*
 * Wraps a list of LoanBond entries that starts empty, so getUser_loan returns null only if
 * setUser_loan was given null.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserLoanInitResult implements Serializable {
	private ArrayList<LoanBond> user_loan = new ArrayList<LoanBond>();

	public ArrayList<LoanBond> getUser_loan() {
		return user_loan;
	}

	public void setUser_loan(ArrayList<LoanBond> user_loan) {
		this.user_loan = user_loan;
	}
	@Override
	public String toString() {
		return "UserLoanInitResult{" +
				"user_loan=" + user_loan +
				'}';
	}
}
