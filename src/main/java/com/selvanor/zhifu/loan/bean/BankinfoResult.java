/*
 * Wraps a single String field, sServicePath, read and written directly and printed by toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class BankinfoResult implements Serializable {

	public String sServicePath;

	@Override
	public String toString() {
		return "BankinfoResult{" +
				"sServicePath='" + sServicePath + '\'' +
				'}';
	}
}
