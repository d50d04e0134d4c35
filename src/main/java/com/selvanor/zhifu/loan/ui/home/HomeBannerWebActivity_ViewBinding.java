/*
 * Looks up the banner web screen's title, web view, share icon, progress bar, back text and left
 * header container and stores them in the activity's fields, after the parent binding has done its
 * own lookups. The share icon, back text and left header container also get debounced click
 * listeners that call the activity's share, finish and close methods. Each of those three views is
 * kept in a field so unbind can detach its listener. unbind calls the parent first, then nulls
 * every activity field set here and each stored listener view.
 */
package com.selvanor.zhifu.loan.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class HomeBannerWebActivity_ViewBinding<T extends HomeBannerWebActivity> extends BaseSimpleActivity_ViewBinding<T> {
  /**
   * Holds the share icon so unbind can remove its listener; view2131755250 and view2131755249 do
   * the same for the back text and the left header container.
   */
  private View view2131755252;

  private View view2131755250;

  private View view2131755249;

  @UiThread
  public HomeBannerWebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_show, "field 'webView'", WebView.class);
    View view;
    // One lookup serves both the field and the click handler; the description string names both
    // and appears in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'finish'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // finish is handed the clicked view, while share is called with no argument.
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "field 'llLeft' and method 'close'");
    target.llLeft = Utils.castView(view, R.id.main_header_iv_left, "field 'llLeft'", LinearLayout.class);
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvTitle = null;
    target.webView = null;
    target.ivShare = null;
    target.mProgressBar = null;
    target.tvBack = null;
    target.llLeft = null;

    // The listeners are detached so the views no longer point back at the activity.
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
