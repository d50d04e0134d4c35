/*
 * Pairs the view callback for a successful gesture password edit with a model request. That
 * request takes a status and a new pattern and emits a String response.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface GesturePwdEditContract {
    interface IGesturePwdEditView extends BaseView {
        void gesturePwdEditSuccess(SingleStringResult resGestureEditInfo);
    }

    abstract class IGesturePwdEditModel extends BaseModel {
        abstract Observable<String> gesturePwdEdit(String status, String newPwd);
    }
}
