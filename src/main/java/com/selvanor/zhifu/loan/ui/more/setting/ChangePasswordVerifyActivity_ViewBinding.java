/*
 * Connects ChangePasswordVerifyActivity's annotated fields to views in the source layout and sends
 * clicks on five of them to the activity's single onClick. Each clickable view is also kept in its
 * own field here so that unbind can detach its listener. unbind runs the base class unbind first,
 * then nulls the activity's fields and these references.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class ChangePasswordVerifyActivity_ViewBinding<T extends ChangePasswordVerifyActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View view2131755333;

  private View view2131755361;

  private View view2131755362;

  private View view2131755693;

  private View view2131755510;

  @UiThread
  public ChangePasswordVerifyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If the layout lacks this id, findRequiredView throws an exception naming the field and
    // method, so a layout change breaks the screen as soon as it binds.
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'ed_phone' and method 'onClick'");
    target.ed_phone = Utils.castView(view, R.id.editPhone, "field 'ed_phone'", EditText.class);
    view2131755333 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled. onClick adds its own Tools.isFastDoubleClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPhoneCode, "field 'ed_phonecode' and method 'onClick'");
    target.ed_phonecode = Utils.castView(view, R.id.editPhoneCode, "field 'ed_phonecode'", EditText.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.getcode, "field 'tv_getcode'", Button.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_btn_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = Utils.castView(view, R.id.find_password_btn_next, "field 'bt_next'", Button.class);
    view2131755693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCallCodeGray, edPassword, edAgainPwd and tvTitle are only looked up and cast, with no
    // click listener.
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
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'edPassword'", EditText.class);
    target.edAgainPwd = Utils.findRequiredViewAsType(source, R.id.editAgainPwd, "field 'edAgainPwd'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields below can still be cleared after super.unbind() has
    // run.
    T target = this.target;

    super.unbind();
    target.ed_phone = null;
    target.ed_phonecode = null;
    target.tv_getcode = null;
    target.bt_next = null;
    target.tvCallCodeGray = null;
    target.tvCallCode = null;
    target.edPassword = null;
    target.edAgainPwd = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity. A second unbind
    // call would throw a NullPointerException here, because these fields are already null.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755693.setOnClickListener(null);
    view2131755693 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
  }
}
