/*
 * Builds the bind request from RetrofitUtils with no extra parameters, wrapped by the base
 * io_main.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

public class CardVerifyModel extends CardVerifyConstract.ICardVerifyModel {


    @Override
    public Observable<String> bindFuyou() {
        return io_main(RetrofitUtils.getService().homeBindFuyou(RetrofitUtils.getParams(null)));
    }

}
