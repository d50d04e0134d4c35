/*
 * Binds IntegralShopDetailActivity's view fields and click handlers to an inflated view tree. The
 * constructor finds each view by id in source, checks its type and stores it in the target's
 * field. It also routes clicks on the header back icon and on will_start to target.onClick. unbind
 * reverses this: it sets those fields to null and removes the two click listeners, using the views
 * it kept in its own fields for exactly that purpose.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.QuantityPicker;
import com.youth.banner.Banner;

public class IntegralShopDetailActivity_ViewBinding<T extends IntegralShopDetailActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View viewHeaderLeft;

  private View viewWillStart;

  /**
   * Each findRequired call fails with an error naming the field when the id is missing or the view
   * has the wrong type, so the layout must contain every id listed here.
   */
  @UiThread
  public IntegralShopDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.view_integral_banner, "field 'mBannerView'", Banner.class);
    target.viewPicker = Utils.findRequiredViewAsType(source, R.id.quantityPicker, "field 'viewPicker'", QuantityPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_header_iv_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = view;
    viewHeaderLeft = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.will_start, "field 'tvWillStart' and method 'onClick'");
    // will_start is first found as a plain View for the click listener, then cast to TextView for
    // the field.
    target.tvWillStart = Utils.castView(view, R.id.will_start, "field 'tvWillStart'", TextView.class);
    viewWillStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.title_shop_detail, "field 'tvTitleDetail'", TextView.class);
    target.bannerNoDataIcon = Utils.findRequiredViewAsType(source, R.id.img_no_data_icon, "field 'bannerNoDataIcon'", ImageView.class);
    target.tvGrayHintRight = Utils.findRequiredViewAsType(source, R.id.tv_integral_gray_hint, "field 'tvGrayHintRight'", TextView.class);
    target.tvPriceShopRight = Utils.findRequiredViewAsType(source, R.id.price_shop_detail_right, "field 'tvPriceShopRight'", TextView.class);
    target.tvPriceShop = Utils.findRequiredViewAsType(source, R.id.price_shop_detail, "field 'tvPriceShop'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.consult_price, "field 'tvConsultPrice'", TextView.class);
    target.tvInventoryNumber = Utils.findRequiredViewAsType(source, R.id.tv_inventory_number, "field 'tvInventoryNumber'", TextView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_SwipeRefreshLayout, "field 'mySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_shop, "field 'scrollView'", ScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.notice_detail_content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and that local is then used to
    // clear every field below.
    T target = (T) this.target;
    super.unbind();

    target.mBannerView = null;
    target.viewPicker = null;
    target.headerLeft = null;
    target.tvWillStart = null;
    target.tvTitle = null;
    target.tvTitleDetail = null;
    target.bannerNoDataIcon = null;
    target.tvGrayHintRight = null;
    target.tvPriceShopRight = null;
    target.tvPriceShop = null;
    target.tvConsultPrice = null;
    target.tvInventoryNumber = null;
    target.mySwipeRefreshLayout = null;
    target.scrollView = null;
    target.content = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // already set to null above.
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
    viewWillStart.setOnClickListener(null);
    viewWillStart = null;
  }
}
