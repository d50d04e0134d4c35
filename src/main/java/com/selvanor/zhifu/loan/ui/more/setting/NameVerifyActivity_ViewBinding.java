/*
 * Binds NameVerifyActivity's views from a source view and sends two clicks to it. The constructor
 * looks up each required view by id and stores it in the activity's fields. It keeps the submit
 * and open-type views so unbind can later remove their listeners. unbind clears every bound field
 * and detaches both listeners, so it must only run after the constructor has set those two saved
 * views.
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
import com.selvanor.zhifu.loan.view.MyKeyboardView;

public class NameVerifyActivity_ViewBinding<T extends NameVerifyActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View submitView;
  private View opentypeView;

  @UiThread
  public NameVerifyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.editIdcard, "field 'edtIdCard'", EditText.class);
    target.hintVerify = Utils.findRequiredViewAsType(source, R.id.hint_name_verify, "field 'hintVerify'", TextView.class);
    // One lookup serves both the submitBtn field and the submit click, so the same View is cast,
    // kept in submitView and given the listener.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", Button.class);
    submitView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mIdCardKeyboard = Utils.findRequiredViewAsType(source, R.id.idcard_key, "field 'mIdCardKeyboard'", MyKeyboardView.class);
    target.mHintKey = Utils.findRequiredView(source, R.id.rl_hint_key, "field 'mHintKey'");
    view = Utils.findRequiredView(source, R.id.tv_open_type, "field 'tvOpentype' and method 'opentype'");
    target.tvOpentype = Utils.castView(view, R.id.tv_open_type, "field 'tvOpentype'", TextView.class);
    opentypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opentype();
      }
    });
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after
    // super.unbind() has run.
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.hintVerify = null;
    target.submitBtn = null;
    target.mIdCardKeyboard = null;
    target.mHintKey = null;
    target.tvOpentype = null;
    target.tvCustomService = null;

    // Listeners are removed through the saved views because the matching target fields were
    // already set to null above.
    submitView.setOnClickListener(null);
    submitView = null;
    opentypeView.setOnClickListener(null);
    opentypeView = null;
  }
}
