/*
 * Fetches a loan's basic or extended info from the network service. Both methods put the serial
 * number under the key "loansn" and pass the map through RetrofitUtils.getParams. They then call
 * the matching service endpoint and wrap the resulting observable with io_main from BaseModel.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class InvestDetailModel extends InvestDetailContract.IInvestDetailModel {

    @Override
    public Observable<String> getBasicInfo(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("loansn", sn);
        // The map is built again on each call, so the two requests share no state.
        return io_main(RetrofitUtils.getService().getLoanBasicInfo(RetrofitUtils.getParams(map)));
    }

    @Override
    public Observable<String> getExtendInfo(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("loansn", sn);
        return io_main(RetrofitUtils.getService().getLoanExtendInfo(RetrofitUtils.getParams(map)));
    }
}
