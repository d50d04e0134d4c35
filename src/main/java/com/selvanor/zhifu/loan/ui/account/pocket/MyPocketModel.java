/*
 * Wraps two service calls in Observables through io_main: a paged list filtered by status and
 * active, and a claim request carrying only rid. Each puts its arguments into a map under fixed
 * keys and passes it through RetrofitUtils.getParams.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 我的红包：列表与领取
 */
public class MyPocketModel extends MyPocketContract.IMyPocketModel {

    @Override
    Observable<String> getPocket(int page, int number, int status, int active) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("number", number);
        map.put("status", status);
        map.put("active", active);
        return io_main(RetrofitUtils.getService().redEnvelope(RetrofitUtils.getParams(map)));
    }

    //领取红包
    @Override
    Observable<String> getRedenvelop(int rid) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        return io_main(RetrofitUtils.getService().receiveRedEnvelope(RetrofitUtils.getParams(map)));
    }
}
