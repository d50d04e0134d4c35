/*
 * Serializable pair of strings, a platform and the user's id on it, so one instance can be carried
 * as an Intent extra; both start null.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*第三方平台账号，账号绑定（BindAccountActivity）通过 Intent 接收*/
public class PlatformInfo implements Serializable {
    private String platform;
    private String platformUserId;

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getPlatformUserId() { return platformUserId; }
    public void setPlatformUserId(String platformUserId) { this.platformUserId = platformUserId; }
}
