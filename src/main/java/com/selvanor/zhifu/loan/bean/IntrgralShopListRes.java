/*
 * Mutable serializable record of one shop list entry: id, name, type ids, state, a cover string,
 * integer price, rebate, stock, count and grade, plus VIP and hot flags and String forms of price,
 * rebate and count. Accessors pass values through unchanged with no checks; fields left unset stay
 * 0, false or null.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 积分商城list
 */

public class IntrgralShopListRes implements Serializable {

    private int id;
    private String sName;
    private int iCardTypeID;
    private int iProductTypeID;
    private int iState;
    /**
     * A single cover string here, where IntegralShopDetail holds a list of ImageBanner instead.
     */
    private String sCover;

    /**
     * Int and String forms of price, rebate and count are separate fields; setting one leaves its
     * twin unchanged, so the two can differ.
     */
    private int iIntegralPrice;
    private int iRebate;
    private boolean bIsVIP;
    /**
     * Named iGrade here but iGradeId in IntegralShopDetail, so code copying between the two must
     * map the name.
     */
    private int iGrade;
    private int iStock;
    private int iCount;
    /**
     * Defaults to false; its getter is isbIsHot.
     */
    private boolean bIsHot;
    /**
     * These two have no access modifier, so unlike the rest they are package-private and can be
     * read or written directly by other classes in this package, bypassing the accessors.
     */
    String sIntegralPrice;
    String sRebate;
    private String sCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public int getiCardTypeID() {
        return iCardTypeID;
    }

    public void setiCardTypeID(int iCardTypeID) {
        this.iCardTypeID = iCardTypeID;
    }

    public int getiProductTypeID() {
        return iProductTypeID;
    }

    public void setiProductTypeID(int iProductTypeID) {
        this.iProductTypeID = iProductTypeID;
    }

    public int getiState() {
        return iState;
    }

    public void setiState(int iState) {
        this.iState = iState;
    }

    public String getsCover() {
        return sCover;
    }

    public void setsCover(String sCover) {
        this.sCover = sCover;
    }

    public int getiIntegralPrice() {
        return iIntegralPrice;
    }

    public void setiIntegralPrice(int iIntegralPrice) {
        this.iIntegralPrice = iIntegralPrice;
    }

    public int getiRebate() {
        return iRebate;
    }

    public void setiRebate(int iRebate) {
        this.iRebate = iRebate;
    }

    public boolean isbIsVIP() {
        return bIsVIP;
    }

    public void setbIsVIP(boolean bIsVIP) {
        this.bIsVIP = bIsVIP;
    }

    public int getiGrade() {
        return iGrade;
    }

    public void setiGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public int getiStock() {
        return iStock;
    }

    public void setiStock(int iStock) {
        this.iStock = iStock;
    }

    public int getiCount() {
        return iCount;
    }

    public void setiCount(int iCount) {
        this.iCount = iCount;
    }

    public boolean isbIsHot() {
        return bIsHot;
    }

    public void setbIsHot(boolean bIsHot) {
        this.bIsHot = bIsHot;
    }

    public String getsIntegralPrice() {
        return sIntegralPrice;
    }

    public void setsIntegralPrice(String sIntegralPrice) {
        this.sIntegralPrice = sIntegralPrice;
    }

    public String getsRebate() {
        return sRebate;
    }

    public void setsRebate(String sRebate) {
        this.sRebate = sRebate;
    }

    public String getsCount() {
        return sCount;
    }

    public void setsCount(String sCount) {
        this.sCount = sCount;
    }

    /**
     * Prints all sixteen fields in declaration order, quoting the strings, e.g. sCover='null' when
     * unset.
     */
    @Override
    public String toString() {
        return "IntrgralShopListRes{" +
                "id=" + id +
                ", sName='" + sName + '\'' +
                ", iCardTypeID=" + iCardTypeID +
                ", iProductTypeID=" + iProductTypeID +
                ", iState=" + iState +
                ", sCover='" + sCover + '\'' +
                ", iIntegralPrice=" + iIntegralPrice +
                ", iRebate=" + iRebate +
                ", bIsVIP=" + bIsVIP +
                ", iGrade=" + iGrade +
                ", iStock=" + iStock +
                ", iCount=" + iCount +
                ", bIsHot=" + bIsHot +
                ", sIntegralPrice='" + sIntegralPrice + '\'' +
                ", sRebate='" + sRebate + '\'' +
                ", sCount='" + sCount + '\'' +
                '}';
    }
}
