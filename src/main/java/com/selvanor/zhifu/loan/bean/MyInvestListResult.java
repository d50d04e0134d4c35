/*
 * Holds one page of MyInvestListItem entries along with a separate total count and the current
 * page number.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class MyInvestListResult implements Serializable {
    public List<MyInvestListItem> list;
    public int count;
    public int page;


    @Override
    public String toString() {
        return "MyInvestListResult{" +
                "list=" + list +
                ", count=" + count +
                ", page=" + page +
                '}';
    }
}
