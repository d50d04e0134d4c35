/*
 * Serializable bundle of public fields: a mark string, a Tender, an ArrayList of Allot and a
 * Transinfo, all null until assigned.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投资详情
 */

public class InvestmentDetails implements Serializable {

    //债权详情
    public String mark;
    public Tender tender;
    //待收记录
    public ArrayList<Allot> allot;
    //流转记录
    public Transinfo trans_info;

    /**
     * Nests each part's own string form; an unset part prints as null.
     */
    @Override
    public String toString() {
        return "InvestmentDetails{" +
                "mark='" + mark + '\'' +
                ", tender=" + tender +
                ", allot=" + allot +
                ", trans_info=" + trans_info +
                '}';
    }
}
