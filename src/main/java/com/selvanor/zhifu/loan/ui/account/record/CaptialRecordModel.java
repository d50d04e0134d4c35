/*
 * Builds the paged request for capital records from a time filter, page and page size, and returns
 * the raw string response wrapped by io_main.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 资金动态
 */
public class CaptialRecordModel extends CapitalRecordConstract.ICapitalRecordModel {

    @Override
    Observable<String> getMoneyDetail(String time, int page, int page_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("page", page);
        map.put("page_num", page_num);
        return io_main(RetrofitUtils.getService().getMoneyDetail(RetrofitUtils.getParams(map)));
    }
}
