/*
 * Binds CityFragment's province header and city list by id, and clears both references on unbind.
 * A second unbind is rejected.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  /**
   * A null target marks bindings that have already been cleared.
   */
  protected T target;

  @UiThread
  public CityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProvinceName = Utils.findRequiredViewAsType(source, R.id.txt_province_name, "field 'mProvinceName'", TextView.class);
    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.list_cities, "field 'mCityListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvinceName = null;
    target.mCityListView = null;

    // Nulling the target makes any later unbind fail the check above.
    this.target = null;
  }
}
