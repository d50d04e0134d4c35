/*
 * Binds the title and amount fields and routes taps on the submit view to submit() through a
 * debouncing listener, so a quick double tap triggers one check. unbind nulls both fields and
 * removes the listener, after which the target must not use them.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View submitView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.edtRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_recharge_num, "field 'edtRechargeNum'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.edtRechargeNum = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
