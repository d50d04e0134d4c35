/*
 * Sends an amount with a loan number and a user loan number to the caculateWithLoansn service call
 * and returns its response as a String Observable through io_main.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 按标的编号计算收益（投资/债权详情页的计算器）
 */
public class CaculateWithLoansnModel extends CalculateContract.ICalculateWithLoansnModel {

    @Override
    Observable<String> calculate(String money, String loansn, String user_loansn) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("loansn", loansn);
        map.put("user_loansn", user_loansn);
        return io_main(RetrofitUtils.getService().caculateWithLoansn(RetrofitUtils.getParams(map)));
    }
}
