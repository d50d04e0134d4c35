/*
 * ButterKnife-style binding: after the base binding, the constructor finds the recycler view and
 * the title by id and fails if either is missing or of the wrong type. unbind keeps the target in
 * a local, runs the base unbind, and then clears both fields.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class IntegralOrderDetailActivity_ViewBinding<T extends IntegralOrderDetailActivity>
        extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public IntegralOrderDetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_my_shop, "field 'mRecyclerView'", XRecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRecyclerView = null;
        target.tvTitle = null;
    }
}
