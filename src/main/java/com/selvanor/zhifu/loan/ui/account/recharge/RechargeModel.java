/*
 * Sends the recharge amount string under the key amount to two endpoints, the limit check and the
 * cash-in form, each wrapped by io_main. No validation happens here; the activity checks the
 * string first.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RechargeModel extends RechargeContract.IRechargeModel {
    @Override
    Observable<String> rechargeCheck(String amt) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amt);
        return io_main(RetrofitUtils.getService().rechargeCheck(RetrofitUtils.getParams(params)));
    }

    @Override
    Observable<String> fuyouCashin(String amt) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amt);
        return io_main(RetrofitUtils.getService().fuyouCashin(RetrofitUtils.getParams(params)));
    }
}
