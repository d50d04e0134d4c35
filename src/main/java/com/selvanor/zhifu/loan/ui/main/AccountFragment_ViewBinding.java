/*
 * Connects an AccountFragment to its inflated layout: the constructor looks up each required view
 * by resource id, stores it in a field of the fragment, and attaches debounced click listeners
 * that forward taps to fragment methods. Each clicked view is also kept in a field of this binder
 * so that unbind can detach its listener. Construction must happen on the UI thread once the
 * layout exists, and unbind must be called exactly once afterwards; a second call throws because
 * target is then null.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;

/**
 * Generic over the fragment type so subclasses of AccountFragment can be bound with the same code;
 * target is non-null from construction until unbind.
 */
public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
    /**
     * The bound fragment; unbind uses null here to detect that the bindings were already cleared.
     */
    protected T target;

    /**
     * Each of these fields keeps one view that received a click listener, named by its resource
     * number as it stands; they are set once in the constructor and read only by unbind to remove
     * the listener.
     */
    private View view2131755531;

    private View view2131755756;

    private View view2131755949;

    private View view2131755740;

    private View view2131755700;

    private View view2131755717;

    private View view2131755746;

    private View view2131755750;

    private View view2131755725;

    private View view2131755753;

    private View view2131755722;

    private View view2131755711;

    private View view2131755713;

    private View view2131755716;

    private View view2131755715;

    private View view2131755728;

    private View view2131755732;

    private View view2131755736;

    private View view2131755742;

    /**
     * source is the root view to search; every lookup here is required, so if the layout lacks any
     * listed id or the view has a different type, Butter Knife throws an IllegalStateException
     * naming the field or method from the description string.
     */
    @UiThread
    public AccountFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain lookups: findRequiredViewAsType finds and casts in one step, for views that only
        // need a field and no listener.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
        // A view that needs both a field and a click method is found once untyped, then cast into
        // the fragment field, then kept in a binder field for unbind; the description names both
        // uses so a failure message shows which binding broke.
        View view = Utils.findRequiredView(source, R.id.account_header_iv_icon, "field 'ivHead' and method 'changeHead'");
        target.ivHead = Utils.castView(view, R.id.account_header_iv_icon, "field 'ivHead'", ImageView.class);
        view2131755531 = view;
        // DebouncingOnClickListener ignores a click that comes before the previous click has been
        // processed, so a fast double tap does not run changeHead twice; the listener captures the
        // final target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // changeHead, goshopping and flvip receive the clicked view p0; the other handlers
                // take no argument.
                target.changeHead(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.account_tv_name, "field 'tvName'", TextView.class);
        target.ivMobile = Utils.findRequiredViewAsType(source, R.id.imgMobile, "field 'ivMobile'", ImageView.class);
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.imgPerson, "field 'ivPerson'", ImageView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'ivCard'", ImageView.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.imgEmail, "field 'ivEmail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.salesman, "field 'rlSalesman' and method 'salesman'");
        target.rlSalesman = Utils.castView(view, R.id.salesman, "field 'rlSalesman'", RelativeLayout.class);
        view2131755756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.salesman();
            }
        });
        // findRequiredView without a type keeps vwsalesman as a plain View, as with vwMail,
        // vwComple, vwFail and loadingView.
        target.vwsalesman = Utils.findRequiredView(source, R.id.view_salesman, "field 'vwsalesman'");
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvCaptial = Utils.findRequiredViewAsType(source, R.id.tv_captial, "field 'tvCaptial'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        // The header icon main_header_notice_right becomes ivNews and opens toNews; like the
        // avatar it is both a fragment field and a click target.
        view = Utils.findRequiredView(source, R.id.main_header_notice_right, "field 'ivNews' and method 'toNews'");
        target.ivNews = Utils.castView(view, R.id.main_header_notice_right, "field 'ivNews'", ImageView.class);
        view2131755949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNews();
            }
        });
        target.tvBidstatus = Utils.findRequiredViewAsType(source, R.id.tv_bid_status, "field 'tvBidstatus'", TextView.class);
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
        target.tvRedpacketState = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_state, "field 'tvRedpacketState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mall_shop, "field 'rlMailshop' and method 'goshopping'");
        target.rlMailshop = Utils.castView(view, R.id.rl_mall_shop, "field 'rlMailshop'", RelativeLayout.class);
        view2131755740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goshopping(p0);
            }
        });
        target.tvSmark = Utils.findRequiredViewAsType(source, R.id.tv_smark, "field 'tvSmark'", TextView.class);
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.im_level, "field 'ivLevel'", ImageView.class);
        // flVip is cast to FrameLayout, unlike the RelativeLayout rows, so the layout's fl_huiyuan
        // element must be a FrameLayout or a subclass for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.fl_huiyuan, "field 'flVip' and method 'flvip'");
        target.flVip = Utils.castView(view, R.id.fl_huiyuan, "field 'flVip'", FrameLayout.class);
        view2131755700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flvip(p0);
            }
        });
        target.vwMail = Utils.findRequiredView(source, R.id.view_mall, "field 'vwMail'");
        // rlmanage and rlmanageComple both route to authManage, so the fragment cannot tell from
        // the call which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.auth_manage_text, "field 'rlmanage' and method 'authManage'");
        target.rlmanage = Utils.castView(view, R.id.auth_manage_text, "field 'rlmanage'", RelativeLayout.class);
        view2131755717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authManage();
            }
        });
        // It still gets its own binder field view2131755746 even though the method is shared,
        // because each view carries a separate listener that unbind must remove.
        view = Utils.findRequiredView(source, R.id.auth_manage_text_comple, "field 'rlmanageComple' and method 'authManage'");
        target.rlmanageComple = Utils.castView(view, R.id.auth_manage_text_comple, "field 'rlmanageComple'", RelativeLayout.class);
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authManage();
            }
        });
        target.vwComple = Utils.findRequiredView(source, R.id.view_comple, "field 'vwComple'");
        target.vwFail = Utils.findRequiredView(source, R.id.view_fail, "field 'vwFail'");
        target.loadinggv = Utils.findRequiredViewAsType(source, R.id.gear_iv, "field 'loadinggv'", ImageView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.rl_upload_loading_img, "field 'loadingView'");
        // From here on the views are bound for clicks only: the fragment gets no field for them,
        // so the binder field is the only place each is kept.
        view = Utils.findRequiredView(source, R.id.iv_fuyou_account, "method 'fuyouAccount'");
        view2131755750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuyouAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.money_record_text, "method 'totalIncome'");
        view2131755725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.totalIncome();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_risk_assess, "method 'toUserRiskAssess'");
        view2131755753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserRiskAssess();
            }
        });
        // ll_captial, ll_captialmoney and ll_interestmoney all call captial, giving three tap
        // targets for the same action.
        view = Utils.findRequiredView(source, R.id.ll_captial, "method 'captial'");
        view2131755722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captial();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_captialmoney, "method 'captial'");
        view2131755711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captial();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interestmoney, "method 'captial'");
        view2131755713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captial();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_pay_text, "method 'recharge'");
        view2131755716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_withdraw_text, "method 'withdraw'");
        view2131755715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_bid_text, "method 'autoBid'");
        view2131755728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.autoBid();
            }
        });
        view = Utils.findRequiredView(source, R.id.red_pocket_text, "method 'myPocket'");
        view2131755732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myPocket();
            }
        });
        view = Utils.findRequiredView(source, R.id.bond_transfer_text, "method 'transfer'");
        view2131755736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transfer();
            }
        });
        // The last click binding; every view in this stretch follows the same find, store, listen
        // pattern, and adding one means adding a binder field here and a matching pair of lines in
        // unbind.
        view = Utils.findRequiredView(source, R.id.exchange_text, "method 'exchange'");
        view2131755742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; target is only null after a completed unbind, so calling
        // it twice throws here instead of failing on the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each view field on the fragment so the fragment no longer refers to views of the
        // unbound layout.
        target.tvBack = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivMobile = null;
        target.ivPerson = null;
        target.ivCard = null;
        target.ivEmail = null;
        target.rlSalesman = null;
        target.vwsalesman = null;
        target.tvTotalIncome = null;
        target.tvCaptial = null;
        target.tvInterest = null;
        target.ivNews = null;
        target.tvBidstatus = null;
        target.tvAuthStatus = null;
        target.tvRedpacketState = null;
        target.rlMailshop = null;
        target.tvSmark = null;
        target.tvHuiyuan = null;
        target.ivLevel = null;
        target.flVip = null;
        target.vwMail = null;
        target.rlmanage = null;
        target.rlmanageComple = null;
        target.vwComple = null;
        target.vwFail = null;
        target.loadinggv = null;
        target.loadingView = null;

        // Each listener holds the fragment through its captured target, so it is removed before
        // the binder field is cleared; the order within each pair matters because the field is
        // needed to reach the view.
        view2131755531.setOnClickListener(null);
        view2131755531 = null;
        view2131755756.setOnClickListener(null);
        view2131755756 = null;
        view2131755949.setOnClickListener(null);
        view2131755949 = null;
        view2131755740.setOnClickListener(null);
        view2131755740 = null;
        view2131755700.setOnClickListener(null);
        view2131755700 = null;
        view2131755717.setOnClickListener(null);
        view2131755717 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;
        view2131755750.setOnClickListener(null);
        view2131755750 = null;
        view2131755725.setOnClickListener(null);
        view2131755725 = null;
        view2131755753.setOnClickListener(null);
        view2131755753 = null;
        view2131755722.setOnClickListener(null);
        view2131755722 = null;
        view2131755711.setOnClickListener(null);
        view2131755711 = null;
        view2131755713.setOnClickListener(null);
        view2131755713 = null;
        view2131755716.setOnClickListener(null);
        view2131755716 = null;
        view2131755715.setOnClickListener(null);
        view2131755715 = null;
        view2131755728.setOnClickListener(null);
        view2131755728 = null;
        view2131755732.setOnClickListener(null);
        view2131755732 = null;
        view2131755736.setOnClickListener(null);
        view2131755736 = null;
        view2131755742.setOnClickListener(null);
        view2131755742 = null;

        // Cleared last, this is what makes any later unbind call throw.
        this.target = null;
    }
}
