// Stand-in for the Umeng analytics SDK's AnalyticsConfig (com.umeng.analytics): no analytics
// service here, so the setting is only kept.
package com.umeng.analytics;

public class AnalyticsConfig {

    static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
