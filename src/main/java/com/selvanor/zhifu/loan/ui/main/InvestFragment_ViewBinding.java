/*
 * Binds the invest fragment's header, three tab buttons, underline views, filter check boxes, list
 * and placeholder views from a source hierarchy. Taps on the header right icon and on the three
 * tab buttons all go to the fragment's single onClick(View). Each clickable view is also kept in a
 * private field so unbind can detach its listener after the target's fields are cleared. The
 * constructor must run first. unbind then nulls all sixteen target fields and the four stored
 * views, and a second unbind throws.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

public class InvestFragment_ViewBinding<T extends InvestFragment> implements Unbinder {
  protected T target;

  /**
   * One field per view that gets a click listener. unbind needs these because the matching target
   * fields are already null when listeners are removed.
   */
  private View mainHeaderIvRightView;

  private View investBtnView;

  private View bondBtnView;

  private View vipBtnView;

  @UiThread
  public InvestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the hierarchy, using the quoted names in
    // its message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.main_header_iv_right, "field 'loginView' and method 'onClick'");
    target.loginView = Utils.castView(view, R.id.main_header_iv_right, "field 'loginView'", ImageView.class);
    mainHeaderIvRightView = view;
    // The tapped view p0 is passed on, so onClick can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
    // Each of the three tab buttons repeats the same steps: find, cast to TextView, store the
    // view, then attach a listener that calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_invest_list_1, "field 'investBtn' and method 'onClick'");
    target.investBtn = Utils.castView(view, R.id.btn_invest_list_1, "field 'investBtn'", TextView.class);
    investBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invest_list_2, "field 'bondBtn' and method 'onClick'");
    target.bondBtn = Utils.castView(view, R.id.btn_invest_list_2, "field 'bondBtn'", TextView.class);
    bondBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invest_list_3, "field 'vipBtn' and method 'onClick'");
    target.vipBtn = Utils.castView(view, R.id.btn_invest_list_3, "field 'vipBtn'", TextView.class);
    vipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View, with no cast.
    target.clickLine3 = Utils.findRequiredView(source, R.id.view_invest_click_line3, "field 'clickLine3'");
    target.clickLine2 = Utils.findRequiredView(source, R.id.view_invest_click_line2, "field 'clickLine2'");
    target.clickLine1 = Utils.findRequiredView(source, R.id.view_invest_click_line1, "field 'clickLine1'");
    target.typeBox = Utils.findRequiredViewAsType(source, R.id.invest_list_filter_fenlei, "field 'typeBox'", CheckBox.class);
    target.annualearningBox = Utils.findRequiredViewAsType(source, R.id.invest_list_filter_lilv, "field 'annualearningBox'", CheckBox.class);
    target.loanperiodBox = Utils.findRequiredViewAsType(source, R.id.invest_list_filter_qixian, "field 'loanperiodBox'", CheckBox.class);
    target.myAccountImg = Utils.findRequiredViewAsType(source, R.id.main_header_notice_right, "field 'myAccountImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.invest_list_rv, "field 'mRecyclerView'", XRecyclerView.class);
    // refreshView and clickBar are also typed as View, so any widget at these ids is accepted.
    target.refreshView = Utils.findRequiredView(source, R.id.no_invest_list_layout, "field 'refreshView'");
    target.clickBar = Utils.findRequiredView(source, R.id.parent_activity_click_bar, "field 'clickBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.loginView = null;
    target.mTvTitle = null;
    target.investBtn = null;
    target.bondBtn = null;
    target.vipBtn = null;
    target.clickLine3 = null;
    target.clickLine2 = null;
    target.clickLine1 = null;
    target.typeBox = null;
    target.annualearningBox = null;
    target.loanperiodBox = null;
    target.myAccountImg = null;
    target.mRecyclerView = null;
    target.refreshView = null;
    target.clickBar = null;

    // Each listener is removed so the retained view no longer calls into the fragment, and only
    // then is the reference dropped.
    mainHeaderIvRightView.setOnClickListener(null);
    mainHeaderIvRightView = null;
    investBtnView.setOnClickListener(null);
    investBtnView = null;
    bondBtnView.setOnClickListener(null);
    bondBtnView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
