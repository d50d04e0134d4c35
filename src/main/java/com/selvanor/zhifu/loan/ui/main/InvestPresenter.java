/*
 * Presenter that loads investment lists, VIP lists, bond lists and a search result through
 * InvestModel and reports each outcome to the attached view. Each method takes an observable from
 * the model and subscribes an HttpSubscriber to it. The subscriber is given a TypeToken so it can
 * parse the response into a Result wrapper, and it then calls success or fail. Every subscription
 * is added to mRxManage from RxBasePresenter, and mView receives the matching succeed or fail
 * callback.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.LoanBondResult;
import com.selvanor.zhifu.loan.bean.LoanIndexListResult;
import com.selvanor.zhifu.loan.bean.LoanIndexSearchResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.VipListRes;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class InvestPresenter extends RxBasePresenter<InvestContract.IInvestView> {
    /**
     * One model instance serves every request this presenter makes.
     */
    InvestModel mInvestModel = new InvestModel();

    public void nowLoadInvestList(Map<String, Object> params) {
        // The anonymous TypeToken subclass keeps the full generic type Result<LoanIndexListResult>
        // at runtime, so HttpSubscriber can deserialize the wrapper and not just the raw class.
        // The subscription goes into mRxManage so the base presenter holds it.
        mRxManage.add(mInvestModel.loadInvestList(params).subscribe(new HttpSubscriber<LoanIndexListResult>(this, new TypeToken<Result<LoanIndexListResult>>() {
        }.getType()) {
            @Override
            public void success(Result<LoanIndexListResult> mResult, LoanIndexListResult mLoanIndexListResult) {
                // Calling toString on the payload here means a null payload throws before the view
                // is notified.
                Log.i("FKH", "***----------" + mLoanIndexListResult.toString());
                mView.loadInvestListSucceed(mResult, mLoanIndexListResult);
            }

            @Override
            public void success(LoanIndexListResult loanIndexListResult) {
            }

            @Override
            public void fail() {
                // The base failure handling runs first, then the view is told, so it can leave its
                // loading state.
                super.fail();
                mView.loadInvestListFail();
            }
        }));
    }

    public void nowLoadVipList(Map<String, Object> params) {
        // This uses the same pattern as the investment list, typed for VipListRes.
        mRxManage.add(mInvestModel.loadVipList(params).subscribe(new HttpSubscriber<VipListRes>(this, new TypeToken<Result<VipListRes>>() {
        }.getType()) {
            @Override
            public void success(Result<VipListRes> mResult, VipListRes mVipListRes) {
                Log.i("FKH", "***----------" + mVipListRes.toString());
                mView.loadVipListSucceed(mResult, mVipListRes);
            }

            @Override
            public void success(VipListRes mVipListRes) {
            }

            @Override
            public void fail() {
                super.fail();
                mView.loadVipListFail();
            }
        }));
    }

    public void nowLoadBondList(Map<String, Object> childParams) {
        // This loads the bond list with the caller's child parameters and reports through
        // loadBondListSucceed.
        mRxManage.add(mInvestModel.loadBondList(childParams).subscribe(new HttpSubscriber<LoanBondResult>(this, new TypeToken<Result<LoanBondResult>>() {
        }.getType()) {
            @Override
            public void success(Result<LoanBondResult> mResult, LoanBondResult mLoanBondResult) {
                Log.i("FKH", "***LoanBondResult----------" + mLoanBondResult.toString());
                mView.loadBondListSucceed(mResult, mLoanBondResult);
            }

            @Override
            public void success(LoanBondResult loanBondResult) {
            }

            @Override
            public void fail() {
                super.fail();
                mView.loadBondListFail();
            }
        }));
    }

    /**
     * This overload sends the same request as nowLoadBondList(Map), but success goes through
     * loadBondListSucceedtwo. That lets the view tell this load apart, while failure still reports
     * through loadBondListFail.
     */
    public void nowLoadBondList(Map<String, Object> childParams, String flag) {
        mRxManage.add(mInvestModel.loadBondList(childParams).subscribe(new HttpSubscriber<LoanBondResult>(this, new TypeToken<Result<LoanBondResult>>() {
        }.getType()) {
            @Override
            public void success(Result<LoanBondResult> mResult, LoanBondResult mLoanBondResult) {
                Log.i("FKH", "***LoanBondResult----------" + mLoanBondResult.toString());
                mView.loadBondListSucceedtwo(mResult, mLoanBondResult, "flag");
            }

            @Override
            public void success(LoanBondResult loanBondResult) {
            }

            @Override
            public void fail() {
                super.fail();
                mView.loadBondListFail();
            }
        }));
    }
    public void getSearchLcxm() {
        // The search takes no parameters and overrides only the one-argument success, which
        // receives just the payload.
        mRxManage.add(mInvestModel.searchLcxm().subscribe(new HttpSubscriber<LoanIndexSearchResult>(this, new TypeToken<Result<LoanIndexSearchResult>>() {
        }.getType()) {
            @Override
            public void success(LoanIndexSearchResult resBindUserInfo) {
                Log.i("FKH", "***Result----------" + resBindUserInfo.toString());
                mView.getSearchLcxmSuccess(resBindUserInfo);
            }

            @Override
            public void fail() {
                // Only the base failure handling runs here, so the view gets no callback when the
                // search fails.
                super.fail();
            }
        }));
    }

}
