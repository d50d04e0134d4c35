/*
 * Groups a loan's extended details: the borrower's LoanUserInfo, lists of CarInfoPhoto, LoanRecord
 * and LoanPayBack entries, and a useStatus string, all public fields printed together by toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 此类为：信息-------订阅
 */
public class UserLoanInfoExtend  implements Serializable {
    public LoanUserInfo userinfo;//借款人信息
    public List<CarInfoPhoto> material;//汽车信息和车辆照片
    public List<LoanRecord> tender;//投标（转让）记录
    public List<LoanPayBack> issue;//还款计划
    public String useStatus;

    @Override
    public String toString() {
        return "UserLoanInfoExtend{" +
                "userinfo=" + userinfo +
                ", material=" + material +
                ", tender=" + tender +
                ", issue=" + issue +
                ", useStatus='" + useStatus + '\'' +
                '}';
    }
}
