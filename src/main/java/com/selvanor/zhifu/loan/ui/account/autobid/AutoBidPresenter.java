/*
 * Connects the auto-bid screen to AutoBidModel. Each public method starts one request, hands it an
 * HttpSubscriber, and adds the subscription to mRxManage from RxBasePresenter. Successful results
 * go to the attached view, and the TypeToken tells the subscriber to expect a Result wrapper
 * around the payload type.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.AutoBid;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class AutoBidPresenter extends RxBasePresenter<AutoBidConstract.IAutoBidView> {

    private AutoBidModel mModel = new AutoBidModel();

    public void getautoBid(){
        // The anonymous TypeToken subclass keeps the generic type Result<AutoBid>, which a plain
        // Result.class would lose to erasure.
        mRxManage.add(mModel.getAutoBid().subscribe(new HttpSubscriber<AutoBid>(this,new TypeToken<Result<AutoBid>>() {}.getType()) {
            @Override
            public void success(AutoBid autoBid) {
                mView.getAutoBidSuccess(autoBid);
            }
            @Override
            public void fail() {
                // The base failure handling runs before the view is told, so the screen's own
                // reaction comes last.
                super.fail();
                mView.getAutoBidFail();
            }
        }
        ));
    }


    public void getautoBidset(int id,String loanmonths, String tender_val,
                              String max_tender_val, String userloan,int is_only_debts,
                              int maxdays,int iIsVipTypeStatus,String iIsVipType,int normalStatus
            ,int min_once_tender_val, int  max_once_tender_val){
        mRxManage.add(mModel.getAutoBidsetting(id,loanmonths,tender_val,max_tender_val,userloan,is_only_debts,maxdays,iIsVipTypeStatus,iIsVipType,normalStatus,min_once_tender_val,max_once_tender_val)
                .subscribe(
        new HttpSubscriber<SingleStringResult>(this,new TypeToken<Result<SingleStringResult>>() {}.getType()) {

            @Override
            public void success(SingleStringResult singlestringresult) {
                mView.getAutomaticbidsetSucess(singlestringresult);
            }
            @Override
            public void fail() {
                super.fail();

            }
        }
        ));
    }


}
