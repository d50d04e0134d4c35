/*
 * Declares three setup hooks for an activity: finding its views, attaching listeners and loading
 * initial data.
 */
package com.selvanor.zhifu.loan.activity;

/**
 * Activity 变量相关
 *
 */
public interface ActivityInterface {

    void findView();
    void addAction();
    void initData();

}
