/*
 * Holds an email address and its int binding state as public fields.
 */
package com.selvanor.zhifu.loan.bean;

/**
 * 邮箱信息
 *
 */
public class EmailBindMsg {

	public int bindsta;
	public String email;

	@Override
	public String toString() {
		return "EmailBindMsg{" +
				"bindsta=" + bindsta +
				", email='" + email + '\'' +
				'}';
	}
}
