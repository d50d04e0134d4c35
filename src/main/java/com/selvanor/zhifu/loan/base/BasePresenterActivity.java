package com.selvanor.zhifu.loan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.utils.GenericUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * desc :  带 presenter 的基础 Activity
 * P is read from the first type argument of the subclass through GenericUtil, so subclasses must
 * declare a concrete presenter type there.
 */
public abstract class BasePresenterActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {
    public P mPresenter;
    public Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Pushed onto AppManager's stack first; onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        setContentView();
        // This is an unchecked cast. The result may be null, so every use of mPresenter in this
        // class is null-checked.
        mPresenter = (P) GenericUtil.getObj(this, 0);
        // The view is attached before initData and loadData run, so those can use the presenter.
        if (mPresenter != null)
            mPresenter.attachView(this);
        // Views are bound only here, so initData() and loadData() must come after it.
        ButterKnife.bind(this);
        initData();
        loadData();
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
     * 标题栏返回
     */
    public void back(View view) {
        finish();
    }

    public void show(String msgToast) {
        ToastUtil.show(msgToast);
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
        if (mPresenter != null)
            mPresenter.detachView();
        // Removes this activity from AppManager's stack and calls finish on it.
        AppManager.getAppManager().finishActivity(this);
    }
}
