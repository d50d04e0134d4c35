/*
 * Binds the invest-now activity's view fields to views looked up by resource id in the source
 * layout, and connects three clickable views to the activity's investAll, submit and model_loan
 * methods through debouncing click listeners. The constructor runs the base binding first and then
 * looks up each view; with ButterKnife's Utils, a missing id or a view of the wrong type throws at
 * once. unbind reverses this: it calls the base unbind, nulls every bound field on the activity,
 * then detaches the three listeners and drops the views it held.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class InvestNowActivity_ViewBinding<T extends InvestNowActivity> extends BasePresenterActivity_ViewBinding<T>{
    @UiThread
    public InvestNowActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The quoted description only feeds the error message ButterKnife builds when the id is
        // absent or the view cannot be cast to TextView.
        target.tvRemainSum = Utils.findRequiredViewAsType(source, R.id.to_invest_yue, "field 'tvRemainSum'", TextView.class);
        target.tvCanInvest = Utils.findRequiredViewAsType(source, R.id.to_invest_jine, "field 'tvCanInvest'", TextView.class);
        target.edtInvest = Utils.findRequiredViewAsType(source, R.id.need_amountEdi, "field 'edtInvest'", EditText.class);
        // Views with click handlers are fetched untyped first, so the same View can be cast for
        // the field and also kept for attaching and later removing its listener.
        View btn_all_invest = Utils.findRequiredView(source, R.id.btn_all_invest, "field 'btnAllInvest' and method 'investAll'");
        target.btnAllInvest = Utils.castView(btn_all_invest, R.id.btn_all_invest, "field 'btnAllInvest'", Button.class);
        // Held in a private field because unbind needs this exact view to clear its listener after
        // the activity's own field has been nulled.
        view2131755326 = btn_all_invest;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a quick double tap calls investAll once.
        btn_all_invest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the listener therefore
                // holds the activity until unbind removes it.
                target.investAll();
            }
        });
        target.tvInvestRate = Utils.findRequiredViewAsType(source, R.id.to_invest_lilv, "field 'tvInvestRate'", TextView.class);
        target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.to_invest_qixian, "field 'tvLoanMonth'", TextView.class);
        target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvEarning'", TextView.class);
        View doSubmit = Utils.findRequiredView(source, R.id.doSubmit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(doSubmit, R.id.doSubmit, "field 'submit'", Button.class);
        view2131755332 = doSubmit;
        // Guards submit against repeated taps the same way as the button above.
        doSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.tvHeaderTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeaderTittle'", TextView.class);
        View tv_model_loan = Utils.findRequiredView(source, R.id.tv_model_loan, "field 'tvModelLoan' and method 'model_loan'");
        target.tvModelLoan = Utils.castView(tv_model_loan, R.id.tv_model_loan, "field 'tvModelLoan'", TextView.class);
        view2131755974 = tv_model_loan;
        tv_model_loan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.model_loan();
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.llDaojishi = Utils.findRequiredView(source, R.id.ll_to_daojishi, "field 'llDaojishi'");
        target.tvToPbDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_to_pb_daojishi, "field 'tvToPbDaojishi'", TextView.class);
        target.tvToDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_to_daojishi, "field 'tvToDaojishi'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields below are cleared
        // through this reference whatever the base class does with its own.
        InvestNowActivity target = (InvestNowActivity) this.target;
        super.unbind();
        target.tvRemainSum = null;
        target.tvCanInvest = null;
        target.edtInvest = null;
        target.btnAllInvest = null;
        target.tvInvestRate = null;
        target.tvLoanMonth = null;
        target.tvEarning = null;
        target.submit = null;
        target.tvHeaderTittle = null;
        target.tvModelLoan = null;
        target.llDaojishi = null;
        target.tvToPbDaojishi = null;
        target.tvToDaojishi = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view2131755326.setOnClickListener(null);
        view2131755326 = null;
        view2131755332.setOnClickListener(null);
        view2131755332 = null;
        view2131755974.setOnClickListener(null);
        view2131755974 = null;
    }

    private View view2131755326;
    private View view2131755332;
    private View view2131755974;
}
