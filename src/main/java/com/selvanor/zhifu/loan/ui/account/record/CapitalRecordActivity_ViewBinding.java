/*
 * Links CapitalRecordActivity's header back button to its back method, on top of the base list
 * activity's bindings. The button view is kept in a field so unbind can remove the listener and
 * drop the reference.
 */
package com.selvanor.zhifu.loan.ui.account.record;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity_ViewBinding;

public class CapitalRecordActivity_ViewBinding<T extends CapitalRecordActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can clear the listener it installed.
   */
  private View view2131755249;

  @UiThread
  public CapitalRecordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws if the layout lacks the back button; the string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Base bindings are released first, then this class clears its own listener and view
    // reference.
    super.unbind();
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
