/*
 * Wires the address-edit screen's views into fields of the given IntegralAddressEditActivity and
 * routes clicks on three of them to its onSelectAddress, onDeleteAddress and onSaveAddress
 * methods. The constructor lets the superclass bind first, then looks up each view by id in
 * source. It keeps the three clickable views in private fields so unbind() can detach their
 * listeners later. unbind() nulls both the target's fields and these private references, so it
 * works only once; a second call would dereference the cleared views.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class IntegralAddressEditActivity_ViewBinding<T extends IntegralAddressEditActivity> extends BasePresenterActivity_ViewBinding<T> {
  private View tvSelectAddressView;

  private View btnDeleteView;

  private View btnSaveView;

  @UiThread
  public IntegralAddressEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_tv_text, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    // findRequiredView throws when the id is absent from source, and the string names the field
    // and method for that error message; the single local view is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onSelectAddress'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onSelectAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.defaultButton = Utils.findRequiredViewAsType(source, R.id.switch_button_add, "field 'defaultButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_bond_publish, "field 'btnDelete' and method 'onDeleteAddress'");
    target.btnDelete = Utils.castView(view, R.id.tv_bond_publish, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address_save, "field 'btnSave' and method 'onSaveAddress'");
    target.btnSave = Utils.castView(view, R.id.btn_add_address_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() so the clearing below acts on the same target,
    // whatever the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.tvSelectAddress = null;
    target.edtAddressDetail = null;
    target.defaultButton = null;
    target.btnDelete = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, each of which captures target.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
