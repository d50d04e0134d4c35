/*
 * Declares the view callback that receives the customer hotline, and the model method whose
 * Observable yields the raw response string for the presenter to parse.
 */
package com.selvanor.zhifu.loan.ui.more;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Customerhotline;

import rx.Observable;

public interface CustomerhotlineContract {
    interface ICustomerhotlineView extends BaseView{
        void getICustomerhotlineSuccess(Customerhotline customerhotline);
    }
    abstract class ICustomerhotlineModel extends BaseModel {
        abstract Observable<String> getCustomerhotline();
    }
}
