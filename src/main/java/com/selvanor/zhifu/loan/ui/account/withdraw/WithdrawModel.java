/*
 * Returns three withdrawal requests as io_main-wrapped Observables. getWithdraw sends no arguments
 * of its own and passes null to RetrofitUtils.getParams. The T1 and T0 calls each send the amount
 * string under the key amount to their own endpoint.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 提现：可提现信息、T+1 普通提现、T+0 快速提现
 */
public class WithdrawModel extends WithdrawContract.IWithdrawModel {

    @Override
    Observable<String> getWithdraw() {
        return io_main(RetrofitUtils.getService().fuyouCashout(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getWithdrawT1(String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        return io_main(RetrofitUtils.getService().fuyouCashoutT1(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getWithdrawT0(String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        return io_main(RetrofitUtils.getService().fuyouCashoutT0(RetrofitUtils.getParams(map)));
    }
}
