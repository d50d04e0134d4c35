/*
 * Binds the home fragment's list, login text and placeholder views from a source view hierarchy
 * and routes taps on the login text to the fragment's toLogin(). The tapped view is also kept in a
 * private field so unbind can detach its listener after the target's fields are cleared. The
 * constructor must run first, and a second unbind throws.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View homeLoginView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'mRecyclerHome'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_login, "field 'tvHomeLogin' and method 'toLogin'");
    target.tvHomeLogin = Utils.castView(view, R.id.home_login, "field 'tvHomeLogin'", TextView.class);
    // Kept here because unbind nulls the target's tvHomeLogin before it removes the listener, so
    // the target field is no longer available for that step.
    homeLoginView = view;
    // Butterknife's debouncing listener drops rapid repeat taps, so toLogin runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    target.homeRefreshView = Utils.findRequiredView(source, R.id.no_bond_layout, "field 'homeRefreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before it touches views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerHome = null;
    target.tvHomeLogin = null;
    target.homeRefreshView = null;

    homeLoginView.setOnClickListener(null);
    homeLoginView = null;

    this.target = null;
  }
}
