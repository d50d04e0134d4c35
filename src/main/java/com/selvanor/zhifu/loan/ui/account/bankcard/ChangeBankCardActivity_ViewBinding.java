/*
 * Binding for ChangeBankCardActivity: the constructor writes each view into the activity's fields
 * and routes the five clickable views to its single onClick, while unbind clears those fields and
 * listeners. super(...) runs before the binding lines, and super.unbind() before the clearing.
 * Views given listeners are also kept in the five view fields here, so unbind can reach them after
 * the activity's fields are nulled.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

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

/**
 * Binds ChangeBankCardActivity's views and click handlers by id; a missing id throws during binding.
 */
public class ChangeBankCardActivity_ViewBinding<T extends ChangeBankCardActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Held only for unbind; bt_next has no activity field, so viewBtNext is its sole reference
     * here.
     */
    private View viewBtProvid;
    private View viewBtCity;
    private View viewBtBank;
    private View viewGetcode;
    private View viewBtNext;

    @UiThread
    public ChangeBankCardActivity_ViewBinding(final T target, View source) {
        // The base binding's constructor runs first with the same target and source.
        super(target, source);

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.spiBankProvince = Utils.findRequiredViewAsType(source, R.id.spi_bank_province, "field 'spiBankProvince'", Spinner.class);
        target.spiBankCity = Utils.findRequiredViewAsType(source, R.id.spi_bank_city, "field 'spiBankCity'", Spinner.class);
        target.spiBankType = Utils.findRequiredViewAsType(source, R.id.spi_bank_type, "field 'spiBankType'", Spinner.class);
        target.edBank = Utils.findRequiredViewAsType(source, R.id.edt_new_bankcard, "field 'edBank'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.editPhoneCode, "field 'edCode'", EditText.class);
        // The message names both the field and onClick, since this view serves both.
        view = Utils.findRequiredView(source, R.id.bt_provid, "field 'btProvid' and method 'onClick'");
        target.btProvid = Utils.castView(view, R.id.bt_provid, "field 'btProvid'", Button.class);
        viewBtProvid = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the next main-thread pass, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_city, "field 'btCity' and method 'onClick'");
        target.btCity = Utils.castView(view, R.id.bt_city, "field 'btCity'", Button.class);
        viewBtCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_bank, "field 'btBank' and method 'onClick'");
        target.btBank = Utils.castView(view, R.id.bt_bank, "field 'btBank'", Button.class);
        viewBtBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getcode, "field 'tv_getcode' and method 'onClick'");
        // Cast to Button, so the getcode view must be a Button in the layout.
        target.tv_getcode = Utils.castView(view, R.id.getcode, "field 'tv_getcode'", Button.class);
        viewGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No field is bound; only the click is wired, and all five views share target.onClick,
        // which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the clearing below works on the same
        // activity.
        T target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.spiBankProvince = null;
        target.spiBankCity = null;
        target.spiBankType = null;
        target.btProvid = null;
        target.btCity = null;
        target.btBank = null;
        target.edBank = null;
        target.tvName = null;
        target.tvCard = null;
        target.tvUsername = null;
        target.tvPhone = null;
        target.edCode = null;
        target.tv_getcode = null;
        // Listeners are removed so the views no longer reach the activity; unbind works once,
        // since a second call finds these fields null.
        viewBtProvid.setOnClickListener(null);
        viewBtProvid = null;
        viewBtCity.setOnClickListener(null);
        viewBtCity = null;
        viewBtBank.setOnClickListener(null);
        viewBtBank = null;
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
    }
}
