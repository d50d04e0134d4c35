/*
 * Subscribes to the model's two requests and lets HttpSubscriber parse each response into the bean
 * type given by its TypeToken. Only success is overridden, and it forwards the bean to the view;
 * other outcomes follow HttpSubscriber. Each subscription is registered with mRxManage.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.RechargeCheck;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

/**
 * 充值P层
 */
public class RechargePresenter extends RxBasePresenter<RechargeContract.IRechargeView> {

    RechargeModel rechargeModel = new RechargeModel();

    /**
     * 充值查询：金额是否超出单笔限额
     */
    public void rechargeCheck(final String amt) {
        // amt is final so the callback can hand the same string back to the view along with the
        // check result.
        mRxManage.add(rechargeModel.rechargeCheck(amt)
                .subscribe(new HttpSubscriber<RechargeCheck>(this, new TypeToken<Result<RechargeCheck>>() {
                }.getType()) {
                    @Override
                    public void success(RechargeCheck rechargeCheck) {
                        Log.i("FXT", "充值查询结果:" + rechargeCheck);
                        mView.rechargeCheckSuccess(rechargeCheck, amt);
                    }
                }));
    }

    /**
     * 取富友充值页面的表单参数
     */
    public void fuyouCashin(String amt) {
        mRxManage.add(rechargeModel.fuyouCashin(amt)
                .subscribe(new HttpSubscriber<FuiouCashin>(this, new TypeToken<Result<FuiouCashin>>() {
                }.getType()) {
                    @Override
                    public void success(FuiouCashin fuiouCashin) {
                        Log.i("FXT", "充值结果:" + fuiouCashin);
                        mView.getCashinSuccess(fuiouCashin);
                    }
                }));
    }
}
