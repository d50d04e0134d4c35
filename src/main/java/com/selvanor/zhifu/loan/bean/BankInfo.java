/*
 * Serializable pair of a bank's code and its display name, with accessors and a toString that
 * lists both.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 银行列表项
 */
public class BankInfo implements Serializable {
    /**
     * Both fields stay null until their setters run, and nothing checks them.
     */
    private String bank_code;//银行编码
    private String bank_name;//银行名称

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public String toString() {
        return "BankInfo{" +
                "bank_code='" + bank_code + '\'' +
                ", bank_name='" + bank_name + '\'' +
                '}';
    }
}
