/*
 * Holds one customer-service phone number as text, without formatting or validation.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 在线客服
 */
public class Customerhotline implements Serializable {
    private String tel;//客服电话

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        return "Customerhotline{" +
                "tel='" + tel + '\'' +
                '}';
    }
}
