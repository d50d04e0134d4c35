/*
 * Carries the same msg field as SingleStringResult plus an int actNumber and a string sUrl, all
 * public and printed by toString.
 */
package com.selvanor.zhifu.loan.bean;

public class SingleStringResult_ {
    public String msg;
    public int actNumber;
    public String sUrl;

    @Override
    public String toString() {
        return "SingleStringResult_{" +
                "msg='" + msg + '\'' +
                ", actNumber=" + actNumber +
                ", sUrl='" + sUrl + '\'' +
                '}';
    }
}
