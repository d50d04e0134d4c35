/*
 * Binds the company registration form of FuiouCompanyActivity. The constructor looks up each
 * required view in source and stores it in the activity's package-visible fields. It also attaches
 * debounced click listeners to three picker buttons and to the submit button. The four clicked
 * views are also kept in private fields here, because unbind() still needs them after the
 * activity's fields are cleared. The constructor needs a source that already holds the layout, and
 * unbind() reverses all of it.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class FuiouCompanyActivity_ViewBinding<T extends FuiouCompanyActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Each of these holds one view that got a click listener here, so unbind() can detach it
     * later.
     */
    private View view2131755354;
    private View view2131755356;
    private View view2131755358;
    private View view2131755415;

    @UiThread
    public FuiouCompanyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that message, so a layout change
        // breaks binding at once instead of later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'edtCompanyName'", EditText.class);
        target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edit_person_name, "field 'edtPersonName'", EditText.class);
        target.edtPersonPhone = Utils.findRequiredViewAsType(source, R.id.edit_person_phone, "field 'edtPersonPhone'", EditText.class);
        target.edtPersonIdcard = Utils.findRequiredViewAsType(source, R.id.edit_person_idcard, "field 'edtPersonIdcard'", EditText.class);
        target.edtPersonEmail = Utils.findRequiredViewAsType(source, R.id.edit_person_email, "field 'edtPersonEmail'", EditText.class);
        target.spiBankProvince = Utils.findRequiredViewAsType(source, R.id.spi_bank_province, "field 'spiBankProvince'", Spinner.class);
        target.spiBankCity = Utils.findRequiredViewAsType(source, R.id.spi_bank_city, "field 'spiBankCity'", Spinner.class);
        target.spiBankType = Utils.findRequiredViewAsType(source, R.id.spi_bank_type, "field 'spiBankType'", Spinner.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edtBankName'", EditText.class);
        target.edtCompanyAccount = Utils.findRequiredViewAsType(source, R.id.edit_company_account, "field 'edtCompanyAccount'", EditText.class);
        target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'edtLoginPassword'", EditText.class);
        target.edtLoginPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edit_login_password_confirm, "field 'edtLoginPasswordConfirm'", EditText.class);
        target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edit_pay_password, "field 'edtPayPassword'", EditText.class);
        target.edtPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pay_password_confirm, "field 'edtPayPasswordConfirm'", EditText.class);
        // The remark box is bound to a field named getRemark, so the activity refers to it by that
        // name.
        target.getRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'getRemark'", EditText.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a Button.
        View view = Utils.findRequiredView(source, R.id.bt_provid, "field 'btProvid' and method 'onClick'");
        target.btProvid = Utils.castView(view, R.id.bt_provid, "field 'btProvid'", Button.class);
        view2131755354 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The province, city and bank buttons all call the same onClick(View), so the
                // activity must branch on the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_city, "field 'btCity' and method 'onClick'");
        target.btCity = Utils.castView(view, R.id.bt_city, "field 'btCity'", Button.class);
        view2131755356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_bank, "field 'btBank' and method 'onClick'");
        target.btBank = Utils.castView(view, R.id.bt_bank, "field 'btBank'", Button.class);
        view2131755358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button gets no field on the activity; only its click is bound, and submit()
        // takes no argument.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view2131755415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind(), so the fields below can be cleared
        // whatever the base unbind does to this.target.
        T target = this.target;
        super.unbind();

        // Nulling every bound field drops the activity's hold on the old views; any use of these
        // fields after unbind() sees null.
        target.tvTitle = null;
        target.edtCompanyName = null;
        target.edtPersonName = null;
        target.edtPersonPhone = null;
        target.edtPersonIdcard = null;
        target.edtPersonEmail = null;
        target.spiBankProvince = null;
        target.spiBankCity = null;
        target.spiBankType = null;
        target.edtBankName = null;
        target.edtCompanyAccount = null;
        target.edtLoginPassword = null;
        target.edtLoginPasswordConfirm = null;
        target.edtPayPassword = null;
        target.edtPayPasswordConfirm = null;
        target.getRemark = null;
        target.btProvid = null;
        target.btCity = null;
        target.btBank = null;

        // Each listener is removed before its reference is dropped, which cuts the link from the
        // view back to the activity; because these fields end up null, unbind() can run only once.
        view2131755354.setOnClickListener(null);
        view2131755354 = null;
        view2131755356.setOnClickListener(null);
        view2131755356 = null;
        view2131755358.setOnClickListener(null);
        view2131755358 = null;
        view2131755415.setOnClickListener(null);
        view2131755415 = null;
    }
}
