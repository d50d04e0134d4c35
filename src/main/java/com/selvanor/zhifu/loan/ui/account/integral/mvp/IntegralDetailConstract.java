/*
 * Declares the contract for the points-detail screen: the model fetches a paged points list and a
 * task list as raw strings, and the view gets either the parsed Result with its list or the failed
 * Result.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.IntegralDetailList;
import com.selvanor.zhifu.loan.bean.IntegralTaskListItem;
import com.selvanor.zhifu.loan.bean.Result;

import java.util.List;

import rx.Observable;

public interface IntegralDetailConstract {

    interface IntegralDetailView extends BaseView {

        /**
         * Success callbacks get both the whole Result and its list, so the view can read fields of
         * the wrapper as well as the items.
         */
        void getIntegralDetailListSuccess(Result<List<IntegralDetailList>> IntegralDetailRes,List<IntegralDetailList> IntegralDetailList);

        void getIntegralDetailListFailed(Result IntegralDetailRes);

        void getIntegralTaskListSuccess(Result<List<IntegralTaskListItem>> IntegralDetailRes,List<IntegralTaskListItem> IntegralTaskListItem);

        void getIntegralTaskListFail(Result IntegralDetailRes);

    }


    abstract class IntegralDetailModel extends BaseModel {


        abstract Observable<String> getIntegralDetail(int page,int page_num);

        /**
         * Takes only a boolean flag, which the model forwards as a request field of the same name.
         */
        abstract Observable<String> getgetIntegralTaskList(boolean bIsSuccess);

    }

}
