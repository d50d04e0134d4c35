/*
 * Binds LookImageActivity_'s title text view and photo view from the source view, and wires the
 * header back button to the activity's back method through a debouncing click listener. unbind
 * runs the base unbind, then nulls both fields and removes the listener from the stored button.
 * Because it dereferences that stored button, a second unbind on the same binding would fail.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

import uk.co.senab.photoview.PhotoView;

public class LookImageActivity__ViewBinding<T extends LookImageActivity_> extends BaseSimpleActivity_ViewBinding<T> {
  /**
   * Keeps the back-button view only so unbind can detach its listener.
   */
  private View view2131755249;

  @UiThread
  public LookImageActivity__ViewBinding(final T target, View source) {
    super(target, source);

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_header_iv_back, "method 'back'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the field clearing below still has the target.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.photoView = null;

    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
