/*
 * Builds the request parameter map for the exchange list and for code redemption. Each call is
 * made on the shared Retrofit service and wrapped with io_main before the observable goes back to
 * the presenter.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ExchangeModel extends ExchangeConstract.IExchangeModel{
    @Override
    Observable<String> getExchangeList(int page, int page_num) {
        Map<String,Object> map=new HashMap<>();
        // The activity's page counter is passed through unchanged, so the first request sends page
        // 1.
        map.put("page",page);
        map.put("page_num",page_num);
        // The map goes through RetrofitUtils.getParams before the service call, so both requests
        // share that parameter handling.
        return  io_main(RetrofitUtils.getService().getExchangeList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> doExchange(String ecode) {
        Map<String,Object> map=new HashMap<>();
        map.put("ecode",ecode);
        return  io_main(RetrofitUtils.getService().doExchange(RetrofitUtils.getParams(map)));
    }
}
