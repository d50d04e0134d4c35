/*
 * Gives model classes a helper that subscribes an Rx Observable on the io scheduler and delivers
 * its results on the Android main thread, plus a toast shortcut.
 */
package com.selvanor.zhifu.loan.base;

import com.selvanor.zhifu.loan.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc :  model 的基础类，I*Model 契约都继承它
 */
public abstract class BaseModel {

    /**
     * 请求在 io 线程执行，结果回到主线程
     */
    protected <T> Observable<T> io_main(Observable<T> observable) {
        // Returns a new chain; nothing runs until something subscribes to it.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提示信息
     */
    protected void show(String msg) {
        ToastUtil.show(msg);
    }
}
