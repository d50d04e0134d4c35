/*
 * Binds NewsDetailActivity's header, title, view count, time and WebView to its fields, failing in
 * the constructor if any id is missing or of the wrong type. unbind clears them; no click
 * listeners are set here.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BasePresenterActivity_ViewBinding<T> {
  @UiThread
  public NewsDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'headerTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.notice_detail_title, "field 'title'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.notice_detail_views, "field 'views'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.notice_detail_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.notice_detail_content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    // Read before the base unbind, so the clearing below targets the same activity.
    T target = this.target;
    super.unbind();
    target.headerTitle = null;
    target.title = null;
    target.views = null;
    target.time = null;
    target.content = null;
  }
}
