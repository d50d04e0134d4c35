/*
 * Carries the values submitted to the depository account-opening page as plain strings, with one
 * field and one getter/setter pair per value. Every field starts null, and nothing here validates,
 * trims or formats a value, so whoever fills the object must set each one in the form the page
 * expects. The page address in form_url is stored with the submitted values. toString prints all
 * fifteen fields in declaration order and shows null for any field that was never set.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 富友存管开户页面提交参数
 */
public class FuiouInfo implements Serializable {
    private String mchnt_cd;//商户代码
    private String mchnt_txn_ssn;//流水号
    private String user_id_from;//用户在商户系统的标志
    private String mobile_no;//手机号
    private String cust_nm;//客户姓名
    private String certif_tp;//证件类型
    private String certif_id;//证件号码
    private String email;//邮箱
    private String city_id;//开户行地区代码
    private String parent_bank_id;//开户行行别
    private String bank_nm;//开户行支行名称
    /**
     * Unlike the underscore-named fields around it, this one is camel case, so its accessors are
     * getCapAcntNo and setCapAcntNo, and any name-based mapping sees capAcntNo.
     */
    private String capAcntNo;//帐号
    private String back_notify_url;//后台通知地址
    private String signature;//签名
    private String form_url;//富友页面地址

    /**
     * Accessor names follow the underscore field names exactly, as in getMchnt_cd. Each pair below
     * maps one-to-one onto its field, and none of them converts or checks the value.
     */
    public String getMchnt_cd() {
        return mchnt_cd;
    }

    public void setMchnt_cd(String mchnt_cd) {
        this.mchnt_cd = mchnt_cd;
    }

    public String getMchnt_txn_ssn() {
        return mchnt_txn_ssn;
    }

    public void setMchnt_txn_ssn(String mchnt_txn_ssn) {
        this.mchnt_txn_ssn = mchnt_txn_ssn;
    }

    public String getUser_id_from() {
        return user_id_from;
    }

    public void setUser_id_from(String user_id_from) {
        this.user_id_from = user_id_from;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCust_nm() {
        return cust_nm;
    }

    public void setCust_nm(String cust_nm) {
        this.cust_nm = cust_nm;
    }

    public String getCertif_tp() {
        return certif_tp;
    }

    public void setCertif_tp(String certif_tp) {
        this.certif_tp = certif_tp;
    }

    public String getCertif_id() {
        return certif_id;
    }

    public void setCertif_id(String certif_id) {
        this.certif_id = certif_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getParent_bank_id() {
        return parent_bank_id;
    }

    public void setParent_bank_id(String parent_bank_id) {
        this.parent_bank_id = parent_bank_id;
    }

    public String getBank_nm() {
        return bank_nm;
    }

    public void setBank_nm(String bank_nm) {
        this.bank_nm = bank_nm;
    }

    public String getCapAcntNo() {
        return capAcntNo;
    }

    public void setCapAcntNo(String capAcntNo) {
        this.capAcntNo = capAcntNo;
    }

    public String getBack_notify_url() {
        return back_notify_url;
    }

    public void setBack_notify_url(String back_notify_url) {
        this.back_notify_url = back_notify_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getForm_url() {
        return form_url;
    }

    public void setForm_url(String form_url) {
        this.form_url = form_url;
    }

    /**
     * Prints every field in declaration order, including the certificate number, mobile number and
     * signature. Unset fields appear as null.
     */
    @Override
    public String toString() {
        return "FuiouInfo{" +
                "mchnt_cd='" + mchnt_cd + '\'' +
                ", mchnt_txn_ssn='" + mchnt_txn_ssn + '\'' +
                ", user_id_from='" + user_id_from + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", cust_nm='" + cust_nm + '\'' +
                ", certif_tp='" + certif_tp + '\'' +
                ", certif_id='" + certif_id + '\'' +
                ", email='" + email + '\'' +
                ", city_id='" + city_id + '\'' +
                ", parent_bank_id='" + parent_bank_id + '\'' +
                ", bank_nm='" + bank_nm + '\'' +
                ", capAcntNo='" + capAcntNo + '\'' +
                ", back_notify_url='" + back_notify_url + '\'' +
                ", signature='" + signature + '\'' +
                ", form_url='" + form_url + '\'' +
                '}';
    }
}
