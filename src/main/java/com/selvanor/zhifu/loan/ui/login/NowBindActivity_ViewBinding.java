/*
 * Connects NowBindActivity's annotated fields to views in the inflated layout. It routes taps on
 * the remember checkbox and the bind button to the activity's onClick. unbind reverses this by
 * clearing the fields and removing both click listeners.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class NowBindActivity_ViewBinding<T extends NowBindActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * The checkbox view is kept so unbind can remove its listener; the next field does the same
     * for the bind button.
     */
    private View view2131755259;
    private View view2131755260;

    @UiThread
    public NowBindActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.edt_bind_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.edt_bind_psw, "field 'etPwd'", EditText.class);
        // One lookup serves both the field and the click handler. The description string is used
        // in the error raised when the required view is missing.
        View view = Utils.findRequiredView(source, R.id.chx_bind_isRemenber, "field 'chxRemenber' and method 'onClick'");
        target.chxRemenber = Utils.castView(view, R.id.chx_bind_isRemenber, "field 'chxRemenber'", CheckBox.class);
        view2131755259 = view;
        // Butter Knife's DebouncingOnClickListener filters out rapid repeat taps before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The title has no click handler, so it is only looked up and cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_bind, "method 'onClick'");
        view2131755260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etAccount = null;
        target.etPwd = null;
        target.chxRemenber = null;
        target.tvTitle = null;
        // Removing the listeners drops the anonymous listeners' references to the activity along
        // with the view fields.
        view2131755259.setOnClickListener(null);
        view2131755259 = null;
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
    }
}
