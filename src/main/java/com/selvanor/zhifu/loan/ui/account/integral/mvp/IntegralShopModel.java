/*
 * Builds the points-shop requests by packing the arguments into a map, converting it with
 * RetrofitUtils.getParams, and wrapping the service Observable with io_main.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class IntegralShopModel extends IntegralShopConstract.IntegralShopModel {
    @Override
    Observable<String> getProductInfoList(int page, int page_num, int iIsHot) {
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("page_num",page_num);
        map.put("iIsHot",iIsHot);
        return io_main(RetrofitUtils.getService().getProductInfoList(RetrofitUtils.getParams(map)));

    }

    @Override
    Observable<String> getUserinfo() {
        // The user-info request passes null to getParams instead of a map, since it has no fields
        // of its own.
        return io_main(RetrofitUtils.getService().userinfo(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getProductInfoDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        return io_main(RetrofitUtils.getService().getProductInfoDetail(RetrofitUtils.getParams(map)));

    }

    @Override
    Observable<String> getProductAddressList() {
        // The address list passes an empty map rather than null, so the two requests without
        // arguments give getParams different inputs.
        Map<String, Object> map = new HashMap<>();
        return io_main(RetrofitUtils.getService().getAddressList(RetrofitUtils.getParams(map)));
    }
}
