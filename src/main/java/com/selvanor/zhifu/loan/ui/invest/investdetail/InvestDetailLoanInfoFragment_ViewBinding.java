/*
 * Binds the loan-info fragment's three TextViews by id when constructed and nulls them on unbind.
 * Like the car-info binding, it owns its target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

public class InvestDetailLoanInfoFragment_ViewBinding<T extends InvestDetailLoanInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestDetailLoanInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvUseage = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_personal_yongtu, "field 'tvUseage'", TextView.class);
    target.tvLoanIncome = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_personal_laiyuan, "field 'tvLoanIncome'", TextView.class);
    target.tvLoanBody = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_personal_zhuti, "field 'tvLoanBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUseage = null;
    target.tvLoanIncome = null;
    target.tvLoanBody = null;

    this.target = null;
  }
}
