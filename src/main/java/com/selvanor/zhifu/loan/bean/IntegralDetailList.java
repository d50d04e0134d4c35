/*
 * Serializable record of one detail entry whose five public fields are read and written directly,
 * with no accessors.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class IntegralDetailList implements Serializable {

    public int id;
    public int iMemberid;
    public String sName;
    public String sIntegral;
    public String sCreateTime;

    /**
     * sIntegral is a String, so it prints quoted, e.g. sIntegral='12', while the int fields print
     * bare.
     */
    @Override
    public String toString() {
        return "IntegralDetailList{" +
                "id=" + id +
                ", iMemberid=" + iMemberid +
                ", sName='" + sName + '\'' +
                ", sIntegral='" + sIntegral + '\'' +
                ", sCreateTime='" + sCreateTime + '\'' +
                '}';
    }
}
