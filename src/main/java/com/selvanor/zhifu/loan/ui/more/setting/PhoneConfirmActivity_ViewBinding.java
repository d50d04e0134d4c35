/*
 * Binds the header TextView of PhoneConfirmActivity to tv_Text and sets that field back to null on
 * unbind.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class PhoneConfirmActivity_ViewBinding<T extends PhoneConfirmActivity> extends BaseSimpleActivity_ViewBinding<T> {
  @UiThread
  public PhoneConfirmActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_Text = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tv_Text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The local target taken above keeps the field reachable after the base class has unbound.
    super.unbind();

    target.tv_Text = null;
  }
}
