/*
 * Builds the server calls behind the login screen, each by filling a parameter map, passing it
 * through RetrofitUtils.getParams to one service method and wrapping the result with io_main. It
 * covers password login, requesting a verification code, third-party login, fetching the gesture
 * setting, checking whether a mobile number is registered, checking a code, and code-based login
 * that can also register. checkIsPhone is the one local check: it validates a number before any
 * request is made.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 登录页 model：账号登录、第三方快捷登录、手势密码、验证码登录注册
 */
public class LoginModel extends LoginContract.INowBindModel {

    @Override
    Observable<String> login(String username, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        return io_main(RetrofitUtils.getService().userLogin(RetrofitUtils.getParams(map)));
    }

    //获取验证码
    @Override
    Observable<String> getFindPassword(String mobile, String act, int sms_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("act", act);
        // sms_type is sent as an int alongside the act string; both are passed through unchanged.
        map.put("sms_type", sms_type);
        return io_main(RetrofitUtils.getService().createVeitify(RetrofitUtils.getParams(map)));
    }

    //第三方登录，type: qq/sina/weixin
    @Override
    Observable<String> quickLogin(String type, String openid) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("openid", openid);
        return io_main(RetrofitUtils.getService().quickLogin(RetrofitUtils.getParams(map)));
    }

    //获取手势密码
    @Override
    Observable<String> gestureVerify() {
        // This request sends no fields of its own; getParams receives null in place of a map.
        return io_main(RetrofitUtils.getService().gestureverify(RetrofitUtils.getParams(null)));
    }

    //检查手机号是否注册
    @Override
    Observable<String> getmobileverify(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        return io_main(RetrofitUtils.getService().moboileState(RetrofitUtils.getParams(map)));
    }

    @Override
    boolean checkIsPhone(String phone) {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives the first message
        // and false.
        if (TextUtils.isEmpty(phone)) {
            show("请输入手机号");
            return false;
        } else if (!Tools.isPhone(phone)) {
            show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    Observable<String> checkverify(String mobile, String verify_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);
        return io_main(RetrofitUtils.getService().checkverify(RetrofitUtils.getParams(map)));
    }

    //验证码登录（未注册则注册），参数顺序与 LoginPresenter.loginnew 一致
    @Override
    Observable<String> loginregister(String mobile, String verify_code, String openid, String invitecode, String qtype) {
        // All five values go into the request map even when openid, invitecode or qtype are null
        // or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);
        map.put("openid", openid);
        map.put("invitecode", invitecode);
        map.put("qtype", qtype);
        return io_main(RetrofitUtils.getService().loginnew(RetrofitUtils.getParams(map)));
    }
}
