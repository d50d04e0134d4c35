/*
 * Pairs the investment detail view's callbacks with the model's contract. The model returns basic
 * and extended loan info as String observables keyed by a loan serial number. The view is told of
 * success with a LoanInfoBasic or LoanInfoExtend object, or of failure through a callback with no
 * details.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.LoanInfoBasic;
import com.selvanor.zhifu.loan.bean.LoanInfoExtend;

import rx.Observable;

public interface InvestDetailContract {

    interface IInvestDetailView extends BaseView {
        void getBasicInfoSuccess(LoanInfoBasic loan);

        void getExtendInfoSuccess(LoanInfoExtend loanInfoExtend);

        void getExtendInfoFailed();

        void getBasicInfoFailed();

    }

    abstract class IInvestDetailModel extends BaseModel {
        public abstract Observable<String> getBasicInfo(String sn);

        public abstract Observable<String> getExtendInfo(String sn);

    }
}
