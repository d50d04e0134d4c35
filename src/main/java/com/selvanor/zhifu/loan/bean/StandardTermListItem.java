/*
 * Pairs a numeric id, tid, with the term type text, the same id-plus-label shape as
 * PaymentMethodListItem.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * @Description 标准期限类
 */
public class StandardTermListItem implements Serializable {
    public int tid;
    public String type;

    @Override
    public String toString() {
        return "StandardTermListItem{" +
                "tid=" + tid +
                ", type='" + type + '\'' +
                '}';
    }
}
