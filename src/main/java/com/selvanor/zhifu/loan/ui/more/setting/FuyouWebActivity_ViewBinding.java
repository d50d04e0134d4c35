/*
 * Binds FuyouWebActivity's title text, WebView and progress bar, and sends clicks on the header's
 * left icon to back(View); unbind() clears those fields and removes the listener.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class FuyouWebActivity_ViewBinding<T extends FuyouWebActivity> extends BaseSimpleActivity_ViewBinding<T> {
    private View view2131755249;

    @UiThread
    public FuyouWebActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvtitle'", TextView.class);
        target.contailView = Utils.findRequiredViewAsType(source, R.id.jzhWebView, "field 'contailView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'mProgressBar'", ProgressBar.class);
        // The left icon is not stored on the activity; the binding keeps it only so it can detach
        // the listener later.
        View view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'back'");
        view2131755249 = view;
        // The debounced listener ignores a second click made before the first is handled, so
        // back() runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvtitle = null;
        target.contailView = null;
        target.mProgressBar = null;

        // Removing the listener ends the view's reference to the activity; since the field is null
        // afterwards, unbind() can run only once.
        view2131755249.setOnClickListener(null);
        view2131755249 = null;
    }
}
