/*
 * Links IntegralTaskActivity's header back button to the llBack field and sends its clicks to back
 * through a debouncing listener, which ignores rapid repeat taps. unbind runs the base unbind,
 * then clears the field and removes the listener.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity_ViewBinding;

public class IntegralTaskActivity_ViewBinding<T extends IntegralTaskActivity> extends BaseListActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View llBackView;

    @UiThread
    public IntegralTaskActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.main_header_iv_left, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.main_header_iv_left, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.llBack = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
