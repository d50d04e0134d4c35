/*
 * Binds a SettingActivity_ target to its layout. The constructor finds each required view, assigns
 * the bound fields on the target, and attaches debouncing click listeners for setting, logout,
 * nameVerify, cardVerify, emailVerify and gesturePwdEdit. It keeps each clicked view in a private
 * field. unbind clears the target's fields, then removes every stored listener and reference.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class SettingActivity__ViewBinding<T extends SettingActivity_> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Holds a clicked view so unbind can detach its listener; the six fields match the six listeners
   * set in the constructor.
   */
  private View view2131755186;

  private View view2131755187;

  private View view2131755175;

  private View view2131755181;

  private View view2131755178;

  private View view2131755185;

  @UiThread
  public SettingActivity__ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id or a wrong view type makes these lookups fail with an error naming the quoted
    // field, so the layout set in SettingActivity_ must contain all of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    View view;
    // The password row is both the verify_password field and the trigger for setting(), found by a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.account_setting_verify_lv_tgborder, "field 'verify_password' and method 'setting'");
    target.verify_password = Utils.castView(view, R.id.account_setting_verify_lv_tgborder, "field 'verify_password'", RelativeLayout.class);
    view2131755186 = view;
    // Clicks are debounced, so a second tap arriving before clicks are re-enabled on the main
    // thread does not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'btnLogOut' and method 'logout'");
    target.btnLogOut = Utils.castView(view, R.id.exit, "field 'btnLogOut'", RelativeLayout.class);
    view2131755187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // The three status labels are plain field bindings that Certificationcenterstatus later fills.
    target.tvAccountname = Utils.findRequiredViewAsType(source, R.id.account_tv_text_realname, "field 'tvAccountname'", TextView.class);
    target.tvFundcustodian = Utils.findRequiredViewAsType(source, R.id.account_tv_text_card, "field 'tvFundcustodian'", TextView.class);
    target.tvEmailverify = Utils.findRequiredViewAsType(source, R.id.account_tv_text_email, "field 'tvEmailverify'", TextView.class);
    // The realname, card, email and gesture rows have no field on the target; only their listeners
    // are attached here.
    view = Utils.findRequiredView(source, R.id.account_setting_verify_rl_realname, "method 'nameVerify'");
    view2131755175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_verify_rl_card, "method 'cardVerify'");
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_verify_rl_email, "method 'emailVerify'");
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_verify_lv_login1, "method 'gesturePwdEdit'");
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gesturePwdEdit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the field clearing below still has it.
    T target = this.target;

    super.unbind();

    // Only the six bound fields are nulled here; the status strings and mPreference on the target
    // are left as they are.
    target.tvTitle = null;
    target.verify_password = null;
    target.btnLogOut = null;
    target.tvAccountname = null;
    target.tvFundcustodian = null;
    target.tvEmailverify = null;

    // Each stored view loses its listener before its reference is dropped.
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
  }
}
