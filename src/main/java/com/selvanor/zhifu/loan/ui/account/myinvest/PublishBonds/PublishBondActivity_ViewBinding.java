/*
 * Binds the bond-publishing activity's views. The constructor finds twenty-one views in source and
 * stores each in a field of the target. Seven of them get a debouncing listener that passes the
 * clicked view to target.onClick. Those seven views are also kept in this binding's own fields,
 * one per listener, because unbind needs them to detach the listeners after it clears the target's
 * fields. The constructor runs once on the UI thread before unbind, and unbind runs once after it.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class PublishBondActivity_ViewBinding<T extends PublishBondActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Kept only for unbind, which removes this view's listener and then drops it; the six fields
   * below do the same for the other clickable views.
   */
  private View btnBondChooseMoneyView;

  private View btnBondChooseAgreeView;

  private View btnBondPublishView;

  private View btnClauseView;

  private View btnBondView;

  private View imExcessmoneyView;

  private View ivMoneyzyView;

  @UiThread
  public PublishBondActivity_ViewBinding(final T target, View source) {
    // Each findRequired call below throws when its id is missing from source, so a layout without
    // any of these ids fails at bind time.
    super(target, source);

    target.tv_bond_publish_title = Utils.findRequiredViewAsType(source, R.id.tv_bond_publish_title, "field 'tv_bond_publish_title'", TextView.class);
    target.tv_publish_surplus = Utils.findRequiredViewAsType(source, R.id.tv_publish_surplus, "field 'tv_publish_surplus'", TextView.class);
    target.tv_publish_terrace = Utils.findRequiredViewAsType(source, R.id.tv_publish_terrace, "field 'tv_publish_terrace'", TextView.class);
    target.tv_publish_redeem = Utils.findRequiredViewAsType(source, R.id.tv_publish_redeem, "field 'tv_publish_redeem'", TextView.class);
    target.tv_publish_year = Utils.findRequiredViewAsType(source, R.id.tv_publish_year, "field 'tv_publish_year'", TextView.class);
    target.tv_publish_accrual = Utils.findRequiredViewAsType(source, R.id.tv_publish_accrual, "field 'tv_publish_accrual'", TextView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.tv_publish_yeartime = Utils.findRequiredViewAsType(source, R.id.tv_publish_yeartime, "field 'tv_publish_yeartime'", TextView.class);
    // Found once as a View, then cast with castView, which throws unless it is a Button; the same
    // instance becomes the field, the listener's view and the kept reference.
    View view = Utils.findRequiredView(source, R.id.btn_bond_choose_money, "field 'btn_bond_choose_money' and method 'onClick'");
    target.btn_bond_choose_money = Utils.castView(view, R.id.btn_bond_choose_money, "field 'btn_bond_choose_money'", Button.class);
    btnBondChooseMoneyView = view;
    // All seven listeners call the one target.onClick with the clicked view, so the activity tells
    // them apart by id; quick repeated clicks are ignored, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_publish_charge = Utils.findRequiredViewAsType(source, R.id.et_publish_charge, "field 'et_publish_charge'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_publish_password = Utils.findRequiredViewAsType(source, R.id.et_publish_password, "field 'et_publish_password'", EditText.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bond_choose_agree, "field 'btn_bond_choose_agree' and method 'onClick'");
    target.btn_bond_choose_agree = Utils.castView(view, R.id.btn_bond_choose_agree, "field 'btn_bond_choose_agree'", Button.class);
    btnBondChooseAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
    // The field btn_bond_publish is bound to the id tv_bond_publish, so renaming either one means
    // updating this lookup, its cast and the listener view together.
    view = Utils.findRequiredView(source, R.id.tv_bond_publish, "field 'btn_bond_publish' and method 'onClick'");
    target.btn_bond_publish = Utils.castView(view, R.id.tv_bond_publish, "field 'btn_bond_publish'", Button.class);
    btnBondPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clause, "field 'btn_clause' and method 'onClick'");
    target.btn_clause = Utils.castView(view, R.id.btn_clause, "field 'btn_clause'", Button.class);
    btnClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bond, "field 'btnBond' and method 'onClick'");
    target.btnBond = Utils.castView(view, R.id.btn_bond, "field 'btnBond'", Button.class);
    btnBondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ImageView, so im_excess_money and iv_monezy must be ImageViews or subclasses in the
    // layout.
    view = Utils.findRequiredView(source, R.id.im_excess_money, "field 'imExcessmoney' and method 'onClick'");
    target.imExcessmoney = Utils.castView(view, R.id.im_excess_money, "field 'imExcessmoney'", ImageView.class);
    imExcessmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_monezy, "field 'ivMoneyzy' and method 'onClick'");
    target.ivMoneyzy = Utils.castView(view, R.id.iv_monezy, "field 'ivMoneyzy'", ImageView.class);
    ivMoneyzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_publish_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() so the nulling below keeps the target whatever the
    // base does with its own reference.
    T target = this.target;
    super.unbind();

    // All twenty-one target fields are nulled, so the activity stops referencing the views and any
    // read after unbind gets null.
    target.tv_bond_publish_title = null;
    target.tv_publish_surplus = null;
    target.tv_publish_terrace = null;
    target.tv_publish_redeem = null;
    target.tv_publish_year = null;
    target.tv_publish_accrual = null;
    target.tv_publish_time = null;
    target.tv_publish_yeartime = null;
    target.btn_bond_choose_money = null;
    target.et_publish_charge = null;
    target.tv_money = null;
    target.et_publish_password = null;
    target.tv_password = null;
    target.btn_bond_choose_agree = null;
    target.mTvTitle = null;
    target.btn_bond_publish = null;
    target.btn_clause = null;
    target.btnBond = null;
    target.imExcessmoney = null;
    target.ivMoneyzy = null;
    target.tvIntegral = null;

    // Listeners come off before the views are dropped, since each one captures target; this needs
    // all seven fields set by the constructor, so unbind runs once per binding.
    btnBondChooseMoneyView.setOnClickListener(null);
    btnBondChooseMoneyView = null;
    btnBondChooseAgreeView.setOnClickListener(null);
    btnBondChooseAgreeView = null;
    btnBondPublishView.setOnClickListener(null);
    btnBondPublishView = null;
    btnClauseView.setOnClickListener(null);
    btnClauseView = null;
    btnBondView.setOnClickListener(null);
    btnBondView = null;
    imExcessmoneyView.setOnClickListener(null);
    imExcessmoneyView = null;
    ivMoneyzyView.setOnClickListener(null);
    ivMoneyzyView = null;
  }
}
