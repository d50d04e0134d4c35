/*
 * Sends the calculation keyed by money, loansn and user_loansn through CaculateWithLoansnModel and
 * reports success with caculateSuccessed. The two methods differ only in the third HttpSubscriber
 * argument, which is false in calculateResultWithNoDailog. On failure super.fail() runs and a log
 * line is written, and the view's caculateFailed is not called from here.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class CalculateWithLoansnPresenter extends RxBasePresenter<CalculateContract.ICalculateWithLoansnView> {
    CaculateWithLoansnModel mCalculateModel = new CaculateWithLoansnModel();

    /**
     * Each subscription is added to mRxManage like the other presenters, and calculateResult uses
     * the two-argument HttpSubscriber form.
     */
    public void calculateResult(String money, String loansn, String user_loansn) {
        mRxManage.add(mCalculateModel.calculate(money, loansn, user_loansn).
                subscribe(new HttpSubscriber<CalculateResult>(this, new TypeToken<Result<CalculateResult>>() {
                }.getType()) {
                    @Override
                    public void success(CalculateResult calculateResult) {
                        Log.i("FXT", "计算结果:" + calculateResult.toString());
                        mView.caculateSuccessed(calculateResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "计算失败");
                    }
                }));
    }

    public void calculateResultWithNoDailog(String money, String loansn, String user_loansn) {
        mRxManage.add(mCalculateModel.calculate(money, loansn, user_loansn).
                subscribe(new HttpSubscriber<CalculateResult>(this, new TypeToken<Result<CalculateResult>>() {
                }.getType(), false) {
                    @Override
                    public void success(CalculateResult calculateResult) {
                        Log.i("FXT", "计算结果:" + calculateResult.toString());
                        mView.caculateSuccessed(calculateResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "计算失败");
                    }
                }));
    }
}
