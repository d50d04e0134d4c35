/*
 * Declares the contract for the points shop: the model fetches a product page, the current user's
 * info, one product's detail and the address list as raw strings, and the view has a success and a
 * failure callback for each of these.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.Userinfo;

import java.util.List;

import rx.Observable;

public interface IntegralShopConstract {

    interface IntegralShopView extends BaseView {

        void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> integrallist);

        void getProductInfoListFailed(Result mResult);

        void getUserinfoSuccess(Userinfo mUserinfo);

        void getUserinfoFail();

        void getProductInfoDetailSuccess(IntegralShopDetail mResult);

        void getProductInfoDetailFailed();

        void getProductAddressSuccess(List<IntegralAddressRes> integralAddressRes);

        void getProductAddressFailed();

    }


    abstract class IntegralShopModel extends BaseModel {


        /**
         * iIsHot is an int sent as a request field next to the page number and the page size.
         */
        abstract Observable<String> getProductInfoList(int page, int page_num, int iIsHot);

        abstract Observable<String> getUserinfo();

        abstract Observable<String> getProductInfoDetail(int id);

        abstract Observable<String> getProductAddressList();

    }

}
