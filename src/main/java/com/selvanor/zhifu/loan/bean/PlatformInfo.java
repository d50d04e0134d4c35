/*
 * Holds a third-party user's identity as five strings. Because the class is Serializable it can be
 * put into an Intent, and the receiving screen gets a copy rather than the same object, so changes
 * made there are not seen by the sender.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 第三方登录平台的用户信息，在登录、绑定、注册页面之间通过 Intent 传递
 */
public class PlatformInfo implements Serializable {
    private String type;//平台类型
    /**
     * Nothing here checks that type and openid are set together; each setter works on its own, and
     * toString prints null for any value that is missing.
     */
    private String openid;//平台用户openid
    private String platformName;//平台名称
    private String userName;//平台昵称
    private String userImgUrl;//平台头像地址

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    @Override
    public String toString() {
        return "PlatformInfo{" +
                "type='" + type + '\'' +
                ", openid='" + openid + '\'' +
                ", platformName='" + platformName + '\'' +
                ", userName='" + userName + '\'' +
                ", userImgUrl='" + userImgUrl + '\'' +
                '}';
    }
}
