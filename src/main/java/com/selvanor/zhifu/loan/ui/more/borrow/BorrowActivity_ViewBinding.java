/*
 * Binds BorrowActivity's layout views into its fields and connects three click targets. The
 * get-code and voice-code views both call getVertifyCode(View), which tells them apart by id, and
 * the submit button calls loanSubmit(). Clicks go through DebouncingOnClickListener, which drops
 * rapid repeat clicks. The three view fields keep the clickable views so unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class BorrowActivity_ViewBinding<T extends BorrowActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * The get-code view, kept so unbind can clear its listener.
     */
    private View view2131755362;
    /**
     * The submit button, kept for the same reason.
     */
    private View view2131755511;
    /**
     * The voice-code view, kept for the same reason.
     */
    private View view2131755510;

    @UiThread
    public BorrowActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.editPhoneCode, "field 'editPhoneCode'", EditText.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'editNum'", EditText.class);
        // findRequiredView fails with the quoted description if the id is missing; the found view
        // is then cast for the field and also given the click handler.
        View view = Utils.findRequiredView(source, R.id.getcode, "field 'tvGetCode' and method 'getVertifyCode'");
        target.tvGetCode = Utils.castView(view, R.id.getcode, "field 'tvGetCode'", TextView.class);
        view2131755362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVertifyCode(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loan_btn_confirm_submit, "field 'btnSubmit' and method 'loanSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.loan_btn_confirm_submit, "field 'btnSubmit'", Button.class);
        view2131755511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loanSubmit();
            }
        });
        target.tvCallCodeGray = Utils.findRequiredViewAsType(source, R.id.tv_call_code_gray, "field 'tvCallCodeGray'", TextView.class);
        // The voice-code view reuses getVertifyCode, so the switch on the id in that method
        // decides which request is made.
        view = Utils.findRequiredView(source, R.id.tv_call_code, "field 'tvCallCode' and method 'getVertifyCode'");
        target.tvCallCode = Utils.castView(view, R.id.tv_call_code, "field 'tvCallCode'", TextView.class);
        view2131755510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVertifyCode(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the clearing below does not rely on
        // this.target after super.unbind().
        T target = this.target;

        super.unbind();

        target.tvTitle = null;
        target.editName = null;
        target.editPhone = null;
        target.editPhoneCode = null;
        target.editNum = null;
        target.tvGetCode = null;
        target.btnSubmit = null;
        target.tvCallCodeGray = null;
        target.tvCallCode = null;
        target.radioGroup = null;
        target.llRealname = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131755362.setOnClickListener(null);
        view2131755362 = null;
        view2131755511.setOnClickListener(null);
        view2131755511 = null;
        view2131755510.setOnClickListener(null);
        view2131755510 = null;
    }
}
