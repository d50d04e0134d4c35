/*
 * Sends the new user name under the key "username" to the modifyusername service call and returns
 * the raw String response through io_main.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 修改用户名
 */
public class UserNameModificationModel extends UserNameModificationConstract.IUserNameModificationModel {

    @Override
    Observable<String> getUserNameModification(String username) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        return io_main(RetrofitUtils.getService().modifyusername(RetrofitUtils.getParams(map)));
    }
}
