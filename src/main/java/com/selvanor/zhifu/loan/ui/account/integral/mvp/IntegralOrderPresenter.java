/*
 * Drives the points-order views from IntegralOrderModel. Each public method subscribes to one
 * model request with an HttpSubscriber typed by a TypeToken, stores the subscription in mRxManage,
 * and passes the parsed result or the failed Result to the matching view callback. Extra arguments
 * from the caller, such as the rebate and the QuantityPicker for a stock check, are captured by
 * the anonymous subscriber and handed back with the answer.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class IntegralOrderPresenter extends RxBasePresenter<IntegralOrderConstract.IntegralOrderView> {

    /**
     * Created in the constructor and shared by all five requests.
     */
    IntegralOrderModel mModel;

    public IntegralOrderPresenter() {
        mModel = new IntegralOrderModel();
    }

    /**
     * 获取订单信息
     */
    public void getOrderInfoList(int iPage) {
        // Unlike the other requests in this presenter, this subscriber gets a third argument, 1,
        // whose meaning is defined in HttpSubscriber.
        mRxManage.add(mModel.getIntegralOrder(iPage).subscribe(new HttpSubscriber<List<IntegralOrderList>>(this, new TypeToken<Result<List<IntegralOrderList>>>() {
        }.getType(), 1) {
            @Override
            public void success(List<IntegralOrderList> intrgralOrderListRes) {

            }

            @Override
            public void success(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> intrgralOrderListRes) {
                mView.getOrderListSuccess(mResult, intrgralOrderListRes);
            }


            @Override
            public void bfail(Result mResult) {
                super.bfail(mResult);
                mView.getOrderListFailed(mResult);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * 库存信息
     */
    public void getProductStockInfo(int iProductId, int iCount, int iRebate, QuantityPicker viewPicker) {
        // iRebate and viewPicker are never sent to the server; the anonymous subscriber captures
        // them and returns them to the view with the stock answer.
        mRxManage.add(mModel.getProductStockInfo(iProductId, iCount).subscribe(new HttpSubscriber<ProductStock>(this, new TypeToken<Result<ProductStock>>() {
        }.getType()) {
            @Override
            public void success(ProductStock mProductStock) {

            }

            @Override
            public void success(Result<ProductStock> mResult, ProductStock mProductStock) {
                // The base two-argument success runs first, then the view gets the stock data
                // together with the original rebate, count and picker.
                super.success(mResult, mProductStock);
                mView.getProductStockSuccess(mResult, mProductStock, iRebate, iCount, viewPicker);
            }


            @Override
            public void bfail(Result mResult) {
                super.bfail(mResult);
                // When bfail is called, the picker is passed back too, so the view knows which
                // quantity control the failed check belongs to.
                mView.getProductStockFail(mResult, viewPicker);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * 获取订单信息详情
     */
    public void getOrderDetail(int iOrderId) {
        mRxManage.add(mModel.getOrderDetail(iOrderId).subscribe(new HttpSubscriber<IntegralOrderDetail>(this, new TypeToken<Result<IntegralOrderDetail>>() {
        }.getType()) {
            @Override
            public void success(IntegralOrderDetail integralorderlist) {
                mView.getOrderDetailSuccess(integralorderlist);
            }

            @Override
            public void bfail(Result mResult) {
                super.bfail(mResult);
                mView.getOrderDetailFail(mResult);
            }
        }));
    }


    /**
     * 生成订单
     */
    public void orderCreate(Map<String, Object> params) {
        mRxManage.add(mModel.orderCreate(params).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object object) {

            }

            @Override
            public void success(Result<Object> mResult, Object o) {
                // The view gets the whole Result of the order creation rather than just its
                // payload.
                mView.orderCreateSuccess(mResult);
            }


            @Override
            public void fail() {
                super.fail();
            }

            @Override
            public void bfail(Result<Object> mResult) {
                mView.orderCreateFail(mResult);
            }
        }));
    }


    /**
     * 充值话费流量
     */
    public void getrechard(int iOrderDetailID, String sMobile) {
        // The top-up reply is parsed as Result<SingleStringResult>, and only the inner
        // SingleStringResult reaches the view.
        mRxManage.add(mModel.getRechard(iOrderDetailID, sMobile).subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
        }.getType()) {

            @Override
            public void success(SingleStringResult object) {
                mView.getRechardSucess(object);
            }

            @Override
            public void fail() {
                super.fail();
                // getRechardFail is called after super.fail() and carries no detail about the
                // error.
                mView.getRechardFail();
            }
        }));
    }

}
