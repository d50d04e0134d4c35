/*
 * Lets the email screen request a verification code and bind an email, and hands form checks
 * straight to the model. Each request subscribes to the model's observable and adds the
 * subscription to mRxManage. The parsed result then goes to the view's matching success or fail
 * callback.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class EmailVertifyPresenter extends RxBasePresenter<EmailVertifyConstract.IEmailVertifyView> {
    private EmailVertifyModel mVertifyModel=new EmailVertifyModel();

    public void getEmailVertifyCode(String email){
        // The anonymous TypeToken keeps the full generic type Result<SingleStringResult> at
        // runtime. HttpSubscriber needs that type to parse the response string into the wrapped
        // payload.
        mRxManage.add(mVertifyModel.getEmailVertifyCode(email).subscribe(new HttpSubscriber<SingleStringResult>(this,new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult stringResult) {
                mView.getEmailVertifyCodeSuccess(stringResult);
            }

            @Override
            public void fail() {
                // The base failure handling runs first, so the view callback always comes last.
                super.fail();
                mView.getEmailVertifyCodeFail();
            }
        }));
    }


    public void bindEmail(String email, String emailCode) {
        mRxManage.add(mVertifyModel.bindEmail(email,emailCode).subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult stringResult) {
                mView.bindEmailSuccess(stringResult);
            }

            @Override
            public void fail() {
                super.fail();
                mView.bindEmailFail();
            }
        }));
    }

    public boolean checkIsEmail(String email) {
        return mVertifyModel.checkIsEmail(email);
    }

    public boolean checkCanBindEmail(String email,String emailCode) {
        return mVertifyModel.checkCanBindEmail(email,emailCode);
    }
}
