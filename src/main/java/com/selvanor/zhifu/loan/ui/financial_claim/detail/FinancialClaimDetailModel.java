/*
 * Builds requests for a loan's basic and extended info from the pair loansn and user_loansn. Each
 * call puts both into a new map and converts it with RetrofitUtils.getParams. It then calls the
 * matching service method and passes the resulting observable through io_main from BaseModel.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.detail;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FinancialClaimDetailModel extends FinancialClaimDetailContract.IFinancialClaimDetailModel {
    @Override
    Observable<String> getUserLoanBasicInfo(String loansn, String user_loansn) {
        Map<String, Object> map = new HashMap<>();
        map.put("loansn", loansn);
        map.put("user_loansn", user_loansn);
        return io_main(RetrofitUtils.getService().getUserLoanBasicInfo(RetrofitUtils.getParams(map)));
    }
    @Override
    Observable<String> getUserLoanExtendInfo(String loansn, String user_loansn) {
        Map<String, Object> map = new HashMap<>();
        map.put("loansn", loansn);
        map.put("user_loansn", user_loansn);
        return io_main(RetrofitUtils.getService().getUserLoanExtendInfo(RetrofitUtils.getParams(map)));
    }
}
