/*
 * Mutable serializable record of one address entry: member id, name, mobile, address, city, two
 * timestamps and a default marker. All fields are private and pass unchanged through their getters
 * and setters, with no validation.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 积分地址
 */

public class IntegralAddressRes implements Serializable {

    /**
     * Int fields default to 0 when never set, so a 0 id or iMemberid cannot be told apart from a
     * missing value.
     */
    private int id;
    private int iMemberid;
    private String sName;
    private String sMobile;
    private String sAddress;
    /**
     * Both times are kept as raw strings; nothing here parses or checks their format, and they
     * stay null until set.
     */
    private String sCreateTime;
    private String sModfiyTime;
    /**
     * An int, not a boolean, so any integer is accepted; this class gives no meaning to particular
     * values.
     */
    private int iIsDefault;
    private String sCity;

    public int getiIsDefault() {
        return iIsDefault;
    }

    public void setiIsDefault(int iIsDefault) {
        this.iIsDefault = iIsDefault;
    }

    public String getsCity() {
        return sCity;
    }

    public void setsCity(String sCity) {
        this.sCity = sCity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getiMemberid() {
        return iMemberid;
    }

    public void setiMemberid(int iMemberid) {
        this.iMemberid = iMemberid;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getsCreateTime() {
        return sCreateTime;
    }

    public void setsCreateTime(String sCreateTime) {
        this.sCreateTime = sCreateTime;
    }

    public String getsModfiyTime() {
        return sModfiyTime;
    }

    public void setsModfiyTime(String sModfiyTime) {
        this.sModfiyTime = sModfiyTime;
    }

    /**
     * Prints all nine fields in declaration order; strings are wrapped in single quotes even when
     * null, so an unset name shows as sName='null', the same as the text null.
     */
    @Override
    public String toString() {
        return "IntegralAddressRes{" +
                "id=" + id +
                ", iMemberid=" + iMemberid +
                ", sName='" + sName + '\'' +
                ", sMobile='" + sMobile + '\'' +
                ", sAddress='" + sAddress + '\'' +
                ", sCreateTime='" + sCreateTime + '\'' +
                ", sModfiyTime='" + sModfiyTime + '\'' +
                ", iIsDefault=" + iIsDefault +
                ", sCity='" + sCity + '\'' +
                '}';
    }
}
