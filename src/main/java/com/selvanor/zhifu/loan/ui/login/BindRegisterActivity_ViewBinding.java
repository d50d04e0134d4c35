/*
 * Attaches BindRegisterActivity's views and clicks after the base binding has run. Plain fields
 * are looked up and cast in one step, while each clickable id is found once, may be stored on the
 * activity, and gets a debounced listener that passes the clicked view to target.onClick so the
 * activity can tell the sources apart. Each clickable view is also kept in a private field so
 * unbind can remove its listener and then null both the activity's fields and these references.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.widget.ClearEditText;
import com.selvanor.zhifu.loan.view.View_Loading;

/**
 * Binds BindRegisterActivity's views and click handlers by id; a missing id throws during binding.
 */
public class BindRegisterActivity_ViewBinding<T extends BindRegisterActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach listeners; the header back icon and the three social-login
     * buttons have no matching field on the activity.
     */
    private View viewMainHeaderIvLeft;
    private View viewGetcode;
    private View viewBtnLogin;
    private View viewBtnLoginWeixin;
    private View viewBtnLoginQq;
    private View viewBtnLoginWeibo;
    private View viewEditPhone;
    private View viewEditPhoneCode;
    private View viewTvCallCode;
    private View viewTvPasswordLogin;

    @UiThread
    public BindRegisterActivity_ViewBinding(final T target, View source) {
        // The base class binds its part first; the lookups below then add this activity's own
        // views.
        super(target, source);

        // Reused for every clickable id below; it holds the found view until the view is cast,
        // stored and given its listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        // The grey call-code text is bound as a field only, with no click listener, unlike
        // tvCallCode further down.
        target.tvCallCodeGray = Utils.findRequiredViewAsType(source, R.id.tv_call_code_gray, "field 'tvCallCodeGray'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", View_Loading.class);
        view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'onClick'");
        viewMainHeaderIvLeft = view;
        // ButterKnife's debouncing listener drops a click that arrives before the re-enable it
        // posted after the previous debounced click has run, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found once with a description naming both the field and the method, so a missing id
        // reports both uses; castView then checks that the view is a Button before the field is
        // set.
        view = Utils.findRequiredView(source, R.id.getcode, "field 'tv_getcode' and method 'onClick'");
        target.tv_getcode = Utils.castView(view, R.id.getcode, "field 'tv_getcode'", Button.class);
        viewGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three social-login buttons share the one onClick handler; the activity tells them
        // apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
        viewBtnLoginWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
        viewBtnLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_weibo, "method 'onClick'");
        viewBtnLoginWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone and code inputs are stored as ClearEditText fields and also send their taps to
        // onClick.
        view = Utils.findRequiredView(source, R.id.editPhone, "field 'etLoginUserName' and method 'onClick'");
        target.etLoginUserName = Utils.castView(view, R.id.editPhone, "field 'etLoginUserName'", ClearEditText.class);
        viewEditPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editPhoneCode, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.editPhoneCode, "field 'tv_phone'", ClearEditText.class);
        viewEditPhoneCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_code, "field 'tvCallCode' and method 'onClick'");
        target.tvCallCode = Utils.castView(view, R.id.tv_call_code, "field 'tvCallCode'", TextView.class);
        viewTvCallCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasslogin' and method 'onClick'");
        target.tvPasslogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasslogin'", TextView.class);
        viewTvPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured into a local before super.unbind() so the activity's fields can
        // still be cleared afterwards, whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.etLoginUserName = null;
        target.tv_phone = null;
        target.tv_getcode = null;
        target.btnLogin = null;
        target.tvCallCode = null;
        target.tvCallCodeGray = null;
        target.pbProgress = null;
        target.tvPasslogin = null;
        // Removing each listener stops clicks on views that outlive the binding from reaching the
        // activity; nulling the field then lets this object release the view.
        viewMainHeaderIvLeft.setOnClickListener(null);
        viewMainHeaderIvLeft = null;
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnLoginWeixin.setOnClickListener(null);
        viewBtnLoginWeixin = null;
        viewBtnLoginQq.setOnClickListener(null);
        viewBtnLoginQq = null;
        viewBtnLoginWeibo.setOnClickListener(null);
        viewBtnLoginWeibo = null;
        viewEditPhone.setOnClickListener(null);
        viewEditPhone = null;
        viewEditPhoneCode.setOnClickListener(null);
        viewEditPhoneCode = null;
        viewTvCallCode.setOnClickListener(null);
        viewTvCallCode = null;
        viewTvPasswordLogin.setOnClickListener(null);
        viewTvPasswordLogin = null;
    }
}
