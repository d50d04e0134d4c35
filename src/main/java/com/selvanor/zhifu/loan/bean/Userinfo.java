/*
 * Holds a user's grade and integral state: current and real grade ids with names, a comparison
 * value, days to upgrade, the integral balance, the expiring amount and date text, a remark, a
 * banner list and a description link, all public.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class Userinfo implements Serializable {
    /**
     * The current grade and the real grade are kept separately, each as an id plus a display name,
     * so they can differ.
     */
    public int iCurrentGradeID;//用户当前等级
    public String sCurrentGrade;//当前格子名称
    public int iRealGradeID;//用户真实等级
    public String sRealGrade;//真实等级名称
    public int iRealGrade;//真实等级比较
    public int iUpGrade;//升级天数
    public int iIntegral;//积分值
    public String sOverTime;//过期时间当月底前
    public int iOverIntegral;//过期积分
    public String sRemark;//即将过期积分：99
    /**
     * OutBanner holds UserBanner entries, each with an image, title and link, and toString prints
     * them through their own toString.
     */
    public List<UserBanner> OutBanner;
    public String sDescUrl;

    @Override
    public String toString() {
        return "Userinfo{" +
                "iCurrentGradeID=" + iCurrentGradeID +
                ", sCurrentGrade='" + sCurrentGrade + '\'' +
                ", iRealGradeID=" + iRealGradeID +
                ", sRealGrade='" + sRealGrade + '\'' +
                ", iRealGrade=" + iRealGrade +
                ", iUpGrade=" + iUpGrade +
                ", iIntegral=" + iIntegral +
                ", sOverTime='" + sOverTime + '\'' +
                ", iOverIntegral=" + iOverIntegral +
                ", sRemark='" + sRemark + '\'' +
                ", OutBanner=" + OutBanner +
                ", sDescUrl='" + sDescUrl + '\'' +
                '}';
    }
}
