/*
 * Turns calculator inputs into requests. Each method builds its parameters, passes them through
 * RetrofitUtils.getParams to a service call and wraps the result with io_main.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CalculateModel extends CalculateContract.ICalculateModel {
    @Override
    Observable<String> calculate(String payment, String money, String month, String yearrate, String loansn) {
        Map<String, Object> map = new HashMap<>();
        map.put("payment", payment);
        map.put("money", money);
        map.put("month", month);
        // month carries the month count the activity picked, so a 90-day term sends "3".
        map.put("yearrate",yearrate);
        map.put("loansn", loansn);
        return io_main(RetrofitUtils.getService().calculate(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> repaymentGet() {
        // Passes null instead of a map because this request carries no fields of its own.
        return io_main(RetrofitUtils.getService().repaymentGet(RetrofitUtils.getParams(null)));
    }
}
