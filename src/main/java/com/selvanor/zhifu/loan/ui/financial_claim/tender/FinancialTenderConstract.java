/*
 * Declares the callbacks the activity implements for a tender's outcome and the model operation
 * that sends a tender, linking the view, presenter and model.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.tender;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface FinancialTenderConstract {

    interface IFinancialTenderView extends BaseView {
        void financialTenderSuccess(SingleStringResult stringResult);

        void financialTenderFailed();
    }


    /**
     * The request parameters are loan ids, amount and password; the presenter parses the returned
     * string.
     */
    abstract class IFinancialInvestModel extends BaseModel{
        abstract Observable<String> tender(String loansn, String user_loansn, String money, String password);
    }
}
