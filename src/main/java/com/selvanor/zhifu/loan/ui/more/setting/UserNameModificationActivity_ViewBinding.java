/*
 * Connects the user-name screen's layout to its fields. The constructor looks up the title, input
 * and submit views in the given root view and assigns them. It also gives the submit view a
 * debouncing click listener that calls the activity's submit(). unbind() clears those fields and
 * detaches the listener, so the activity no longer holds the views afterwards.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class UserNameModificationActivity_ViewBinding<T extends UserNameModificationActivity> extends BasePresenterActivity_ViewBinding<T> {
    private View view2131755307;

    @UiThread
    public UserNameModificationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'editUsername'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        // Kept so unbind() can remove the click listener from the same view later.
        view2131755307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the fields below are cleared on this target
        // whatever the base unbind does to this.target.
        T target = this.target;
        super.unbind();

        target.mTvTitle = null;
        target.editUsername = null;
        target.submit = null;

        view2131755307.setOnClickListener(null);
        view2131755307 = null;
    }
}
