/*
 * Mutable serializable record of one shop item's details: name, type ids, state, a float market
 * value, integer price, rebate, stock and count, a VIP flag, a grade id, a remark, a modification
 * time and a list of ImageBanner entries. Several values come in pairs, an int and a String under
 * the same base name, stored independently. Every field is private and passes unchanged through
 * its getter and setter; nothing validates ranges or fills defaults beyond Java's own 0, false and
 * null.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商城详情
 */

public class IntegralShopDetail implements Serializable {

    /**
     * The one snake_case field; its accessors keep the underscore as getBank_name and
     * setBank_name.
     */
    private String bank_name;
    private int id;
    private String sName;
    private int iCardTypeID;
    private int iProductTypeID;
    private int iState;
    /**
     * A float keeps about seven significant digits: setdMarket(1234567.89f) stores 1234567.875,
     * which toString shows as 1234567.9.
     */
    private float dMarket;
    /**
     * iIntegralPrice, iRebate, iCount and iStock each have a String twin declared further down;
     * setting one never changes the other, so the two can disagree.
     */
    private int iIntegralPrice;
    private int iRebate;
    /**
     * Defaults to false; its getter is isbIsVIP.
     */
    private boolean bIsVIP;
    private int iGradeId;
    private int iStock;
    private int iCount;
    private String sRemark;
    private String tModfiyTime;
    /**
     * Null until set; toString prints each ImageBanner in Object's default ClassName@hash form,
     * since ImageBanner does not override toString.
     */
    private List<ImageBanner> Images;
    private String sIntegralPrice;
    private String sRebate;
    private String sCount;
    private String sStock;

    public String getsStock() {
        return sStock;
    }

    public void setsStock(String sStock) {
        this.sStock = sStock;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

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

    public float getdMarket() {
        return dMarket;
    }

    public void setdMarket(float dMarket) {
        this.dMarket = dMarket;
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

    public int getiGradeId() {
        return iGradeId;
    }

    public void setiGradeId(int iGradeId) {
        this.iGradeId = iGradeId;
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

    public String getsRemark() {
        return sRemark;
    }

    public void setsRemark(String sRemark) {
        this.sRemark = sRemark;
    }

    public String gettModfiyTime() {
        return tModfiyTime;
    }

    public void settModfiyTime(String tModfiyTime) {
        this.tModfiyTime = tModfiyTime;
    }

    public List<ImageBanner> getImages() {
        return Images;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show here;
     * the parameter's lower-case name differs from Images, which is why no this. is needed, and
     * renaming it to Images would turn the line into a self-assignment.
     */
    public void setImages(List<ImageBanner> images) {
        Images = images;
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
     * Prints all twenty fields in declaration order; strings and the time are single-quoted, so
     * null ones appear as 'null'.
     */
    @Override
    public String toString() {
        return "IntegralShopDetail{" +
                "bank_name='" + bank_name + '\'' +
                ", id=" + id +
                ", sName='" + sName + '\'' +
                ", iCardTypeID=" + iCardTypeID +
                ", iProductTypeID=" + iProductTypeID +
                ", iState=" + iState +
                ", dMarket=" + dMarket +
                ", iIntegralPrice=" + iIntegralPrice +
                ", iRebate=" + iRebate +
                ", bIsVIP=" + bIsVIP +
                ", iGradeId=" + iGradeId +
                ", iStock=" + iStock +
                ", iCount=" + iCount +
                ", sRemark='" + sRemark + '\'' +
                ", tModfiyTime='" + tModfiyTime + '\'' +
                ", Images=" + Images +
                ", sIntegralPrice='" + sIntegralPrice + '\'' +
                ", sRebate='" + sRebate + '\'' +
                ", sCount='" + sCount + '\'' +
                ", sStock='" + sStock + '\'' +
                '}';
    }
}
