// Stand-in for the Umeng social SDK's DeviceConfig (com.umeng.socialize.utils): its context is the
// application context, set by UMShareAPI.get.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;
}
