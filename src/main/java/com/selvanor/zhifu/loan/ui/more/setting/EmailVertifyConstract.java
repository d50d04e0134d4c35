/*
 * Declares the view callbacks for email verification, with one success and one failure for each of
 * the two requests. It also declares an abstract model with the two network calls, each returning
 * Observable<String>, and two local checks.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

/**
 * 邮箱验证 MVP合约
 */
public interface EmailVertifyConstract {
    interface IEmailVertifyView extends BaseView {
        void getEmailVertifyCodeSuccess(SingleStringResult stringResult);

        void getEmailVertifyCodeFail();

        void bindEmailSuccess(SingleStringResult stringResult);

        void bindEmailFail();
    }

    /**
     * The model's methods are abstract and package-private, so any implementation must be in this
     * same package.
     */
    abstract class IEmailVertifyModel extends BaseModel {
        abstract Observable<String> getEmailVertifyCode(String email);

        abstract boolean checkIsEmail(String email);

        abstract Observable<String> bindEmail(String email, String authCode);

        abstract boolean checkCanBindEmail(String email, String authCode);
    }

}
