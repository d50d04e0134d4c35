// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): no WeChat here; the
// API it makes only keeps the registered app id.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }
        };
    }
}
