/*
 * Binds the activity's views in the Butter Knife style: it looks up each view by id in source and
 * assigns it to the matching target field. It also wires the tv_back and tv_bond_publish clicks to
 * OnCancel and OnRightReset through debouncing listeners. unbind later clears those fields and
 * listeners.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.widget.LockIndicator;

public class GesturePwdEditActivity_ViewBinding<T extends GesturePwdEditActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Keeps the two clickable views so unbind can detach their listeners.
   */
  private View tvBackView;
  private View tvBondPublishView;

  @UiThread
  public GesturePwdEditActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and binds the views declared by the parent activity.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnCancel'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot run OnCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bond_publish, "field 'tv_right' and method 'OnRightReset'");
    target.tv_right = Utils.castView(view, R.id.tv_bond_publish, "field 'tv_right'", TextView.class);
    tvBondPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRightReset();
      }
    });
    target.mTextReset = Utils.findRequiredViewAsType(source, R.id.ges_text_reset, "field 'mTextReset'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.ges_text_tip, "field 'mTextTip'", TextView.class);
    target.mLockIndicator = Utils.findRequiredViewAsType(source, R.id.ges_lock_indicator, "field 'mLockIndicator'", LockIndicator.class);
    target.mGestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'mGestureContainer'", FrameLayout.class);
    target.buttonJump = Utils.findRequiredViewAsType(source, R.id.btn_pwd_edit_jump, "field 'buttonJump'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy of target is taken first, so the fields can still be cleared after the base
    // class unbinds.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvBack = null;
    target.tv_right = null;
    target.mTextReset = null;
    target.mTextTip = null;
    target.mLockIndicator = null;
    target.mGestureContainer = null;
    target.buttonJump = null;

    // Removing the listeners stops the views from keeping references to the target activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBondPublishView.setOnClickListener(null);
    tvBondPublishView = null;
  }
}
