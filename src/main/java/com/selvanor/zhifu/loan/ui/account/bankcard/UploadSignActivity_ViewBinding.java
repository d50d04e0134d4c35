/*
 * Connects the target's view fields and click methods to the inflated layout, and undoes this in
 * unbind. The constructor fills each view field with a typed lookup. For each clickable view it
 * finds the view once, casts it into a field where the activity has one, and attaches a listener
 * that calls the matching method. Each clickable view is also kept in a private field, because
 * unbind needs those same objects to remove their listeners. After unbind every view field of the
 * target is null, so the target must not touch its views again.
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

/**
 * Binds UploadSignActivity's views and click handlers by id; a missing id throws during binding.
 */
public class UploadSignActivity_ViewBinding<T extends UploadSignActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listeners from the same views it attached them to.
     */
    private View viewLlDel;
    private View viewLlDel2;
    private View viewRlBank1;
    private View viewRlBank2;
    private View viewBtSave;

    @UiThread
    public UploadSignActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One local reused for each clickable view; it is looked up as a plain View so a single
        // lookup serves both the field cast and the listener.
        View view;
        target.ivBank1 = Utils.findRequiredViewAsType(source, R.id.iv_bank1, "field 'ivBank1'", ImageView.class);
        target.ivBank2 = Utils.findRequiredViewAsType(source, R.id.iv_bank2, "field 'ivBank2'", ImageView.class);
        target.tvBankpiao = Utils.findRequiredViewAsType(source, R.id.tv_bank_piao, "field 'tvBankpiao'", TextView.class);
        target.tvBankshouquan = Utils.findRequiredViewAsType(source, R.id.tv_bank_shpuquan, "field 'tvBankshouquan'", TextView.class);
        target.tvShouquantip = Utils.findRequiredViewAsType(source, R.id.tv_shouyquan_tip, "field 'tvShouquantip'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDelted' and method 'deleted'");
        target.llDelted = Utils.castView(view, R.id.ll_del, "field 'llDelted'", LinearLayout.class);
        viewLlDel = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in the same frame as
        // one already handled, so a double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleted(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_del2, "field 'llDelted2' and method 'deleted2'");
        target.llDelted2 = Utils.castView(view, R.id.ll_del2, "field 'llDelted2'", LinearLayout.class);
        viewLlDel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleted2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank1, "field 'rlBank1' and method 'bank1'");
        target.rlBank1 = Utils.castView(view, R.id.rl_bank1, "field 'rlBank1'", RelativeLayout.class);
        viewRlBank1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bank1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank2, "field 'rlBank2' and method 'bank2'");
        target.rlBank2 = Utils.castView(view, R.id.rl_bank2, "field 'rlBank2'", RelativeLayout.class);
        viewRlBank2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bank2(p0);
            }
        });
        // This view has a click method but no field, so it is kept as a plain View without a cast.
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'btsve'");
        viewBtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btsve(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.ivBank1 = null;
        target.ivBank2 = null;
        target.llDelted = null;
        target.llDelted2 = null;
        target.rlBank1 = null;
        target.rlBank2 = null;
        target.tvBankpiao = null;
        target.tvBankshouquan = null;
        target.tvShouquantip = null;
        target.tvTitle = null;
        // Removing the listeners drops the views' references to the target, so a view that
        // outlives the screen does not keep it in memory.
        viewLlDel.setOnClickListener(null);
        viewLlDel = null;
        viewLlDel2.setOnClickListener(null);
        viewLlDel2 = null;
        viewRlBank1.setOnClickListener(null);
        viewRlBank1 = null;
        viewRlBank2.setOnClickListener(null);
        viewRlBank2 = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
    }
}
