/*
 * Runs the calculator's two server requests and hands the results to ICalculateView. Each method
 * subscribes an HttpSubscriber built with the generic Result type, registers it with mRxManage,
 * logs the outcome and calls the matching view method on success. A failure calls super.fail() and
 * logs, and no view callback runs for it.
 */
package com.selvanor.zhifu.loan.ui.more.calculate;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.RepaymentInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CalculatePresenter extends RxBasePresenter<CalculateContract.ICalculateView> {

    CalculateModel mCalculateModel = new CalculateModel();

    /**
     * The arguments pass unchanged, in the same order, to CalculateModel.calculate.
     */
    public void calculateResult(String payment,String money,String month,String yearrate,String loansn){
        mRxManage.add(mCalculateModel.calculate(payment,money,month,yearrate,loansn).subscribe(new HttpSubscriber<CalculateResult>(this,new TypeToken<Result<CalculateResult>>(){}.getType()) {
            @Override
            public void success(CalculateResult calculateResult) {
                Log.i("FXT","计算结果:"+calculateResult.toString());
                mView.calculateSucceed(calculateResult);
            }

            @Override
            public void fail() {
                super.fail();
                Log.i("FXT","计算失败");
            }
        }));
    }

    public void repaymentGet(){
        // This call passes false as the third HttpSubscriber argument, as
        // calculateResultWithNoDailog does, while calculateResult uses the two-argument form.
        mRxManage.add(mCalculateModel.repaymentGet().subscribe(new HttpSubscriber<List<RepaymentInfo>>(this,new TypeToken<Result<List<RepaymentInfo>>>(){}.getType(),false) {
            @Override
            public void success(List<RepaymentInfo> repaymentInfoList) {
                Log.i("FXT","还款方式结果:"+repaymentInfoList.toString());
                mView.repaymentGetSucceed(repaymentInfoList);
            }

            @Override
            public void fail() {
                super.fail();
                Log.i("FXT","获取还款方式失败");
            }
        }));
    }

    /**
     * Sends the same request with the same callbacks as calculateResult. The only difference is
     * the false argument to HttpSubscriber.
     */
    public void calculateResultWithNoDailog(String payment,String money,String month,String yearrate,String loansn){
        mRxManage.add(mCalculateModel.calculate(payment,money,month,yearrate,loansn).subscribe(new HttpSubscriber<CalculateResult>(this,new TypeToken<Result<CalculateResult>>(){}.getType(),false) {
            @Override
            public void success(CalculateResult calculateResult) {
                Log.i("FXT","计算结果:"+calculateResult.toString());
                mView.calculateSucceed(calculateResult);
            }

            @Override
            public void fail() {
                super.fail();
                Log.i("FXT","计算失败");
            }
        }));
    }
}
