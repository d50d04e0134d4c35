/*
 * Loads one page of the user's relay or transfer bond operations, choosing the model request by a
 * string key, and passes the parsed result or failure to the view. Both branches parse with the
 * same Result<UserBondOperationListResult> type token and report through the same two view
 * callbacks, so the view cannot tell from the callback which list answered. Any other key makes no
 * request and only shows a toast.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UserBondOperationListResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class BondOperationPresenter extends RxBasePresenter<BondOperationContract.IBondOperationView> {
    BondOperationModel mBondOperationModel = new BondOperationModel();

    public void getBondOperationList(String key,int p,int pNum){
        // Matching with "relay".equals means a null key falls through to the toast branch instead
        // of throwing.
        if("relay".equals(key)) {
            // Unlike BondDetailListPresenter, this HttpSubscriber is built without the trailing
            // int argument.
            mRxManage.add(mBondOperationModel.bondOperationRelay( p,  pNum).subscribe(new HttpSubscriber<UserBondOperationListResult>(this, new TypeToken<Result<UserBondOperationListResult>>() {
            }.getType()) {
                @Override
                public void success(Result<UserBondOperationListResult> res, UserBondOperationListResult mBondOperationListRes) {
                    Log.i("FKH", "mBondOperationListRes***----------" + mBondOperationListRes.toString());
                    mView.bondOperationSuccess(mBondOperationListRes,res);
                }
                // Left empty: only the two-argument success forwards to the view.
                @Override
                public void success(UserBondOperationListResult basic) {

                }

                @Override
                public void fail() {
                    // The base failure handling runs before the view's failure callback.
                    super.fail();
                    mView.bondOperationFail();
                    Log.i("FKH", "绑定失败");
                }
            }));
        }else if("transfer".equals(key)){
            mRxManage.add(mBondOperationModel.bondOperationTransfer( p,  pNum).subscribe(new HttpSubscriber<UserBondOperationListResult>(this, new TypeToken<Result<UserBondOperationListResult>>() {
            }.getType()) {
                @Override
                public void success(Result<UserBondOperationListResult> res, UserBondOperationListResult mBondOperationListRes) {
                    Log.i("FKH", "***mBondOperationListRes---------" + mBondOperationListRes.toString());
                    mView.bondOperationSuccess(mBondOperationListRes,res);
                }
                @Override
                public void success(UserBondOperationListResult basic) {

                }

                @Override
                public void fail() {
                    super.fail();
                    mView.bondOperationFail();
                    Log.i("FKH", "绑定失败");
                }
            }));
        }else{
            // No subscription is added and no view callback runs, so a view waiting for
            // bondOperationSuccess or bondOperationFail receives neither.
            ToastUtil.show("没有这个接口");
        }
    }
}
