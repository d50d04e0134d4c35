/*
 * Builds the tender request: the four arguments are put in a map under their own names,
 * RetrofitUtils.getParams turns that map into the financialTender call's parameters, and io_main
 * from the base model wraps the resulting Observable.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.tender;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FinancialTenderModel extends FinancialTenderConstract.IFinancialInvestModel{

    @Override
    Observable<String> tender(String loansn, String user_loansn, String money, String password) {

        Map<String, Object> map = new HashMap<>();
        map.put("loansn", loansn);
        map.put("user_loansn", user_loansn);
        map.put("money", money);
        map.put("password", password);

        return  io_main(RetrofitUtils.getService()
                .financialTender(RetrofitUtils.getParams(map)));
    }
}
