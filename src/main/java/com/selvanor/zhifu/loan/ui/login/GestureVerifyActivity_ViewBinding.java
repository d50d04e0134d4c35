/*
 * Connects the views of the gesture screen to the activity's fields, wires up two click handlers,
 * and undoes all of it in unbind. The constructor looks up each id under source and casts it to
 * the field's type, using Butter Knife helpers that throw when a required view is missing or of
 * another type. The cancel and forget-gesture views get debouncing listeners that call Cancel and
 * otherAccount. Those two views are kept in fields because unbind has to detach their listeners
 * after clearing the target's fields.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class GestureVerifyActivity_ViewBinding<T extends GestureVerifyActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public GestureVerifyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.ges_ver_top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.ges_ver_text_title, "field 'mTextTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ges_ver_text_cancel, "field 'mTextCancel' and method 'Cancel'");
        target.mTextCancel = Utils.castView(view, R.id.ges_ver_text_cancel, "field 'mTextCancel'", TextView.class);
        // Kept so that unbind can remove this listener.
        mTextCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Cancel();
            }
        });
        target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.ges_ver_user_logo, "field 'mImgUserLogo'", ImageView.class);
        target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ges_ver_text_phone_number, "field 'mTextPhoneNumber'", TextView.class);
        target.mTextTip = Utils.findRequiredViewAsType(source, R.id.ges_ver_text_tip, "field 'mTextTip'", TextView.class);
        target.mGestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'mGestureContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ges_ver_text_forget_gesture, "field 'mTextForget' and method 'otherAccount'");
        target.mTextForget = Utils.castView(view, R.id.ges_ver_text_forget_gesture, "field 'mTextForget'", TextView.class);
        mTextForgetView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a fast double tap on the forget-gesture link sends one clear request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherAccount();
            }
        });
        target.mTextOther = Utils.findRequiredViewAsType(source, R.id.ges_ver_text_other_account, "field 'mTextOther'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the local reference stays usable whatever the base class
        // does with its own target field.
        T target = this.target;
        super.unbind();

        target.mTopLayout = null;
        target.mTextTitle = null;
        target.mTextCancel = null;
        target.mImgUserLogo = null;
        target.mTextPhoneNumber = null;
        target.mTextTip = null;
        target.mGestureContainer = null;
        target.mTextForget = null;
        target.mTextOther = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        mTextCancelView.setOnClickListener(null);
        mTextCancelView = null;
        mTextForgetView.setOnClickListener(null);
        mTextForgetView = null;
    }

    private View mTextCancelView;
    private View mTextForgetView;
}
