/*
 * Binds the activity's views from the inflated layout and connects the back button to onBack;
 * unbind undoes this. The constructor finds the recycler, header title and empty-state view by id,
 * and a missing view raises an error naming the field. unbind clears these fields and the back
 * listener after the superclass unbind.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class IntegralShopListActivity_ViewBinding<T extends IntegralShopListActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View backView;

  @UiThread
  public IntegralShopListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_list_rv, "field 'mRecyclerView'", XRecyclerView.class);

    target.tvHeadTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeadTittle'", TextView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_shop_list_layout, "field 'refreshView'");

    backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a double tap calls onBack
    // only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the field clearing below
    // uses that local.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.tvHeadTittle = null;
    target.refreshView = null;

    // Removing the listener drops the click handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
