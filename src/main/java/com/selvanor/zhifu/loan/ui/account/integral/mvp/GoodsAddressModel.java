/*
 * Builds the requests behind the goods-address contract: each method copies only the keys its
 * endpoint needs from the caller's map into a fresh HashMap, converts that map with
 * RetrofitUtils.getParams, passes it to the matching service call, and wraps the result with
 * io_main.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GoodsAddressModel extends GoodsAddressConstract.IGoodsAddressModel {

    @Override
    Observable<String> addressCreate(Map<String, Object> params) {
        // A key missing from params is still put, with a null value, because Map.get returns null
        // for an absent key; keys in params that are not listed here are dropped.
        Map<String, Object> map = new HashMap<>();
        map.put("sName", params.get("sName"));
        map.put("sMobile", params.get("sMobile"));
        map.put("sAddress", params.get("sAddress"));
        map.put("sCity", params.get("sCity"));
        map.put("iIsDefault", params.get("iIsDefault"));
        return io_main(RetrofitUtils.getService().addressCreate(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> addressEdit(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        map.put("sName", params.get("sName"));
        map.put("sMobile", params.get("sMobile"));
        map.put("sAddress", params.get("sAddress"));
        map.put("sCity", params.get("sCity"));
        map.put("iIsDefault", params.get("iIsDefault"));
        // Edit sends the same five fields as create, plus the id of the address being changed.
        map.put("id", params.get("id"));
        return io_main(RetrofitUtils.getService().addressEdit(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> addressDelete(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        // Delete needs only the id, so any other entries in params are ignored.
        map.put("id", params.get("id"));
        return io_main(RetrofitUtils.getService().addressDelete(RetrofitUtils.getParams(map)));
    }
}
