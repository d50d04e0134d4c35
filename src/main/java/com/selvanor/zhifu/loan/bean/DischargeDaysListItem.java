/*
 * One list entry that pairs the int mid with a message String; both are public fields with no
 * accessors.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class DischargeDaysListItem implements Serializable {
    public int mid;
    public String message;

    @Override
    public String toString() {
        return "DischargeDaysListItem{" +
                "mid=" + mid +
                ", message='" + message + '\'' +
                '}';
    }
}
