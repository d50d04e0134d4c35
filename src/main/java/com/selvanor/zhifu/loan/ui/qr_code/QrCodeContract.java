/*
 * Declares the QR screen's contract: the view is handed the parsed invite-code info, and the model
 * exposes the invite-code request as an Observable of the raw response string.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.InviteCodeInfo;

import rx.Observable;

public interface QrCodeContract {
    interface IQrCodeView extends BaseView {
        void getQrCodeSuccess(InviteCodeInfo mInviteCodeInfo);
    }


    abstract class IQrCodeModel extends BaseModel {
        abstract Observable<String> getQrCode();
    }
}
