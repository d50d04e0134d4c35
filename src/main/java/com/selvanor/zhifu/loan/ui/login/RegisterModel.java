/*
 * Builds the request parameters for the SMS code and registration calls, and checks sign-up input
 * before anything is sent. Each request method puts its arguments into a HashMap and passes it
 * through RetrofitUtils.getParams to the matching service call. It then wraps the returned
 * Observable with the inherited io_main. Each check method passes its message for the first
 * failing rule to the inherited show and returns false; it returns true only when every rule
 * passes.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RegisterModel extends RegisterContract.IRegisterModel {

    @Override
    Observable<String> getRegisterCode(String mobile,String act,int sms_type) {
        // The map's value type is Object because sms_type goes in as an int and the other values
        // are Strings.
        Map<String,Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("act",act);
        params.put("sms_type",sms_type);

        return io_main(RetrofitUtils.getService()
                .createVeitify(RetrofitUtils.getParams(params)));
    }

    @Override
    public Observable<String> register(String mobile, String password, String re_password, String verify_code, String openid, String qtype, String invitecode) {

        // HashMap accepts null values, so an openid, qtype or invitecode passed as null is stored
        // as a null entry rather than skipped.
        Map<String,Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("password",password);
        params.put("re_password",re_password);
        params.put("verify_code",verify_code);
        params.put("openid",openid);
        params.put("qtype",qtype);
        params.put("invitecode",invitecode);
        return io_main(RetrofitUtils.getService()
                .register(RetrofitUtils.getParams(params)));

    }


    @Override
    boolean checkIsPhone(String phone) {
        boolean verification=false; //是否可以
        // The branches run in order and stop at the first failure, so one call shows at most one
        // message.
        if (TextUtils.isEmpty(phone)) {
            show("请输入手机号");
        } else if (!Tools.isPhone(phone)) {
            show("请输入正确的手机号");
        } else {
            verification=true;

        }
       return verification;
    }

    @Override
    boolean checkCanSubmit(String phone, String password,String repassword, String verify) {
        boolean verification=false; //是否可以

        if (TextUtils.isEmpty(phone)) {
            show("请输入手机号码");
        } else if (!Tools.isPhone(phone)) {
            show("请输入正确的手机号");
        } else  if (TextUtils.isEmpty(password)) {
            show("请输入密码");

        } else if (password.length() < 6 || password.length() > 16) {
            show("请输入6-16位字符的密码");
        } else if (!Tools.isEquals(password,repassword)) {
            show("两次密码不一致");
        } else if (TextUtils.isEmpty(verify)) {
            show("请输入验证码");

        } else {
            verification=true;

        }
       return verification;
    }


}
