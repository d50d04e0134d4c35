/*
 * Holds one int phone-verification status in a serializable bean, and toString prints that single
 * field.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class Mobilestate implements Serializable
{
    public int mobile_sta;//手机认证状态

    @Override
    public String toString() {
        return "Mobilestate{" +
                "mobile_sta=" + mobile_sta +
                '}';
    }
}
