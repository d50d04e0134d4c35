/*
 * Copies three views out of MainActivity's inflated layout into its fields: the bottom radio
 * group, the account DoubleClickRadioButton and the red-packet count text. The constructor must
 * run on the UI thread after the layout exists, and unbind() reverses it by nulling the same three
 * fields and dropping the target, so it can be called only once.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.DoubleClickRadioButton;

/**
 * Binds MainActivity's views and click handlers by id; a missing id throws during binding.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.rgBaseBottom = Utils.findRequiredViewAsType(source, R.id.base_ragroup_bottom, "field 'rgBaseBottom'", RadioGroup.class);
        target.mAccountButton = Utils.findRequiredViewAsType(source, R.id.rbt_account, "field 'mAccountButton'", DoubleClickRadioButton.class);
        target.tvRedpacketState = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_count_dot, "field 'tvRedpacketState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rgBaseBottom = null;
        target.mAccountButton = null;
        target.tvRedpacketState = null;
        this.target = null;
    }
}
