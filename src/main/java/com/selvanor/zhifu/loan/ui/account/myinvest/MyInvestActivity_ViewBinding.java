/*
 * Butter Knife binding for MyInvestActivity. On top of the base list bindings, it finds the
 * required header view main_header_iv_left, casts it to LinearLayout for llBack and routes its
 * debounced clicks to back. unbind runs the base unbind first, then clears llBack and detaches the
 * click listener through the view reference kept in the field.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseListActivity_ViewBinding;

public class MyInvestActivity_ViewBinding<T extends MyInvestActivity> extends BaseListActivity_ViewBinding<T> {
  private View view2131755249;

  @UiThread
  public MyInvestActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.main_header_iv_left, "field 'llBack'", LinearLayout.class);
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
    T target = this.target;

    super.unbind();

    target.llBack = null;

    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
