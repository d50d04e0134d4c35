/*
 * Declares both sides of the recovery screen: an abstract model with request builders and phone
 * checks, and the view callbacks that the presenter invokes on success. The model's methods are
 * package-private and abstract, so they can be implemented only within this package.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface FindPasswordContract {
    //找回密码的数据接口
    abstract class IFindPasswordModel extends BaseModel {
        /**
         * sms_type is passed through unchanged; the activity uses 1 for the get-code button and 2
         * for the voice link.
         */
        abstract Observable<String> getFindPassword(String mobile, String act,int sms_type);
        abstract Observable<String> forgetpassword(String mobile, String verify_code);
        abstract boolean  checkIsPhone(String phone);
        abstract boolean checkSendPhone(String phone, String mCode);
        abstract Observable<String> getRecoverpwd(String mobile, String verify_code, String password);

    }

    //成功失败的回调
    interface IFindPasswordView extends BaseView {
        /**
         * smstype echoes the requested type, so the view can tell the two code requests apart.
         */
        void getRegisterVerCodeSuccess(SingleStringResult vertifycode,int smstype);//验证码发送成功的回调
        void sendSuccess(SingleStringResult findpassword);
        void recoverPasswordsucess(SingleStringResult sresult);
    }
}
