/*
 * Shows the phone verification layout with a fixed header title, written from a literal string
 * rather than a resource.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

public class PhoneConfirmActivity extends BaseSimpleActivity {

    @BindView(R.id.main_header_tv_text)
    TextView tv_Text;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_phone_verify);
    }

    @Override
    protected void initData() {
        tv_Text.setText("手机认证");
    }

}
