/*
 * Requests the customer hotline from the shared Retrofit service with default parameters, passing
 * the call through the base model's io_main before returning it.
 */
package com.selvanor.zhifu.loan.ui.more;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

public class CustomerhotlineModel extends CustomerhotlineContract.ICustomerhotlineModel {
    @Override
    Observable<String> getCustomerhotline() {
        return io_main(RetrofitUtils.getService().customer(RetrofitUtils.getParams(null)));
    }
}
