// Stand-in for the WeChat SDK's IWXAPIEventHandler (com.tencent.mm.sdk.openapi): told of WeChat's response.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
