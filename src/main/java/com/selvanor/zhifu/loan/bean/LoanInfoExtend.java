/*
 * Bundles further details of one loan: a LoanUserInfo, lists of CarInfoPhoto, LoanRecord and
 * LoanPayBack entries, and a status string, all as public fields with no defaults, so each may be
 * null until assigned.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标的投资情况
 */
public class LoanInfoExtend implements Serializable {
    public LoanUserInfo userinfo;
    public List<CarInfoPhoto> material;
    public List<LoanRecord> tender;
    public List<LoanPayBack> issue;
    public String useStatus;

    @Override
    public String toString() {
        return "LoanInfoExtend{" +
                "userinfo=" + userinfo +
                ", material=" + material +
                ", tender=" + tender +
                ", issue=" + issue +
                ", useStatus='" + useStatus + '\'' +
                '}';
    }
}
