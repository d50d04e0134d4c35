/*
 * Sends the new user name through UserNameModificationModel and routes the outcome. Success
 * forwards the parsed SingleStringResult to the view; failure leaves the view untouched and only
 * shows a submission-failed toast.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class UserNameModificationPresenter extends RxBasePresenter<UserNameModificationConstract.IUserNameModificationView> {
    UserNameModificationModel mUsernameModel = new UserNameModificationModel();
    public void UserNameModification(String userName) {
        // The subscription is added to mRxManage. The anonymous TypeToken subclass keeps
        // Result<SingleStringResult> available at runtime despite erasure and passes it to
        // HttpSubscriber, since the model emits only a String.
        mRxManage.add(mUsernameModel.getUserNameModification(userName)
                .subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult singleStringResult) {
                        Log.i("FXT","实名认证:"+singleStringResult);
                        mView.getUserNameModificationSuccess(singleStringResult);
                    }

                    @Override
                    public void fail() {
                        // super.fail() runs first, so the base failure handling still happens
                        // before the toast.
                        super.fail();
                        ToastUtil.show("提交失败");
                    }
                })
        );
    }

}
