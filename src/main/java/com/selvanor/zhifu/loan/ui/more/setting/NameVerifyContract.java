/*
 * Declares the real-name verification contract: the view receives the parsed result on success,
 * and the model returns the server reply as a raw String observable for a name, ID number and role
 * type.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

/**
 * className:NameVerifyContract
 * description:实名认证契约类
 */
public interface NameVerifyContract {
    interface INameVerifyView extends BaseView{
        void getNameVerifySuccess(SingleStringResult result);
    }

    abstract class INameVerifyModel extends BaseModel {
        abstract Observable<String> getNameVerify
                (String name, String card, int fuiouRoletype);
    }
}
