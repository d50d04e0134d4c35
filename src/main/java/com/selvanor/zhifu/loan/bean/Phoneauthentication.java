/*
 * Holds the mobile number shown for phone authentication as an unchanged string, so any masking or
 * formatting must happen before setMobile or after getMobile.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 手机认证展示
 */
public class Phoneauthentication implements Serializable {
    private String mobile;//手机号

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return "Phoneauthentication{" +
                "mobile='" + mobile + '\'' +
                '}';
    }
}
