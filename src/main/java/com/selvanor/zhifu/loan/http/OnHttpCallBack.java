package com.selvanor.zhifu.loan.http;

/**
 * onSuccessful receives the result; onFaild receives a failure message.
 */
public interface OnHttpCallBack<T> {
    /**
     * 请求成功
     */
    void onSuccessful(T mResult);

    /**
     * 请求失败
     *
     * @param message 失败信息
     */
    void onFaild(String message);
}
