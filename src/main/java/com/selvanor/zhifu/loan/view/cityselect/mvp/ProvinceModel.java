/*
 * Requests the whole province list from getCarProvinceList with no extra parameters (null passed
 * to getParams), wrapped by io_main.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

public class ProvinceModel extends ProvinceContract.IProvinceModel {
    @Override
    Observable<String> getProvince() {
        return io_main(RetrofitUtils.getService().getCarProvinceList(RetrofitUtils.getParams(null)));
    }
}
