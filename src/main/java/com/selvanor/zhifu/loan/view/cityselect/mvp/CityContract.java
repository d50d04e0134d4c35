/*
 * Declares the city lookup. The view receives the parsed cities or a failure, each with the
 * isLocate flag that the presenter was given. The model returns the raw response as an Observable
 * of String.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.City;

import java.util.List;

import rx.Observable;

/**
 * 城市列表契约类；isLocate 区分定位查询和省份/搜索查询
 */
public interface CityContract {
    interface ICityView extends BaseView {
        void getCitySuccess(List<City> cityList, boolean isLocate);

        void getCityFailed(boolean isLocate);
    }

    abstract class ICityModel extends BaseModel {
        abstract Observable<String> getCity(int iProvinceId, String sCityName);
    }
}
