/*
 * Binds IntegralAddressActivity's annotated fields and click handlers to a view tree, and undoes
 * that binding in unbind. The constructor looks up each required view by id and stores it on the
 * target. It wires three click views through DebouncingOnClickListener to onAddAddress, onBack and
 * onNoViewAddAddress. Those three views are kept in fields so that unbind can remove their
 * listeners.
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

public class IntegralAddressActivity_ViewBinding<T extends IntegralAddressActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can clear these views' click listeners.
   */
  private View viewAddAddress;
  private View viewBack;
  private View viewNoAddView;

  @UiThread
  public IntegralAddressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list_rv, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvHeadTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeadTittle'", TextView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_address_list_layout, "field 'refreshView'");
    View view;
    // This one view is both the tvAddAddress field and the onAddAddress click source, so it is
    // looked up once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_add_address_list, "field 'tvAddAddress' and method 'onAddAddress'");
    target.tvAddAddress = Utils.castView(view, R.id.btn_add_address_list, "field 'tvAddAddress'", TextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddress();
      }
    });
    target.viewListParent = Utils.findRequiredView(source, R.id.rl_address_list_parent, "field 'viewListParent'");
    target.viewNoAddressData = Utils.findRequiredView(source, R.id.ll_new_add_address, "field 'viewNoAddressData'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_no_view, "method 'onNoViewAddAddress'");
    viewNoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoViewAddAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so its fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.tvHeadTittle = null;
    target.refreshView = null;
    target.tvAddAddress = null;
    target.viewListParent = null;
    target.viewNoAddressData = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNoAddView.setOnClickListener(null);
    viewNoAddView = null;
  }
}
