/*
 * Drives the points-detail view from IntegralDetailModel. getIntegralDetail and getIntegralTask
 * each subscribe to one model request with an HttpSubscriber typed by a TypeToken, and store the
 * subscription in mRxManage. On success the parsed Result and its list go to the view; when bfail
 * is called, its Result goes to the view instead.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.IntegralDetailList;
import com.selvanor.zhifu.loan.bean.IntegralTaskListItem;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IntegralDetailPresenter extends RxBasePresenter<IntegralDetailConstract.IntegralDetailView> {

    /**
     * Created in the constructor and used by both requests.
     */
    IntegralDetailModel mModel;

    public IntegralDetailPresenter() {
        mModel = new IntegralDetailModel();
    }

    /**
     * 获取积分
     */
    public void getIntegralDetail(int page, int page_num) {
        // The anonymous TypeToken subclass keeps the full nested type
        // Result<List<IntegralDetailList>>, so the response string can be parsed into a typed
        // list.
        mRxManage.add(mModel.getIntegralDetail(page, page_num).subscribe(new HttpSubscriber<List<IntegralDetailList>>(this,new TypeToken<Result<List<IntegralDetailList>>>(){}.getType()) {
            @Override
            public void success(List<IntegralDetailList> IntegralDetailList) {

            }

            @Override
            public void success(Result<List<IntegralDetailList>> mResult, List<IntegralDetailList> IntegralDetailList) {
                mView.getIntegralDetailListSuccess(mResult, IntegralDetailList);
            }


            @Override
            public void bfail(Result mResult) {
                // bfail receives a parsed Result, while fail takes no argument; only bfail
                // forwards to the view here, after super.bfail has run.
                super.bfail(mResult);
                mView.getIntegralDetailListFailed(mResult);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }


    public void getIntegralTask(boolean bIsSuccess) {
        // Same pattern as getIntegralDetail, with task list items in place of detail entries.
        mRxManage.add(mModel.getgetIntegralTaskList(bIsSuccess).subscribe(new HttpSubscriber<List<IntegralTaskListItem>>(this,new TypeToken<Result<List<IntegralTaskListItem>>>(){}.getType()) {
            @Override
            public void success(List<IntegralTaskListItem> integraltasklistitem) {

            }

            @Override
            public void success(Result<List<IntegralTaskListItem>> mResult, List<IntegralTaskListItem> integraltasklistitem) {
                mView.getIntegralTaskListSuccess(mResult, integraltasklistitem);
            }


            @Override
            public void bfail(Result mResult) {
                super.bfail(mResult);
                mView.getIntegralTaskListFail(mResult);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }
}
