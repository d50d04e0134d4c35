/*
 * One transferable bond row in a list, held as public fields.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 可转让债权标
 *
 */

public class ExchageListItem implements Serializable {
    public String sn; //投标标识
    public String addtime; //购买时间
    /**
     * Primitive float, so a missing amount reads as 0 rather than null, and only about seven
     * significant digits are kept.
     */
    public float own_money; //剩余投标金额
    public String endtime; //购买结束时间
    public String title;  //债权标名称

    @Override
    public String toString() {
        return "ExchageListItem{" +
                "sn='" + sn + '\'' +
                ", addtime='" + addtime + '\'' +
                ", own_money=" + own_money +
                ", endtime='" + endtime + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
