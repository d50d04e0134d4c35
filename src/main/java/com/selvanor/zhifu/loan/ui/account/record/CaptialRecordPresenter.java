/*
 * Fetches fund records for a period and page through CaptialRecordModel, then routes the outcome
 * to the attached view. The subscription is added to mRxManage. HttpSubscriber parses the raw
 * string using the Result<MoneyDetailResult> type token. Paged success and failure are each
 * forwarded to the matching view callback.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.MoneyDetailResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

/**
 * @description 资金记录页面的请求类
 */
public class CaptialRecordPresenter extends RxBasePresenter<CapitalRecordConstract.ICapitalRecordView> {
    /**
     * One model instance serves every request this presenter makes.
     */
    private CaptialRecordModel mCaptialRecordModel = new CaptialRecordModel();

    /**
     * Each call adds a new subscription; several quick calls, such as fast tab switches, can each
     * deliver a result to the view.
     */
    public void getMoneyDetail(String time,int page,int page_num){
        mRxManage.add(mCaptialRecordModel.getMoneyDetail(time,page,page_num).subscribe(new HttpSubscriber<MoneyDetailResult>(this, new TypeToken<Result<MoneyDetailResult>>(){}.getType()) {
            // Left empty because this screen reacts only to the paged callback.
            @Override
            public void success(MoneyDetailResult moneyDetailResult) {

            }

            @Override
            public void successWithPage(MoneyDetailResult moneyDetailResult,int pageCount,int count) {
                // Base handling runs before the view is updated with the rows and page totals.
                super.successWithPage(moneyDetailResult,pageCount,count);
                mView.getMoneyDetailSuccess(moneyDetailResult,pageCount,count);
            }

            @Override
            public void fail() {
                // The base failure handling runs first; the view then rolls back its page counter.
                super.fail();
                mView.getMoneyDetailFail();
            }
        }));
    }

}
