/*
 * Looks up the WebActivity views by id under the given root and stores them in the activity's
 * fields, after the base binding runs. Taps on the close view go through a debouncing listener to
 * the activity's finish(View). unbind clears the same fields and removes that listener.
 */
package com.selvanor.zhifu.loan.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends BaseSimpleActivity_ViewBinding<T> {
  private View tvCloseView;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lLayout_webview, "field 'mLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'mProgressBar'", ProgressBar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web_banner, "field 'mWeb'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'finish'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Kept so that unbind can detach the listener; unbind then sets it to null, so a second unbind
    // call throws NullPointerException.
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mLayout = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mWeb = null;
    target.tvClose = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
