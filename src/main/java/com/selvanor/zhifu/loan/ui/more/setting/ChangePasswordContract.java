/*
 * Contract for password changes, recovery and verification codes. Model methods return raw
 * response Observables except checkIsPhone, which answers at once. The view callbacks receive
 * parsed results; getRegisterVerCodeSuccess also gets back the smsType used for the request.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.ChangePassword;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface ChangePasswordContract {
    abstract class IChangePasswordModel extends BaseModel {
        abstract Observable<String> getChangePassword(String original_password, String new_password, String confirm_password);

        //获取验证码
        abstract Observable<String> getFindPassword(String mobile, String act, int smsType);

        //判断是否手机号
        abstract boolean checkIsPhone(String mobile);

        //找回密码
        abstract Observable<String> getRecoverpwd(String phone, String verifyCode, String password);


    }

    interface IChangePasswordView extends BaseView {
        void getChangePasswordSuccess(ChangePassword changePassword);

        //找回密码
        void recoverPasswordsucess(SingleStringResult recoverpwd);

        //获取验证码
        void getRegisterVerCodeSuccess(SingleStringResult vertifyCode, int smsType);

    }
}
