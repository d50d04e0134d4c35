/*
 * Binds the auto-bid screen's views to fields of an AutoBidActivity and routes the clicks of five
 * views to its single onClick(View). The constructor runs once per inflated layout. It lets the
 * superclass bind first, then finds each id in source, casts the view and assigns it to the
 * target, keeping the clickable views in fields. unbind() reverses this by clearing every assigned
 * field and listener so the views can be released, so it must only follow a completed constructor.
 */
package com.selvanor.zhifu.loan.ui.account.autobid;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.suke.widget.SwitchButton;

/**
 * T accepts AutoBidActivity or any subclass of it, and the superclass binding receives the same
 * target and source.
 */
public class AutoBidActivity_ViewBinding<T extends AutoBidActivity> extends BasePresenterActivity_ViewBinding<T> {
    /**
     * Each of these five fields keeps a view whose click listener is set in the constructor, so
     * unbind() can detach it later. With the target held by the superclass, they are the only
     * state this binding keeps.
     */
    private View optionsButtonClick;
    private View submitButtonClick;
    private View resetButtonClick;
    private View dischargeDaysClick;
    private View recordButtonClick;

    /**
     * This must run on the main thread, because Android views are only touched there. Every lookup
     * is required: ButterKnife's Utils throws IllegalStateException naming the quoted field when
     * an id is absent from source, and a failed cast names the field too. A layout that lacks any
     * of these ids therefore fails here at construction rather than later.
     */
    @UiThread
    public AutoBidActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        // Clickable views are first found untyped so that the same View can be cast into the field
        // and also receive the listener. The description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_autoBid_options, "field 'mOptionsButton' and method 'onClick'");
        target.mOptionsButton = Utils.castView(view, R.id.btn_autoBid_options, "field 'mOptionsButton'", Button.class);
        optionsButtonClick = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step
        // is posted back to the main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners forward to the same target.onClick, which must tell the
                // buttons apart by the view's id.
                target.onClick(v);
            }
        });
        // Containers are bound as their declared types, so a view of another type under this id
        // makes the cast fail during binding.
        target.mOptionsLayout = Utils.findRequiredViewAsType(source, R.id.ll_autoBid_options, "field 'mOptionsLayout'", LinearLayout.class);
        target.mUnableCapital = Utils.findRequiredViewAsType(source, R.id.txt_autoBid_capital, "field 'mUnableCapital'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.switchButtoncreditor = Utils.findRequiredViewAsType(source, R.id.switch_button_creditor, "field 'switchButtoncreditor'", SwitchButton.class);
        target.mRepaymentType = Utils.findRequiredViewAsType(source, R.id.rg_autoBid_repayment_style, "field 'mRepaymentType'", RadioGroup.class);
        target.rb_autoBid_all = Utils.findRequiredViewAsType(source, R.id.rb_autoBid_all, "field 'rb_autoBid_all'", RadioButton.class);
        target.rb_autoBid_equality = Utils.findRequiredViewAsType(source, R.id.rb_autoBid_equality, "field 'rb_autoBid_equality'", RadioButton.class);
        target.rb_autoBid_perMonth = Utils.findRequiredViewAsType(source, R.id.rb_autoBid_perMonth, "field 'rb_autoBid_perMonth'", RadioButton.class);
        target.mBidSumType = Utils.findRequiredViewAsType(source, R.id.rg_autoBid_sum, "field 'mBidSumType'", RadioGroup.class);
        target.mBidSumTypeMax = Utils.findRequiredViewAsType(source, R.id.ll_autoBid_maxSum, "field 'mBidSumTypeMax'", LinearLayout.class);
        target.mInputSum = Utils.findRequiredViewAsType(source, R.id.edt_autpBid_input_sum, "field 'mInputSum'", EditText.class);
        target.llBid_bid = Utils.findRequiredViewAsType(source, R.id.ll_autoBid_bidTypes, "field 'llBid_bid'", LinearLayout.class);
        // The local view is reused for each clickable id. The previous view is already stored in
        // optionsButtonClick, so reassigning loses no reference.
        view = Utils.findRequiredView(source, R.id.btn_autoBid_submit, "field 'btn_autoBid' and method 'onClick'");
        target.btn_autoBid = Utils.castView(view, R.id.btn_autoBid_submit, "field 'btn_autoBid'", Button.class);
        submitButtonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mInputSumPer = Utils.findRequiredViewAsType(source, R.id.edt_autoBid_sumPer, "field 'mInputSumPer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_autoBid_reset, "field 'bt_Rest' and method 'onClick'");
        target.bt_Rest = Utils.castView(view, R.id.btn_autoBid_reset, "field 'bt_Rest'", Button.class);
        resetButtonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_auto, "field 'scrollView'", ScrollView.class);
        target.llDischarge = Utils.findRequiredViewAsType(source, R.id.ll_discharge, "field 'llDischarge'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_discharge_days, "field 'btDischarge_days' and method 'onClick'");
        target.btDischarge_days = Utils.castView(view, R.id.bt_discharge_days, "field 'btDischarge_days'", Button.class);
        dischargeDaysClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.switchButtonvip = Utils.findRequiredViewAsType(source, R.id.switch_vip, "field 'switchButtonvip'", SwitchButton.class);
        target.switchButtonloan = Utils.findRequiredViewAsType(source, R.id.switch_loan, "field 'switchButtonloan'", SwitchButton.class);
        target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
        target.switchButtonFine = Utils.findRequiredViewAsType(source, R.id.switch_button_fine, "field 'switchButtonFine'", SwitchButton.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
        target.switchButtoninvite = Utils.findRequiredViewAsType(source, R.id.switchbutton_invite, "field 'switchButtoninvite'", SwitchButton.class);
        target.switchbuttonMember = Utils.findRequiredViewAsType(source, R.id.switchbutton_member, "field 'switchbuttonMember'", SwitchButton.class);
        // Fields typed as plain View, such as vwInvite, need no cast, so findRequiredView is used
        // directly.
        target.vwInvite = Utils.findRequiredView(source, R.id.view_invite, "field 'vwInvite'");
        target.tvTenderinvitat = Utils.findRequiredViewAsType(source, R.id.tv_tender_invitation, "field 'tvTenderinvitat'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.vwVip = Utils.findRequiredView(source, R.id.view_vip, "field 'vwVip'");
        target.tvTendervip = Utils.findRequiredViewAsType(source, R.id.tv_tender_vip, "field 'tvTendervip'", TextView.class);
        target.SwitchButtonTotalloan = Utils.findRequiredViewAsType(source, R.id.switch_total_loan, "field 'SwitchButtonTotalloan'", SwitchButton.class);
        target.llTotalloan = Utils.findRequiredViewAsType(source, R.id.ll_total_loan, "field 'llTotalloan'", LinearLayout.class);
        target.SwitchButtonMaxmoney = Utils.findRequiredViewAsType(source, R.id.switch_max_money, "field 'SwitchButtonMaxmoney'", SwitchButton.class);
        target.llMaxmoney = Utils.findRequiredViewAsType(source, R.id.ll_max_money, "field 'llMaxmoney'", LinearLayout.class);
        target.edMixmoney = Utils.findRequiredViewAsType(source, R.id.ed_mixmoney, "field 'edMixmoney'", EditText.class);
        target.edMaxmoney = Utils.findRequiredViewAsType(source, R.id.et_maxmoney, "field 'edMaxmoney'", EditText.class);
        target.vwDischarge = Utils.findRequiredView(source, R.id.view_discharge, "field 'vwDischarge'");
        target.tvThreetyday = Utils.findRequiredViewAsType(source, R.id.tv_threety_day, "field 'tvThreetyday'", TextView.class);
        target.SwitchButtonThreeday = Utils.findRequiredViewAsType(source, R.id.switch_threety, "field 'SwitchButtonThreeday'", SwitchButton.class);
        target.tvNinetyday = Utils.findRequiredViewAsType(source, R.id.tv_ninety_day, "field 'tvNinetyday'", TextView.class);
        target.SwitchButtonNineday = Utils.findRequiredViewAsType(source, R.id.switch_ninety, "field 'SwitchButtonNineday'", SwitchButton.class);
        target.tvTszday = Utils.findRequiredViewAsType(source, R.id.tv_tsz_day, "field 'tvTszday'", TextView.class);
        target.SwitchButtontszday = Utils.findRequiredViewAsType(source, R.id.switch_tsz, "field 'SwitchButtontszday'", SwitchButton.class);
        // btn_record has no field on the activity. It is looked up only to attach the click
        // listener, and recordButtonClick is its only reference here.
        view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
        recordButtonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the nulling below still
        // reaches the activity whatever the superclass does with its own reference.
        T target = this.target;

        super.unbind();

        // Clearing every bound field keeps the activity from holding views of a discarded layout.
        // The list mirrors each field assignment in the constructor; btn_record has no field, so
        // it has no entry here.
        target.tvTitle = null;
        target.mOptionsButton = null;
        target.mOptionsLayout = null;
        target.mUnableCapital = null;
        target.switchButton = null;
        target.switchButtoncreditor = null;
        target.mRepaymentType = null;
        target.rb_autoBid_all = null;
        target.rb_autoBid_equality = null;
        target.rb_autoBid_perMonth = null;
        target.mBidSumType = null;
        target.mBidSumTypeMax = null;
        target.mInputSum = null;
        target.llBid_bid = null;
        target.btn_autoBid = null;
        target.mInputSumPer = null;
        target.bt_Rest = null;
        target.scrollView = null;
        target.llDischarge = null;
        target.btDischarge_days = null;
        target.llVip = null;
        target.switchButtonvip = null;
        target.switchButtonloan = null;
        target.llLoan = null;
        target.switchButtonFine = null;
        target.rlInvite = null;
        target.switchButtoninvite = null;
        target.switchbuttonMember = null;
        target.vwInvite = null;
        target.tvTenderinvitat = null;
        target.rlVip = null;
        target.vwVip = null;
        target.tvTendervip = null;
        target.SwitchButtonTotalloan = null;
        target.llTotalloan = null;
        target.SwitchButtonMaxmoney = null;
        target.llMaxmoney = null;
        target.edMixmoney = null;
        target.edMaxmoney = null;
        target.vwDischarge = null;
        target.tvThreetyday = null;
        target.SwitchButtonThreeday = null;
        target.tvNinetyday = null;
        target.SwitchButtonNineday = null;
        target.tvTszday = null;
        target.SwitchButtontszday = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable through its view. These
        // fields are null afterwards, so a second unbind() call throws NullPointerException.
        optionsButtonClick.setOnClickListener(null);
        optionsButtonClick = null;
        submitButtonClick.setOnClickListener(null);
        submitButtonClick = null;
        resetButtonClick.setOnClickListener(null);
        resetButtonClick = null;
        dischargeDaysClick.setOnClickListener(null);
        dischargeDaysClick = null;
        recordButtonClick.setOnClickListener(null);
        recordButtonClick = null;
    }
}
