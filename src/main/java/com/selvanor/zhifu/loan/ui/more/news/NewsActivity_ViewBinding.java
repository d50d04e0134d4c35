/*
 * Binds NewsActivity's header, two tab labels, pager and underline views to its fields. Taps on
 * either tab label go to the single onClick, which picks the page by view id. unbind clears the
 * fields and removes both listeners, and a missing or mistyped view id makes the constructor fail.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class NewsActivity_ViewBinding<T extends NewsActivity> extends BaseSimpleActivity_ViewBinding<T> {
    /**
     * The tab views are kept so that unbind can remove the listeners set on them.
     */
    private View noticeView;
    private View mediaView;

    @UiThread
    public NewsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.news_info_notice, "field 'tvNotice' and method 'onClick'");
        target.tvNotice = Utils.castView(view, R.id.news_info_notice, "field 'tvNotice'", TextView.class);
        noticeView = view;
        // Each tab gets its own debounced listener, but both pass the clicked view to the same
        // onClick, which switches on getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_info_media, "field 'tvMedia' and method 'onClick'");
        target.tvMedia = Utils.castView(view, R.id.news_info_media, "field 'tvMedia'", TextView.class);
        mediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_info_rv_page, "field 'viewPager'", ViewPager.class);
        // Uses plain findRequiredView with no cast, since the underline fields are typed as View.
        target.clickLine1 = Utils.findRequiredView(source, R.id.view_invest_click_line1, "field 'clickLine1'");
        target.clickLine2 = Utils.findRequiredView(source, R.id.view_invest_click_line2, "field 'clickLine2'");
    }

    @Override
    public void unbind() {
        // Taken before the base unbind, so the fields below are cleared on the same target.
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.tvNotice = null;
        target.tvMedia = null;
        target.viewPager = null;
        target.clickLine1 = null;
        target.clickLine2 = null;

        // The listeners are removed so that the tab views stop referencing the activity.
        noticeView.setOnClickListener(null);
        noticeView = null;
        mediaView.setOnClickListener(null);
        mediaView = null;
    }
}
