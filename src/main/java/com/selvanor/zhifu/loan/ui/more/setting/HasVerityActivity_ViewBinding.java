/*
 * Connects HasVerityActivity's @BindView fields to views of the inflated layout and disconnects
 * them again. The constructor first lets the base binding handle inherited fields, then assigns
 * each field from the view with its resource id. unbind() runs the base unbind and then sets every
 * field it bound back to null. A field added to the activity with @BindView needs both a matching
 * assignment and a matching null here.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;

public class HasVerityActivity_ViewBinding<T extends HasVerityActivity> extends BasePresenterActivity_ViewBinding<T> {
    @UiThread
    public HasVerityActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, and the quoted field name is used in that error message. A layout
        // lacking any of these ids therefore fails at bind time rather than at first use.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'mTvTitle'", TextView.class);
        target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
        target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
        target.ll_name  = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.editIdcard = Utils.findRequiredViewAsType(source, R.id.editIdcard, "field 'editIdcard'", EditText.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.ll_bank  = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
        target.editBankName = Utils.findRequiredViewAsType(source, R.id.editBankName, "field 'editBankName'", EditText.class);
        target.editBankBranch = Utils.findRequiredViewAsType(source, R.id.editBankBranch, "field 'editBankBranch'", EditText.class);
        target.editBankCard = Utils.findRequiredViewAsType(source, R.id.editBankCard, "field 'editBankCard'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
        target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // btnChangeBank is bound as a TextView, so the layout view with this id must be a TextView
        // or a subclass of it.
        target.btnChangeBank = Utils.findRequiredViewAsType(source, R.id.btn_change_bank, "field 'btnChangeBank'", TextView.class);
        target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
        target.tvShenhetip = Utils.findRequiredViewAsType(source, R.id.tv_shenhetip, "field 'tvShenhetip'", TextView.class);
        target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Held in a local before super.unbind() so that the fields below are cleared on this same
        // object whatever the base class does to this.target; the cast is unchecked.
        T target = (T) this.target;

        super.unbind();
        target.mTvTitle = null;
        target.ll_user = null;
        target.editUser = null;
        target.ll_name  = null;
        target.editName = null;
        target.editIdcard = null;
        target.ll_phone = null;
        target.editPhone = null;
        target.ll_bank  = null;
        target.editBankName = null;
        target.editBankBranch = null;
        target.editBankCard = null;
        target.editEmail = null;
        target.ll_email = null;
        target.tvHint = null;
        target.btnChangeBank = null;
        target.tvShenhe = null;
        target.tvShenhetip=null;
        target.llAuth = null;

    }
}
