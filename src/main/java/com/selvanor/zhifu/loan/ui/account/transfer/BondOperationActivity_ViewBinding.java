/*
 * Finds BondOperationActivity's title, two tab labels, publish button, pager and underline views
 * in the layout. Clicks on the two tabs and the button are routed to the activity's onClick. The
 * three clickable views are also kept in private fields, so unbind can remove their listeners
 * after clearing the activity's view fields.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity_ViewBinding;

public class BondOperationActivity_ViewBinding<T extends BondOperationActivity> extends BaseSimpleActivity_ViewBinding<T> {
    @UiThread
    public BondOperationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        // The view is found first and cast separately, so one instance can be stored in the field
        // and given a listener. The cast fails binding if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_relay_bond, "field 'tvRelayBond' and method 'onClick'");
        target.tvRelayBond = Utils.castView(view, R.id.tv_relay_bond, "field 'tvRelayBond'", TextView.class);
        relayBondView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same local is reused for each clickable view, and its previous value is already
        // saved in relayBondView.
        view = Utils.findRequiredView(source, R.id.tv_transfer_bond, "field 'tvTransferBond' and method 'onClick'");
        target.tvTransferBond = Utils.castView(view, R.id.tv_transfer_bond, "field 'tvTransferBond'", TextView.class);
        transferBondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bond_publish, "field 'tv_bond_publish' and method 'onClick'");
        target.tv_bond_publish = Utils.castView(view, R.id.tv_bond_publish, "field 'tv_bond_publish'", Button.class);
        bondPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_transfer, "field 'viewPager'", ViewPager.class);
        target.clickLine1 = Utils.findRequiredView(source, R.id.view_invest_click_line1, "field 'clickLine1'");
        target.clickLine2 = Utils.findRequiredView(source, R.id.view_invest_click_line2, "field 'clickLine2'");
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.tvRelayBond = null;
        target.tvTransferBond = null;
        target.tv_bond_publish = null;
        target.viewPager = null;
        target.clickLine1 = null;
        target.clickLine2 = null;

        // Listeners are removed through the retained views, because the activity's fields were set
        // to null above. This releases the anonymous listeners that hold the target.
        relayBondView.setOnClickListener(null);
        relayBondView = null;
        transferBondView.setOnClickListener(null);
        transferBondView = null;
        bondPublishView.setOnClickListener(null);
        bondPublishView = null;
    }

    /**
     * These references are held only so that unbind can detach the click listeners.
     */
    private View relayBondView;
    private View transferBondView;
    private View bondPublishView;
}
