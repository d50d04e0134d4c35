package com.selvanor.zhifu.loan.base;

/**
 * desc :  此接口用于统一  presenter  ，自定义自己的presenter就继承它
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * 绑定 view
     */
    void attachView(T view);

    /**
     * 解绑 view
     */
    void detachView();
}
