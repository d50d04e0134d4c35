package com.selvanor.zhifu.loan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts it with its response; on success the login screens waiting for "weixin_login_resp" open WXBackLoginActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
		// handleIntent reads WeChat's response from the launch intent and calls onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) { // a cancelled or refused sign-in leaves the login screen as it was
			EventBus.getDefault().post("weixin_login_resp");
		}
		// Finishes on every response, so this screen never stays over the one that started the
		// sign-in.
		finish();
	}
}
