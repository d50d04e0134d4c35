/*
 * Holds a gesture check: an int status and a password String, reachable both as public fields and
 * through accessors.
 */
package com.selvanor.zhifu.loan.bean;

public class GestureVerify {
	public int status;
	public String gpassword;

	/**
	 * Sets nothing, so status starts at 0 and gpassword at null.
	 */
	public GestureVerify() {
	}

	public int getStatus() {
		return status;
	}

	public String getGpassword() {
		return gpassword;
	}

	public void setGpassword(String gpassword) {
		this.gpassword = gpassword;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "GestureVerify{" + "status=" + status + ", gpassword='" + gpassword + '\'' + '}';
	}
}
