/*
 * Sets the contract between the fund-record screen and its data source. The view gets either a
 * parsed result with page totals or a bare failure signal. The model returns the raw response as
 * an Observable string for the presenter to parse.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.MoneyDetailResult;

import rx.Observable;

public interface CapitalRecordConstract {

    interface ICapitalRecordView extends BaseView {
        void getMoneyDetailSuccess(MoneyDetailResult moneyDetailResult,int pageCount,int count);

        void getMoneyDetailFail();
    }

    abstract class ICapitalRecordModel extends BaseModel {
        /**
         * page is 1-based as sent by the activity; page_num is the page size.
         */
        abstract Observable<String> getMoneyDetail(String time,int page,int page_num);
    }
}
