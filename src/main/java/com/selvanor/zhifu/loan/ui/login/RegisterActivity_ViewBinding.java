/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks. Four
 * views go to onClick and the eye icon goes to showPassword. Every listener is a
 * DebouncingOnClickListener, so a click that arrives before the previous one has finished
 * dispatching is dropped before it reaches the activity. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind also nulls each bound field, after which the activity
 * must not use them.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Held only so unbind can clear this view's listener. The other four view fields serve the same
   * purpose.
   */
  private View view2131755573;

  private View view2131755575;

  private View view2131755510;

  private View view2131755518;

  private View view2131755577;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.editPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'editPassword'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'editPhone'", EditText.class);
    target.editInputVerCode = Utils.findRequiredViewAsType(source, R.id.et_reg_vercode, "field 'editInputVerCode'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInviteCode'", EditText.class);
    // Looked up once and used both for the btnSendVerCode field and as the click source for
    // onClick.
    View view = Utils.findRequiredView(source, R.id.btn_reg_vercode, "field 'btnSendVerCode' and method 'onClick'");
    target.btnSendVerCode = Utils.castView(view, R.id.btn_reg_vercode, "field 'btnSendVerCode'", Button.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_now_register, "field 'btnNowRegister' and method 'onClick'");
    target.btnNowRegister = Utils.castView(view, R.id.btn_now_register, "field 'btnNowRegister'", Button.class);
    view2131755575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCallCodeGray = Utils.findRequiredViewAsType(source, R.id.tv_call_code_gray, "field 'tvCallCodeGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_code, "field 'tvCallCode' and method 'onClick'");
    target.tvCallCode = Utils.castView(view, R.id.tv_call_code, "field 'tvCallCode'", TextView.class);
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkAgreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'checkAgreement'", CheckBox.class);
    // The eye icon's click goes to showPassword instead of onClick.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'showPassword'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    // tv_agreen_protocol has no field in the activity. It is looked up only to attach the onClick
    // route.
    view = Utils.findRequiredView(source, R.id.tv_agreen_protocol, "method 'onClick'");
    view2131755577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.editPassword = null;
    target.editPhone = null;
    target.editInputVerCode = null;
    target.etInviteCode = null;
    target.btnSendVerCode = null;
    target.tvTitle = null;
    target.btnNowRegister = null;
    target.tvCallCodeGray = null;
    target.tvCallCode = null;
    target.checkAgreement = null;
    target.ivEye = null;

    // The listener is removed before the reference is dropped, so the view can no longer call into
    // the activity.
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755575.setOnClickListener(null);
    view2131755575 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
    view2131755577.setOnClickListener(null);
    view2131755577 = null;
  }
}
