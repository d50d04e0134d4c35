/*
 * Drives the points-shop views from IntegralShopModel. Each public method subscribes to one model
 * request with an HttpSubscriber typed by a TypeToken, keeps the subscription in mRxManage, and
 * forwards the parsed data or a failure to the view. The product list passes the whole Result on
 * success and the Result from bfail on failure. Detail, addresses and user info pass only the
 * parsed payload and signal failure with no detail.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IntegralShopPresenter extends RxBasePresenter<IntegralShopConstract.IntegralShopView> {

    /**
     * Created in the constructor; all four requests share it.
     */
    IntegralShopModel   mModel;
    public IntegralShopPresenter(){
        mModel=new IntegralShopModel();
    }

    /**
     * 获取商品列表
     */
    public void getProductInfoList(int page, int page_num, int iIsHot) {
        mRxManage.add(mModel.getProductInfoList(page,page_num,iIsHot).subscribe(new HttpSubscriber<List<IntrgralShopListRes>>(this,new TypeToken<Result<List<IntrgralShopListRes>>>(){}.getType()) {
            @Override
            public void success(List<IntrgralShopListRes> intrgralShopListRes) {

            }

            @Override
            public void success(Result<List<IntrgralShopListRes>> mResult,List<IntrgralShopListRes> intrgralShopListRes) {
                mView.getProductInfoListSuccess(mResult,intrgralShopListRes);
            }


            @Override
            public void bfail(Result mResult) {
                super.bfail(mResult);
                mView.getProductInfoListFailed(mResult);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * 获取详情
     */
    public void getProductInfoDetail(int id) {
        mRxManage.add(mModel.getProductInfoDetail(id).subscribe(new HttpSubscriber<IntegralShopDetail>(this,new TypeToken<Result<IntegralShopDetail>>(){}.getType()) {
            @Override
            public void success(IntegralShopDetail shopDetail) {
                // Only the parsed IntegralShopDetail reaches the view, not its Result wrapper.
                mView.getProductInfoDetailSuccess(shopDetail);
            }

            // The detail and address lookups report failure only through fail(), with no bfail
            // override, so the view gets no Result describing the error.
            @Override
            public void fail() {
                mView.getProductInfoDetailFailed();
            }
        }));
    }

    /**
     * 获取地址信息
     */
    public void getProductAddressList() {
        mRxManage.add(mModel.getProductAddressList().subscribe(new HttpSubscriber<List<IntegralAddressRes>>(this,new TypeToken<Result<List<IntegralAddressRes>>>(){}.getType()) {
            @Override
            public void success(List<IntegralAddressRes> addressResList) {
                mView.getProductAddressSuccess(addressResList);
            }

            @Override
            public void fail() {
                mView.getProductAddressFailed();
            }
        }));
    }

    /**
     * 获取用户信息
     */
    public void getUserinfo() {
        // The user-info subscriber gets a third argument, false; what it changes is defined in
        // HttpSubscriber.
        mRxManage.add(mModel.getUserinfo().subscribe(new HttpSubscriber<Userinfo>(this,new TypeToken<Result<Userinfo>>(){}.getType(),false) {
            @Override
            public void success(Userinfo userinfo) {
                mView.getUserinfoSuccess(userinfo);
            }
            @Override
            public void fail() {
                // super.fail() runs before getUserinfoFail, so the base failure handling comes
                // first.
                super.fail();
                mView.getUserinfoFail();
            }
        }));
    }

}
