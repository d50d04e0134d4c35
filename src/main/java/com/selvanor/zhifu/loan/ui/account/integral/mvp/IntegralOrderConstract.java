/*
 * Declares the contract for points orders. The model makes five requests and returns each as a raw
 * string: an order page, order creation, order detail, a phone top-up for an order line, and
 * product stock. The view has a success and a failure callback for each of these five requests.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.view.QuantityPicker;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IntegralOrderConstract {

    interface IntegralOrderView extends BaseView {

        /**
         * The stock callbacks also carry the rebate, the count and the QuantityPicker that the
         * check was made for, so the view can apply the answer to that picker and quantity.
         */
        void getProductStockSuccess(Result<ProductStock> mResult, ProductStock productStock, int Rebate, int Count, QuantityPicker viewPicker);

        void getProductStockFail(Result mResult, QuantityPicker viewPicker);

        void getOrderListSuccess(Result<List<IntegralOrderList>> IntegralOrderListResult, List<IntegralOrderList> list);

        void getOrderListFailed(Result IntegralOrderListResult);

        void orderCreateSuccess(Result<Object> ObjectResult);

        /**
         * Order creation reports both outcomes with the full Result, so the view can read the
         * wrapper on failure as well as on success.
         */
        void orderCreateFail(Result<Object> ObjectResult);

        void getOrderDetailSuccess(IntegralOrderDetail integralOrderDetail);

        void getOrderDetailFail(Result IntegralOrderListResult);

        void getRechardSucess(SingleStringResult result);

        void getRechardFail();
    }


    abstract class IntegralOrderModel extends BaseModel {


        abstract Observable<String> getIntegralOrder(int iPage);

        abstract Observable<String> orderCreate(Map<String, Object> params);

        abstract Observable<String> getOrderDetail(int iOrderId);

        /**
         * Takes the id of an order detail and the mobile number to top up.
         */
        abstract Observable<String> getRechard(int iOrderDetailID, String sMobile);

        abstract Observable<String> getProductStockInfo(int iProductId, int iCount);

    }

}
