/*
 * Serializable holder pairing an int vipid with a message string; toString prints both fields by
 * name.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class ViptenderListItem implements Serializable {

    public int vipid;
    public String message;

    @Override
    public String toString() {
        return "ViptenderListItem{" +
                "vipid=" + vipid +
                ", message='" + message + '\'' +
                '}';
    }
}
