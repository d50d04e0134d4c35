/*
 * Builds each points-order request: the arguments are put into a fresh map under the field names
 * the service expects, converted with RetrofitUtils.getParams and sent through the matching
 * service method, and the resulting Observable is wrapped with io_main.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class IntegralOrderModel extends IntegralOrderConstract.IntegralOrderModel {
    @Override
    Observable<String> getIntegralOrder(int iPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("iPage", iPage);
        return io_main(RetrofitUtils.getService().intergralorder(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> orderCreate(Map<String, Object> params) {
        // Only the four order fields are copied from params; any other keys are dropped, and a
        // missing key is sent as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("iAddressId", params.get("iAddressId"));
        map.put("iProductId", params.get("iProductId"));
        map.put("iCount", params.get("iCount"));
        map.put("iAllIntegral", params.get("iAllIntegral"));
        return io_main(RetrofitUtils.getService().orderCreate(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getOrderDetail(int iOrderId) {
        Map<String, Object> map = new HashMap<>();
        // The detail request goes to the service's intergraldetail method, keyed by iOrderId.
        map.put("iOrderId", iOrderId);
        return io_main(RetrofitUtils.getService().intergraldetail(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getRechard(int iOrderDetailID, String sMobile) {
        Map<String, Object> map = new HashMap<>();
        // Both the order detail id and the number to top up travel in the same map.
        map.put("iOrderDetailID", iOrderDetailID);
        map.put("sMobile", sMobile);
        return io_main(RetrofitUtils.getService().rechargephone(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getProductStockInfo(int iProductId, int iCount) {
        Map<String, Object> map = new HashMap<>();
        // Stock is checked for a product and a requested count together.
        map.put("iProductId", iProductId);
        map.put("iCount", iCount);
        return io_main(RetrofitUtils.getService().getProductStockInfo(RetrofitUtils.getParams(map)));
    }
}
