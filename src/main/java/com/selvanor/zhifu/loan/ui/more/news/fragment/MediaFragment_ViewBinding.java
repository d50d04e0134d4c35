/*
 * Binds and releases the two views of MediaFragment. The constructor finds the recycler view and
 * the empty-state view in the given root, failing when a required view is missing. unbind clears
 * both fields and the target.
 */
package com.selvanor.zhifu.loan.ui.more.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class MediaFragment_ViewBinding<T extends MediaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MediaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerMedia = Utils.findRequiredViewAsType(source, R.id.mRecycler_news, "field 'mRecyclerMedia'", XRecyclerView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_notice_list_layout, "field 'refreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerMedia = null;
    target.refreshView = null;

    this.target = null;
  }
}
