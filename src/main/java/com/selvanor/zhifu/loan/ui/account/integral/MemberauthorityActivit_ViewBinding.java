/*
 * Looks up each view that MemberauthorityActivit binds by its layout ID inside the given root view
 * and assigns it to the matching field. It fails with the quoted field name when an ID is missing
 * or has another type. unbind clears the same fields after the base binding has unbound.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.selvanor.zhifu.loan.view.HorizonalProgress;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic in T, so the same binding serves the activity or any subclass of it.
 */
public class MemberauthorityActivit_ViewBinding<T extends MemberauthorityActivit> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public MemberauthorityActivit_ViewBinding(T target, View source) {
        super(target, source);

        // Every ID below is required; none of these views is optional in the layout.
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTilte'", TextView.class);
        target.tvSmark = Utils.findRequiredViewAsType(source, R.id.tv_smark, "field 'tvSmark'", TextView.class);
        target.crHead = Utils.findRequiredViewAsType(source, R.id.account_header_iv_icon, "field 'crHead'", CircleImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvShijidengji = Utils.findRequiredViewAsType(source, R.id.tv_shijidengji, "field 'tvShijidengji'", TextView.class);
        target.prJindu = Utils.findRequiredViewAsType(source, R.id.pr_repay_progressbar, "field 'prJindu'", HorizonalProgress.class);
        target.tvJifenyue = Utils.findRequiredViewAsType(source, R.id.tv_repay_progressbar, "field 'tvJifenyue'", TextView.class);
        target.tvJulidengji = Utils.findRequiredViewAsType(source, R.id.tv_julixiaci, "field 'tvJulidengji'", TextView.class);
        target.webMember = Utils.findRequiredViewAsType(source, R.id.web_member, "field 'webMember'", WebView.class);
        target.proBar = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'proBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() runs, so the clearing below uses the target as it was on
        // entry.
        T target = this.target;

        super.unbind();

        // Nulling the fields lets the views be released, and any later use of them after unbind
        // throws.
        target.tvTilte = null;
        target.tvSmark = null;
        target.crHead = null;
        target.ivVip = null;
        target.tvVip = null;
        target.tvShijidengji = null;
        target.prJindu = null;
        target.tvJifenyue = null;
        target.tvJulidengji = null;
        target.webMember = null;
        target.proBar = null;
    }
}
