/*
 * Holds cash-out data: the bound bank card number, bank name, available amount and a flag, all as
 * Strings behind getters and setters.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 富友提现
 *
 */
public class FuiouCashout implements Serializable{
    private String bindBankNum;
    /**
     * Kept as text, so a caller comparing it with a withdrawal amount must parse it first; it is
     * null until set.
     */
    private String avai_amount;
    private String flag;
    private String bankname;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBindBankNum() {
        return bindBankNum;
    }
    public void setBindBankNum(String bindBankNum) {
        this.bindBankNum = bindBankNum;
    }
    public String getAvai_amount() {
        return avai_amount;
    }
    public void setAvai_amount(String avai_amount) {
        this.avai_amount = avai_amount;
    }
    public String getFlag() {
        return flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Prints bankname first, ahead of the order in which the fields are declared.
        return "FuiouCashout{" +
                "bankname='" + bankname + '\'' +
                ", bindBankNum='" + bindBankNum + '\'' +
                ", avai_amount='" + avai_amount + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
