/*
 * Looks up BondDetailListActivity's title, list and empty-state views in the inflated layout when
 * binding, and clears those fields on unbind.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class BondDetailListActivity_ViewBinding<T extends BondDetailListActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public BondDetailListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required: a missing id or a wrong view type makes binding fail with a
        // message naming the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecycler_bond_detail_list, "field 'mRecyclerView'", XRecyclerView.class);
        target.refreshView = Utils.findRequiredView(source, R.id.no_bond_layout, "field 'refreshView'");
    }

    @Override
    public void unbind() {
        // target is copied to a local first so the fields can still be cleared after super.unbind
        // runs.
        T target = this.target;

        super.unbind();
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.refreshView = null;
    }
}
