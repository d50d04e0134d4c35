/*
 * Declares the contract between the invest list screen's model and its view. The abstract model
 * class turns a parameter map into an Observable<String> request for each list and for the filter
 * options. The view interface receives each parsed outcome. Success callbacks for the invest, VIP
 * and bond lists take both the full Result and its payload.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.LoanBondResult;
import com.selvanor.zhifu.loan.bean.LoanIndexListResult;
import com.selvanor.zhifu.loan.bean.LoanIndexSearchResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.VipListRes;

import java.util.Map;

import rx.Observable;

public interface InvestContract {
    abstract class IInvestModel extends BaseModel {

        //加载投资列表
        abstract Observable<String> loadInvestList(Map<String, Object> params);

        //加载vip标列表
        abstract  Observable<String> loadVipList(Map<String, Object> params);

        //加载转让列表
        abstract Observable<String> loadBondList(final Map<String, Object> params);

        /**
         * Takes the same map as loadBondList plus a sotfedName string. The view's
         * loadBondListSucceedtwo declares a string parameter of the same name.
         */
        abstract Observable<String> loadBondListtwo(final Map<String, Object> params,final  String sotfedName);

        // 获取理财项目的筛选信息
        abstract Observable<String> searchLcxm();
    }

    interface IInvestView extends BaseView {

        void loadInvestListSucceed(Result<LoanIndexListResult> mResult, LoanIndexListResult loanIndexListResult);

        void loadInvestListFail();

        void loadVipListSucceed(Result<VipListRes> mResult, VipListRes vipListRes);

        void loadVipListFail();

        void loadBondListSucceed(Result<LoanBondResult> mResult, LoanBondResult bondResult);

        void loadBondListSucceedtwo(Result<LoanBondResult> mResult, LoanBondResult bondResult,String sotfedName);

        void loadBondListFail();

        /**
         * The filter search has only a success callback, while each of the three list loads also
         * has a fail callback.
         */
        void getSearchLcxmSuccess(LoanIndexSearchResult result);
    }
}
