/*
 * Serializable record of one task entry with public fields: config id, key, value, remark, a task
 * amount, a success flag, a URL, a title and four share strings.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 *首页item
 */

public class IntegralTaskListItem implements Serializable {

	public int iConfigId;
	public String sKey;
	public String sValue;
	public String sRemark;
	public int iTaskIntegral;
	/**
	 * Defaults to false until set.
	 */
	public boolean bIsSuccess;
	public String sURL;
	public String title;
	public String share_title;
	public String share_desc;
	public String share_url;
	public String share_pic;

	/**
	 * Prints all twelve fields in declaration order.
	 */
	@Override
	public String toString() {
		return "IntegralTaskListItem{" +
				"iConfigId=" + iConfigId +
				", sKey='" + sKey + '\'' +
				", sValue='" + sValue + '\'' +
				", sRemark='" + sRemark + '\'' +
				", iTaskIntegral=" + iTaskIntegral +
				", bIsSuccess=" + bIsSuccess +
				", sURL='" + sURL + '\'' +
				", title='" + title + '\'' +
				", share_title='" + share_title + '\'' +
				", share_desc='" + share_desc + '\'' +
				", share_url='" + share_url + '\'' +
				", share_pic='" + share_pic + '\'' +
				'}';
	}
}
