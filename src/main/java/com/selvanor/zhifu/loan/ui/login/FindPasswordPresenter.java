/*
 * Links the recovery screen to FindPasswordModel. Each request method subscribes to a model
 * Observable with an HttpSubscriber that parses the response as Result<SingleStringResult>. On
 * success it calls the matching view callback; on failure it runs the base handling and then shows
 * a fixed toast. Every subscription is added to mRxManage from RxBasePresenter. The check methods
 * delegate straight to the model.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;

public class FindPasswordPresenter extends RxBasePresenter<FindPasswordContract.IFindPasswordView> {
    /**
     * One model per presenter, created along with it.
     */
    FindPasswordModel mFindPasswordModel = new FindPasswordModel();

    /**
     * sms_type is final so the anonymous subscriber can hand it back to the view, which branches
     * on 1 versus 2.
     */
    public void getRegisterCode(String mobile, String act,final int sms_type) {
        // This subscriber is given the presenter as well as the response type; the other two take
        // only the type.
        mRxManage.add(mFindPasswordModel.getFindPassword(mobile, act,sms_type).subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {}.getType()) {
            @Override
            public void success(SingleStringResult vertifycode) {
                Log.i("H2", vertifycode.msg);
                mView.getRegisterVerCodeSuccess(vertifycode,sms_type);
            }

            @Override
            public void fail() {
                // super.fail runs first, so HttpSubscriber's default failure handling happens
                // before the extra toast.
                super.fail();
                ToastUtil.show("获取验证码失败");
            }
        }));
    }

    /**
     * desc: 找回密码
     */
    public void getpassword(String mobile, String verify_code) {
        // Sends only the mobile and the code, and the result goes to sendSuccess.
        mRxManage.add(mFindPasswordModel.forgetpassword(mobile, verify_code).subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>() {}.getType()) {
            @Override
            public void success(SingleStringResult singleStringResult) {
                Log.i("H2", singleStringResult.toString());
                mView.sendSuccess(singleStringResult);
            }

            @Override
            public void fail() {
                super.fail();
                ToastUtil.show("发送失败");

            }
        }));
    }

    public boolean checkIsPhone(String phone){
        return mFindPasswordModel.checkIsPhone(phone);
    }
    /**
     * Applies checkSendPhone, which also requires a non-empty code.
     */
    public boolean sendIsPhone( String phone, String mCode){
        return mFindPasswordModel.checkSendPhone( phone, mCode);
    }

    public void getecoverpwd(String mobile, String verify_code, String password) {
        // The activity calls this only after its own checks pass; success goes to
        // recoverPasswordsucess, which closes the screen.
        mRxManage.add(mFindPasswordModel.getRecoverpwd(mobile, verify_code, password).subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>() {}.getType()) {
            @Override
            public void success(SingleStringResult singleStringResult) {
                Log.i("H2", singleStringResult.toString());
                mView.recoverPasswordsucess(singleStringResult);
            }

            @Override
            public void fail() {
                super.fail();
                ToastUtil.show("修改失败");

            }
        }));
    }
}
