/*
 * Declares the contract for creating, editing and deleting goods addresses: the view gets one
 * success and one failure callback for each operation, and the model turns a parameter map into an
 * Observable of the raw response string.
 */
package com.selvanor.zhifu.loan.ui.account.integral.mvp;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface GoodsAddressConstract {

    interface IGoodsAddressView extends BaseView {

        void addressCreateSuccess();

        void addressCreateFail();

        void addressEditSuccess();

        void addressEditFail();

        void addressDeleteSuccess();

        void addressDeleteFail();

    }


    abstract class IGoodsAddressModel extends BaseModel {


        abstract Observable<String> addressCreate(Map<String,Object> params);

        abstract Observable<String> addressEdit(Map<String,Object> params);

        abstract Observable<String> addressDelete(Map<String,Object> params);

    }

}
