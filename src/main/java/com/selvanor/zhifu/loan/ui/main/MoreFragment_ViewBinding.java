/*
 * Wires MoreFragment to its layout: three TextViews are looked up by id and stored into the
 * fragment's fields, and seven rows get a click listener that calls the fragment's matching
 * package-private method. Each clickable row is also kept in a field here so unbind() can take its
 * listener off again. The constructor runs on the UI thread once the view exists, and unbind() may
 * run only once.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks this binding as already released.
   */
  protected T target;

  private View newsView;

  private View problemView;

  private View feedbackView;

  private View calculateView;

  private View borrowView;

  private View inviteView;

  private View hotlineView;

  @UiThread
  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tv_more_hotline, "field 'tvHotline'", TextView.class);
    // Rows that only need a click are fetched with findRequiredView, not as a typed view, since
    // only setOnClickListener is called on them; a missing row still fails binding with the method
    // name in the message.
    View view = Utils.findRequiredView(source, R.id.rl_more_news, "method 'news'");
    newsView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not start the activity twice. The listener captures target,
    // which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.news();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_problem, "method 'problem'");
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.problem();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_calculate, "method 'calculate'");
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_borrow, "method 'borrow'");
    borrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.borrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_invite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_hotline, "method 'hotline'");
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBack = null;
    target.tvHotline = null;

    // Each listener holds the fragment, so removing it before dropping the view field means a view
    // that is kept alive no longer reaches the fragment.
    newsView.setOnClickListener(null);
    newsView = null;
    problemView.setOnClickListener(null);
    problemView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
    borrowView.setOnClickListener(null);
    borrowView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;

    this.target = null;
  }
}
