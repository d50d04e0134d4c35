/*
 * Serializable order detail with public fields: code, date, name, mobile, address, a total, four
 * remark strings and a Products list of IntegralOrderListItem, each of which may carry its own
 * IntegralNumberListItem list.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

/**
 *积分订单详情
 */

public class IntegralOrderDetail implements Serializable{

    public String sOrderCode;
    public String sCreateDate;
    public String sName;
    public String sMobile;
    public String sAddress;
    public int iAllIntegral;
    public String sCardRemark;
    public String sEntityRemark;
    public String sOilRemark;
    public String sRemarks;
    public List<IntegralOrderListItem> Products;

    /**
     * Products prints through its list's toString, which for the standard lists nests each item's
     * toString, so one call renders all three levels; an unset list shows Products=null.
     */
    @Override
    public String toString() {
        return "IntegralOrderDetail{" +
                "sOrderCode='" + sOrderCode + '\'' +
                ", sCreateDate='" + sCreateDate + '\'' +
                ", sName='" + sName + '\'' +
                ", sMobile='" + sMobile + '\'' +
                ", sAddress='" + sAddress + '\'' +
                ", iAllIntegral=" + iAllIntegral +
                ", sCardRemark='" + sCardRemark + '\'' +
                ", sEntityRemark='" + sEntityRemark + '\'' +
                ", sOilRemark='" + sOilRemark + '\'' +
                ", sRemarks='" + sRemarks + '\'' +
                ", Products=" + Products +
                '}';
    }
}
