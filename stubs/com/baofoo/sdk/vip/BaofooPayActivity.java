// Stand-in for the Baofoo payment SDK's BaofooPayActivity (com.baofoo.sdk.vip): no payment
// gateway here, so it answers at once that the order was not paid: it finishes with
// RESULT_CANCELED and the extras PAY_RESULT "0" (cancelled) and PAY_MESSAGE.
// Started with the extras PAY_TOKEN (order number) and PAY_BUSINESS (live gateway or test).
package com.baofoo.sdk.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaofooPayActivity extends Activity {

    public static final String PAY_TOKEN = "PAY_TOKEN";
    public static final String PAY_BUSINESS = "PAY_BUSINESS";
    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_MESSAGE = "pay_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(PAY_RESULT, "0");
        data.putExtra(PAY_MESSAGE, "支付已取消，订单未支付");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
