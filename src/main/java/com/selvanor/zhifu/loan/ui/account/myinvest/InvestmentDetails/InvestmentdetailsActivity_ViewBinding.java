/*
 * Binds the investment-detail activity's views. The constructor finds fifteen views in source and
 * stores each in a field of the target. Three of them also get a debouncing click listener that
 * passes the clicked view to target.onClick. Those three views are kept in this binding's own
 * fields, because unbind needs them to detach the listeners after it clears the target's fields.
 * The binding is built once on the UI thread and then unbound once.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class InvestmentdetailsActivity_ViewBinding<T extends InvestmentdetailsActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View tzjlDetailTitleView;

  private View bondPublishView;

  private View btnPdfView;

  @UiThread
  public InvestmentdetailsActivity_ViewBinding(final T target, View source) {
    // Every findRequired call below throws when its id is missing from source, so a layout without
    // any of these ids fails here at bind time instead of leaving a null field.
    super(target, source);

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_project_number, "field 'mTvNumber'", TextView.class);
    // The clickable view is found once as a View and then cast for the field, so one instance
    // serves as the field, the listener's view and the kept reference; castView throws if the view
    // is not a TextView.
    View view = Utils.findRequiredView(source, R.id.tzjl_detail_tv_title, "field 'mTvDetailTitle' and method 'onClick'");
    target.mTvDetailTitle = Utils.castView(view, R.id.tzjl_detail_tv_title, "field 'mTvDetailTitle'", TextView.class);
    tzjlDetailTitleView = view;
    // Clicks that come in quick succession are ignored, so a double tap reaches onClick once;
    // passing the view on lets the activity tell its three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvHadMoney = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_had_money, "field 'mTvHadMoney'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_year, "field 'mTvYear'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_style, "field 'mTvStyle'", TextView.class);
    target.mTvInvestTime = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_invest_time, "field 'mTvInvestTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bond_publish, "field 'tv_bond_publish' and method 'onClick'");
    target.tv_bond_publish = Utils.castView(view, R.id.tv_bond_publish, "field 'tv_bond_publish'", Button.class);
    bondPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberNo = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_member_no, "field 'memberNo'", EditText.class);
    target.member_layout = Utils.findRequiredViewAsType(source, R.id.tzjl_detail_tv_member_Layout, "field 'member_layout'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // btn_pdf is typed and cast as TextView, so a Button in the layout would also bind, since
    // Button is a TextView subclass.
    view = Utils.findRequiredView(source, R.id.btn_pdf, "field 'btn_pdf' and method 'onClick'");
    target.btn_pdf = Utils.castView(view, R.id.btn_pdf, "field 'btn_pdf'", TextView.class);
    btnPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.listview = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mTvDetailTitle = null;
    target.mTvMoney = null;
    target.mTvHadMoney = null;
    target.mTvYear = null;
    target.mTvTime = null;
    target.mTvStyle = null;
    target.mTvInvestTime = null;
    target.tv_bond_publish = null;
    target.memberNo = null;
    target.member_layout = null;
    target.tvInfo = null;
    target.btn_pdf = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable from the views.
    tzjlDetailTitleView.setOnClickListener(null);
    tzjlDetailTitleView = null;
    bondPublishView.setOnClickListener(null);
    bondPublishView = null;
    btnPdfView.setOnClickListener(null);
    btnPdfView = null;
  }
}
