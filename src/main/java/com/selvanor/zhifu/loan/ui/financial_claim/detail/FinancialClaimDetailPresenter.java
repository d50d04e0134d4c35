/*
 * Loads the two parts of a financial claim's detail and reports each outcome to the view. Both
 * methods subscribe to a FinancialClaimDetailModel observable and register the subscription with
 * mRxManage. On success they forward the parsed object. On failure they run HttpSubscriber's
 * default handling and then call the view's failure callback.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.detail;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UserLoanBasicInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInfoExtend;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class FinancialClaimDetailPresenter extends RxBasePresenter<FinancialClaimDetailContract.IFinancialClaimDetailView> {
    FinancialClaimDetailModel mModel = new FinancialClaimDetailModel();

    public void getUserLoanBasicInfo(String loansn, String user_loansn) {
        mRxManage.add(mModel.getUserLoanBasicInfo(loansn, user_loansn)
                .subscribe(new HttpSubscriber<UserLoanBasicInfo>(this, new TypeToken<Result<UserLoanBasicInfo>>() {
                }.getType(), false) {
                    @Override
                    public void success(UserLoanBasicInfo info) {
                        mView.getUserLoanBasicInfoSuccessed(info);
                    }

                    @Override
                    public void fail() {
                        // super.fail() runs before the view callback, so the base failure handling
                        // always happens first when the view is notified.
                        super.fail();
                        mView.getUserLoanBasicInfoFailed();
                    }
                }));
    }

    public void getUserLoanExtendInfo(String loansn, String user_loansn) {
        mRxManage.add(mModel.getUserLoanExtendInfo(loansn, user_loansn)
                .subscribe(new HttpSubscriber<UserLoanInfoExtend>(this, new TypeToken<Result<UserLoanInfoExtend>>() {
                }.getType()) {
                    @Override
                    public void success(UserLoanInfoExtend info) {
                       mView.getUserLoanExtendInfoSuccessed(info);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getUserLoanExtendInfoFailed();
                    }
                }));
    }
}
