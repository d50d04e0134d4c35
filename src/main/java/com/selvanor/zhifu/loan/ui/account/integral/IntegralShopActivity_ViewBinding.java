/*
 * Binds the four annotated views of IntegralShopActivity from the source view once the base class
 * has bound its own, failing with the quoted field name when a view is missing or has the wrong
 * type. unbind runs the base unbind, then sets these four fields to null, so the activity must not
 * use them afterwards.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class IntegralShopActivity_ViewBinding<T extends IntegralShopActivity> extends BasePresenterActivity_ViewBinding<T> {
  @UiThread
  public IntegralShopActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_my_shop, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_shop_list_layout, "field 'refreshView'");
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_bond_nodata_list, "field 'tvNodate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.refreshView = null;
    target.tvNodate = null;
  }
}
