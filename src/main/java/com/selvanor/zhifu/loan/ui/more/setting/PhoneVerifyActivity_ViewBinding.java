/*
 * Binds the header TextView of PhoneVerifyActivity to tvTitle, failing when the layout lacks
 * main_header_tv_text, and sets that field back to null on unbind after the base class has
 * unbound.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class PhoneVerifyActivity_ViewBinding<T extends PhoneVerifyActivity> extends BaseSimpleActivity_ViewBinding<T> {
  @UiThread
  public PhoneVerifyActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
  }
}
