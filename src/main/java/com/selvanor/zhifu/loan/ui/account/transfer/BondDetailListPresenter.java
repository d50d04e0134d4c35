/*
 * Requests one page of bond details from BondDetailListModel and passes the parsed outcome to the
 * view. The subscription is registered with mRxManage from the base presenter.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.BondDetailListResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class BondDetailListPresenter extends RxBasePresenter<BondDetailListContract.IBondDetailListView> {

    BondDetailListModel mBondDetailListModel =new BondDetailListModel();

    public void getBondDetailList(int page,int p_num){
        // The TypeToken makes HttpSubscriber parse the body as Result<BondDetailListResult>. The
        // two-argument success passes both the wrapper and its data, because the view reads
        // PageCount and Message from the wrapper.
        mRxManage.add(mBondDetailListModel.bondDetailList(page, p_num).subscribe(new HttpSubscriber<BondDetailListResult>(this, new TypeToken<Result<BondDetailListResult>>() {
        }.getType(),1) {
            @Override
            public void success(Result<BondDetailListResult> res, BondDetailListResult mBondDetailListResult) {
                Log.i("FKH", "***BindUser----------" + mBondDetailListResult.toString());
                mView.bondDetailListSuccess(mBondDetailListResult,res);
            }

            // Left empty: only the two-argument success forwards anything to the view.
            @Override
            public void success(BondDetailListResult basic) {

            }

            @Override
            public void fail() {
                // The base failure handling runs first, then the view is told to stop loading and
                // show its error state.
                super.fail();
                mView.bondDetailListFail();
                Log.i("FKH", "绑定失败");
            }
        }));
    }

}
