/*
 * Connects the goods-address view to GoodsAddressModel. Each public method subscribes to one model
 * request with an HttpSubscriber that parses a Result<Object>, and registers the subscription with
 * mRxManage. The view learns only whether the call succeeded or failed; the parsed payload is
 * discarded.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GoodsAddressPresenter extends RxBasePresenter<GoodsAddressConstract.IGoodsAddressView> {


    /**
     * Created once in the constructor and shared by all three operations.
     */
    private GoodsAddressModel mGoodsAddressModel;

    public GoodsAddressPresenter() {
        mGoodsAddressModel = new GoodsAddressModel();
    }

    /**
     * 创建地址信息
     * @param params
     */
    public  void addressCreate(Map<String,Object> params){
        // The anonymous TypeToken subclass keeps the generic type Result<Object> at runtime, which
        // a plain class literal cannot express, so the subscriber knows what to parse the response
        // string into; the subscription is handed to mRxManage rather than dropped.
        mRxManage.add(mGoodsAddressModel.addressCreate(params).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object object) {
                mView.addressCreateSuccess();

            }

            @Override
            public void fail() {
                // super.fail() runs before the view callback, so the base subscriber's failure
                // handling happens first and addressCreateFail follows it.
                super.fail();
                mView.addressCreateFail();
            }
        }));
    }

    /**
     * 编辑地址信息
     * @param params
     */
    public  void addressEdit(Map<String,Object> params){
        mRxManage.add(mGoodsAddressModel.addressEdit(params).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object object) {
                mView.addressEditSuccess();
            }

            @Override
            public void fail() {
                super.fail();
                mView.addressEditFail();
            }
        }));
    }


    /**
     * 删除地址信息
     * @param params
     */
    public  void addressDelete(Map<String,Object> params){
        mRxManage.add(mGoodsAddressModel.addressDelete(params).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object object) {
                mView.addressDeleteSuccess();

            }

            @Override
            public void fail() {
                super.fail();
                mView.addressDeleteFail();
            }
        }));
    }

}
