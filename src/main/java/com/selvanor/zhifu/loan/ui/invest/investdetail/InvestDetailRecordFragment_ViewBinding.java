/*
 * Connects InvestDetailRecordFragment's list field to its view when the binding is constructed and
 * clears it again on unbind.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.mylistview.MyListView;

/**
 * Binds InvestDetailRecordFragment's views and click handlers by id; a missing id throws during binding.
 */
public class InvestDetailRecordFragment_ViewBinding<T extends InvestDetailRecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InvestDetailRecordFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Besides a missing id, this throws if the view at that id is not a MyListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_record_lv, "field 'mListView'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mListView = null;
        // Dropping the reference releases the fragment from this binding and marks the binding as
        // already cleared.
        this.target = null;
    }
}
