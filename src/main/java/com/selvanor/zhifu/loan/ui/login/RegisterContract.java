/*
 * Contract between the registration screen and its presenter. IRegisterView lists the callbacks
 * RegisterActivity implements, and IRegisterModel declares the validation checks and the network
 * requests, which return rx Observables of String. RegisterActivity passes sms_type 1 for a
 * text-message code and 2 for a voice call.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UserRegister;

import rx.Observable;

public interface RegisterContract {
    interface IRegisterView extends BaseView{
        void getRegisterVerCodeSuccess(SingleStringResult vertifycode,int sms_type);
        void getRegisterVerCodeFail(int mType);
        void registerSuccess(UserRegister userRegister);
        void registerFailed();
    }

    /**
     * The abstract methods have package visibility, so only subclasses in this package can
     * implement or call them.
     */
    abstract class IRegisterModel extends BaseModel {
        abstract boolean checkCanSubmit(String strMobile, String strPassword,
                                        String strReInputPassword, String strVerCode);

        abstract boolean checkIsPhone(String mobile);

        /**
         * type is a purpose string, and RegisterActivity passes "reg".
         */
        abstract Observable<String> getRegisterCode(String mobile, String type,int sms_type);

        /**
         * openid and qtype are the values received by the registration screen's Intent, and
         * invitecode may be empty.
         */
        abstract Observable<String> register(
                String mobile, String password,
                String rePassword, String verifyCode
                ,String openid,String qtype,String invitecode
                );
    }

}
