/*
 * Defines the borrow screen's contract: the view callbacks for verification-code and loan results,
 * and the model's requests and input checks. The int type passed to getBorrowVerCode comes back in
 * the view callbacks, where BorrowActivity uses 1 for SMS and 2 for voice.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface BorrowContract {

    interface IBorrowView extends BaseView {
        void getBorrowVerCodeSuccess(SingleStringResult verCode, int mType);

        void getVerCodeFail(int mType);

        void loanSuccess(SingleStringResult loanSuccess);

        void loanFail();
    }

    abstract class IBorrwModel extends BaseModel {
        abstract Observable<String> getBorrowVerCode(String mobile, String type, int msgType);

        abstract Observable<String> submitLoanBorrow(String pledge, String borrowAmount, String vertifyCode, String name, String tel);

        abstract boolean checkIsPhone(String mobile);

        abstract boolean checkCanSubmit(String borrowAmount, String vertifyCode, String name, String mobile);

        abstract boolean checkReanameSubmit(String borrowAmount, String vertifyCode, String name, String mobile);
    }
}
