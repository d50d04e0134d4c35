/*
 * Declares the province lookup. The view gets the parsed province list or a failure callback, and
 * the model returns the raw response as an Observable of String for the presenter to parse.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Province;

import java.util.List;

import rx.Observable;

/**
 * 省份列表契约类
 */
public interface ProvinceContract {
    interface IProvinceView extends BaseView {
        void getProvinceSuccess(List<Province> provinceList);

        void getProvinceFailed();
    }

    abstract class IProvinceModel extends BaseModel {
        abstract Observable<String> getProvince();
    }
}
