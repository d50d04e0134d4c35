/*
 * Binds the order list screen's recycler view, header title and empty-state view into
 * IntegralOrderActivity after the superclass has done its own binding. Construction fails if any
 * of these ids is missing from source, and unbind() clears the three fields on the target.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class IntegralOrderActivity_ViewBinding<T extends IntegralOrderActivity> extends BasePresenterActivity_ViewBinding<T> {
  @UiThread
  public IntegralOrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvHeadTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeadTittle'", TextView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_shop_list_layout, "field 'refreshView'");
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() so the target's fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.tvHeadTittle = null;
    target.refreshView = null;
  }
}
