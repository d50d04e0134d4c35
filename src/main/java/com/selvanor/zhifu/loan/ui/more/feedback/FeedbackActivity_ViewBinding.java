/*
 * Binds FeedbackActivity's layout views to its fields and routes clicks on the submit button to
 * its onClick; unbind undoes both. The constructor fails through the Utils.findRequired* calls if
 * an id is missing from the layout or has the wrong view type.
 */
package com.selvanor.zhifu.loan.ui.more.feedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'edContent'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'edPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'btsubmit' and method 'onClick'");
        target.btsubmit = Utils.castView(view, R.id.submit, "field 'btsubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, which
        // limits double submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the base unbind, so the fields below are cleared on this same
        // target.
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.edContent = null;
        target.edPhone = null;
        target.btsubmit = null;

        // Removing the listener stops the button from holding the activity through the anonymous
        // listener.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
