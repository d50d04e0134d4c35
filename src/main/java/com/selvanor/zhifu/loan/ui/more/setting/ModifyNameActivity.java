/*
 * Screen that only shows a header titled with the verify_username string and has no other logic.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

/**
 * 修改昵称
 */

public class ModifyNameActivity extends BaseSimpleActivity {

    /**
     * Bound by ModifyNameActivity_ViewBinding from the same header id that HasVerityActivity uses
     * for its title.
     */
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_modify_name);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.verify_username);
    }

}
