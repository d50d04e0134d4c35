/*
 * Binds the car-info fragment's eleven @BindView fields to views in the inflated layout and nulls
 * them on unbind. It implements Unbinder directly, holds its own target and sets no click
 * listeners. unbind can run only once: it clears the held target at the end, so a second call
 * throws IllegalStateException.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.view.ExpandableHeightGridView;

public class InvestDetailCarInfoFragment_ViewBinding<T extends InvestDetailCarInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public InvestDetailCarInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given type, so these ids
    // and types must stay in the layout.
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_brand, "field 'tvCarBrand'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_model, "field 'tvCarModel'", TextView.class);
    target.tvKilloMeters = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_licheng, "field 'tvKilloMeters'", TextView.class);
    target.tvDriveAge = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_nianxian, "field 'tvDriveAge'", TextView.class);
    target.tvTestPrice = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_jiage, "field 'tvTestPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_xin, "field 'tvNewPrice'", TextView.class);
    target.tvPassCount = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_guohu, "field 'tvPassCount'", TextView.class);
    target.tvRepairCount = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_jilu, "field 'tvRepairCount'", TextView.class);
    target.tvAccident = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_shigu, "field 'tvAccident'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_loaninfo, "field 'llInfo'", LinearLayout.class);
    // The grid is bound as ExpandableHeightGridView, so the layout must declare that class for
    // this id.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_invest_detail_car_girdview, "field 'mGridView'", ExpandableHeightGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarBrand = null;
    target.tvCarModel = null;
    target.tvKilloMeters = null;
    target.tvDriveAge = null;
    target.tvTestPrice = null;
    target.tvNewPrice = null;
    target.tvPassCount = null;
    target.tvRepairCount = null;
    target.tvAccident = null;
    target.llInfo = null;
    target.mGridView = null;

    // Dropping the target both releases the fragment and arms the double-unbind check above.
    this.target = null;
  }
}
