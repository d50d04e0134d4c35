/*
 * Drives the investment-detail screen: getMyInvestList asks the model for the record,
 * HttpSubscriber parses the response as a Result wrapping InvestmentDetails, and the payload goes
 * to the view.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.InvestmentDetails;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

/**
 * MVP框架
 * 投资详情页
 */
public class InvestmentdetailsPresenter extends RxBasePresenter<InvestmentdetailsContract.IInvestmentdetailsView> {
    private InvestmentdetailsModel mModel = new InvestmentdetailsModel();

    public void getMyInvestList(String tendersn) {
        // The subscription is added to mRxManage so the base presenter can manage it; the
        // anonymous TypeToken subclass keeps the generic type Result<InvestmentDetails> at
        // runtime, which type erasure would otherwise lose.
        mRxManage.add(
                mModel.getInvestmentdetailsList(tendersn)
                        .subscribe(new HttpSubscriber<InvestmentDetails>(
                                InvestmentdetailsPresenter.this,
                                new TypeToken<Result<InvestmentDetails>>(){}.getType()) {

                            @Override
                            public void success(InvestmentDetails investmentDetails) {
                                mView.getInvestmentdetailsSuccess(investmentDetails);
                            }
                        })
        );
    }
}
