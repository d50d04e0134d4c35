/*
 * Builds the paged request for the user's investment list from page, page size and type, and
 * returns the raw string response as an Observable wrapped by io_main.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 我的理财列表
 */
public class MyInvestModel extends MyInvestConstract.IMyInvestModel {

    @Override
    Observable<String> getMyInvestList(int page, int page_num, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_num", page_num);
        map.put("type", type);
        return io_main(RetrofitUtils.getService().getMyInvestList(RetrofitUtils.getParams(map)));
    }
}
