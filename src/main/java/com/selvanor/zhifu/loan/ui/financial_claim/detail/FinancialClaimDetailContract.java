/*
 * Declares the view callbacks and model requests for the financial claim detail screen. Each of
 * the two requests, basic and extended loan info, has a success callback carrying its parsed
 * object and a failure callback.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.detail;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.UserLoanBasicInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInfoExtend;

import rx.Observable;

public interface FinancialClaimDetailContract {

    interface IFinancialClaimDetailView extends BaseView {
        void getUserLoanBasicInfoSuccessed(UserLoanBasicInfo info);
        void getUserLoanBasicInfoFailed();

        void getUserLoanExtendInfoSuccessed(UserLoanInfoExtend info);
        void getUserLoanExtendInfoFailed();
    }

    /**
     * The abstract methods are package-private, so only classes in this package can implement or
     * call them.
     */
    abstract class IFinancialClaimDetailModel extends BaseModel {
        abstract Observable<String> getUserLoanBasicInfo(String loansn, String user_loansn);
        abstract Observable<String> getUserLoanExtendInfo(String loansn, String user_loansn);
    }
}
