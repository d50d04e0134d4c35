/*
 * Sends a gesture-password change to the server. The status flag and the new pattern go into a map
 * as status and gpassword, which RetrofitUtils.getParams turns into parameters for editGesturePwd,
 * wrapped with io_main.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 设置手势密码；status 与 gpassword 同 GestureVerify 的字段
 */
public class GesturePwdEditModel extends GesturePwdEditContract.IGesturePwdEditModel {

    @Override
    Observable<String> gesturePwdEdit(String status, String newPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("gpassword", newPwd);
        return io_main(RetrofitUtils.getService().editGesturePwd(RetrofitUtils.getParams(map)));
    }
}
