/*
 * Drives the bond-publishing screen with two independent requests. getPublishBond loads the
 * transfer information, and getIssuebond submits the publish. Each one parses its response as a
 * Result of the matching bean through HttpSubscriber and reports the payload to the view's success
 * callback. Both subscriptions are registered in mRxManage.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Manualsignature;
import com.selvanor.zhifu.loan.bean.PublishBond;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class PublishBondPresenter extends RxBasePresenter<PublishBondConstract.IPublishBondView> {
    /**
     * One model instance is created with the presenter and serves both requests.
     */
    private PublishBondModel mModel = new PublishBondModel();

    //债权转让信息
    public void getPublishBond(String tendersn) {
        mRxManage.add(
                mModel.getPublishBond(tendersn)
                        .subscribe(new HttpSubscriber<PublishBond>(
                                PublishBondPresenter.this,
                                new TypeToken<Result<PublishBond>>() {
                                }.getType()) {

                            @Override
                            public void success(PublishBond publishBond) {
                                mView.getPublishBondSuccess(publishBond);
                            }
                        })
        );
    }

    //开通债权转让接口（发布）
    public void getIssuebond(String tendersn, String login_password, String password, float overflow_money) {
        // The four arguments pass unchanged to the model; HttpSubscriber gets the presenter and
        // the Result<Manualsignature> type, and success forwards the parsed Manualsignature to
        // getIssuebondSucess.
        mRxManage.add(
                mModel.getIssuebond(tendersn, login_password, password, overflow_money)
                        .subscribe(new HttpSubscriber<Manualsignature>(
                                PublishBondPresenter.this,
                                new TypeToken<Result<Manualsignature>>() {
                                }.getType()) {

                            @Override
                            public void success(Manualsignature manualsignature) {
                                mView.getIssuebondSucess(manualsignature);
                            }
                        })

        );
    }

}
