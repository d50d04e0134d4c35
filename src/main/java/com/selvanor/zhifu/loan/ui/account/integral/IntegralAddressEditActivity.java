/*
 * A form that creates, edits or deletes one delivery address, with the mode taken from the "flag"
 * intent extra. "add" and "confirmOrderNoneAddress" create a new address; "edit" pre-fills the
 * form from the passed IntegralAddressRes and shows a delete button. Save checks the fields and
 * sends them as a parameter map to GoodsAddressPresenter. The presenter's success callbacks show a
 * toast, set a result code where the caller expects one, and close the screen. The city text comes
 * back from CityActivity through onActivityResult.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.City;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.GoodsAddressConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.GoodsAddressPresenter;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.cityselect.CityActivity;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class IntegralAddressEditActivity extends BasePresenterActivity<GoodsAddressPresenter> implements GoodsAddressConstract.IGoodsAddressView {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.btn_add_address_save)
    TextView btnSave;
    @BindView(R.id.tv_bond_publish)
    Button btnDelete;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.switch_button_add)
    SwitchButton defaultButton;
    @BindView(R.id.tv_address_detail)
    EditText edtAddressDetail;
    /**
     * Sent as iIsDefault: 1 marks the default address and 0 does not. The switch listener keeps it
     * in step with the switch.
     */
    private int isDefault = 0;
    private CustomDialog hintDialog;
    /**
     * A value other than the three known flags leaves the title unchanged, and save then sends
     * nothing after its checks pass.
     */
    private String intentFlag;

    private City mCity;
    private IntegralAddressRes mAddressRes;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_address_edit);
    }

    @Override
    protected void initData() {
        intentFlag = getIntent().getStringExtra("flag");
        if ("add".equals(intentFlag)) {
            tvTitle.setText("添加地址");

        } else if ("edit".equals(intentFlag)) {
            tvTitle.setText("编辑地址");
            btnDelete.setText("删除");
            btnDelete.setVisibility(View.VISIBLE);

            // Edit mode reads the serialized address extra, fills every field from it, and takes
            // isDefault from it.
            mAddressRes = (IntegralAddressRes) getIntent().getSerializableExtra("IntegralAddressRes");
            edtName.setText(mAddressRes.getsName());
            edtPhone.setText(mAddressRes.getsMobile());
            tvSelectAddress.setText(mAddressRes.getsCity());
            edtAddressDetail.setText(mAddressRes.getsAddress());
            isDefault = mAddressRes.getiIsDefault();

        }

        // The listener is registered before the switch is set, and each branch that sets the
        // switch also sets isDefault.
        defaultButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });

        // The switch starts out matching isDefault; for example, editing an address with
        // iIsDefault 1 opens with the switch checked.
        if (isDefault == 1) {
            defaultButton.setChecked(true);
        } else {
            defaultButton.setChecked(false);
        }

        // This mode forces the default on whatever came before, setting isDefault directly as
        // well.
        if ("confirmOrderNoneAddress".equals(intentFlag)) {
            tvTitle.setText("添加地址");
            defaultButton.setChecked(true);
            isDefault = 1;
        }
    }

    @OnClick(R.id.tv_select_address)
    void onSelectAddress() {
        // Request code 51 is matched in onActivityResult to read the chosen city.
        startActivityForResult(new Intent(mContext, CityActivity.class), 51);
    }

    @OnClick(R.id.tv_bond_publish)
    void onDeleteAddress() {
        if (hintDialog == null) {
            hintDialog = new CustomDialog(mContext, "确定", "您确定要删除该地址信息?", 1);
            hintDialog.setCancelable(true);
        }
        hintDialog.show();
        // The listener is set again each time the dialog is shown.
        hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                Map<String, Object> params = new HashMap<>();
                // With no address loaded, the id is sent as an empty string.
                params.put("id", mAddressRes == null ? "" : mAddressRes.getId());
                mPresenter.addressDelete(params);
                hintDialog.dismiss();
            }

            @Override
            public void doCancel() {
                hintDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_add_address_save)
    void onSaveAddress() {
        String sName = edtName.getText().toString().trim();
        String sMobile = edtPhone.getText().toString().trim();
        String sAddress = edtAddressDetail.getText().toString().trim();
        // The city is read from the label text, so in edit mode the pre-filled city counts unless
        // the picker replaces it.
        String sCity = tvSelectAddress.getText().toString().trim();

        // Checks run in order (name, mobile, phone format via Tools.isPhone, detailed address,
        // city) and only the first failure is shown. For example, an empty name together with a
        // bad phone reports only the name.
        if (TextUtils.isEmpty(sName)) {
            show("请输入姓名");
        } else if (TextUtils.isEmpty(sMobile)) {
            show("请输入手机号码");
        } else if (!Tools.isPhone(sMobile)) {
            show("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(sAddress)) {
            show("请输入详细收货地址");
        } else if (TextUtils.isEmpty(sCity)) {
            show("请选择城市");
        } else {

            Map<String, Object> params = new HashMap<>();
            params.put("sName", sName);
            params.put("sMobile", sMobile);
            params.put("sAddress", sAddress);
            params.put("sCity", sCity);
            params.put("iIsDefault", isDefault);

            // Both create modes call addressCreate; edit mode also adds "id" and calls
            // addressEdit.
            if ("add".equals(intentFlag) || "confirmOrderNoneAddress".equals(intentFlag)) {
                mPresenter.addressCreate(params);
            } else if ("edit".equals(intentFlag)) {
                params.put("id", mAddressRes.getId());
                mPresenter.addressEdit(params);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 51:
                // Only result code 20 from the city picker is used; a null "city" extra leaves the
                // label unchanged.
                if (resultCode == 20) {
                    mCity = (City) data.getSerializableExtra("city");
                    if (mCity != null) {
                        tvSelectAddress.setText(mCity.getsCityName());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addressCreateSuccess() {
        // Result 614 is set only in the confirmOrderNoneAddress mode; a plain add finishes without
        // setting a result here.
        if ("confirmOrderNoneAddress".equals(intentFlag)) {
            setResult(614);
        }
        show("添加成功");
        finish();

    }

    @Override
    public void addressCreateFail() {
        show("添加失败");
    }

    @Override
    public void addressEditSuccess() {
        show("编辑成功");
        finish();
    }

    @Override
    public void addressEditFail() {
        show("编辑失败");
    }

    @Override
    public void addressDeleteSuccess() {
        show("删除成功");
        // 26265 reaches IntegralAddressActivity, which started this screen with request 26256 and
        // passes the code on.
        setResult(26265);
        finish();
    }

    @Override
    public void addressDeleteFail() {
        show("删除失败");
    }
}
