/*
 * Lets the user choose which kind of material to upload, passing the bank details it received on
 * to UploadSignActivity. initData reads four string extras into fields. Each of the two buttons
 * forwards those values plus one marker extra and starts UploadSignActivity for a result with
 * request code 33. When that screen returns result 4483, this screen reports result 279876 to its
 * own caller and closes.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

public class SelectUploadActivity extends BaseSimpleActivity {
    /***
     * 页面标题
     */
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    /**
     * The four fields below are set in initData from the start intent and forwarded unchanged;
     * each is null when the caller omitted that extra.
     */
    String strCityId;
    String sBankcode;
    String bankname;
    String edBank;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_upload_type);
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择上传资料类型");
        Intent intent = getIntent();
        strCityId = intent.getStringExtra("strCityId");
        sBankcode = intent.getStringExtra("sBankcode");
        bankname = intent.getStringExtra("bankname");
        edBank = intent.getStringExtra("edBank");
        // The concatenation prints "null" for any missing extra, and edBank is not logged.
        Log.i("lyh", strCityId + sBankcode + bankname);
    }

    @OnClick(R.id.bt_new_bankcard)
    void btNewbank() {
        Intent intent = new Intent();
        intent.putExtra("strCityId", strCityId);
        intent.putExtra("sBankcode", sBankcode);
        intent.putExtra("bankname", bankname);
        // The two buttons differ only in this marker extra: this one adds key "bank", while btSign
        // adds key "sign".
        intent.putExtra("bank", "bank");
        intent.putExtra("edBank", edBank);
        intent.setClass(this, UploadSignActivity.class);
        startActivityForResult(intent, 33);
    }

    @OnClick(R.id.bt_sign)
    void btSign() {
        Intent intent = new Intent();
        intent.putExtra("strCityId", strCityId);
        intent.putExtra("sBankcode", sBankcode);
        intent.putExtra("bankname", bankname);
        intent.putExtra("sign", "sign");
        intent.putExtra("edBank", edBank);
        intent.setClass(this, UploadSignActivity.class);
        startActivityForResult(intent, 33);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, including a cancel, leaves this screen open.
        if(requestCode==33&&resultCode==4483){
            setResult(279876);
            finish();
        }

    }
}
