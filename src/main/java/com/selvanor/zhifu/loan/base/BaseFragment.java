/*
 * Base for fragments whose layout id comes from getContentViewId(). onCreateView inflates that
 * layout, binds annotated views with ButterKnife, then runs initAllMembersView and initData before
 * returning the view.
 */
package com.selvanor.zhifu.loan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * desc :  基础 Fragment，布局由 getContentViewId() 给出
 */
public abstract class BaseFragment extends Fragment {
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set again on every view creation, so subclasses can use context inside the hooks that
        // follow.
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        // Views are bound before the hooks run; initAllMembersView comes before initData.
        ButterKnife.bind(this, view);
        initAllMembersView(savedInstanceState);
        initData();
        return view;
    }

    /**
     * 布局id
     */
    public abstract int getContentViewId();

    /**
     * 初始化控件
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
