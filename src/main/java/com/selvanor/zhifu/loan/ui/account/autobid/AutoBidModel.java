/*
 * Builds the two auto-bid requests through RetrofitUtils and wraps each call in io_main inherited
 * from BaseModel. Loading sends no extra parameters. Saving copies its twelve arguments into a map
 * under keys equal to the parameter names.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AutoBidModel extends AutoBidConstract.IAutoBidModel {

    @Override
    Observable<String> getAutoBid() {
        // getParams receives null here, so the request carries only what getParams adds by itself.
        return io_main(RetrofitUtils
                .getService()
                .automaticBidding(RetrofitUtils
                        .getParams(null)));
    }

    @Override
    Observable<String> getAutoBidsetting(int id, String loanmonths, String tender_val, String max_tender_val, String userloan, int is_only_debts, int maxdays, int iIsVipTypeStatus, String iIsVipType, int normalStatus, int min_once_tender_val, int max_once_tender_val) {

        // The keys must match the parameter names the service expects. The int arguments are boxed
        // to Integer, and the strings go in as given, including null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("loanmonths", loanmonths);
        map.put("tender_val", tender_val);
        map.put("max_tender_val", max_tender_val);
        map.put("userloan", userloan);
        map.put("is_only_debts", is_only_debts);
        map.put("maxdays", maxdays);
        map.put("iIsVipTypeStatus", iIsVipTypeStatus);
        map.put("iIsVipType", iIsVipType);
        map.put("normalStatus", normalStatus);
        map.put("min_once_tender_val", min_once_tender_val);
        map.put("max_once_tender_val", max_once_tender_val);

        return io_main(RetrofitUtils
                .getService()
                .automaticBiddingset(RetrofitUtils.getParams(map)));

    }
}
