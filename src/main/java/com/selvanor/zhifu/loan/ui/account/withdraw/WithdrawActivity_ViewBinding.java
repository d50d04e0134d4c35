/*
 * Binds WithdrawActivity's view fields and click handlers for a given root view. The constructor
 * looks up each id, fails through Utils when a required view is absent or of another type, casts
 * it into the matching target field and, for clickable views, attaches a debouncing listener that
 * calls the annotated method. Views carrying a listener are kept in fields so unbind can detach
 * them and drop every reference to the layout.
 */
package com.selvanor.zhifu.loan.ui.account.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * Each of these five fields holds a view that got a click listener in the constructor, so unbind
   * can remove it.
   */
  private View view2131755613;

  private View view2131755617;

  private View view2131755618;

  private View view2131755612;

  private View view2131755307;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused across lookups: a view that needs both a field and a listener is found once, cast for
    // the field, then stored and wired.
    View view;
    // The description string names the field or method in the error raised when the view is
    // missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'tvBankName'", TextView.class);
    target.tvAvailableNum = Utils.findRequiredViewAsType(source, R.id.available_num, "field 'tvAvailableNum'", TextView.class);
    target.edtTakeCashNum = Utils.findRequiredViewAsType(source, R.id.take_cash_num, "field 'edtTakeCashNum'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvBankCardId = Utils.findRequiredViewAsType(source, R.id.bank_card_id, "field 'tvBankCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_quick, "field 'ivQuick' and method 'quick'");
    target.ivQuick = Utils.castView(view, R.id.img_quick, "field 'ivQuick'", ImageView.class);
    view2131755613 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuyou, "field 'tvFuyou' and method 'fuyouProblem'");
    target.tvFuyou = Utils.castView(view, R.id.tv_fuyou, "field 'tvFuyou'", TextView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuyouProblem();
      }
    });
    target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
    target.tvShenhetip = Utils.findRequiredViewAsType(source, R.id.tv_shenhetip, "field 'tvShenhetip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_bank, "field 'btnChangeBank' and method 'btnChangeBank'");
    target.btnChangeBank = Utils.castView(view, R.id.btn_change_bank, "field 'btnChangeBank'", TextView.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChangeBank();
      }
    });
    // all_money_button and submit are bound to methods only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.all_money_button, "method 'allMoney'");
    view2131755612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so the clearing below works on the same
    // activity whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    // Dropping the view references stops the activity holding the old layout once unbound.
    target.tvTitle = null;
    target.tvBankName = null;
    target.tvAvailableNum = null;
    target.edtTakeCashNum = null;
    target.tvFee = null;
    target.tvActualMoney = null;
    target.tvBankCardId = null;
    target.ivQuick = null;
    target.tvFuyou = null;
    target.tvShenhe = null;
    target.tvShenhetip = null;
    target.btnChangeBank = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so leaving it would keep the activity reachable from its view.
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755612.setOnClickListener(null);
    view2131755612 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
  }
}
