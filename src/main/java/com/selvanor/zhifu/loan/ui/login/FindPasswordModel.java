/*
 * Builds the request parameters for three recovery calls and returns Observables of raw response
 * strings, each wrapped by io_main from BaseModel. The requests are built but not started here;
 * the presenter subscribes to them. The two check methods validate input locally and show a toast
 * naming the first problem they find.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FindPasswordModel extends FindPasswordContract.IFindPasswordModel {
    @Override
    Observable<String> getFindPassword(String mobile, String act,int sms_type) {
        // The keys are the form field names for createVeitify, and sms_type goes into the map
        // boxed as an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("act",act);
        map.put("sms_type",sms_type);
        // The map is turned into request parameters by RetrofitUtils.getParams before the service
        // call is built.
        return io_main(RetrofitUtils.getService().createVeitify(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> forgetpassword(String mobile, String verify_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("verify_code",verify_code);
        return io_main(RetrofitUtils.getService().forgetpassword(RetrofitUtils.getParams(map)));
    }

    @Override
    boolean checkIsPhone(String phone) {
        if (TextUtils.isEmpty(phone)){
            show("请输入手机号");
            return false;
        }else if(!Tools.isPhone(phone)){
            show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    boolean checkSendPhone(String phone, String mCode) {
        if (TextUtils.isEmpty(phone)){
            show("请输入您的手机号");
            return false;
        }else if (!Tools.isPhone(phone)){
            show("请输入正确的手机号");
            return false;
        }else if (TextUtils.isEmpty(mCode)){
            show("请输入您的验证码");
            return false;
        }
        return true;
    }

    @Override
    Observable<String> getRecoverpwd(String mobile, String verify_code, String password) {
        // The password goes into the map as received; the activity trims the mobile and the code
        // but not the password.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("verify_code",verify_code);
        map.put("password",password);
        return io_main(RetrofitUtils.getService().recoverpassword(RetrofitUtils.getParams(map)));
    }
}
