/*
 * Pairs the transferability code is_trans with its display text, the same two fields found in
 * MyInvestListItem.
 */
package com.selvanor.zhifu.loan.bean;

public class Transinfo {
    public int is_trans;
    public String is_trans_name;

    @Override
    public String toString() {
        return "Transinfo{" +
                "is_trans=" + is_trans +
                ", is_trans_name='" + is_trans_name + '\'' +
                '}';
    }
}
