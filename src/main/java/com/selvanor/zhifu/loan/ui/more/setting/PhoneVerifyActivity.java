/*
 * Shows the same phone verification layout as PhoneConfirmActivity, but takes its header title
 * from the verify_mobile string resource instead of a literal.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

public class PhoneVerifyActivity extends BaseSimpleActivity {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_phone_verify);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.verify_mobile);
    }
}
