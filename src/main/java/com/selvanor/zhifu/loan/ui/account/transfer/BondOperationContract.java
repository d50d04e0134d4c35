/*
 * Sets the contract for the user's bond operation lists. The view receives a parsed
 * UserBondOperationListResult with its Result wrapper, or a failure. The model offers separate
 * relay and transfer requests, each returning the raw response as a String observable for a page
 * number and page size.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UserBondOperationListResult;

import rx.Observable;

public interface BondOperationContract {

    interface  IBondOperationView extends BaseView{
        void bondOperationSuccess(UserBondOperationListResult basic, Result<UserBondOperationListResult> res);
        void bondOperationFail();
    }

    abstract class IBondOperationModel extends BaseModel{
        abstract Observable<String> bondOperationRelay(int page,int 	p_num);

        abstract Observable<String> bondOperationTransfer(int page,int 	p_num);
    }
}
