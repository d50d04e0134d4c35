/*
 * Builds two paged list requests that differ only in the service method. bondOperationRelay calls
 * tenderList and bondOperationTransfer calls myUserLoanlist. Both send page and page_num and
 * return the raw string response wrapped by io_main.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 债权操作：relay 为买入的债权，transfer 为已发布转让的债权
 */
public class BondOperationModel extends BondOperationContract.IBondOperationModel {

    @Override
    Observable<String> bondOperationRelay(int page, int p_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_num", p_num);
        return io_main(RetrofitUtils.getService().tenderList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> bondOperationTransfer(int page, int p_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_num", p_num);
        return io_main(RetrofitUtils.getService().myUserLoanlist(RetrofitUtils.getParams(map)));
    }
}
