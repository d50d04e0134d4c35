/*
 * Runs three withdrawal requests for the withdraw screen and hands each parsed result to the view.
 * Every method subscribes to an observable from the shared WithdrawModel, registers the
 * subscription with mRxManage, and relies on HttpSubscriber to turn the response into a typed
 * object. On success the object goes to a matching view callback. Failure is left entirely to
 * HttpSubscriber's default handling, so the view gets no failure callback.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.FuiouCashout;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.WithdrawMessage;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class WithdrawPresenter extends RxBasePresenter<WithdrawContract.IWithdrawView>{

    WithdrawModel withdrawModel = new WithdrawModel();

    public void setWithdrawModel(){
        // The anonymous TypeToken subclass keeps the full generic type Result<FuiouCashout> at
        // runtime, which a plain class literal would lose to erasure. HttpSubscriber receives that
        // type along with this presenter.
        mRxManage.add(withdrawModel.getWithdraw()
                .subscribe(new HttpSubscriber<FuiouCashout>(this, new TypeToken<Result<FuiouCashout>>(){}.getType()) {
                    @Override
                    public void success(FuiouCashout fuiouCashout) {
                        Log.i("FXT","提现用户信息结果:"+fuiouCashout.toString());
                        mView.getWithdrawSuccess(fuiouCashout);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }


    /**
     * amount is passed on as the caller's string, with no parsing or checks here.
     */
    public void setWithdrawT1(String amount){
        mRxManage.add(withdrawModel.getWithdrawT1(amount)
                .subscribe(new HttpSubscriber<FuiouCashin>(this, new TypeToken<Result<FuiouCashin>>(){}.getType()) {
                    @Override
                    public void success(FuiouCashin fuiouCashin) {
                        Log.i("FXT","T1提现结果:"+fuiouCashin.toString());
                        mView.getWithdrawSuccessT1(fuiouCashin);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }

    /**
     * Same flow as setWithdrawT1, but the response is parsed as a WithdrawMessage and delivered to
     * getWithdrawSuccessT0.
     */
    public void setWithdrawT0(String amount){
        mRxManage.add(withdrawModel.getWithdrawT0(amount)
                .subscribe(new HttpSubscriber<WithdrawMessage>(this, new TypeToken<Result<WithdrawMessage>>(){}.getType()) {
                    @Override
                    public void success(WithdrawMessage withdrawMessage) {
                        Log.i("FXT","T0提现结果:"+withdrawMessage.toString());
                        mView.getWithdrawSuccessT0(withdrawMessage);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }
}
