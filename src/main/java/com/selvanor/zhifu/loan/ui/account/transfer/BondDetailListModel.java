/*
 * Sends page and page size under page and page_num to userLendlist and returns the raw response
 * wrapped by io_main.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 可发布转让的债权（我的资产）
 */
public class BondDetailListModel extends BondDetailListContract.IBondDetailListModel {

    @Override
    Observable<String> bondDetailList(int page, int p_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_num", p_num);
        return io_main(RetrofitUtils.getService().userLendlist(RetrofitUtils.getParams(map)));
    }
}
