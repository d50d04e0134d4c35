/*
 * Binds the header back icon to MyPocketActivity.back through a debouncing click listener once the
 * base binding is done. It keeps that view so unbind can remove the listener and drop the
 * reference after the base unbind.
 */
package com.selvanor.zhifu.loan.ui.account.pocket;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity_ViewBinding;

public class MyPocketActivity_ViewBinding<T extends MyPocketActivity> extends BaseListActivity_ViewBinding<T> {
  private View view2131755249;

  @UiThread
  public MyPocketActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
