/*
 * Sends an investment request through InvestNowModel and reports the outcome to the attached view.
 * investNow subscribes an HttpSubscriber to the model's Observable and registers that subscription
 * with the inherited mRxManage.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult_;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class InvestNowPresenter extends RxBasePresenter<InvestNowConstract.IInvestNowView> {

    InvestNowModel mModel = new InvestNowModel();

    public void investNow(String sn, int money){
        // The anonymous TypeToken subclass keeps the generic type Result<SingleStringResult_> at
        // runtime, and that Type is handed to HttpSubscriber, while success receives only the
        // inner SingleStringResult_.
        mRxManage.add(mModel.investNow(sn, money).subscribe(new HttpSubscriber<SingleStringResult_>(this, new TypeToken<Result<SingleStringResult_>>(){}.getType()) {

            @Override
            public void success(SingleStringResult_ stringResult) {
                mView.investNowSuccess(stringResult);
            }

            @Override
            public void bfail(Result mResult) {
                // The base failure handling runs before the view is told.
                super.bfail(mResult);
                mView.investNowFailed(mResult);
            }

            @Override
            public void fail() {
                // Only the base handling runs here; the view gets no callback on this path.
                super.fail();
            }
        }));
    }
}
