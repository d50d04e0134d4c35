/*
 * Requests the depository registration data and reports to the view. The response is parsed as
 * Result<FuiouInfo>. A parsed FuiouInfo goes to bindFuyouSuccess. A failure runs the base handling
 * and then bindFuyouFail, which in CardVerifyActivity posts an event and finishes.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class CardVerifyPresenter extends RxBasePresenter<CardVerifyConstract.ICardVerifyView> {
    private CardVerifyModel mCardVerifyModel = new CardVerifyModel();

    /**
     * 绑定富有账号
     */
    public void bindFuyou() {
        // The subscription is registered with mRxManage rather than kept by this presenter.
        mRxManage.add(mCardVerifyModel.bindFuyou().subscribe(
                new HttpSubscriber<FuiouInfo>(this,
                        new TypeToken<Result<FuiouInfo>>() {
                        }.getType()) {

                    @Override
                    public void success(FuiouInfo fuiouInfo) {
                        mView.bindFuyouSuccess(fuiouInfo);
                    }

                    @Override
                    public void fail() {
                        // Base failure handling runs before the view is told.
                        super.fail();
                        mView.bindFuyouFail();
                    }
                }
        ));
    }
}
