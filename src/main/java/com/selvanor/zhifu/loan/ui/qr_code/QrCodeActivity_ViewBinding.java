/*
 * Connects the QR screen's layout to its fields. The constructor looks up the title, logo and QR
 * image views in the given root view and gives the share button a debouncing listener that calls
 * shares(). unbind() clears those three fields and removes the listener again.
 */
package com.selvanor.zhifu.loan.ui.qr_code;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> extends BasePresenterActivity_ViewBinding<T> {
    private View view2131755369;

    @UiThread
    public QrCodeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.imgMyLogo = Utils.findRequiredViewAsType(source, R.id.img_my_logo, "field 'imgMyLogo'", ImageView.class);
        target.codeImg = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'codeImg'", ImageView.class);
        // The share button is looked up only for its click handler; no activity field holds it, so
        // it is kept in view2131755369 for unbind().
        View view = Utils.findRequiredView(source, R.id.btn_share, "method 'shares'");
        view2131755369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shares();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the fields below are cleared on this target
        // whatever the base unbind does to this.target.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.imgMyLogo = null;
        target.codeImg = null;

        view2131755369.setOnClickListener(null);
        view2131755369 = null;
    }
}
