/*
 * Routes taps on the header's left icon to BaseSimpleActivity's back(View) and removes that
 * listener on unbind. The lookup throws when main_header_iv_left is absent.
 */
package com.selvanor.zhifu.loan.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

public class BaseSimpleActivity_ViewBinding<T extends BaseSimpleActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public BaseSimpleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
        backView = view;
        // Debouncing ignores repeat taps that come before the first tap is processed.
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

        // Unhooking the listener stops the icon from holding the activity; unbinding twice throws.
        backView .setOnClickListener(null);
        backView =null;
        target = null;
    }
}
