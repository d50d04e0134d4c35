/*
 * Holds the bank name, branch and card number shown for a verified account. The fields are public
 * as well as having accessors, so they can be read and written either way.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 实名认证银行卡信息展示
 */
public class CertificationCenterbankinfor implements Serializable {
    public String bankname;//开户银行
    public String banksubbranch;//开户支行
    /**
     * A String keeps leading zeros and long digit runs exactly; toString prints it unmasked.
     */
    public String banknum;//银行卡号

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanksubbranch() {
        return banksubbranch;
    }

    public void setBanksubbranch(String banksubbranch) {
        this.banksubbranch = banksubbranch;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }

    @Override
    public String toString() {
        return "CertificationCenterbankinfor{" +
                "bankname='" + bankname + '\'' +
                ", banksubbranch='" + banksubbranch + '\'' +
                ", banknum='" + banknum + '\'' +
                '}';
    }
}
