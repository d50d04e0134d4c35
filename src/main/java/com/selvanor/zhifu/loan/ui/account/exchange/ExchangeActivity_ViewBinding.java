/*
 * Binds the title, recycler view and code input fields of ExchangeActivity from the layout and
 * routes debounced taps on the exchange button to doExchange. unbind nulls those fields and
 * detaches the button listener.
 */
package com.selvanor.zhifu.loan.ui.account.exchange;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.selvanor.zhifu.loan.widget.ClearEditText;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * The button is kept only so unbind can remove its listener; the activity has no field for it.
   */
  private View btnExchangeView;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_exchange, "field 'mXRecyclerView'", XRecyclerView.class);
    target.edtExchange = Utils.findRequiredViewAsType(source, R.id.edt_exchange, "field 'edtExchange'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'doExchange'");
    btnExchangeView = view;
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.doExchange();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the bound target.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.mXRecyclerView = null;
    target.edtExchange = null;

    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
