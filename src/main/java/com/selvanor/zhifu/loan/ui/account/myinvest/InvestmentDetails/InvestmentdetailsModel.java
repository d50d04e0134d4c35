/*
 * Fetches investment details by putting tendersn in a one-entry map, turning it into request
 * parameters through RetrofitUtils.getParams, and returning the investmentdetails endpoint's raw
 * response string wrapped by io_main.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class InvestmentdetailsModel extends InvestmentdetailsContract.IInvestmentdetailsModel{

    @Override
    Observable<String> getInvestmentdetailsList(String tendersn) {

        Map<String,Object> map = new HashMap<>();
        map.put("tendersn",tendersn);
        return io_main(RetrofitUtils.getService()
                .investmentdetails(RetrofitUtils.getParams(map)));
    }

}
