/*
 * Builds the requests for the password screens: changing the login password with the old password
 * and the new one twice, sending an SMS code, and resetting the password with mobile, code and new
 * password. Each request puts its arguments into a map, passes it through RetrofitUtils.getParams
 * to the service call and returns the String response via io_main. checkIsPhone validates a number
 * locally and reports the problem through show().
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 修改登录密码，及通过手机验证码找回密码
 */
public class ChangePasswordModel extends ChangePasswordContract.IChangePasswordModel {

    @Override
    Observable<String> getChangePassword(String original_password, String new_password, String confirm_password) {
        Map<String, Object> map = new HashMap<>();
        map.put("original_password", original_password);
        map.put("new_password", new_password);
        map.put("confirm_password", confirm_password);
        return io_main(RetrofitUtils.getService().changepassword(RetrofitUtils.getParams(map)));
    }

    //获取验证码
    @Override
    Observable<String> getFindPassword(String mobile, String act, int sms_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("act", act);
        map.put("sms_type", sms_type);
        return io_main(RetrofitUtils.getService().createVeitify(RetrofitUtils.getParams(map)));
    }

    @Override
    boolean checkIsPhone(String phone) {
        // Empty is tested first so a blank field gets its own prompt instead of the format error,
        // and only non-empty input reaches Tools.isPhone.
        if (TextUtils.isEmpty(phone)) {
            show("请输入手机号");
            return false;
        } else if (!Tools.isPhone(phone)) {
            show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    //找回密码
    @Override
    Observable<String> getRecoverpwd(String mobile, String verify_code, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);
        map.put("password", password);
        return io_main(RetrofitUtils.getService().recoverpassword(RetrofitUtils.getParams(map)));
    }
}
