// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.openapi): WeChat's response, read from
// the intent's extras under the SDK's key.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public void fromBundle(Bundle bundle) {
        // Only errCode is read; WeChat's BaseResp also reads the error string, transaction and
        // openId.
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
    }
}
