/*
 * Binds the phone field, confirm button and title of RechargePhoneActivity from the root view by
 * ID, each required to exist with the stated type. It clears them on unbind after the base binding
 * has unbound.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class RechargePhoneActivity_ViewBinding<T extends RechargePhoneActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public RechargePhoneActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.edPhone = Utils.findRequiredViewAsType(source, R.id.editPhoneCode, "field 'edPhone'", EditText.class);
        target.btRecord = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btRecord'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() runs, so the fields below are cleared on the target as it was
        // on entry.
        T target = this.target;

        super.unbind();

        target.edPhone = null;
        target.btRecord = null;
        target.tvTitle = null;
    }
}
