/*
 * Runs the pocket screen's two requests, listing and claiming, through MyPocketModel and passes
 * the results to the view. Each subscription is added to mRxManage, and HttpSubscriber parses the
 * response into a Result of the bean type given by the TypeToken. The list request reports through
 * successWithPage so the view gets pageCount and count, while the claim uses success. Both failure
 * paths run the base fail before notifying the view.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.MyPocketListResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class MyPocketPresenter extends RxBasePresenter<MyPocketContract.IMyPocketView> {
    private MyPocketModel mModel= new MyPocketModel();

    public void getMyPocketList(int page,int number,int status,int active){
        mRxManage.add(mModel.getPocket(page,number,status,active)
                .subscribe(new HttpSubscriber<MyPocketListResult>(this,
                        new TypeToken<Result<MyPocketListResult>>(){}.getType()) {

                    @Override
                    public void success(MyPocketListResult myPocketListResult) {

                    }

                    @Override
                    public void successWithPage(MyPocketListResult myPocketListResult, int pageCount, int count) {
                        super.successWithPage(myPocketListResult, pageCount, count);
                        mView.getMyPocketSuccess(myPocketListResult, pageCount, count);

                    }

                    @Override
                    public void fail() {
                        // The base failure handling runs first, and then the view rolls back its
                        // page.
                        super.fail();
                        mView.getMyPocketFail();
                    }
                }));
    }


    public void getRedenvelop(int rid){
        mRxManage.add(mModel.getRedenvelop(rid)
                .subscribe(new HttpSubscriber<SingleStringResult>(this,
                        new TypeToken<Result<SingleStringResult>>(){}.getType()) {

                    @Override
                    public void success(SingleStringResult singleStringResult) {
                        mView.getReceiverRedenvelopeSucess(singleStringResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getReceiverRedenvelopeFail();
                    }
                }));
    }

}
