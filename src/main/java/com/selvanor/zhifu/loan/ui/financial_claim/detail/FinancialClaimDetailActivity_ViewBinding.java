/*
 * Binds FinancialClaimDetailActivity's view fields and click handlers to a layout and later
 * releases them. The constructor looks up each view by id in source and casts it into the matching
 * target field. For clickable views it also attaches a DebouncingOnClickListener that calls the
 * target method and keeps that view in a private field. unbind() reverses this: it nulls every
 * bound field, removes the listeners through the kept views and drops them. The parent binding
 * handles its own views first, in both directions.
 */
package com.selvanor.zhifu.loan.ui.financial_claim.detail;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.RainbowProgressBar;

public class FinancialClaimDetailActivity_ViewBinding<T extends FinancialClaimDetailActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Each of these fields holds a view that received a click listener, solely so unbind() can
     * clear that listener. There is one per click binding below.
     */
    private View view2131755521;
    private View view2131755307;
    private View view2131755318;
    private View view2131755306;
    private View view2131755250;

    /**
     * Must run on the main thread, as the annotation states, because it looks up views and sets
     * listeners.
     */
    @UiThread
    public FinancialClaimDetailActivity_ViewBinding(final T target, View source) {
        // The parent binding runs first, so the base activity's fields are bound before this
        // class's.
        super(target, source);

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type. A layout missing any of these ids therefore
        // fails at bind time rather than later.
        target.tvHeadTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeadTittle'", TextView.class);
        View view;
        // Views with click handlers are found untyped first, so the same reference can be cast
        // into the field, kept for unbind() and given the listener.
        view = Utils.findRequiredView(source, R.id.main_header_iv_right, "field 'ivHeaderIcon' and method 'jumpLogin'");
        target.ivHeaderIcon = Utils.castView(view, R.id.main_header_iv_right, "field 'ivHeaderIcon'", ImageView.class);
        view2131755521 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // released on the main thread, so a quick double tap calls jumpLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpLogin();
            }
        });
        target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'tvLoanType'", TextView.class);
        target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.sn, "field 'tvSnCode'", TextView.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTittle'", TextView.class);
        target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.loanmoney, "field 'tvLoanMoney'", TextView.class);
        target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.loanmonth, "field 'tvLoanMonth'", TextView.class);
        target.tvRepayMentType = Utils.findRequiredViewAsType(source, R.id.repayment, "field 'tvRepayMentType'", TextView.class);
        target.tvYearRate = Utils.findRequiredViewAsType(source, R.id.yearrate, "field 'tvYearRate'", TextView.class);
        target.tvSendLoanTime = Utils.findRequiredViewAsType(source, R.id.invest_detail_remain_biao, "field 'tvSendLoanTime'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.invest_detail_remain_time, "field 'tvStatusTime'", TextView.class);
        target.tvCanInvestMoney = Utils.findRequiredViewAsType(source, R.id.invest_detail_has_jine, "field 'tvCanInvestMoney'", TextView.class);
        target.tvLeastInvestMoney = Utils.findRequiredViewAsType(source, R.id.invest_detail_zuidi_jine, "field 'tvLeastInvestMoney'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.detail_radio_button_group, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.submit, "field 'btnSubmit'", Button.class);
        view2131755307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.llBondState = Utils.findRequiredViewAsType(source, R.id.lin_bond_state, "field 'llBondState'", LinearLayout.class);
        target.stateCurrent = Utils.findRequiredViewAsType(source, R.id.invest_state_current, "field 'stateCurrent'", TextView.class);
        target.tvZheyijia = Utils.findRequiredViewAsType(source, R.id.tv_zheyijia, "field 'tvZheyijia'", TextView.class);
        // These three are bound as plain View, so any view type in the layout is accepted for
        // them.
        target.statusTimeView = Utils.findRequiredView(source, R.id.ll_invest_detail_remain_time_bond, "field 'statusTimeView'");
        target.viewStateCurrent =  Utils.findRequiredView(source, R.id.ll_invest_state_current, "field 'viewStateCurrent'");
        target.viewRemain_biao =  Utils.findRequiredView(source, R.id.ll_invest_detail_remain_biao, "field 'viewRemain_biao'");
        target.suoImg = Utils.findRequiredViewAsType(source, R.id.suo_img, "field 'suoImg'", ImageView.class);
        target.mRainPb = Utils.findRequiredViewAsType(source, R.id.rainbow_pb, "field 'mRainPb'", RainbowProgressBar.class);
        target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_SwipeRefreshLayout, "field 'mySwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_excess_money, "field 'llExcessmoney' and method 'excess'");
        target.llExcessmoney = Utils.castView(view, R.id.ll_excess_money, "field 'llExcessmoney'", LinearLayout.class);
        view2131755318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.excess();
            }
        });
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        // iv_calculate and tv_back have no target field. They are looked up only to attach
        // calculate() and onBack(), and are kept only in the private fields for unbind().
        view = Utils.findRequiredView(source, R.id.iv_calculate, "method 'calculate'");
        view2131755306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
        view2131755250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Taken before super.unbind() so this method still has the activity even if the parent
        // clears its own reference.
        T target = this.target;

        super.unbind();
        // After unbinding, the activity holds no references to these views, and any access to
        // these fields yields null.
        target.tvHeadTittle = null;
        target.ivHeaderIcon = null;
        target.tvLoanType = null;
        target.tvSnCode = null;
        target.tvTittle = null;
        target.tvLoanMoney = null;
        target.tvLoanMonth = null;
        target.tvRepayMentType = null;
        target.tvYearRate = null;
        target.tvSendLoanTime = null;
        target.tvStatusTime = null;
        target.tvCanInvestMoney = null;
        target.tvLeastInvestMoney = null;
        target.mRadioGroup = null;
        target.btnSubmit = null;
        target.llBondState = null;
        target.stateCurrent = null;
        target.tvZheyijia = null;
        target.statusTimeView = null;
        target.viewStateCurrent = null;
        target.viewRemain_biao = null;
        target.suoImg = null;
        target.mRainPb = null;
        target.mySwipeRefreshLayout = null;
        target.llExcessmoney = null;
        target.line = null;
        target.tvAssignment = null;

        // Removing the listeners stops these views from calling back into the activity; the kept
        // references are then cleared.
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
        view2131755307.setOnClickListener(null);
        view2131755307 = null;
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755306.setOnClickListener(null);
        view2131755306 = null;
        view2131755250.setOnClickListener(null);
        view2131755250 = null;
    }
}
