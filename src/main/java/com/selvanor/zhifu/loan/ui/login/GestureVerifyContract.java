/*
 * Declares the two sides the gesture presenter connects: view callbacks for gesture login, gesture
 * clearing and logout, and a model whose calls each return an rx Observable of the raw response
 * string.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

/**
 * 手势登陆login的Contract
 */
public interface GestureVerifyContract {

    interface IGestureVerifyContractView extends BaseView {
        void GestureVerifyContractSuccess(LoginInfo logininfo);

        void GestureVerifyContractFail();

        // 上传手势结果
        void gesturePwdEditSuccess(SingleStringResult resGestureEditInfo, GestureVerifyActivity.Type type);

        //退出结果
        void logoutSuccess(SingleStringResult stringResult);

        void logoutFail();
    }

    /**
     * The model returns raw strings; GestureVerifyPresenter supplies a TypeToken of Result with
     * each subscription to describe the expected body.
     */
    abstract class IGestureVerifyContractModel extends BaseModel {
        abstract Observable<String> getgestureverifycontract(String username, String gpass);

        // 设置，重置手势
        abstract Observable<String> gesturePwdEdit(String flag, String gesture);//flag: 0 表示清除手势

        //退出账号
        abstract Observable<String> logout();
    }
}
