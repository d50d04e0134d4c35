/*
 * Serializable entry of IntegralOrderDetail.Products with public fields, carrying its own
 * CouponItem list.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralOrderListItem implements Serializable {

	public String sName;
	public String sCover;
	public int iCount;
	public int iIntegral;
	public int iCardTypeID;
	public int iProductTypeID;
	/**
	 * Null until assigned; toString then prints CouponItem=null, otherwise each
	 * IntegralNumberListItem through its own toString.
	 */
	public List<IntegralNumberListItem> CouponItem;

	@Override
	public String toString() {
		return "IntegralOrderListItem{" +
				"sName='" + sName + '\'' +
                ", sCover='" + sCover + '\'' +
                ", iCount=" + iCount +
                ", iIntegral=" + iIntegral +
                ", iCardTypeID=" + iCardTypeID +
                ", iProductTypeID=" + iProductTypeID +
                ", CouponItem=" + CouponItem +
				'}';
	}
}
