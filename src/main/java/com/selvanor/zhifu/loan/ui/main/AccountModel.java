/*
 * Implements the account model by handing each request to the Retrofit service from RetrofitUtils,
 * with parameters built by RetrofitUtils.getParams, and passing the resulting Observable through
 * the inherited io_main.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 用户账户中心model
 */
public class AccountModel extends AccountConstract.IAccountModel {

    @Override
    Observable<String> getHomeBasic() {
        return io_main(RetrofitUtils.getService().getHomeBasic(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> updateAvatar(String picture) {

        // Only updateAvatar sends its own parameter, putting the picture value under the key
        // "picture"; the other calls pass null.
        Map<String, Object> map = new HashMap<>();
        map.put("picture", picture);
        return io_main(RetrofitUtils.getService().updateAvatar(RetrofitUtils.getParams(map)));
    }

    @Override
    public Observable<String> bindFuyou() {
        return io_main(RetrofitUtils.getService().homeBindFuyou(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> redpacketNum() {
        return io_main(RetrofitUtils.getService().redpacketnum(RetrofitUtils.getParams(null)));
    }
}
