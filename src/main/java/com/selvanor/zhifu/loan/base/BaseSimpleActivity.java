/*
 * Base for activities without a presenter. onCreate registers the activity with AppManager, lets
 * the subclass set its layout, binds views, then calls initData, loadData and showContent in that
 * order. onResume and onPause report to the analytics agent, and onDestroy takes the activity out
 * of AppManager's shared stack.
 */
package com.selvanor.zhifu.loan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.selvanor.zhifu.loan.AppManager;
import com.umeng.analytics.MobclickAgent;

/**
 * desc :  不带 presenter 的基础 Activity
 */
public abstract class BaseSimpleActivity extends FragmentActivity {
    public Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration comes before the layout is set, so AppManager.getActivity can already find
        // this activity while the hooks run.
        AppManager.getAppManager().addActivity(this);
        setContentView();
        // Views are bound only here, so the hooks below must come after it.
        ButterKnife.bind(this);
        initData();
        loadData();
        showContent();
    }

    /**
     * 设置布局
     */
    protected abstract void setContentView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 加载数据，子类按需重写
     */
    protected void loadData() {

    }

    /**
     * 显示内容，子类按需重写
     */
    protected void showContent() {

    }

    /**
     * 标题栏返回
     */
    public void back(View view) {
        // The View parameter gives this the signature a layout onClick handler needs.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the static stack and calls finish() on it again; without this
        // call the static stack would keep every destroyed activity referenced.
        AppManager.getAppManager().finishActivity(this);
    }
}
