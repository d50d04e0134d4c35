/*
 * Declares the contract for the user-name screen: the view receives the parsed success result, and
 * the model exposes the update request as an Observable that emits the raw response string.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface UserNameModificationConstract {

    interface IUserNameModificationView extends BaseView {
        void getUserNameModificationSuccess(SingleStringResult singleStringResult);
    }

    abstract class IUserNameModificationModel extends BaseModel{
        abstract Observable<String> getUserNameModification(String nickname);
    }
}
