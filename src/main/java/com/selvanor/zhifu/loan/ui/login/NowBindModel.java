/*
 * Binds a third-party login, given by its type and openid, to an existing account identified by
 * username and password, sending all four in one parameter map to quickBind through
 * RetrofitUtils.getParams and io_main.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 第三方账号绑定已有账号
 */
public class NowBindModel extends NowBindContract.INowBindModel {

    @Override
    Observable<String> bindUser(String username, String password, String type, String openid) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("type", type);
        map.put("openid", openid);
        return io_main(RetrofitUtils.getService().quickBind(RetrofitUtils.getParams(map)));
    }
}
