/*
 * Connects UserRiskAssessActivity to its layout. It looks up the four annotated views in the
 * source view and stores them in the activity's fields. Clicks on the reassess button and the
 * warning icon go through debouncing listeners to the activity's onClick. unbind clears the fields
 * and removes both listeners.
 */
package com.selvanor.zhifu.loan.ui.risk;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class UserRiskAssessActivity_ViewBinding<T extends UserRiskAssessActivity> extends BasePresenterActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnAgainAssessView;

  private View imgPlaintView;

  @UiThread
  public UserRiskAssessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_again_assess, "field 'btnAgainAssess' and method 'onClick'");
    target.btnAgainAssess = Utils.castView(view, R.id.btn_again_assess, "field 'btnAgainAssess'", Button.class);
    btnAgainAssessView = view;
    // The debouncing listener ignores rapid repeat clicks before passing one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRiskScore = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tvRiskScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gantanhao, "field 'imgPlaint' and method 'onClick'");
    target.imgPlaint = Utils.castView(view, R.id.iv_gantanhao, "field 'imgPlaint'", ImageView.class);
    imgPlaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local before super.unbind runs, and the fields are cleared
    // through it.
    T target = this.target;
    super.unbind();

    target.btnAgainAssess = null;
    target.tvRiskScore = null;
    target.tvTitle = null;
    target.imgPlaint = null;

    // Removing the listeners stops the views from calling back into the activity.
    btnAgainAssessView.setOnClickListener(null);
    btnAgainAssessView = null;
    imgPlaintView.setOnClickListener(null);
    imgPlaintView = null;
  }
}
