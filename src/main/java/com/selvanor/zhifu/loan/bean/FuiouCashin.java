/*
 * Holds the parameters a withdrawal form is posted with: merchant code, serial number, login id,
 * amount, two notification URLs and a signature, plus form_url, the address the form goes to.
 * Every value is a String kept exactly as set, with no checks or conversions. toString prints all
 * eight fields, the signature included.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 富友页面提交参数（提现 T+1 提交到 form_url）
 */
public class FuiouCashin implements Serializable {
    private String mchnt_cd;//商户代码
    private String mchnt_txn_ssn;//流水号
    private String login_id;//用户登录id
    /**
     * Kept as text, so no rounding or float conversion happens here; for example "100.00" stays
     * "100.00".
     */
    private String amt;//金额
    private String page_notify_url;//页面通知地址
    private String back_notify_url;//后台通知地址
    /**
     * Stored as given; nothing in this class computes or checks it.
     */
    private String signature;//签名
    /**
     * The form's destination rather than one of its values; the other seven fields are what gets
     * submitted there.
     */
    private String form_url;//富友页面地址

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

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPage_notify_url() {
        return page_notify_url;
    }

    public void setPage_notify_url(String page_notify_url) {
        this.page_notify_url = page_notify_url;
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

    @Override
    public String toString() {
        return "FuiouCashin{" +
                "mchnt_cd='" + mchnt_cd + '\'' +
                ", mchnt_txn_ssn='" + mchnt_txn_ssn + '\'' +
                ", login_id='" + login_id + '\'' +
                ", amt='" + amt + '\'' +
                ", page_notify_url='" + page_notify_url + '\'' +
                ", back_notify_url='" + back_notify_url + '\'' +
                ", signature='" + signature + '\'' +
                ", form_url='" + form_url + '\'' +
                '}';
    }
}
