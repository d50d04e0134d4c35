package com.selvanor.zhifu.loan.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvanor.zhifu.loan.internet.ServiceClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The verify-code popup: triggerClick() asks the server (act, with type and mobile) to send a code
 * to the phone and shows the answer; on success the screen's handler gets message 1001, which
 * starts its resend countdown. A tap on the popup closes it.
 */
public class AuthCodePopup extends PopupWindow {
    public static final int MSG_GETCODE = 1001;

    private final Handler handler;
    private final String phone, act, type;
    private final TextView text;

    public AuthCodePopup(Activity context, Handler handler, String phone, String act, String type) {
        super(context);
        this.handler = handler;
        this.phone = phone;
        this.act = act;
        this.type = type;
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        // 20 dp, converted to pixels with the screen density.
        int p = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(p, p, p, p);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Focusable with outside touches on, so tapping outside or pressing back closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Requests a code for the phone, as a tap on the popup's send button would. */
    public void triggerClick() {
        text.setText("正在发送验证码到 " + phone);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", phone);
        // newp is always get_verifycode. Only act, type and the phone vary per caller.
        params.put("newp", "get_verifycode");
        ServiceClient.call(act, params, new ServiceClient.Callback() {
            @Override
            public void callback(JSONObject data) {
                // A missing errorcode defaults to -1 and counts as a failure. Only 0 shows
                // dataresult and notifies the handler.
                if (data.optInt("errorcode", -1) == 0) {
                    text.setText(data.optString("dataresult"));
                    // The resend countdown starts only on success. A null handler just skips the
                    // message.
                    if (handler != null) handler.sendEmptyMessage(MSG_GETCODE);
                } else {
                    text.setText(data.optString("errormsg"));
                }
            }
        });
    }
}
