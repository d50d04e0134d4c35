/*
 * Binds ModifyNameActivity's single header TextView after the base binding runs, and clears it
 * after the base unbind.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding<T extends ModifyNameActivity> extends BaseSimpleActivity_ViewBinding<T> {
    @UiThread
    public ModifyNameActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws at bind time if the layout has no main_header_tv_text view or that view is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        super.unbind();
        target.tvTitle = null;
    }
}
