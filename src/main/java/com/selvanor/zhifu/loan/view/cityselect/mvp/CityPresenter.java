/*
 * Runs a city query through CityModel and passes the parsed List<City> to the view, or reports a
 * failure. The isLocate flag is captured and sent back unchanged, so the view can tell which kind
 * of request answered. Each subscription is added to mRxManage from the base presenter.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.City;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取城市列表
 */
public class CityPresenter extends RxBasePresenter<CityContract.ICityView> {

    CityModel mCityModel = new CityModel();

    /**
     * @param iProvinceId 省份id
     * @param sCityName   城市名(定位、搜索时使用)，按省份取时为""
     * @param isLocate    是否为定位查询，原样回传给view
     * @param isDialog    是否显示加载框
     */
    public void getCity(int iProvinceId, String sCityName, final boolean isLocate, boolean isDialog) {
        HttpSubscriber<List<City>> subscriber;
        // The two branches differ only in the HttpSubscriber constructor. The dialog form uses the
        // two-argument one; the other passes false as a third argument, which the isDialog doc
        // ties to the loading dialog.
        if (isDialog) {
            // The anonymous TypeToken subclass keeps the full generic type Result<List<City>>, so
            // the subscriber can parse the response into it.
            subscriber = new HttpSubscriber<List<City>>(this, new TypeToken<Result<List<City>>>() {
            }.getType()) {
                @Override
                public void success(List<City> cityList) {
                    mView.getCitySuccess(cityList, isLocate);
                }

                @Override
                public void fail() {
                    // super.fail() runs first, so the base subscriber's own failure handling
                    // happens before the view is told.
                    super.fail();
                    mView.getCityFailed(isLocate);
                }
            };
        } else {
            subscriber = new HttpSubscriber<List<City>>(this, new TypeToken<Result<List<City>>>() {
            }.getType(), false) {
                @Override
                public void success(List<City> cityList) {
                    mView.getCitySuccess(cityList, isLocate);
                }

                @Override
                public void fail() {
                    super.fail();
                    mView.getCityFailed(isLocate);
                }
            };
        }
        mRxManage.add(mCityModel.getCity(iProvinceId, sCityName).subscribe(subscriber));
    }
}
