/*
 * Wraps three server calls for the gesture screen, each returning an Observable<String> wrapped
 * with io_main: gesture login by username and pattern, editing the stored gesture, and logging
 * out. The edit call builds the same status and gpassword map that GesturePwdEditModel sends.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 手势密码登录、设置/清除手势、退出账号
 */
public class GestureVerifyModel extends GestureVerifyContract.IGestureVerifyContractModel {

    @Override
    Observable<String> getgestureverifycontract(String username, String gpass) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("gpassword", gpass);
        return io_main(RetrofitUtils.getService().gesturelogin(RetrofitUtils.getParams(map)));
    }

    //flag: 0 表示清除手势
    @Override
    Observable<String> gesturePwdEdit(String flag, String gesture) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", flag);
        map.put("gpassword", gesture);
        return io_main(RetrofitUtils.getService().editGesturePwd(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> logout() {
        // Logout sends no fields of its own; getParams receives null in place of a map.
        return io_main(RetrofitUtils.getService().memberLogout(RetrofitUtils.getParams(null)));
    }
}
