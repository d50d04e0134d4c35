/*
 * Contract between the withdraw screen and its presenter: the view receives the balance, T1 and T0
 * results as beans, while the model issues those requests and returns each response as an
 * Observable of String.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.FuiouCashout;
import com.selvanor.zhifu.loan.bean.WithdrawMessage;

import rx.Observable;

public interface WithdrawContract {
    interface IWithdrawView extends BaseView {
        void getWithdrawSuccess(FuiouCashout fuiouCashout);
        void getWithdrawSuccessT1(FuiouCashin fuiouCashin);
        void getWithdrawSuccessT0(WithdrawMessage withdrawMessage);
    }

    /**
     * The T1 and T0 requests take the amount as entered text; the balance request takes none.
     */
    abstract class IWithdrawModel extends BaseModel {
        abstract Observable<String> getWithdraw();
        abstract Observable<String> getWithdrawT1(String cash);
        abstract Observable<String> getWithdrawT0(String cash);
    }
}
