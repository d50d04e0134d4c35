/*
 * Presenter for real-name verification: NameVerify calls the model, parses its String reply, and
 * either passes the result to the attached view or shows a failure toast.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

/**
 * className:NameVerifyPresenter
 * description:实名认证P层
 */
public class NameVerifyPresenter extends RxBasePresenter<NameVerifyContract.INameVerifyView> {

    NameVerifyModel nameVerifyModel = new NameVerifyModel();

    public void NameVerify(String realname, String icard, int fy_role_type) {
        // Adding the subscription to mRxManage keeps its handle with the presenter's other
        // subscriptions instead of dropping it.
        mRxManage.add(nameVerifyModel.getNameVerify(realname, icard, fy_role_type)
                .subscribe(new HttpSubscriber<SingleStringResult>(
                        new TypeToken<Result<SingleStringResult>>() {
                        }.getType()) {

                    @Override
                    public void success(SingleStringResult result) {
                        Log.i("FXT", "实名认证:" + result);
                        mView.getNameVerifySuccess(result);
                    }

                    @Override
                    public void fail() {
                        // The base failure handling runs first, then the user sees the
                        // submit-failed toast.
                        super.fail();
                        ToastUtil.show("提交失败");
                    }
                }));
    }

}
