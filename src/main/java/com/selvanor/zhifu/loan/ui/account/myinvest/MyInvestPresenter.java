/*
 * Fetches one page of the investment list through MyInvestModel and reports the outcome to the
 * view. HttpSubscriber parses the body as Result<MyInvestListResult>; successWithPage hands the
 * list with its page and item counts to getMyInvestListSuccess, and fail calls
 * getMyInvestListFail. The subscription is added to mRxManage, and the plain success callback,
 * which carries no page counts, does nothing.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.MyInvestListResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class MyInvestPresenter extends RxBasePresenter<MyInvestConstract.IMyInvestView> {

    private MyInvestModel mModel = new MyInvestModel();

    public void getMyInvestList(int page ,int pageNum ,String type) {
        mRxManage.add(mModel.getMyInvestList(page,pageNum,type).subscribe(new HttpSubscriber<MyInvestListResult>(this,new TypeToken<Result<MyInvestListResult>>(){}.getType()) {

            @Override
            public void success(MyInvestListResult myInvestListResult) {

            }

            @Override
            public void successWithPage(MyInvestListResult myInvestListResult, int pageCount, int count) {
                super.successWithPage(myInvestListResult, pageCount, count);
                mView.getMyInvestListSuccess(myInvestListResult, pageCount, count);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMyInvestListFail();
            }
        }));
    }
}
