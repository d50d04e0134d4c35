/*
 * Turns the points-detail calls into service requests: the page number and page size, or the
 * bIsSuccess flag, are put into a map under their own names, converted with
 * RetrofitUtils.getParams, and the service Observable is wrapped with io_main.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class IntegralDetailModel extends IntegralDetailConstract.IntegralDetailModel {
    @Override
    Observable<String> getIntegralDetail(int page, int page_num) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("page_num",page_num);
        return io_main(RetrofitUtils.getService().intergraldetailmaill(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getgetIntegralTaskList(boolean bIsSuccess) {
        Map<String,Object> map = new HashMap<>();
        map.put("bIsSuccess",bIsSuccess);
        return io_main(RetrofitUtils.getService().intergraldetailtask(RetrofitUtils.getParams(map)));

    }
}
