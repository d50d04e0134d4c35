/*
 * Connects IntegrationDetailsActivity's list, empty-state view and title fields to views in the
 * given layout; each lookup is required, so a missing view fails with the quoted field name.
 * unbind runs the base unbind, then nulls the three fields.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class IntegrationDetailsActivity_ViewBinding<T extends IntegrationDetailsActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public IntegrationDetailsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The list and title are also checked for type, while the empty-state view is bound as a
        // plain View.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_jifen_list_rv, "field 'mRecyclerView'", XRecyclerView.class);
        target.refreshView = Utils.findRequiredView(source, R.id.no_shop_list_layout, "field 'refreshView'");
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);


    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
        target.refreshView = null;
        target.tvTitle = null;
    }
}
