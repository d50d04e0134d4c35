/*
 * Runs the exchange requests from ExchangeModel and forwards their results to the view. Each
 * subscription is added to mRxManage. Each HttpSubscriber gets a TypeToken for Result wrapping the
 * expected bean, so the raw String response can be decoded into that type. The list request
 * reports through successWithPage, which carries page totals, while redemption reports through
 * success.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.ExchangeListResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class ExchangePresenter extends RxBasePresenter<ExchangeConstract.IExchangeView> {

    private ExchangeModel mExchangeModel=new ExchangeModel();
    public void getExchangeList(int page,int page_num){
        // The view is notified of list data only from successWithPage, which also passes pageCount
        // and count; success does nothing for this request.
        mRxManage.add(mExchangeModel.getExchangeList(page,page_num).subscribe(new HttpSubscriber<ExchangeListResult>(this,new TypeToken<Result<ExchangeListResult>>(){}.getType()){
            @Override
            public void success(ExchangeListResult exchangeListResult) {

            }

            @Override
            public void successWithPage(ExchangeListResult exchangeListResult,int pageCount,int count) {
                // The base handling runs first, then pageCount and count are passed on so the
                // activity can decide whether load-more stays enabled.
                super.successWithPage(exchangeListResult,pageCount,count);
                mView.getExchangeListSuccess(exchangeListResult,pageCount,count);
            }

            @Override
            public void fail() {
                // After the base failure handling, the view is told so it can stop its indicator
                // and undo a load-more page increment.
                super.fail();
                mView.getExchangeListFail();
            }
        }));
    }
    public void doExchange(String ecode){
        mRxManage.add(mExchangeModel.doExchange(ecode).subscribe(new HttpSubscriber<SingleStringResult>(this,new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult result) {
                    // The activity shows the result message and reloads the list from page 1.
                    mView.doExchangeSuccess(result);
            }

            @Override
            public void fail() {
                super.fail();
                mView.doExchangeFail();
            }
        }));
    }
}
