/*
 * Defines the pocket screen's view and model contract. The view has callbacks for loading the red
 * packet list and for claiming one, and the model's two requests each return the raw response as
 * an Observable of String.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.MyPocketListResult;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface MyPocketContract {
    interface IMyPocketView extends BaseView{
        void getMyPocketSuccess(MyPocketListResult mypocketListResult, int pageCount, int count);

        void getMyPocketFail();

        void getReceiverRedenvelopeSucess(SingleStringResult singleStringResult);

        void getReceiverRedenvelopeFail();
    }

    abstract class IMyPocketModel extends BaseModel{
        abstract Observable<String> getPocket(int page, int number, int status, int active);

        abstract Observable<String>  getRedenvelop(int rid);
    }
}
