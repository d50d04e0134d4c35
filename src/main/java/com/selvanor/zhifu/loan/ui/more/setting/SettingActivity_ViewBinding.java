/*
 * Binds a SettingActivity target to its layout. The constructor looks up each required view in
 * source and assigns it to the matching field on the target. Where a view has a handler, it
 * attaches a debouncing click listener that calls the target's method and keeps the view in a
 * private field. unbind reverses this, clearing the target's fields, removing each stored listener
 * and dropping the stored views.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener.
   */
  private View view2131755186;

  private View view2131755187;

  private View view2131755189;

  private View view2131755175;

  private View view2131755181;

  private View view2131755178;

  private View view2131755185;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its own bindings exist before this class adds the screen's
    // views.
    super(target, source);

    // findRequiredViewAsType raises an error naming the quoted field when the id is absent from
    // source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView checks the type before the
    // assignment.
    view = Utils.findRequiredView(source, R.id.account_setting_verify_lv_tgborder, "field 'verify_password' and method 'setting'");
    target.verify_password = Utils.castView(view, R.id.account_setting_verify_lv_tgborder, "field 'verify_password'", RelativeLayout.class);
    view2131755186 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap calls setting() once.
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
    target.tvAccountname = Utils.findRequiredViewAsType(source, R.id.account_tv_text_realname, "field 'tvAccountname'", TextView.class);
    target.tvFundcustodian = Utils.findRequiredViewAsType(source, R.id.account_tv_text_card, "field 'tvFundcustodian'", TextView.class);
    target.tvEmailverify = Utils.findRequiredViewAsType(source, R.id.account_tv_text_email, "field 'tvEmailverify'", TextView.class);
    // rlAuthentication is both a field and the trigger for authentication(). tvQiye and vwQiye are
    // field bindings only, with vwQiye kept as a plain View.
    view = Utils.findRequiredView(source, R.id.rl_enterprise_authentication, "field 'rlAuthentication' and method 'authentication'");
    target.rlAuthentication = Utils.castView(view, R.id.rl_enterprise_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authentication();
      }
    });
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye_auth, "field 'tvQiye'", TextView.class);
    target.vwQiye = Utils.findRequiredView(source, R.id.view_qiye, "field 'vwQiye'");
    // These rows get no field; only the listener and the stored view reference are kept for
    // unbind.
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
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared even if the base class drops its own reference.
    T target = this.target;

    super.unbind();

    // Nulling the fields releases the target's hold on the layout's views. The listeners are then
    // detached from each stored view before that reference is cleared too.
    target.tvTitle = null;
    target.verify_password = null;
    target.btnLogOut = null;
    target.tvAccountname = null;
    target.tvFundcustodian = null;
    target.tvEmailverify = null;
    target.rlAuthentication = null;
    target.tvQiye = null;
    target.vwQiye = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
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
