/*
 * Connects the header's left icon to the target activity's back(View) method and disconnects it on
 * unbind. The required-view lookup throws if the layout lacks main_header_iv_left.
 */
package com.selvanor.zhifu.loan.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

public class BasePresenterActivity_ViewBinding<T extends BasePresenterActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public BasePresenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
        backView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target== null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener drops the view's reference to the target activity. A second unbind
        // throws because target is already null.
        backView .setOnClickListener(null);
        backView =null;
        target = null;
    }
}
