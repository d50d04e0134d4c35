/*
 * Asks getCarCityList for cities by sending the province id and a city name. The call is wrapped
 * by the base model's io_main, and the response stays a raw string for the presenter to parse.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CityModel extends CityContract.ICityModel {
    @Override
    Observable<String> getCity(int iProvinceId, String sCityName) {
        // 按省份id取城市，sCityName 不为空时按城市名查询
        Map<String, Object> params = new HashMap<>();
        params.put("iProvinceId", iProvinceId);
        // The name is always sent, even when it is empty; the presenter passes an empty name for a
        // plain province query.
        params.put("sCityName", sCityName);
        return io_main(RetrofitUtils.getService().getCarCityList(RetrofitUtils.getParams(params)));
    }
}
