/*
 * Sends the real name, the ID card number and the account role type as an int to the homeBindName
 * service call, and returns the String response through io_main.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 实名认证（姓名、身份证号、富友角色类型）
 */
public class NameVerifyModel extends NameVerifyContract.INameVerifyModel {

    @Override
    Observable<String> getNameVerify(String realname, String icard, int fy_role_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("realname", realname);
        map.put("icard", icard);
        map.put("fy_role_type", fy_role_type);
        return io_main(RetrofitUtils.getService().homeBindName(RetrofitUtils.getParams(map)));
    }
}
