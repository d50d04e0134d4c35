/*
 * Declares the MVP contract for the investment-detail screen: the view callbacks the presenter
 * reports to, and the abstract model that fetches one record by tendersn as a raw String
 * Observable.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.InvestmentDetails;

import rx.Observable;

/**
 * MVP框架
 * 投资详情页
 */
public interface InvestmentdetailsContract {

    interface IInvestmentdetailsView extends BaseView{
        //获取投资详情成功
        void getInvestmentdetailsSuccess(InvestmentDetails investmentDetails);

        void getMyInvestListFail();
    }

    abstract class IInvestmentdetailsModel extends BaseModel{
        // 获取投资详情接口
        abstract Observable<String> getInvestmentdetailsList(String tendersn);
    }
}
