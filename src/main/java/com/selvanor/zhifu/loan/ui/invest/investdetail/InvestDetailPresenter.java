/*
 * Loads a loan's basic and extended detail through InvestDetailModel and passes each result to the
 * bound view. When a request fails, it calls the view's matching failure method and shows a toast.
 * Each request's subscription is registered in the inherited mRxManage. The two calls do not
 * depend on each other, so they may be issued in either order.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.LoanInfoBasic;
import com.selvanor.zhifu.loan.bean.LoanInfoExtend;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class InvestDetailPresenter extends RxBasePresenter<InvestDetailContract.IInvestDetailView> {

    InvestDetailModel mDetailModel = new InvestDetailModel();

    public void getBasicInfo(String loansn) {
        // The anonymous TypeToken keeps the generic Result<LoanInfoBasic> type at runtime, which
        // type erasure would otherwise lose, so HttpSubscriber can parse the response into it.
        mRxManage.add(mDetailModel.getBasicInfo(loansn).subscribe(new HttpSubscriber<LoanInfoBasic>(this, new TypeToken<Result<LoanInfoBasic>>() {
        }.getType(), false) {

            @Override
            public void success(LoanInfoBasic loanInfoBasic) {
                mView.getBasicInfoSuccess(loanInfoBasic);
            }

            @Override
            public void fail() {
                // The base failure handling runs first, then the view is notified, and only then
                // is the toast shown.
                super.fail();
                mView.getBasicInfoFailed();
                ToastUtil.show("获取标详情基本信息失败");
            }
        }));
    }

    public void getExtendInfo(String loansn) {
        // Same pattern as getBasicInfo but with the two-argument HttpSubscriber constructor, and a
        // successful result is also written to the log under the H2 tag.
        mRxManage.add(mDetailModel.getExtendInfo(loansn).subscribe(new HttpSubscriber<LoanInfoExtend>(this, new TypeToken<Result<LoanInfoExtend>>() {
        }.getType()) {
            @Override
            public void success(LoanInfoExtend loanInfoExtend) {
                mView.getExtendInfoSuccess(loanInfoExtend);
                Log.i("H2","标详情更多信息"+loanInfoExtend.toString());
            }

            @Override
            public void fail() {
                super.fail();
                mView.getExtendInfoFailed();
                ToastUtil.show("获取标详情更多信息失败");
            }
        }));
    }

}
