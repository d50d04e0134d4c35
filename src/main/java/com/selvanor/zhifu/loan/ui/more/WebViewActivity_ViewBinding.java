/*
 * Binds WebViewActivity's layout views into the activity's fields and routes clicks on the close
 * view to finish(View). unbind clears those fields and removes the click listener, so the activity
 * no longer holds the views afterwards.
 */
package com.selvanor.zhifu.loan.ui.more;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseSimpleActivity_ViewBinding<T> {
    /**
     * Keeps the close view so unbind can remove its listener.
     */
    private View view2131755668;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.contailView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'contailView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'mProgressBar'", ProgressBar.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvtitle'", TextView.class);
        // One lookup serves both the tvClose field and the click handler, so the view is found
        // once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'finish'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131755668 = view;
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

        target.contailView = null;
        target.mProgressBar = null;
        target.tvtitle = null;
        target.tvClose = null;

        view2131755668.setOnClickListener(null);
        view2131755668 = null;
    }
}
