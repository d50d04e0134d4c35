/*
 * Sends a tender through the model and reports the outcome to the attached view. The subscription
 * is added to mRxManage, and HttpSubscriber parses the response as Result of SingleStringResult
 * using the type token. Success passes the parsed payload to financialTenderSuccess, and fail runs
 * the base handling before financialTenderFailed.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.tender;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class FinancialTenderPresenter extends RxBasePresenter<FinancialTenderConstract.IFinancialTenderView>{


    /**
     * Created once in the constructor and reused for every tender.
     */
    FinancialTenderModel mModel;

    public FinancialTenderPresenter() {
        mModel = new FinancialTenderModel();
    }


    public void tender(String loansn, String user_loansn, String money, String password) {

        mRxManage.add( mModel.tender(loansn,user_loansn,money,password)
                .subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult stringResult) {
                        mView.financialTenderSuccess(stringResult);
                    }

                    @Override
                    public void fail() {
                        // The base failure handling runs first, then the view is told the tender
                        // failed.
                        super.fail();
                        mView.financialTenderFailed();
                    }
                }));
    }
}
