/*
 * Groups the view callbacks and model requests for two calculator flows. One is keyed by payment
 * method, month and yearly rate, and the other by money, loansn and user_loansn.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.RepaymentInfo;

import java.util.List;

import rx.Observable;

public interface CalculateContract {
    interface ICalculateView extends BaseView {
        abstract void calculateSucceed(CalculateResult calculateResult);
        abstract void repaymentGetSucceed(List<RepaymentInfo> repaymentInfoList);
    }
    /**
     * The model methods are package-private abstract, so only classes in this package can
     * implement them.
     */
    abstract class ICalculateModel extends BaseModel {
        abstract Observable<String> calculate(String payment, String money, String month, String yearrate, String loansn);
        abstract Observable<String> repaymentGet();
    }


    /**
     * Unlike ICalculateView, this view also has a failure callback.
     */
    interface ICalculateWithLoansnView extends BaseView {
         void caculateSuccessed(CalculateResult calculateResult);
         void caculateFailed();
    }
    abstract class ICalculateWithLoansnModel extends BaseModel {
        abstract  Observable<String> calculate(String money, String loansn, String user_loansn);
    }
}
