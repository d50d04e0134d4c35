/*
 * Butter Knife binding for ProblemActivity. The constructor finds the header text view and the
 * recycler view in the source view and assigns them to the activity's fields. unbind clears those
 * fields after the base binding has unbound.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public ProblemActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
        // The quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_problem, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the nulling below does not
        // depend on what the base does with its own field.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.mRecyclerView = null;
    }
}
