/*
 * Holds a signature string and the signed data it goes with, printed together by toString.
 */
package com.selvanor.zhifu.loan.bean;

public class RSAResult{
	public String Sign;
	public String SignData;
	@Override
	public String toString() {
		return "RSAResult [Sign=" + Sign + ", SignData=" + SignData + "]";
	}
	
}
