// Stand-in for the Umeng social SDK's UMShareAPI (com.umeng.socialize): sign-in through WeChat,
// QQ and Weibo. No platform is reachable here, so sign-in answers that no account signed in
// (onCancel) unless a test has handed it a signed-in user with setSignedInUser.
// isInstall looks for the platform's app in the PackageManager, as the SDK does.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    // listener action codes
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> signedIn = new HashMap<>();

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context.getApplicationContext();
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests: the user the platform reports as signed in (keys as the platform names them,
     * e.g. openid, nickname, headimgurl, uid, screen_name); null signs out.
     */
    public static void setSignedInUser(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            signedIn.remove(platform);
        } else {
            signedIn.put(platform, data);
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signedIn.remove(platform);
        listener.onComplete(platform, ACTION_DELETE, null);
    }

    // No QQ sign-in screen is ever started here, so there is no QQ result to hand on.
    public void HandleQQError(Activity activity, int requestCode, UMAuthListener listener) {
    }

    /**
     * Empty here, while the SDK hands the sign-in screen's result on to the waiting listener; here
     * listeners are answered at once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> user = signedIn.get(platform);
        if (user == null) {
            listener.onCancel(platform, action);
        } else {
            listener.onComplete(platform, action, new HashMap<>(user));
        }
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}
