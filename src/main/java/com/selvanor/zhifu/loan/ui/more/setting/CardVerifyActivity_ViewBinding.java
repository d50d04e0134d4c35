/*
 * Butter Knife binding for CardVerifyActivity. The constructor assigns the header text view and
 * attaches debouncing click listeners to the personal, company and header back buttons, forwarding
 * to the matching activity methods. The three clicked views are kept in fields so unbind can
 * remove their listeners and drop the references after clearing the target's field.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class CardVerifyActivity_ViewBinding<T extends CardVerifyActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View personalView;
    private View companyView;
    private View backView;

    @UiThread
    public CardVerifyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_person, "method 'personalAccount'");
        personalView = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the
        // re-enable it posts on the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_company, "method 'companyAccount'");
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.companyAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the two button handlers, back receives the clicked view.
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind, so the nulling below does not rely on the
        // base class's field.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;

        // Removing each listener drops the anonymous instance that holds the activity, then the
        // view reference is released.
        personalView.setOnClickListener(null);
        personalView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
