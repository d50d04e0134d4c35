/*
 * Binds EmailVerifyActivity's fields to the layout, wiring the code button to getCode and the
 * submit button to bindSubmit. The other views are only looked up and cast. unbind runs the base
 * class unbind first, then nulls the fields and removes both listeners.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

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

public class EmailVerifyActivity_ViewBinding<T extends EmailVerifyActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * The two clickable views, kept so unbind can clear their listeners.
   */
  private View view2131755362;

  private View view2131755307;

  @UiThread
  public EmailVerifyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view is not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.getcode, "field 'tvGetCode'", Button.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'edEmail'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'btnSubmit' and method 'bindSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.submit, "field 'btnSubmit'", Button.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindSubmit();
      }
    });
    target.edCkemail = Utils.findRequiredViewAsType(source, R.id.edckEmail, "field 'edCkemail'", EditText.class);
    // checkEmail gets its change listener from the activity's initData, not from this class.
    target.checkEmail = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkEmail'", CheckBox.class);
    target.tvEmailtip = Utils.findRequiredViewAsType(source, R.id.tv_emailtip, "field 'tvEmailtip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvTitle = null;
    target.tvGetCode = null;
    target.edEmail = null;
    target.edCode = null;
    target.btnSubmit = null;
    target.edCkemail = null;
    target.checkEmail = null;
    target.tvEmailtip = null;

    // These fields are nulled here, so a second unbind would throw a NullPointerException.
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
  }
}
