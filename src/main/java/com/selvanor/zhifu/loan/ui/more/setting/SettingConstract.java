/*
 * Defines the settings contract. ISettingView receives the presenter's results for logout,
 * certification status, custody binding and token expiry. ISettingModel declares the three network
 * calls the presenter subscribes to.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface SettingConstract {
    interface ISettingView extends BaseView {
        void logoutSuccess(SingleStringResult stringResult);

        void logoutFail();

        void tokenDisable();

        void Certificationcenterstatus(Certificationcenterstatus statusbean);

        //绑定富有
        void bindFuyouSuccess(FuiouInfo fuiouInfo);
        /**
         * Called when the presenter's binding request fails; SettingActivity_ reacts by refreshing
         * the status.
         */
        void bindFuyouFail();
    }

    /**
     * Each call returns an Observable of the raw response String, which the presenter's subscriber
     * parses into a typed result.
     */
    abstract class ISettingModel extends BaseModel {
        public abstract Observable<String> logout();

        public abstract Observable<String> Certificationstatus();

        /**
         * App账户与第三方支付机构账户绑定
         */
        public abstract Observable<String> bindFuyou();

    }
}
