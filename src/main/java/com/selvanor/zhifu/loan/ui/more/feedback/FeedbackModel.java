/*
 * Posts feedback text and a mobile number to the feedback service call; the content goes under the
 * key "feedback", and the result arrives as a String Observable.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 意见反馈
 */
public class FeedbackModel extends FeedbackContract.IFeedbackModel {

    @Override
    Observable<String> getFeedback(String content, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedback", content);
        map.put("mobile", mobile);
        return io_main(RetrofitUtils.getService().feedback(RetrofitUtils.getParams(map)));
    }
}
