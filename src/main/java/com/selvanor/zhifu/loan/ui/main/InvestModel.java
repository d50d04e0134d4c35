/*
 * Builds the invest screen's list requests. Each loader copies a fixed set of keys from the
 * caller's map into a new HashMap, passes it through RetrofitUtils.getParams to a service call and
 * wraps the result with io_main. Only the listed keys are forwarded, so other entries in the
 * caller's map are dropped, and a listed key that is absent from params is stored with a null
 * value. params must be non-null, because each loader calls params.get.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class InvestModel extends InvestContract.IInvestModel  {
    @Override
    Observable<String> loadInvestList(Map<String, Object> params) {
        // For example, params {page=1, page_num=10} yields a map holding those two entries plus
        // cateid, yearrate and loanmonth, each set to null.
        Map<String, Object> map = new HashMap<>();
        map.put("page", params.get("page"));
        map.put("page_num", params.get("page_num"));
        map.put("cateid",params.get("cateid"));
        map.put("yearrate",params.get("yearrate"));
        map.put("loanmonth",params.get("loanmonth"));
        return io_main(RetrofitUtils.getService().loanIndexList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> loadVipList(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", params.get("page"));
        map.put("page_num", params.get("page_num"));
        // The VIP list forwards iIsVipType in place of the three filter keys.
        map.put("iIsVipType",params.get("iIsVipType"));
        return io_main(RetrofitUtils.getService().getVipList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> loadBondList(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", params.get("page"));
        map.put("page_num", params.get("page_num"));
        map.put("cateid",params.get("cateid"));
        map.put("yearrate",params.get("yearrate"));
        map.put("loanmonth",params.get("loanmonth"));
        return io_main(RetrofitUtils.getService().getBondLoanList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> loadBondListtwo(final Map<String, Object> params, String sotfedName) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", params.get("page"));
        map.put("page_num", params.get("page_num"));
        map.put("cateid",params.get("cateid"));
        map.put("yearrate",params.get("yearrate"));
        map.put("loanmonth",params.get("loanmonth"));
        return io_main(RetrofitUtils.getService().getBondLoanList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> searchLcxm() {
        // The filter-condition request takes no arguments, so an empty map is passed.
        Map<String, Object> map = new HashMap<>();
        return io_main(RetrofitUtils.getService().loanCondition(RetrofitUtils.getParams(map)));
    }

}
