/*
 * Exchanges points for phone credit. initData reads the item id from the launching intent,
 * prefills the phone number from saved preferences and wires the button, which checks the number
 * and asks the order presenter to recharge. On success the activity returns result code 136 and
 * closes. The other order-view callbacks belong to the shared interface and do nothing here.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralOrderDetail;
import com.selvanor.zhifu.loan.bean.IntegralOrderList;
import com.selvanor.zhifu.loan.bean.ProductStock;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralOrderPresenter;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.view.QuantityPicker;

import java.util.List;

//兑换话费
public class RechargePhoneActivity extends BasePresenterActivity<IntegralOrderPresenter> implements IntegralOrderConstract.IntegralOrderView {

    @BindView(R.id.editPhoneCode)
    EditText edPhone;
    @BindView(R.id.btn_login)
    Button btRecord;

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    /**
     * Item to redeem, read once in initData; it is 0 when the intent carries no "id" extra.
     */
    int id;//兑换的id
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exchange_phone);
    }

    @Override
    protected void initData() {
        Intent intent  = getIntent();
        id = intent.getIntExtra("id",0);
        tvTitle.setText("兑换话费");
        // Prefilled with the stored phone number, with the cursor placed at the end so the user
        // can edit from there.
        edPhone.setText(SPUtil.getPhone(mContext));
        edPhone.setSelection(edPhone.length());
        btRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness and a minimum of 11 characters are checked here; longer input is
                // sent exactly as typed.
                if (TextUtils.isEmpty(edPhone.getText().toString())){
                    show("手机号码不能为空");
                }else if (edPhone.getText().length() < 11 ){
                    show("手机号码不能少于11位");
                }else {
                    //请求数据
                    mPresenter.getrechard(id,edPhone.getText().toString());
                }
            }
        });

    }


    @Override
    public void getOrderListSuccess(Result<List<IntegralOrderList>> mResult, List<IntegralOrderList> integralorderlist) {

    }

    @Override
    public void getOrderListFailed(Result mResult) {

    }

    @Override
    public void orderCreateSuccess(Result<Object> mResult) {

    }

    @Override
    public void orderCreateFail(Result<Object> mResult) {

    }


    @Override
    public void getOrderDetailSuccess(IntegralOrderDetail integralorderdetail) {

    }

    @Override
    public void getProductStockSuccess(Result<ProductStock> mResult, ProductStock mProductStock, int iRebate, int quantity, QuantityPicker viewPicker) {

    }

    @Override
    public void getProductStockFail(Result mResult, QuantityPicker viewPicker) {

    }

    @Override
    public void getOrderDetailFail(Result mResult) {

    }

    @Override
    public void getRechardSucess(SingleStringResult singlestringresult) {
        // Result code 136 is set only on this success path before the screen closes.
        setResult(136);
        finish();
    }

    @Override
    public void getRechardFail() {

    }

}
