/*
 * Binds the fragment's recycler and refresh view by id from the inflated layout, failing at once
 * if either view is missing, and checks that the recycler is an XRecyclerView. unbind sets both
 * fields and the target to null, so a second call throws IllegalStateException.
 */
package com.selvanor.zhifu.loan.ui.account.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class TransferBondFragment_ViewBinding<T extends TransferBondFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TransferBondFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerTransfer = Utils.findRequiredViewAsType(source, R.id.mRecycler_bonds, "field 'mRecyclerTransfer'", XRecyclerView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_relay_list_layout, "field 'refreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mRecyclerTransfer = null;
    target.refreshView = null;

    this.target = null;
  }
}
