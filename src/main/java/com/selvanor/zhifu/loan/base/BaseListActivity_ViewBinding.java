/*
 * Fills the four bound view fields of a BaseListActivity from the given root view and clears them
 * again on unbind. Each lookup throws if the id is missing or, where a type is given, if the view
 * has another type; the description string names the field in that message.
 */
package com.selvanor.zhifu.loan.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BaseListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.rgHeader = Utils.findRequiredViewAsType(source, R.id.rg_header_item, "field 'rgHeader'", RadioGroup.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_my_list, "field 'mXRecyclerView'", XRecyclerView.class);
        target.tvNoData = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rgHeader = null;
        target.mXRecyclerView = null;
        target.tvNoData = null;

        this.target = null;
    }
}
