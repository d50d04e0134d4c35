/*
 * Builds the two email requests, one asking the server to send a verification code and one binding
 * an email with that code, and validates form input before either is sent. Each request puts its
 * fields into a map, passes the map through RetrofitUtils.getParams, and wraps the service call
 * with the base model's io_main.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EmailVertifyModel extends EmailVertifyConstract.IEmailVertifyModel {
    @Override
    Observable<String> getEmailVertifyCode(String email) {
        Map<String, Object> map=new HashMap<>();
        map.put("email",email);
        return io_main(RetrofitUtils.getService().getEmailVertify(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> bindEmail(String email, String emailCode) {
        Map<String, Object> map=new HashMap<>();
        map.put("email",email);
        map.put("verify_emailcode",emailCode);
        return io_main(RetrofitUtils.getService().bindEmail(RetrofitUtils.getParams(map)));
    }

    @Override
    boolean checkIsEmail(String email) {
        boolean flag=true;
        // Emptiness is checked before format, so a blank field gets the first prompt rather than
        // the format prompt. Exactly one prompt is shown for each failed check.
        if(TextUtils.isEmpty(email)){
            show("请输入您的邮箱地址");
            flag=false;
        }else if(!Tools.isEmail(email)){
            show("请输入正确的邮箱地址");
            flag=false;
        }
        return flag;
    }

    @Override
    boolean checkCanBindEmail(String email, String emailCode) {
        boolean flag=true;
        if(TextUtils.isEmpty(email)){
            show("请输入您的邮箱地址");
            flag=false;
        }else if(!Tools.isEmail(email)){
            show("请输入正确的邮箱地址");
            flag=false;
        }else if(TextUtils.isEmpty(emailCode)){
            show("请输入邮箱验证码");
            flag=false;
        }
        return flag;
    }
}
