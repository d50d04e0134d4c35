/*
 * Binds GesturePwdToggleActivity's header title, status switch and modify row, and routes clicks
 * on the modify row to modify() and on the switch row to toggle(). Clicks are attached to the
 * rows, not to the SwitchButton, which matches the activity consuming the switch's own touches.
 * unbind() calls the base unbind first, then clears the three fields and both listeners.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class GesturePwdToggleActivity_ViewBinding<T extends GesturePwdToggleActivity> extends BaseSimpleActivity_ViewBinding<T> {
  private View switchView;

  private View modifyView;

  @UiThread
  public GesturePwdToggleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_gesture_switch, "field 'mSwitchButton'", SwitchButton.class);
    // rl_gesture_modify is both a field and a click target, so it is found once untyped and
    // castView turns the same view into the RelativeLayout field.
    View view = Utils.findRequiredView(source, R.id.rl_gesture_modify, "field 'rlModify' and method 'modify'");
    target.rlModify = Utils.castView(view, R.id.rl_gesture_modify, "field 'rlModify'", RelativeLayout.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gesture_switch, "method 'toggle'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.mSwitchButton = null;
    target.rlModify = null;

    switchView.setOnClickListener(null);
    switchView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
