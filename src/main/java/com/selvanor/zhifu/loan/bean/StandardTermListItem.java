package com.selvanor.zhifu.loan.bean;

/**
 * @Description 标准期限类
 */
public class StandardTermListItem {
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
