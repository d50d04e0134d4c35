/*
 * Sets the contract between the login view and its data model. ILoginView lists the callbacks the
 * presenter calls when requests finish. INowBindModel declares the requests, each returning an rx
 * Observable<String>, plus a synchronous phone-number check.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface LoginContract {


      /**
       * LoginActivity implements every method here, but acts only on the password, quick-login and
       * gesture success callbacks.
       */
      public interface ILoginView extends BaseView {
        void loginSuccess(LoginInfo hLoginInfo);//登录成功
        void quickLoginSuccess(LoginInfo hLoginInfo, String type, String openid);
        void quickLoginFail(String type, String openid);
        void getGestureVerifySuccess(GestureVerify gestureVerify);
        void getGestureVerifyFail(Result result);

        void getCheckMobileSuccess(Mobilestate mobilestate);
        void getRegisterVerCodeSuccess(SingleStringResult verifyCode, int smsType);
        void getNewMemberLoginSucess(LoginInfo loginInfo);
        void getNewMemberLoginFail();
        void getCheckVerifySucess(CheckVerifyInfo checkVerifyInfo);
        void getCheckVerifyFail();

    }

      /**
       * Its abstract methods are package-private, so a concrete model must be in this package to
       * implement them.
       */
      public abstract class INowBindModel extends BaseModel {
        // 具体请求数据
        abstract Observable<String> login(String username,String password);
          //忘记密码
         abstract Observable<String> getFindPassword(String mobile , String verifyCode , int smsType);
         /**
          * Takes a provider type string and an openid; LoginActivity gives its presenter's
          * quickLogin "weixin", "qq" or "sina" and a Base64 id.
          */
         abstract Observable<String> quickLogin(String type, String openid);
        abstract Observable<String> gestureVerify();
        abstract Observable<String> getmobileverify(String mobile);
        abstract boolean checkIsPhone(String str);
         abstract Observable<String> checkverify(String mobile, String verifyCode);
        abstract Observable<String> loginregister(String mobile, String verifyCode,String password,String realName,String referee);

    }




}
