/*
 * Connects the activity's annotated fields and click handlers to the views found in the source
 * view. The constructor looks up each required view by id and casts it to the field's type. For
 * the three clickable views it also keeps the view and installs a debouncing listener that calls
 * investAll, submit or model_loan. unbind clears every field and removes those listeners so the
 * activity stops holding the views.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.tender;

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

public class FinancialTenderActivity_ViewBinding<T extends FinancialTenderActivity>
        extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners from these three views.
     */
    private View investAllView;
    private View submitView;
    private View modelLoanView;

    @UiThread
    public FinancialTenderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws with the quoted field description when the id is missing
        // from the layout or the view has another type.
        target.tvHeaderTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeaderTittle'", TextView.class);
        target.tvRemainSum = Utils.findRequiredViewAsType(source, R.id.to_invest_yue, "field 'tvRemainSum'", TextView.class);
        target.tvCanInvest = Utils.findRequiredViewAsType(source, R.id.to_invest_jine, "field 'tvCanInvest'", TextView.class);
        target.edtInvest = Utils.findRequiredViewAsType(source, R.id.need_amountEdi, "field 'edtInvest'", EditText.class);
        // One lookup serves both the field and the click method, so the view is found with
        // findRequiredView and then cast separately.
        View view = Utils.findRequiredView(source, R.id.btn_all_invest, "field 'btnAllInvest' and method 'investAll'");
        target.btnAllInvest = Utils.castView(view, R.id.btn_all_invest, "field 'btnAllInvest'", Button.class);
        investAllView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has passed its
        // current click, which blocks repeated taps that fire at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.investAll();
            }
        });
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.lin_password_state, "field 'llPassword'", LinearLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.bond_password, "field 'edtPassword'", EditText.class);
        target.tvInvestRate = Utils.findRequiredViewAsType(source, R.id.to_invest_lilv, "field 'tvInvestRate'", TextView.class);
        target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.to_invest_qixian, "field 'tvLoanMonth'", TextView.class);
        target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvEarning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doSubmit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.doSubmit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assignment, "field 'tvAssignment' and method 'model_loan'");
        target.tvAssignment = Utils.castView(view, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        modelLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.model_loan();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind runs, so the fields below can
        // still be cleared.
        T target = this.target;

        super.unbind();

        target.tvHeaderTittle = null;
        target.tvRemainSum = null;
        target.tvCanInvest = null;
        target.edtInvest = null;
        target.btnAllInvest = null;
        target.llPassword = null;
        target.edtPassword = null;
        target.tvInvestRate = null;
        target.tvLoanMonth = null;
        target.tvEarning = null;
        target.submit = null;
        target.tvAssignment = null;

        // Removing the listener before dropping the reference stops a later click from calling
        // into an unbound activity.
        investAllView.setOnClickListener(null);
        investAllView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        modelLoanView.setOnClickListener(null);
        modelLoanView = null;
    }
}
