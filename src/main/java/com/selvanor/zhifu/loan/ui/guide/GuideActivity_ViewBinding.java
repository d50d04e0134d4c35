/*
 * Binds the guide screen's view pager from the inflated layout into the activity after the base
 * bindings, and clears that reference on unbind.
 */
package com.selvanor.zhifu.loan.ui.guide;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class GuideActivity_ViewBinding<T extends GuideActivity> extends BaseSimpleActivity_ViewBinding<T> {
  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_guide_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so this field can still be cleared after the base
    // class finishes its own release.
    T target = this.target;

    super.unbind();

    target.mViewPager = null;
  }
}
