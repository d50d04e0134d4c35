/*
 * Connects the settings view to SettingModel. Each public method subscribes to one model call with
 * an HttpSubscriber, whose TypeToken of Result of the bean type tells it how to parse the String
 * reply. Each subscription is added to mRxManage, which manages it. On success the parsed bean
 * goes to the matching view callback.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class SettingPresenter extends RxBasePresenter<SettingConstract.ISettingView> {

    /**
     * One model instance serves all three requests for the presenter's lifetime.
     */
    private SettingModel mSettingModel = new SettingModel();

    public void logout() {
        // Success hands the parsed SingleStringResult to logoutSuccess. A token-disabled reply
        // goes to the view's tokenDisable. A failure runs the base handling first, then notifies
        // logoutFail.
        mRxManage.add(mSettingModel.logout()
                .subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                               @Override
                               public void success(SingleStringResult stringResult) {
                                   mView.logoutSuccess(stringResult);
                               }

                               @Override
                               public void tokenDisable() {
                                   mView.tokenDisable();
                               }

                               @Override
                               public void fail() {
                                   // super.fail() keeps HttpSubscriber's default failure handling
                                   // before the view callback.
                                   super.fail();
                                   mView.logoutFail();
                               }
                           }
                ));
    }

    public void certificationcenter() {
        // SettingActivity_ calls this from initData, from onActivityResult, from refreshEventBus,
        // and around binding. Each success overwrites the status fields on the view.
        mRxManage.add(mSettingModel.Certificationstatus()
                .subscribe(new HttpSubscriber<Certificationcenterstatus>(this, new TypeToken<Result<Certificationcenterstatus>>() {
                }.getType()) {
                               @Override
                               public void success(Certificationcenterstatus certificationcenterstatus) {
                                   mView.Certificationcenterstatus(certificationcenterstatus);
                               }

                               @Override
                               public void tokenDisable() {
                                   mView.tokenDisable();
                               }

                               @Override
                               public void fail() {
                                   super.fail();
                                   mView.logoutFail();
                               }
                           }
                )
        );
    }

    /**
     * 绑定富有
     */
    public void bindFuyou() {
        // Unlike the other two requests, this subscriber does not override tokenDisable. A parsed
        // FuiouInfo goes to bindFuyouSuccess; a failure runs the base handling, then
        // bindFuyouFail.
        mRxManage.add(mSettingModel.bindFuyou().subscribe(new HttpSubscriber<FuiouInfo>(this, new TypeToken<Result<FuiouInfo>>() {
                }.getType()) {
            @Override
            public void success(FuiouInfo fuiouInfo) {
                mView.bindFuyouSuccess(fuiouInfo);
            }

            @Override
            public void fail() {
                super.fail();
                mView.bindFuyouFail();
            }
        }));
    }
}
