/*
 * Ties the investment list view, which receives a parsed page with page and item counts or a bare
 * failure, to a model returning each page's raw response as an Observable string.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.MyInvestListResult;

import rx.Observable;

public interface MyInvestConstract {
    interface IMyInvestView extends BaseView {

        void getMyInvestListSuccess(MyInvestListResult myInvestListResult, int Pagecount, int count);
        void getMyInvestListFail();
    }

    abstract class IMyInvestModel extends BaseModel {
        abstract Observable<String> getMyInvestList(int page , int pageNum , String type);
    }
}
