/*
 * Holds a login result shared by several login and binding flows: the cookie token, user names,
 * mobile number, avatar, a password and whether a third-party account is bound. All fields are
 * public, so code can read or write them without the accessors, which only pass values through.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 登录结果（账号登录、快捷登录、第三方登录、手势登录、绑定共用）
 */
public class LoginInfo implements Serializable {
    public String _token_;//cookie token
    public String username;//登陆用户名
    public String realname;//真实姓名
    public String mobile;//手机号
    public String avatar;//会员头像
    public String password;
    public boolean bIsBind;//第三方账号是否已绑定

    public String get_token_() {
        return _token_;
    }

    public void set_token_(String _token_) {
        this._token_ = _token_;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The boolean accessors keep the bIsBind prefix as isbIsBind and setbIsBind. The value
     * defaults to false until it is set.
     */
    public boolean isbIsBind() {
        return bIsBind;
    }

    public void setbIsBind(boolean bIsBind) {
        this.bIsBind = bIsBind;
    }

    /**
     * Lists every field except password.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "_token_='" + _token_ + '\'' +
                ", username='" + username + '\'' +
                ", realname='" + realname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", bIsBind=" + bIsBind +
                '}';
    }
}
