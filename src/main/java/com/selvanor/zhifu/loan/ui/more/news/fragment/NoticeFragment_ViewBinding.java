/*
 * Binds and releases the two views of NoticeFragment. The constructor looks up the recycler view
 * and the empty-state view in the given root, failing when a required view is missing. unbind
 * clears both fields and the stored target.
 */
package com.selvanor.zhifu.loan.ui.more.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerNotice = Utils.findRequiredViewAsType(source, R.id.mRecycler_news, "field 'mRecyclerNotice'", XRecyclerView.class);
    target.refreshView = Utils.findRequiredView(source, R.id.no_notice_list_layout, "field 'refreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerNotice = null;
    target.refreshView = null;

    this.target = null;
  }
}
