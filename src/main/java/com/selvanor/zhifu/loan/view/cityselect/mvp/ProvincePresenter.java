/*
 * Each getProvince call starts a new request. The model's raw response is parsed by an
 * HttpSubscriber into Result<List<Province>> and the list goes to the view. On failure, the base
 * handling runs before getProvinceFailed. The subscription is tracked by mRxManage.
 */
package com.selvanor.zhifu.loan.view.cityselect.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Province;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取省份列表
 */
public class ProvincePresenter extends RxBasePresenter<ProvinceContract.IProvinceView> {

    ProvinceModel mProvinceModel = new ProvinceModel();

    public void getProvince() {
        mRxManage.add(mProvinceModel.getProvince()
                .subscribe(new HttpSubscriber<List<Province>>(this, new TypeToken<Result<List<Province>>>() {
                }.getType()) {
                    @Override
                    public void success(List<Province> provinceList) {
                        mView.getProvinceSuccess(provinceList);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getProvinceFailed();
                    }
                }));
    }
}
