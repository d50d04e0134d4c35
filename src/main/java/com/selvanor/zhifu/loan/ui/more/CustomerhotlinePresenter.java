/*
 * Fetches the customer hotline through CustomerhotlineModel and hands the parsed result to the
 * attached view, or shows a toast when the request fails.
 */
package com.selvanor.zhifu.loan.ui.more;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Customerhotline;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 联系方式
 */

public class  CustomerhotlinePresenter extends RxBasePresenter<CustomerhotlineContract.ICustomerhotlineView> {
    CustomerhotlineModel mCustomerhotlineModell = new CustomerhotlineModel();

    public void getCustomerhotline() {
        // The subscription is added to mRxManage, and the TypeToken tells HttpSubscriber to parse
        // the response string as Result<Customerhotline> before success receives the payload.
        mRxManage.add(mCustomerhotlineModell.getCustomerhotline().subscribe(new HttpSubscriber<Customerhotline>(this, new TypeToken<Result<Customerhotline>>() {
                }.getType()) {
                    @Override
                    public void success(Customerhotline o) {
                        mView.getICustomerhotlineSuccess(o);
                        Log.i("lyh",o.getTel());
                    }

                    @Override
                    public void fail() {
                        // The base failure handling runs before the toast appears.
                        super.fail();
                        ToastUtil.show("获取联系方式失败");
                    }
                })
        );
    }


}
