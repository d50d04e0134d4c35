/*
 * Serializable summary row of one order with public fields and a toString printing all six in
 * declaration order.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 积分兑换list
 */

public class IntegralOrderList implements Serializable {

    public int id;
    public String sProductName;
    public String sOrderCode;
    /**
     * Both totals are stored as given; nothing here derives one from the other or checks their
     * range.
     */
    public int iTotalNum;
    public int iTotalIntegral;
    public String sCoverPath;

    @Override
    public String toString() {
        return "IntegralOrderList{" +
                "id=" + id +
                ", sProductName='" + sProductName + '\'' +
                ", sOrderCode='" + sOrderCode + '\'' +
                ", iTotalNum=" + iTotalNum +
                ", iTotalIntegral=" + iTotalIntegral +
                ", sCoverPath='" + sCoverPath + '\'' +
                '}';
    }
}
