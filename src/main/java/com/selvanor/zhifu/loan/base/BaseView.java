package com.selvanor.zhifu.loan.base;

/**
 * desc :  View 的基础接口，泛型用于跟 Presenter 绑定
 */
public interface BaseView<T> {

}
