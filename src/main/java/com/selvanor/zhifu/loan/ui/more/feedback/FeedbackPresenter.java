/*
 * Sends feedback through FeedbackModel and reports the parsed result to the attached view. The
 * request's subscription is added to the inherited mRxManage.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class FeedbackPresenter extends RxBasePresenter<FeedbackContract.IFeedbackView> {

    FeedbackModel mFeedbackModel;

    public FeedbackPresenter() {
        mFeedbackModel = new FeedbackModel();
    }

    public void getFeedBack(String content, String mobile) {

        // The TypeToken tells HttpSubscriber to read the raw string as Result<SingleStringResult>,
        // and success receives the inner SingleStringResult.
        mRxManage.add(mFeedbackModel.getFeedback(content, mobile).subscribe(new HttpSubscriber<SingleStringResult>(
                this, new TypeToken<Result<SingleStringResult>>(){}.getType()){
            @Override
            public void success(SingleStringResult feedback) {
                Log.i("devlog",feedback.msg);
                mView.getRegisterVerCodeSuccess(feedback);
            }

            @Override
            public void fail() {
                // super.fail() keeps the base failure handling, and the extra toast then tells the
                // user the submission failed.
                super.fail();
                ToastUtil.show("提交失败");
            }
        }));
    }

}
