/*
 * Attaches LoginActivity's views and clicks after the base binding has run. Plain fields are
 * looked up and type-checked in one step. Each clickable id is found once, may be stored on the
 * activity, and gets a debounced listener: the eye icon calls showPassword, the warning text calls
 * btdanger, and every other clickable view passes itself to target.onClick. The clickable views
 * are kept in private fields so unbind can remove their listeners before nulling everything.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.widget.ClearEditText;
import com.selvanor.zhifu.loan.view.View_Loading;

/**
 * Binds LoginActivity's views and click handlers by id; a missing id throws during binding.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Views that carry click listeners, held only so unbind can remove them; the header back icon
     * and the social-login buttons are stored here but on no activity field.
     */
    private View viewIvEye;
    private View viewTvDanger;
    private View viewMainHeaderIvLeft;
    private View viewLoginTvFindPassword;
    private View viewBtnLogin;
    private View viewBtnLoginWeibo;
    private View viewTvSmsLogin;
    private View viewBtnLoginQq;
    private View viewBtnLoginWeixin;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        // The base class binds its part first; the lookups below then add this activity's own
        // views.
        super(target, source);

        View view;
        // The user-name input is checked as a plain EditText while the password input is a
        // ClearEditText; a view of another class at either id makes binding throw.
        target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'etLoginUserName'", EditText.class);
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
        target.chxRemenber = Utils.findRequiredViewAsType(source, R.id.chx_remenber_img, "field 'chxRemenber'", CheckBox.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", View_Loading.class);
        // The eye icon goes to showPassword() rather than onClick, so its taps never reach the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'showPassword'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        viewIvEye = view;
        // ButterKnife's debouncing listener drops a click that comes before the re-enable it
        // posted after the previous debounced click has run, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPassword();
            }
        });
        // The warning text follows the same pattern but calls btdanger().
        view = Utils.findRequiredView(source, R.id.tv_danger, "field 'tvDanger' and method 'btdanger'");
        target.tvDanger = Utils.castView(view, R.id.tv_danger, "field 'tvDanger'", TextView.class);
        viewTvDanger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btdanger();
            }
        });
        // Only a listener is bound for the header back icon; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.main_header_iv_left, "method 'onClick'");
        viewMainHeaderIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The find-password link is both an activity field and an onClick source, found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.login_tv_find_password, "field 'tvLoginfind' and method 'onClick'");
        target.tvLoginfind = Utils.castView(view, R.id.login_tv_find_password, "field 'tvLoginfind'", TextView.class);
        viewLoginTvFindPassword = view;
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
        // The social-login buttons share onClick with the other clickable views; the activity
        // tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_login_weibo, "method 'onClick'");
        viewBtnLoginWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmslogin' and method 'onClick'");
        target.tvSmslogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmslogin'", TextView.class);
        viewTvSmsLogin = view;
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
        view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
        viewBtnLoginWeixin = view;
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
        target.etLoginUserName = null;
        target.etLoginPwd = null;
        target.chxRemenber = null;
        target.tvTitle = null;
        target.btnLogin = null;
        target.tvDanger = null;
        target.tvSmslogin = null;
        target.tvLoginfind = null;
        target.ivEye = null;
        target.pbProgress = null;
        // Removing each listener stops clicks on views that outlive the binding from reaching the
        // activity; nulling the field then lets this object release the view.
        viewIvEye.setOnClickListener(null);
        viewIvEye = null;
        viewTvDanger.setOnClickListener(null);
        viewTvDanger = null;
        viewMainHeaderIvLeft.setOnClickListener(null);
        viewMainHeaderIvLeft = null;
        viewLoginTvFindPassword.setOnClickListener(null);
        viewLoginTvFindPassword = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnLoginWeibo.setOnClickListener(null);
        viewBtnLoginWeibo = null;
        viewTvSmsLogin.setOnClickListener(null);
        viewTvSmsLogin = null;
        viewBtnLoginQq.setOnClickListener(null);
        viewBtnLoginQq = null;
        viewBtnLoginWeixin.setOnClickListener(null);
        viewBtnLoginWeixin = null;
    }
}
