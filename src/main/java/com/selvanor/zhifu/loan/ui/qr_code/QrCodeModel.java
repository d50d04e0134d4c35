/*
 * Requests the invite code from the RetrofitUtils service, passing an empty map through
 * RetrofitUtils.getParams as its parameters and wrapping the call with io_main.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class QrCodeModel extends QrCodeContract.IQrCodeModel {
    @Override
    Observable<String> getQrCode() {
        Map<String, Object> map = new HashMap<>();
        return io_main(RetrofitUtils.getService().getInviteCode(RetrofitUtils.getParams(map)));
    }
}
