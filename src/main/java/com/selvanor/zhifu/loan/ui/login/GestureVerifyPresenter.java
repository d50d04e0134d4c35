/*
 * Turns view requests into model calls and sends each result back to the view. Each method
 * subscribes an HttpSubscriber to the model's Observable, giving it a TypeToken for Result of the
 * expected bean, and adds the subscription to the inherited mRxManage. On success the bean goes to
 * the view; on failure the base fail handling runs first.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 手势登陆login的Presenter
 */
public class GestureVerifyPresenter extends RxBasePresenter<GestureVerifyContract.IGestureVerifyContractView> {
    GestureVerifyModel mGestureVerifyModel = new GestureVerifyModel();

    /**
     * 手势密码登录获取数据
     */
    public void getgestureverify(String username, String gpass) {
        mRxManage.add(mGestureVerifyModel.getgestureverifycontract(username, gpass)
                .subscribe(new HttpSubscriber<LoginInfo>(this
                        , new TypeToken<Result<LoginInfo>>() {
                }.getType()) {
                    @Override
                    public void success(LoginInfo loginInfo) {
                        mView.GestureVerifyContractSuccess(loginInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.GestureVerifyContractFail();
                        ToastUtil.show("登录失败");
                    }
                }));
    }

    // 设置，重置手势
    public void gesturePwdEdit(String flag, String gesture, final GestureVerifyActivity.Type type) {
        // type is final so the anonymous subscriber can capture it and hand it back unchanged to
        // gesturePwdEditSuccess.
        mRxManage.add(mGestureVerifyModel.gesturePwdEdit(flag, gesture)
                .subscribe(new HttpSubscriber<SingleStringResult>(this
                        , new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult resGestureEditInfo) {
                        Log.i("FKH", "***BindUser----------" + resGestureEditInfo.toString());
                        mView.gesturePwdEditSuccess(resGestureEditInfo, type);
                    }

                    @Override
                    public void fail() {
                        // Failure is only logged; the view gets no callback, so the gesture screen
                        // stays as it was.
                        super.fail();
                        Log.i("FKH", "操作失败");
                    }
                }));
    }

    //退出当前账号
    public void logout() {
        mRxManage.add(mGestureVerifyModel.logout()
                .subscribe(new HttpSubscriber<SingleStringResult>(this
                        , new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult stringResult) {
                        // MyApplication.logout() runs before the view's own clearing in
                        // logoutSuccess.
                        MyApplication.logout();
                        mView.logoutSuccess(stringResult);

                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.logoutFail();
                    }
                }));
    }

}
