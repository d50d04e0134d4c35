/*
 * Binds the investment detail screen's views into InvestDetailActivity, after the parent
 * presenter-activity binding has run. The views include the header title and right icon, the
 * scroll view, the loan text fields, the status-time containers, the radio group, the submit
 * button, the swipe-refresh layout and the rainbow progress bar. Four views call activity methods
 * through debounced listeners: the header icon calls jumpLogin, the submit button calls submit,
 * the back text calls onBack and the calculate icon calls calculate. Those four views are kept in
 * private fields so unbind can detach their listeners after it clears the activity's fields.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.RainbowProgressBar;

public class InvestDetailActivity_ViewBinding<T extends InvestDetailActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Holds the header right icon for unbind; view2131755307, view2131755250 and view2131755306 hold
   * the submit button, back text and calculate icon the same way.
   */
  private View view2131755521;

  private View view2131755307;

  private View view2131755250;

  private View view2131755306;

  @UiThread
  public InvestDetailActivity_ViewBinding(final T target, View source) {
    // super runs first, so the base class binds its own views before this class adds the detail
    // screen's.
    super(target, source);

    target.tvHeadTittle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvHeadTittle'", TextView.class);
    View view;
    // The header right icon is stored as ivHeaderIcon and is also clickable; castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.main_header_iv_right, "field 'ivHeaderIcon' and method 'jumpLogin'");
    target.ivHeaderIcon = Utils.castView(view, R.id.main_header_iv_right, "field 'ivHeaderIcon'", ImageView.class);
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLogin();
      }
    });
    // Each findRequiredViewAsType throws during construction if the id is missing or the view has
    // another type, so the layout and these fields must change together.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scv_invest_detail, "field 'mScrollView'", ScrollView.class);
    target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'tvLoanType'", TextView.class);
    target.imgInvite = Utils.findRequiredViewAsType(source, R.id.img_details_invite, "field 'imgInvite'", ImageView.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.sn, "field 'tvSnCode'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTittle'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.loanmoney, "field 'tvLoanMoney'", TextView.class);
    target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.loanmonth, "field 'tvLoanMonth'", TextView.class);
    target.tvRepayMentType = Utils.findRequiredViewAsType(source, R.id.repayment, "field 'tvRepayMentType'", TextView.class);
    target.tvYearRate = Utils.findRequiredViewAsType(source, R.id.yearrate, "field 'tvYearRate'", TextView.class);
    target.tvSendLoanTime = Utils.findRequiredViewAsType(source, R.id.invest_detail_remain_biao, "field 'tvSendLoanTime'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.invest_detail_remain_time, "field 'tvStatusTime'", TextView.class);
    // These three containers are bound as plain View with no cast, so the layout may use any view
    // class for them.
    target.statusTimeView = Utils.findRequiredView(source, R.id.ll_invest_detail_remain_time, "field 'statusTimeView'");
    target.viewStateCurrent = Utils.findRequiredView(source, R.id.ll_invest_state_current, "field 'viewStateCurrent'");
    target.viewRemain_biao = Utils.findRequiredView(source, R.id.ll_invest_detail_remain_biao, "field 'viewRemain_biao'");
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvCanInvestMoney = Utils.findRequiredViewAsType(source, R.id.invest_detail_has_jine, "field 'tvCanInvestMoney'", TextView.class);
    target.tvLeastInvestMoney = Utils.findRequiredViewAsType(source, R.id.invest_detail_zuidi_jine, "field 'tvLeastInvestMoney'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.detail_radio_button_group, "field 'mRadioGroup'", RadioGroup.class);
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on submit calls
    // submit once, not twice.
    view = Utils.findRequiredView(source, R.id.submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.submit, "field 'btnSubmit'", Button.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.stateCurrent = Utils.findRequiredViewAsType(source, R.id.invest_state_current, "field 'stateCurrent'", TextView.class);
    target.newBiao = Utils.findRequiredViewAsType(source, R.id.new_biao_tab, "field 'newBiao'", ImageView.class);
    // This is the same tv_back id the banner web screen binds, but here it calls onBack with no
    // argument instead of finish.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPublish'", TextView.class);
    target.rateNewDetail = Utils.findRequiredViewAsType(source, R.id.img_rate_detail, "field 'rateNewDetail'", ImageView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_SwipeRefreshLayout, "field 'mySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    target.mRainPb = Utils.findRequiredViewAsType(source, R.id.rainbow_pb, "field 'mRainPb'", RainbowProgressBar.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    // The calculate icon has no field on the activity; only its click is bound, so view2131755306
    // is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_calculate, "method 'calculate'");
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The parent unbind runs before these fields are cleared; afterwards every field listed here
    // is null, so activity code that runs later must not touch them.
    super.unbind();
    target.tvHeadTittle = null;
    target.ivHeaderIcon = null;
    target.mScrollView = null;
    target.tvLoanType = null;
    target.imgInvite = null;
    target.tvSnCode = null;
    target.tvTittle = null;
    target.tvLoanMoney = null;
    target.tvLoanMonth = null;
    target.tvRepayMentType = null;
    target.tvYearRate = null;
    target.tvSendLoanTime = null;
    target.tvStatusTime = null;
    target.statusTimeView = null;
    target.viewStateCurrent = null;
    target.viewRemain_biao = null;
    target.tvTimeLong = null;
    target.tvCanInvestMoney = null;
    target.tvLeastInvestMoney = null;
    target.mRadioGroup = null;
    target.btnSubmit = null;
    target.stateCurrent = null;
    target.newBiao = null;
    target.tv_back = null;
    target.tvPublish = null;
    target.rateNewDetail = null;
    target.mySwipeRefreshLayout = null;
    target.ivSource = null;
    target.mRainPb = null;
    target.tvAssignment = null;

    // Each stored view loses its listener, so it no longer refers to the activity, and is then
    // dropped.
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
  }
}
