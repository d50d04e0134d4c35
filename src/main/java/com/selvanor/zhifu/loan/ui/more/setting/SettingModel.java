/*
 * Implements the settings model. Each method calls one Retrofit service endpoint with the
 * parameters from RetrofitUtils.getParams(null) and wraps the result with BaseModel's io_main
 * before returning it.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

public class SettingModel extends SettingConstract.ISettingModel{
    @Override
    public Observable<String> logout() {
        return io_main(RetrofitUtils.getService().memberLogout(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> Certificationstatus() {
        return io_main(RetrofitUtils.getService().certificationCenter(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> bindFuyou() {
        return io_main(RetrofitUtils.getService().homeBindFuyou(RetrofitUtils.getParams(null)));
    }

}
