/*
 * Implements the verified-info queries. Each method calls the matching RetrofitUtils service
 * endpoint with getParams(null), so no caller-supplied parameters are sent, and passes the
 * resulting Observable through the inherited io_main before returning it.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

public class HasVerityModel extends HasVerityConstract.IHasVerityModel {


    @Override
    public Observable<String> Centerbank() {
        return io_main(RetrofitUtils.getService().certificationBankinfor(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> authenTication() {
        return io_main(RetrofitUtils.getService().authenticationCenter(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> usernameQuery() {
        return io_main(RetrofitUtils.getService().usernameQuery(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> Phoneauthent() {
        return io_main(RetrofitUtils.getService().phoneauthentiCation(RetrofitUtils.getParams(null)));
    }

    /**
     * Keeps the package-private visibility of its abstract declaration, so HasVerityPresenter, in
     * the same package, can call it.
     */
    @Override
    Observable<String> fetchEmailBindMsg() {
        return io_main(RetrofitUtils.getService().fetchEmailBind(RetrofitUtils.getParams(null)));
    }

}
