/*
 * Binds ConfirmOrderActivity's annotated fields to views in the source layout, and routes clicks
 * on three of those views to its onClick. Each clickable view is kept in a field so that unbind
 * can remove its listener, and unbind also nulls the bound fields after the base class has
 * unbound.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * These fields hold the clickable views, so unbind can detach their listeners.
     */
    private View view2131755450;
    private View view2131755448;
    private View view2131755249;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_integral_confirm_order, "field 'mRecyclerView'", XRecyclerView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.tv_order_address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_address_phone, "field 'addressPhone'", TextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'addressDetail'", TextView.class);
        target.viewAddress = Utils.findRequiredView(source, R.id.view_confirm_order_address, "field 'viewAddress'");
        // A single lookup serves both the field and the click handler; castView then requires the
        // view to be a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_order_no_address_hint, "field 'tvNoAddressHint' and method 'onClick'");
        target.tvNoAddressHint = Utils.castView(view, R.id.tv_order_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
        view2131755448 = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables clicking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        // This view is only given a click handler and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.address_select, "method 'onClick'");
        view2131755450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'onClick'");
        view2131755249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        // The base bindings are released first, and then this class's fields are cleared.
        super.unbind();
        target.mRecyclerView = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressDetail = null;
        target.viewAddress = null;
        target.tvNoAddressHint = null;
        target.tvTitle = null;

        // Removing each listener drops its reference to the target activity.
        view2131755448.setOnClickListener(null);
        view2131755448 = null;
        view2131755450.setOnClickListener(null);
        view2131755450 = null;
        view2131755249.setOnClickListener(null);
        view2131755249 = null;
    }
}
