/*
 * Connects the borrow view to BorrowModel. The presenter starts the verification-code and
 * loan-submit requests, registers each subscription with mRxManage and sends the parsed result to
 * a success or failure callback on mView. The three check methods only delegate to the model,
 * which shows any validation message itself.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class BorrowPresenter extends RxBasePresenter<BorrowContract.IBorrowView> {

    private BorrowModel mBorrowModel = new BorrowModel();

    /**
     * sms_type is final so the anonymous subscriber can capture it, and it is passed back to the
     * view on both success and failure.
     */
    public void getBorrowCode(String mobile, String act, final int sms_type) {
        // The anonymous TypeToken subclass keeps the full generic type Result<SingleStringResult>
        // at runtime, which erasure would drop from a plain class literal.
        mRxManage.add(mBorrowModel.getBorrowVerCode(mobile, act, sms_type).subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
        }.getType()) {
            @Override
            public void success(SingleStringResult vertifycode) {
                Log.i("H2", vertifycode.msg);
                mView.getBorrowVerCodeSuccess(vertifycode, sms_type);
            }

            // This override does not call super.fail(). The view is told which sms_type failed and
            // a toast is shown.
            @Override
            public void fail() {
                mView.getVerCodeFail(sms_type);
                ToastUtil.show("获取验证码失败");
            }
        }));
    }

    public void submitLoanBorrow(String pledge, String amount, String verify_code, String username, String mobile) {
        mRxManage.add(mBorrowModel.submitLoanBorrow(pledge, amount, verify_code, username, mobile).subscribe(new HttpSubscriber<SingleStringResult>(this,new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult result) {
                mView.loanSuccess(result);
            }

            @Override
            public void fail() {
                mView.loanFail();
                ToastUtil.show("借款失败");
            }
        }));
    }

    /**
     * 验证手机号是否有效
     */
    public boolean checkIsPhone(String mobile) {
       return mBorrowModel.checkIsPhone(mobile);
    }

    /**
     * 校验借款信息是否可以提交
     */
    public boolean checkCanSubmit(String amount, String verify_code, String username, String mobile) {
        return mBorrowModel.checkCanSubmit(amount, verify_code, username, mobile);
    }

    /**
     * 校验验证码和借款金额是否可以提交
     */
    public boolean checkReanameSubmit(String amount, String verify_code, String username, String mobile) {
        return mBorrowModel.checkReanameSubmit( amount, verify_code, username, mobile);
    }


}
