/*
 * Implements both bond requests by building a parameter map, converting it with
 * RetrofitUtils.getParams and wrapping the service call in io_main.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PublishBondModel extends PublishBondConstract.PublishBondModel{

    @Override
    Observable<String> getPublishBond(String tendersn) {
        Map<String,Object> map = new HashMap<>();
        map.put("tendersn",tendersn);
        return io_main(RetrofitUtils.getService()
                .issuebondsobtain_information(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getIssuebond(String tendersn, String login_password, String password, float overflow_money) {

        Map<String, Object> map = new HashMap<>();
        map.put("tendersn", tendersn);
        map.put("login_password", login_password);
        map.put("password",password);
        // overflow_money goes into the map as a boxed Float, so getParams receives a Float for
        // this key while the other three values are Strings.
        map.put("overflow_money", overflow_money);
        return io_main(RetrofitUtils.getService().issue_bond(RetrofitUtils.getParams(map)));
    }
}
