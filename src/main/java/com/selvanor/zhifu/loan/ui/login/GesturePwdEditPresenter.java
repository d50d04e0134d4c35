/*
 * Sends the new gesture pattern through GesturePwdEditModel and parses the response with
 * HttpSubscriber. On success it passes the result to the view's gesturePwdEditSuccess, and on
 * failure it only logs after the base handling.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class GesturePwdEditPresenter extends RxBasePresenter<GesturePwdEditContract.IGesturePwdEditView> {
    GesturePwdEditModel mGesturePwdEditModel;
    public GesturePwdEditPresenter() {
        mGesturePwdEditModel = new GesturePwdEditModel();
    }
    public void gesturePwdEdit(String status, String newPwd) {
        // Adding the subscription to mRxManage lets it be managed together with the presenter's
        // other subscriptions.
        mRxManage.add(mGesturePwdEditModel.gesturePwdEdit(status, newPwd)
                .subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>(){}.getType()) {
                    @Override
                    public void success(SingleStringResult resGestureEditInfo) {
                        Log.i("FKH","***BindUser----------"+resGestureEditInfo.toString());
                        mView.gesturePwdEditSuccess(resGestureEditInfo);
                    }
                    @Override
                    public void fail() {
                        // The base fail handling runs before the local log line.
                        super.fail();
                        Log.i("FKH", "操作失败");
                    }
                }));
    }
}
