/*
 * Connects RegisterActivity_'s finish button, invite-code field, agreement checkbox and agreement
 * label to its layout. Clicks on the button and the label go to onClick through debounced
 * listeners. unbind nulls the four fields and removes both listeners.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class RegisterActivity__ViewBinding<T extends RegisterActivity_> extends BasePresenterActivity_ViewBinding<T> {
  private View view2131755401;

  private View view2131755497;

  @UiThread
  public RegisterActivity__ViewBinding(final T target, View source) {
    super(target, source);

    // btn_login and tv_agreement are bound both as fields and as click sources. The edit text and
    // checkbox are bound only as fields.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.btn_login, "field 'btLogin'", Button.class);
    view2131755401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'edInvitecode'", EditText.class);
    target.checkAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.btLogin = null;
    target.edInvitecode = null;
    target.checkAgreement = null;
    target.tvAgreement = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
  }
}
