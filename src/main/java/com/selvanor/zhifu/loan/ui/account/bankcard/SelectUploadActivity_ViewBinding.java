/*
 * Binds SelectUploadActivity's title text view and connects the bt_new_bankcard and bt_sign
 * buttons to btNewbank and btSign through debouncing click listeners. Each button view is kept in
 * its own field. unbind then clears the title field and detaches both listeners. unbind
 * dereferences those stored views, so it is meant to run once per binding.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class SelectUploadActivity_ViewBinding<T extends SelectUploadActivity> extends BaseSimpleActivity_ViewBinding<T> {
  /**
   * Button wired to btNewbank; stored so unbind can remove its listener.
   */
  private View view2131755600;

  /**
   * Button wired to btSign; stored for the same reason.
   */
  private View view2131755601;

  @UiThread
  public SelectUploadActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    View view;
    // Throws if the layout lacks this id; the quoted text names the method being bound.
    view = Utils.findRequiredView(source, R.id.bt_new_bankcard, "method 'btNewbank'");
    view2131755600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNewbank();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign, "method 'btSign'");
    view2131755601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSign();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the title field can still be cleared after the base unbinds.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;

    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
  }
}
