/*
 * Fetches the invite code through QrCodeModel and hands the parsed InviteCodeInfo to the view's
 * getQrCodeSuccess(). On failure nothing reaches the view, and only a log line is written after
 * the base handling.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.InviteCodeInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class QrCodePresenter extends RxBasePresenter<QrCodeContract.IQrCodeView> {

    QrCodeModel mQrCodeModel = new QrCodeModel();

    public void getQrCodeInfo() {
        // The subscription is registered with mRxManage. The TypeToken subclass carries
        // Result<InviteCodeInfo> to HttpSubscriber at runtime despite erasure, since the model
        // emits only a String.
        mRxManage.add(mQrCodeModel.getQrCode().
                subscribe(new HttpSubscriber<InviteCodeInfo>(this,new TypeToken<Result<InviteCodeInfo>>(){}.getType(),1) {
                    @Override
                    public void success(InviteCodeInfo mInviteCodeInfo) {
                        Log.i("FKH","***BindUser----------"+mInviteCodeInfo.toString());
                        mView.getQrCodeSuccess(mInviteCodeInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FKH","绑定失败");
                    }

                })
        );
    }
}
