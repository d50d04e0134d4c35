/*
 * Builds the request Observables for the home screen. Each method passes a parameter map, or null
 * when the call takes no arguments, through RetrofitUtils.getParams, hands the result to the
 * matching service call and wraps the Observable with io_main from the base model. Every method
 * returns Observable<String>, leaving parsing to the subscriber; HomePresenter does that with a
 * Gson TypeToken for each call. No state is kept between calls.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HomeModel extends HomeConstract.IHomeModel {
    @Override
    Observable<String> getHomeBasic() {
        return io_main(RetrofitUtils.getService().getHomeBasic(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getBannerData(String strWidth,String strHeight) {
        // The screen size goes in exactly as passed, e.g. "1080" and "1920", under device_width
        // and device_height.
        Map<String, Object> map = new HashMap<>();
        map.put("device_width",strWidth);
        map.put("device_height",strHeight);
        return io_main(RetrofitUtils.getService().bannerList(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getTotalLend() {
        return io_main(RetrofitUtils.getService().getTotalLend(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getUpdate(String strVersion, String strWidth, String strHeight, String strMobileBrand, Float inVersion) {
        // Five keys are sent. inVersion is a boxed Float, so the map stores a Float, and a null
        // inVersion is stored as a null value, which HashMap accepts.
        Map<String, Object> map = new HashMap<>();
        map.put("device_os",strVersion);
        map.put("device_width",strWidth);
        map.put("device_height",strHeight);
        map.put("mobileBrand",strMobileBrand);
        map.put("in_version",inVersion);
        return io_main(RetrofitUtils.getService().getUpdate(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getLoanInit() {
        return io_main(RetrofitUtils.getService().getLoanInit(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getUserLoanInit() {
        return io_main(RetrofitUtils.getService().getUserLoanInit(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> loadNewsInfo() {
        return io_main(RetrofitUtils.getService().noticinfo(RetrofitUtils.getParams(null)));
    }



    @Override
    Observable<String> getMemberBase() {
        // This call passes an empty map, where the other parameterless calls pass null.
        Map<String, Object> map = new HashMap<>();
        return io_main(RetrofitUtils.getService().getMemberBase(RetrofitUtils.getParams(map)));
    }
    @Override
    Observable<String> getShare() {
        return io_main(RetrofitUtils.getService().sharetotol(RetrofitUtils.getParams(null)));
    }
}
