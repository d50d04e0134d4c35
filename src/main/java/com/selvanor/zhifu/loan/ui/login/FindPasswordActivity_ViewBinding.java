/*
 * Connects FindPasswordActivity's fields and its onClick handler to the views in source. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * target. The five clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and each is kept in a field of this class. unbind clears the nine target fields
 * and detaches those five listeners, so it depends on the constructor having stored them.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * These five fields keep the clickable views (editPhone, editPhoneCode, getcode,
   * find_password_btn_next, tv_call_code, in that order) so unbind can remove their listeners.
   */
  private View view2131755333;

  private View view2131755361;

  private View view2131755362;

  private View view2131755693;

  private View view2131755510;

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so views of the base activity are bound before these.
    super(target, source);

    View view;
    // findRequiredView throws when the id is absent from source; the message names the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'ed_phone' and method 'onClick'");
    // castView checks that the found view is an EditText before assigning it.
    target.ed_phone = Utils.castView(view, R.id.editPhone, "field 'ed_phone'", EditText.class);
    view2131755333 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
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
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the clearing below does not read the
    // field afterwards.
    T target = this.target;

    super.unbind();
    target.ed_phone = null;
    target.ed_phonecode = null;
    target.tv_getcode = null;
    target.bt_next = null;
    target.tvTitle = null;
    target.tvCallCodeGray = null;
    target.tvCallCode = null;
    target.edPassword = null;
    target.edAgainPwd = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener, before the stored view is released.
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
