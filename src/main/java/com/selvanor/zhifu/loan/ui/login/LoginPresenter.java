/*
 * Login screen presenter. Each network method takes an Observable from the shared LoginModel and
 * subscribes an HttpSubscriber to it. The subscriber is given a Gson TypeToken for Result<T>, so
 * the response is parsed into Result and only the inner payload reaches success(). Each
 * subscription is added to the inherited mRxManage. Results go back to the view through the
 * matching mView callback. The subscriber's own fail/bfail handling runs first, and some overrides
 * then add a view callback or a toast. checkIsPhone is the one call that is synchronous and never
 * touches the network.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class LoginPresenter extends RxBasePresenter<LoginContract.ILoginView> {
    /**
     * Single model instance reused by every request this presenter makes.
     */
    LoginModel mLoginModel = new LoginModel();

    public LoginPresenter() {

    }

    public void login(String username, String pwd) {
        // The subscription is registered with mRxManage from RxBasePresenter rather than kept
        // locally, so this method returns immediately and the result arrives later through success
        // or fail.
        mRxManage.add(mLoginModel.login(username, pwd)
                .subscribe(new HttpSubscriber<LoginInfo>(this, new TypeToken<Result<LoginInfo>>() {
                }.getType()) {
                    @Override
                    public void success(LoginInfo resLoginUserInfo) {
                        Log.i("FKH", "***BindUser----------" + resLoginUserInfo.toString());
                        mView.loginSuccess(resLoginUserInfo);
                    }

                    @Override
                    public void fail() {
                        // Only the base failure handling runs; the view gets no callback when
                        // login fails.
                        super.fail();

                    }
                }));
    }

    //快速登录
    public void quickLogin(final String type, final String openid) {
        // type and openid are final so the anonymous subscriber can capture them and echo them
        // back to the view on both success and business failure.
        mRxManage.add(mLoginModel.quickLogin(type, openid)
                .subscribe(new HttpSubscriber<LoginInfo>(this, new TypeToken<Result<LoginInfo>>() {
                }.getType()) {
                    @Override
                    public void success(LoginInfo resQuickLoginInfo) {
                        mView.quickLoginSuccess(resQuickLoginInfo, type, openid);
                    }

                    @Override
                    public void bfail(Result mResult) {
                        super.bfail(mResult);
                        mView.quickLoginFail(type, openid);
                    }


                }));
    }

    public void gestureVerify() {
        // Unlike most requests here, this subscriber is built with an extra false argument.
        mRxManage.add(mLoginModel.gestureVerify()
                .subscribe(new HttpSubscriber<GestureVerify>(this, new TypeToken<Result<GestureVerify>>() {}.getType(), false) {
                    @Override
                    public void success(GestureVerify gestureVerify) {
                        mView.getGestureVerifySuccess(gestureVerify);
                    }

                    @Override
                    public void bfail(Result mResult) {
                        // Base handling runs before the view sees the whole Result, so the view
                        // can inspect the failed response itself.
                        super.bfail(mResult);
                        mView.getGestureVerifyFail(mResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                })
        );
    }

    /**
     * 检查手机号
     */
    public void moblestate(String mobile) {
        // This subscriber is built with an extra argument 1. Failures get only the base handling
        // and never reach the view.
        mRxManage.add(mLoginModel.getmobileverify(mobile)
                .subscribe((new HttpSubscriber<Mobilestate>(this, new TypeToken<Result<Mobilestate>>() {
                }.getType(), 1) {
                    @Override
                    public void success(Mobilestate mobilestate) {
                        mView.getCheckMobileSuccess(mobilestate);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }


                }))

        );
    }

    //获取验证码
    public void getRegisterCode(final String mobile, String act, final int sms_type) {
        // sms_type is final and is passed back in success, so the view can tell which kind of code
        // request finished when several share one callback.
        mRxManage.add(mLoginModel.getFindPassword(mobile, act, sms_type)
                .subscribe((new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult vertifycode) {
                        // Logs the msg field of the single-string response.
                        com.umeng.socialize.utils.Log.i("H2", vertifycode.msg);
                        mView.getRegisterVerCodeSuccess(vertifycode, sms_type);
                    }


                    @Override
                    public void fail() {
                        super.fail();
                        // After the base handling, a toast says the verification code could not be
                        // fetched.
                        ToastUtil.show("获取验证码失败");
                    }

                }))

        );
    }

    /**
     * 判断是否为手机号
     */
    public boolean checkIsPhone(String mobile) {

        // Pure local check delegated to the model, returning the answer directly with no
        // subscription.
        return mLoginModel.checkIsPhone(mobile);
    }

    public void loginnew(String mobile, String verify_code, String openid, String invitecode, String qtype) {
        // All five values are forwarded unchanged to loginregister, and the parsed LoginInfo is
        // handed to getNewMemberLoginSucess.
        mRxManage.add(mLoginModel.loginregister(mobile, verify_code, openid, invitecode, qtype)
                .subscribe((new HttpSubscriber<LoginInfo>(this, new TypeToken<Result<LoginInfo>>() {
                }.getType()) {
                    @Override
                    public void success(LoginInfo loginnewinfo) {
                        mView.getNewMemberLoginSucess(loginnewinfo);
                    }


                    @Override
                    public void fail() {
                        super.fail();
                    }


                }))

        );
    }

    /*注册时验证验证码是否正确*/
    public void checkVerify(String mobile, String code) {
        // Checks the mobile and code pair; only a successful check reaches the view, and failures
        // get just the base handling.
        mRxManage.add(mLoginModel.checkverify(mobile, code)
                .subscribe((new HttpSubscriber<CheckVerifyInfo>(this, new TypeToken<Result<CheckVerifyInfo>>() {
                }.getType()) {
                    @Override
                    public void success(CheckVerifyInfo checkverifyinfo) {
                        mView.getCheckVerifySucess(checkverifyinfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }

                }))


        );
    }
}
