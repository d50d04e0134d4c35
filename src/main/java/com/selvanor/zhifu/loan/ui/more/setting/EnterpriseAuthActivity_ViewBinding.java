/*
 * Connects EnterpriseAuthActivity's view fields to the views in its layout, wires their clicks to
 * the activity's handlers, and releases both on unbind. The constructor looks up each view by id
 * in source and assigns it to the target's field. For each clickable view it also keeps the view
 * in a private field, so unbind can remove the listener. The sections yinye, fading and jiben each
 * have a row, an image, a delete area and an upload button, and the row and the button share one
 * handler. unbind dereferences every stored view without a null check, so it expects to run once
 * after the constructor.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class EnterpriseAuthActivity_ViewBinding<T extends EnterpriseAuthActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public EnterpriseAuthActivity_ViewBinding(final T  target, View source) {
        // The base binding runs first, before any of this class's fields are assigned.
        super(target, source);
        // findRequiredViewAsType looks up and casts in one step. The quoted description names the
        // field in the error ButterKnife raises when the id is absent or the view has the wrong
        // type.
        target.tvTile=Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTile'", TextView.class);
        // Clickable views are looked up as a plain View first. The same reference can then be cast
        // into the field, stored for unbind, and given the listener.
        View  view=Utils.findRequiredView(source,R.id.rl_yinye,"field 'rlYinye' and method 'bank1'");
        target.rlYinye=Utils.castView(view,R.id.rl_yinye,"field 'rlYinye'",RelativeLayout.class);
        rlYinyeView=view;
        // DebouncingOnClickListener ignores taps that follow too closely on a handled one, so a
        // quick double tap calls bank1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bank1(v);
            }
        });
        target.ivYinye=Utils.findRequiredViewAsType(source,R.id.iv_yinye,"field 'ivYinye'",ImageView.class);
        // The local view is reused for each clickable lookup, and each result is saved in its own
        // field before the next lookup overwrites it.
        view= Utils.findRequiredView(source,R.id.ll_yinyedel,"field 'llYinyedel' and method 'deleted'");
        target.llYinyedel=Utils.castView(view,R.id.ll_yinyedel,"field 'llYinyedel'",LinearLayout.class);
        llYinyedelView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleted(v);
            }
        });
        // This button calls bank1, the same handler as the rl_yinye row, so either one starts the
        // same action.
        view=Utils.findRequiredView(source,R.id.bt_yinye_upload,"field 'btYinyeupload' and method 'bank1'");
        target.btYinyeupload=Utils.castView(view,R.id.bt_yinye_upload,"field 'btYinyeupload'",Button.class);
        btYinyeuploadView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bank1(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.rl_fading,"field 'rlFading' and method 'fading'");
        target.rlFading=Utils.castView(view,R.id.rl_fading,"field 'rlFading'",RelativeLayout.class);
        rlFadingView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fading(v);
            }
        });
        // Image views get no listener and so no stored View field; unbind only nulls them.
        target.ivFading=Utils.findRequiredViewAsType(source,R.id.iv_fading,"field 'ivFading'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.ll_del_fading,"field 'llDelfading' and method 'delefading'");
        target.llDelfading=Utils.castView(view,R.id.ll_del_fading,"field 'llDelfading'",LinearLayout.class);
        llDelfadingView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delefading(v);
            }
        });
        // Shares fading with rl_fading, mirroring the yinye pair above.
        view=Utils.findRequiredView(source,R.id.bt_fading_upload,"field 'btFadingUpload' and method 'fading'");
        target.btFadingUpload=Utils.castView(view,R.id.bt_fading_upload,"field 'btFadingUpload'",Button.class);
        btFadingUploadView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fading(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.rl_jiben,"field 'rlJiben' and method 'jiben'");
        target.rlJiben=Utils.castView(view,R.id.rl_jiben,"field 'rlJiben'",RelativeLayout.class);
        rlJibenView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jiben(v);
            }
        });
        target.ivJiben=Utils.findRequiredViewAsType(source,R.id.iv_jiben,"field 'ivJiben'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.ll_del_jiben,"field 'llDeljiben' and method 'deletedjiben'");
        target.llDeljiben=Utils.castView(view,R.id.ll_del_jiben,"field 'llDeljiben'",LinearLayout.class);
        llDeljibenView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletedjiben(v);
            }
        });
        // Shares jiben with rl_jiben.
        view=Utils.findRequiredView(source,R.id.bt_jiben_upload,"field 'btJibenupload' and method 'jiben'");
        target.btJibenupload=Utils.castView(view,R.id.bt_jiben_upload,"field 'btJibenupload'",Button.class);
        btJibenuploadView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jiben(v);
            }
        });
        // tvSataus, tvFarenname and tvTile are display-only.
        target.tvSataus=Utils.findRequiredViewAsType(source,R.id.tv_status,"field 'tvSataus'",TextView.class);
        // bt_save is the only clickable view here without a paired row; it calls btsve.
        view=Utils.findRequiredView(source,R.id.bt_save,"field 'btSave' and method 'btsve'");
        target.btSave=Utils.castView(view,R.id.bt_save,"field 'btSave'",Button.class);
        btSaveView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btsve(v);
            }
        });
        target.tvFarenname=Utils.findRequiredViewAsType(source,R.id.tv_faren_name,"field 'tvFarenname'",TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below are cleared
        // on the same activity object whatever the base unbind does with its own reference.
        T target=this.target;
        super.unbind();
        target.tvTile=null;
        target.rlYinye=null;
        target.ivYinye=null;
        target.llYinyedel=null;
        target.btYinyeupload=null;
        target.rlFading=null;
        target.ivFading=null;
        target.llDelfading=null;
        target.btFadingUpload=null;
        target.rlJiben=null;
        target.ivJiben=null;
        target.llDeljiben=null;
        target.btJibenupload=null;
        target.tvSataus=null;
        target.btSave=null;
        target.tvFarenname=null;
        // Listeners are removed as well as references dropped, so a view that outlives the binding
        // cannot still call back into the activity.
        rlYinyeView.setOnClickListener(null);
        rlYinyeView=null;

        llYinyedelView.setOnClickListener(null);
        llYinyedelView=null;

        btYinyeuploadView.setOnClickListener(null);
        btYinyeuploadView=null;

        rlFadingView.setOnClickListener(null);
        rlFadingView=null;

        llDelfadingView.setOnClickListener(null);
        llDelfadingView=null;

        btFadingUploadView.setOnClickListener(null);
        btFadingUploadView=null;

        rlJibenView.setOnClickListener(null);
        rlJibenView=null;

        llDeljibenView.setOnClickListener(null);
        llDeljibenView=null;

        btJibenuploadView.setOnClickListener(null);
        btJibenuploadView=null;

        btSaveView.setOnClickListener(null);
        btSaveView=null;
    }
    /**
     * There is one field for each view that got a click listener, ten in all, and they are held
     * only so unbind can clear the listener. Display-only views need none.
     */
    private View  rlYinyeView;
    private View  llYinyedelView;
    private   View btYinyeuploadView;
    private View rlFadingView;
    private View llDelfadingView;
    private  View btFadingUploadView;
    private  View rlJibenView;
    private View llDeljibenView;
    private  View btJibenuploadView;

    private  View btSaveView;


}
