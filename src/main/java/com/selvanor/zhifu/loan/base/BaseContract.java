/*
 * Declares the view callbacks a screen offers its presenter: showing and hiding progress, giving
 * its Context, and showing info or error text.
 */
package com.selvanor.zhifu.loan.base;

import android.content.Context;

/**
 * desc :   此接口用于统一  View  ，自定义自己的View就继承它
 */
public interface BaseContract {

    /**
     * 公共的View的方法  可以自己自行添加其他方法
     */
    interface BaseView {

        void showProgress();

        void hideProgress();

        /**
         * 返回调用界面的Context
         */
        Context getCurContext();

        void showInfo(String str);

        void showErrorMsg(String msg);
    }
}
