/*
 * Holds one category filter entry as a name string. Nothing here checks the value, and toString
 * quotes it, printing null when it is unset.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 标的种类筛选项，LoanIndexSearchResult 的 cates
 */
public class LoanCates implements Serializable {
    private String cate;//种类名称

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    @Override
    public String toString() {
        return "LoanCates{" +
                "cate='" + cate + '\'' +
                '}';
    }
}
