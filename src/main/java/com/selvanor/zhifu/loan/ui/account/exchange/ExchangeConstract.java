/*
 * Pairs the model and view sides of the exchange screen. The model's two calls return raw String
 * observables for the presenter to parse. The view gets a success method for list results with
 * page totals, a success method for a redemption result, and a failure method for each request.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.ExchangeListResult;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface ExchangeConstract {
    abstract class IExchangeModel extends BaseModel {
        abstract Observable<String> getExchangeList(int page, int page_num);

        abstract Observable<String> doExchange(String ecode);
    }

    interface IExchangeView extends BaseView {
        void getExchangeListSuccess(ExchangeListResult exchangeListResult,int pageCount,int count);

        void getExchangeListFail();

        void doExchangeSuccess(SingleStringResult stringResult);
        void doExchangeFail();
    }
}
