/*
 * Wires CityActivity's bound fields and header click handlers in the ButterKnife style. The
 * constructor looks up each required view by id and attaches one debounced listener that calls
 * both annotated handlers. unbind clears those references after the base binding has cleared its
 * own.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class CityActivity_ViewBinding<T extends CityActivity> extends BaseSimpleActivity_ViewBinding<T> {
  /**
   * Keeps the header view that received the listener, so unbind can detach it.
   */
  private View view2131755249;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the view is absent or of another type; the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTitle'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_city, "field 'mDrawerLayout'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back' and method 'onClick'");
    view2131755249 = view;
    // The debouncing listener drops rapid repeated taps. Each accepted tap calls back first, then
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base binding is cleared before this class clears its own fields.
    super.unbind();

    target.mTitle = null;
    target.mDrawerLayout = null;

    // Detaching the listener drops the view's reference to the target through the anonymous class.
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
