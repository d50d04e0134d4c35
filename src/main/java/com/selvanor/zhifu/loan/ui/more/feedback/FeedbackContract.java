/*
 * Declares the two sides of the feedback screen. The view callback reports a successful submit,
 * and the model call returns the raw server response as an Observable<String>, which the presenter
 * parses.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface FeedbackContract {
    interface IFeedbackView extends BaseView{
        void getRegisterVerCodeSuccess(SingleStringResult feedback);
    }
    abstract class IFeedbackModel extends BaseModel{
        abstract Observable<String> getFeedback(String content, String mobile);
    }
}
