/*
 * Keeps the attached view and a loading dialog for it; detachView calls RxManage.clear.
 */
package com.selvanor.zhifu.loan.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.selvanor.zhifu.loan.ui.dialog.LoadDialog;
import com.selvanor.zhifu.loan.utils.RxManage;

/**
 * desc :  带 RxManage 和加载框的基础 presenter
 */
public class  RxBasePresenter<T extends BaseView> implements BasePresenter<T> {

    public T mView;
    protected RxManage mRxManage = new RxManage();
    public LoadDialog mLoadDialog;


    @Override
    public void attachView(T view) {
        // A fragment uses its host activity, so it must already be attached when this runs. A view
        // that is neither gets no dialog, and mLoadDialog stays null.
        if(view instanceof Fragment){
            mLoadDialog = new LoadDialog(((Fragment) view).getActivity());
        }else if(view instanceof Activity){
            mLoadDialog = new LoadDialog(((Context) view));
        }

        this.mView = view;
    }

    @Override
    public void detachView() {
        //取消注册，以避免内存泄露
        mRxManage.clear();
    }
}
