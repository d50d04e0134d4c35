package com.selvanor.zhifu.loan.bean;

/**
 * Plain holder with public fields and no accessors; callers read and write the fields directly.
 */
public class ViptenderListItem {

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
