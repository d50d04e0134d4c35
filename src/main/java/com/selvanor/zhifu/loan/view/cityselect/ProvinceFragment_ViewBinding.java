/*
 * Butter Knife binding for ProvinceFragment. The constructor fills the fragment's two ListView
 * fields from the source view, and unbind sets them back to null so the fragment no longer holds
 * the views. Call unbind once, after binding.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

/**
 * Binds ProvinceFragment's views and click handlers by id; a missing id throws during binding.
 */
public class ProvinceFragment_ViewBinding<T extends ProvinceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProvinceFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType casts the view to ListView, and its error message names the field
        // when the id is missing or has the wrong type.
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'lvSearch'", ListView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lvSearch = null;
        target.mListView = null;
        this.target = null;
    }
}
