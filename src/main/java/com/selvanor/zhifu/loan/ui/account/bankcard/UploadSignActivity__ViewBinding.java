/*
 * Binds views from the inflated layout into fields of an UploadSignActivity_ target and wires five
 * debounced click handlers to its bank1, bank2, deleted, deleted2 and btsve methods. The
 * constructor looks up each view by id and casts it where the target field is typed. It keeps
 * every clickable view in a private field so unbind can detach its listener later. unbind nulls
 * the target's fields and clears those listeners, and it relies on the constructor having run,
 * since it dereferences the stored views.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class UploadSignActivity__ViewBinding<T extends UploadSignActivity_> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Each of these five fields holds a view that has a click listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View rlBank1View;

  private View rlBank2View;

  private View llDeltedView;

  private View llDelted2View;

  private View btApplyView;

  @UiThread
  public UploadSignActivity__ViewBinding(final T target, View source) {
    // The required lookups below fail with an exception naming the field or method in their
    // description string when an id is absent from source.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.rl_bank1, "field 'rlBank1' and method 'bank1'");
    target.rlBank1 = Utils.castView(view, R.id.rl_bank1, "field 'rlBank1'", RelativeLayout.class);
    rlBank1View = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not call bank1
    // twice.
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.bank1(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank2, "field 'rlBank2' and method 'bank2'");
    target.rlBank2 = Utils.castView(view, R.id.rl_bank2, "field 'rlBank2'", RelativeLayout.class);
    rlBank2View = view;
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.bank2(view);
      }
    });
    target.ivBank1 = Utils.findRequiredViewAsType(source, R.id.iv_bank1, "field 'ivBank1'", ImageView.class);
    target.ivBank2 = Utils.findRequiredViewAsType(source, R.id.iv_bank2, "field 'ivBank2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDelted' and method 'deleted'");
    target.llDelted = Utils.castView(view, R.id.ll_del, "field 'llDelted'", LinearLayout.class);
    llDeltedView = view;
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.deleted(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del2, "field 'llDelted2' and method 'deleted2'");
    target.llDelted2 = Utils.castView(view, R.id.ll_del2, "field 'llDelted2'", LinearLayout.class);
    llDelted2View = view;
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.deleted2(view);
      }
    });
    target.tvBankpiao = Utils.findRequiredViewAsType(source, R.id.tv_bank_piao, "field 'tvBankpiao'", TextView.class);
    target.tvBankshouquan = Utils.findRequiredViewAsType(source, R.id.tv_bank_shpuquan, "field 'tvBankshouquan'", TextView.class);
    target.tvShouquantip = Utils.findRequiredViewAsType(source, R.id.tv_shouyquan_tip, "field 'tvShouquantip'", TextView.class);
    // bt_apply is bound only for its click handler; the target has no field for it, so unbind has
    // nothing on the target to null for this view.
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'btsve'");
    btApplyView = view;
    view.setOnClickListener(new  DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btsve(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind() runs, so the clearing below uses
    // the target this binding was created with.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.rlBank1 = null;
    target.rlBank2 = null;
    target.ivBank1 = null;
    target.ivBank2 = null;
    target.llDelted = null;
    target.llDelted2 = null;
    target.tvBankpiao = null;
    target.tvBankshouquan = null;
    target.tvShouquantip = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // holding a reference to the activity.
    rlBank1View.setOnClickListener(null);
    rlBank1View = null;
    rlBank2View.setOnClickListener(null);
    rlBank2View = null;
    llDeltedView.setOnClickListener(null);
    llDeltedView = null;
    llDelted2View.setOnClickListener(null);
    llDelted2View = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
