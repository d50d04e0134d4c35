/*
 * Declares the contract for the invest-now screen: the view is told of success with a
 * SingleStringResult_ or of failure with a Result, and the model's investNow emits the response as
 * a String.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult_;

import rx.Observable;

public interface InvestNowConstract {

    interface IInvestNowView extends BaseView{
        void investNowSuccess(SingleStringResult_ singleStringResult_);
        void investNowFailed(Result result);
    }

    abstract class IInvestModel extends BaseModel {
        abstract Observable<String> investNow(String sn, int money);
    }

}
