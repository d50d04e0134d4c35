/*
 * Defines the auto-bid contract between model and view. The model returns Observables of raw
 * strings for loading and for saving the settings. For each of the two requests, the view receives
 * either a parsed AutoBid or SingleStringResult, or a failure callback.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.AutoBid;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface AutoBidConstract {
     /**
      * Its abstract methods are package-private, so only a class in this package, such as
      * AutoBidModel, can implement them.
      */
     abstract class IAutoBidModel extends BaseModel {
         abstract Observable<String> getAutoBid();
         abstract Observable<String> getAutoBidsetting(int id,String loanmonths, String tender_val,
                                                       String max_tender_val, String userloan,int is_only_debts,
                                                       int maxdays,int iIsVipTypeStatus,String iIsVipType,int normalStatus
                                                        ,int min_once_tender_val, int  max_once_tender_val);
    }

    interface IAutoBidView extends BaseView{
        void getAutoBidSuccess(AutoBid information);
        void getAutoBidFail();
        void getAutomaticbidsetSucess(SingleStringResult singlestringresult);
        void getAutomaticbidsetFail();
    }
}
