/*
 * Presenter for the bind screen. nowBind subscribes an HttpSubscriber, built with a TypeToken for
 * Result<LoginInfo>, to the model's bindUser Observable and registers the subscription in
 * mRxManage. The parsed LoginInfo goes to the view's bindUserSuccess. A failure gets the base
 * handling and is logged, with no view callback.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class NowBindPresenter extends RxBasePresenter<NowBindContract.INowBindView> {

    NowBindModel mNowBindModel = new NowBindModel();


    public void nowBind(String name, String psw, String type, String openid) {

        // Name and password arrive already URL-encoded from NowBindActivity and are passed through
        // unchanged.
        mRxManage.add(mNowBindModel.bindUser(name, psw, type, openid).subscribe(
                new HttpSubscriber<LoginInfo>(this, new TypeToken<Result<LoginInfo>>() {
                }.getType()) {
                    @Override
                    public void success(LoginInfo resBindUserInfo) {
                        // Logs the whole response object through its toString under tag FKH.
                        Log.i("FKH", "***BindUser----------" + resBindUserInfo.toString());
                        mView.bindUserSuccess(resBindUserInfo);
                    }

                    @Override
                    public void fail() {
                        // After the base handling, only a log line records that binding failed.
                        super.fail();
                        Log.i("FKH", "绑定失败");
                    }


                }));
    }
}
