/*
 * Holds one car brand and orders brands by the first character of their initial-letter field, so
 * sorting a list groups the brands alphabetically. Every String field starts as an empty string
 * rather than null.
 */
package com.selvanor.zhifu.loan.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 汽车品牌实体类
 *
 */

public class Brand implements Serializable,Comparable<Brand> {

    /**
     * Fixed serial version, so serialized brands can still be read back while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 839551828919584571L;
    private String sCarBrandId = "";        //品牌ID
    private String sName = "";              //品牌名称
    private String sFirstLetter = "";       //名称首字母
    private String sImgUrl = "";            //图标路径
    private boolean bHot;                   //是否是热门品牌

    public String getsCarBrandId() {
        return sCarBrandId;
    }

    public void setsCarBrandId(String sCarBrandId) {
        this.sCarBrandId = sCarBrandId;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsFirstLetter() {
        return sFirstLetter;
    }

    public void setsFirstLetter(String sFirstLetter) {
        this.sFirstLetter = sFirstLetter;
    }

    public String getsImgUrl() {
        return sImgUrl;
    }

    public void setsImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    public boolean isbHot() {
        return bHot;
    }

    public void setbHot(boolean bHot) {
        this.bHot = bHot;
    }

    @Override
    public String toString() {
        return "Brand [sCarBrandId=" + sCarBrandId + ", sName=" + sName
                + ", sFirstLetter=" + sFirstLetter + ", sImgUrl=" + sImgUrl
                + ", bHot=" + bHot + "]";
    }

    @Override
    public int compareTo(Brand brand) {
        if(this==brand){
            return 0;
        }else{
            // A brand with an empty or null letter sorts after lettered ones; two empty-lettered
            // brands compare equal.
            if(TextUtils.isEmpty(this.getsFirstLetter())){
                return TextUtils.isEmpty(brand.getsFirstLetter()) ? 0 : 1;
            }else if(TextUtils.isEmpty(brand.getsFirstLetter())){
                return -1;
            }else{
                // Difference of the two UTF-16 code units: 'A' (65) against 'C' (67) gives -2, so
                // A sorts first. Only the first character counts, so all 'B' brands tie whatever
                // their names are, and lowercase letters sort after every uppercase one.
                return this.getsFirstLetter().charAt(0)-brand.getsFirstLetter().charAt(0);
            }
        }
    }
}
