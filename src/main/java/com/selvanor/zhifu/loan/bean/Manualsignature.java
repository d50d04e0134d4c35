/*
 * Carries a single public url string, which toString prints in quotes.
 */
package com.selvanor.zhifu.loan.bean;

public class Manualsignature {

    public String url;

    @Override
    public String toString() {
        return "Manualsignature{" +
                "url='" + url + '\'' +
                '}';
    }
}
