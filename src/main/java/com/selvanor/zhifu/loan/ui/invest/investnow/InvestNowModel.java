/*
 * Submits an investment in the loan identified by loansn, putting it and the amount into a
 * parameter map for RetrofitUtils.getParams and the investNow service call, wrapped with io_main.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 立即投资（投标）
 */
public class InvestNowModel extends InvestNowConstract.IInvestModel {

    @Override
    Observable<String> investNow(String loansn, int money) {
        Map<String, Object> map = new HashMap<>();
        map.put("loansn", loansn);
        // The amount is sent as an int, so it carries no fractional part.
        map.put("money", money);
        return io_main(RetrofitUtils.getService().investNow(RetrofitUtils.getParams(map)));
    }
}
