/*
 * Connects SmsVerifyLoginActivity's fields and click handlers to views in the inflated layout. The
 * constructor looks up each id in source, casts the view to the field's type and assigns it to
 * target. For clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls target.onClick, btdanger or tvtip. unbind undoes this:
 * after the base class unbinds, it nulls the target's fields, removes each stored listener and
 * drops the stored views. unbind dereferences every stored view, so it relies on the constructor
 * having completed.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.widget.ClearEditText;
import com.selvanor.zhifu.loan.view.View_Loading;

public class SmsVerifyLoginActivity_ViewBinding<T extends SmsVerifyLoginActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * These fields keep the clickable views only so that unbind can remove their listeners. Views
     * bound without a listener are not kept here.
     */
    private View etLoginUserNameView;
    private View tvPhoneView;
    private View btnLoginView;
    private View tvPassloginView;
    private View tvCallCodeView;
    private View tvGetcodeView;
    private View btnLoginWeiboView;
    private View btnLoginQqView;
    private View btnLoginWeixinView;
    /**
     * Holds the view whose click calls target.btdanger, not onClick.
     */
    private View tv_danger ;
    /**
     * Shares its name with the activity field, but this one stores the view for listener removal
     * in unbind.
     */
    private View tvLogintip;
    private View mainHeaderIvLeftView;

    @UiThread
    public SmsVerifyLoginActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so the views it handles are bound before this class's own.
        super(target, source);
        View view;

        // If an id is missing from source, findRequiredView fails with an error that quotes this
        // description. That makes the field and method names in these strings useful for
        // diagnosis.
        view = Utils.findRequiredView(source, R.id.editPhone, "field 'etLoginUserName' and method 'onClick'");
        target.etLoginUserName = Utils.castView(view, R.id.editPhone, "field 'etLoginUserName'", EditText.class);
        etLoginUserNameView = view;
        // The listener forwards the clicked view, so target.onClick must tell its many sources
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field tv_phone is bound to R.id.editPhoneCode and is cast to ClearEditText, not
        // EditText.
        view = Utils.findRequiredView(source, R.id.editPhoneCode, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.editPhoneCode, "field 'tv_phone'", ClearEditText.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pbProgress and tvTitle get no listener, so no view is kept for them and unbind only
        // nulls the fields.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", View_Loading.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasslogin' and method 'onClick'");
        target.tvPasslogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasslogin'", TextView.class);
        tvPassloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCallCodeGray is bound for display only, while tvCallCode, the next view, receives
        // clicks.
        target.tvCallCodeGray = Utils.findRequiredViewAsType(source, R.id.tv_call_code_gray, "field 'tvCallCodeGray'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_code, "field 'tvCallCode' and method 'onClick'");
        target.tvCallCode = Utils.castView(view, R.id.tv_call_code, "field 'tvCallCode'", TextView.class);
        tvCallCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getcode, "field 'tv_getcode' and method 'onClick'");
        target.tv_getcode = Utils.castView(view, R.id.getcode, "field 'tv_getcode'", Button.class);
        tvGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This click handler calls btdanger with no arguments, so the handler does not learn which
        // view was clicked.
        view = Utils.findRequiredView(source, R.id.tv_danger, "field 'tvDanger' and method 'btdanger'");
        target.tvDanger = Utils.castView(view, R.id.tv_danger, "field 'tvDanger'", TextView.class);
        tv_danger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btdanger();
            }
        });
        // The invite views are bound without listeners. viewInvite is taken as a plain View with
        // no cast.
        target.edInvitecode=Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'edInvitecode'", EditText.class);
        target.llInvite=Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
        target.viewInvite=Utils.findRequiredView(source, R.id.view_invite, "field 'viewInvite'");
        // Clicks on this view go to target.tvtip rather than onClick.
        view = Utils.findRequiredView(source, R.id.tv_logintip, "field 'tvLogintip' and method 'tvtip'");
        target.tvLogintip = Utils.castView(view, R.id.tv_logintip, "field 'tvLogintip'", TextView.class);
        tvLogintip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvtip();
            }
        });


        // The description mentions only a method because no target field exists for this view; the
        // chained assignment keeps it solely for unbinding.
        mainHeaderIvLeftView = view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The three social-login buttons all route to the same onClick, distinguished only by the
        // view passed in.
        btnLoginWeiboView = view = Utils.findRequiredView(source, R.id.btn_login_weibo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        btnLoginQqView = view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        btnLoginWeixinView = view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the clearing below does not depend
        // on this.target after the base class has run.
        T target = this.target;

        super.unbind();
        // Nulling each bound field stops the activity from holding on to views after unbinding.
        target.etLoginUserName = null;
        target.tv_phone = null;
        target.btnLogin = null;
        target.pbProgress = null;
        target.tvTitle = null;
        target.tvPasslogin = null;
        target.tvCallCodeGray = null;
        target.tvCallCode = null;
        target.tv_getcode = null;
        target.tvDanger = null;
        target.edInvitecode=null;
        target.llInvite=null;
        target.viewInvite=null;
        target.tvLogintip=null;
        // Removing each listener detaches the anonymous listener that captures target before the
        // stored view reference is dropped.
        etLoginUserNameView.setOnClickListener(null);
        etLoginUserNameView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvPassloginView.setOnClickListener(null);
        tvPassloginView = null;
        tvCallCodeView.setOnClickListener(null);
        tvCallCodeView = null;
        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
        tv_danger.setOnClickListener(null);
        tv_danger=null;
        tvLogintip.setOnClickListener(null);
        tvLogintip=null;
        mainHeaderIvLeftView.setOnClickListener(null);
        mainHeaderIvLeftView = null;

        btnLoginWeiboView.setOnClickListener(null);
        btnLoginWeiboView = null;
        btnLoginQqView.setOnClickListener(null);
        btnLoginQqView = null;
        btnLoginWeixinView.setOnClickListener(null);
        btnLoginWeixinView = null;
    }
}
