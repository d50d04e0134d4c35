/*
 * ButterKnife binding that fills RelayBondFragment's recycler field and empty-state view field
 * from the inflated layout, and sets both back to null on unbind.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class RelayBondFragment_ViewBinding<T extends RelayBondFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RelayBondFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an XRecyclerView.
    target.mRecyclerRelay = Utils.findRequiredViewAsType(source, R.id.mRecycler_bonds, "field 'mRecyclerRelay'", XRecyclerView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_relay_list_layout, "field 'refreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerRelay = null;
    target.refreshView = null;

    this.target = null;
  }
}
