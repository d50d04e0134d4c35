/*
 * Links the registration screen to RegisterModel. Each request method calls the model and
 * subscribes with an HttpSubscriber built from a TypeToken of Result<T>, which tells it what type
 * to parse the response as. It keeps the subscription in mRxManage and forwards the outcome to
 * mView. The two check methods delegate straight to the model, which also produces the messages
 * the user sees.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UserRegister;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class RegisterPresenter extends RxBasePresenter<RegisterContract.IRegisterView> {

    /**
     * The presenter creates its own model. The model keeps no fields of its own, so one instance
     * serves every call.
     */
    RegisterModel mRegisterModel = new RegisterModel();

    //获取验证码
    public void getRegisterCode(String phone, String act, final int sms_type){

        // sms_type is final so both anonymous callbacks can hand it back to the view, which can
        // then tell which code request a response belongs to.
        mRxManage.add(mRegisterModel.getRegisterCode(phone,act,sms_type)
                .subscribe(new HttpSubscriber<SingleStringResult>(this,new TypeToken<Result<SingleStringResult>>(){}.getType()) {

                    @Override
                    public void success(SingleStringResult vertifycode) {
                        Log.i("H2",vertifycode.msg);
                        mView.getRegisterVerCodeSuccess(vertifycode,sms_type);
                    }

                    @Override
                    public void fail() {
                        // The base fail handling runs first, then this adds a toast and tells the
                        // view the code request failed.
                        super.fail();
                        ToastUtil.show("获取验证码失败");
                        mView.getRegisterVerCodeFail(sms_type);
                    }
                }));


    }
    //注册
    public void register(String phone, String password, String re_password, String verify_code, String openid, String qtype, String invitecode){
        // The subscription is added to mRxManage alongside the presenter's other subscriptions
        // rather than being kept by itself.
        mRxManage.add(mRegisterModel.register(phone,password,re_password,verify_code,openid,qtype,invitecode)
                .subscribe(new HttpSubscriber<UserRegister>(this,new TypeToken<Result<UserRegister>>(){}.getType()) {

                    @Override
                    public void success(UserRegister result) {

                        // Logs the whole UserRegister through its toString before handing it to
                        // the view.
                        Log.i("H2",result.toString());
                        mView.registerSuccess(result);

                    }
                    @Override
                    public void fail() {
                        // Runs the base failure handling before the toast and the view's
                        // registerFailed callback.
                        super.fail();
                        ToastUtil.show("注册失败");
                        mView.registerFailed();

                    }


                }));

    }
    /**
     * Returns the model's verdict unchanged; any message for a bad number is shown inside the
     * model.
     */
    public boolean checkIsPhone(String phone){
        return mRegisterModel.checkIsPhone(phone);
     }
     public boolean checkCanSubmit(String phone, String password,String repassword,String verify){
       return   mRegisterModel.checkCanSubmit(phone,password,repassword,verify);

     }

}
