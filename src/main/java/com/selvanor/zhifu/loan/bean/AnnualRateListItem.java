/*
 * One entry of an annual-rate list, holding a numeric id and the rate as text; getters and setters
 * read and write the public fields directly.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class AnnualRateListItem implements Serializable {
	
	/** 标ID*/
	public int yid;
	
	/** 标的年化利率*/
	public String yearrate;

	public int getYid() {
		return yid;
	}

	public void setYid(int yid) {
		this.yid = yid;
	}

	public String getYearrate() {
		return yearrate;
	}

	/**
	 * The rate stays a String, so no number format is checked when it is set.
	 */
	public void setYearrate(String yearrate) {
		this.yearrate = yearrate;
	}

	@Override
	public String toString() {
		return "AnnualRateListItem{" +
				"yid='" + yid + '\'' +
				", yearrate='" + yearrate + '\'' +
				'}';
	}
}
