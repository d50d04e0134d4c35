package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * Holds the login result, including the session token. toString prints _token_ and the mobile
 * number, so logging this object puts them in the log.
 */
public class LoginNewinfo implements Serializable {
    /**
     * _token_	string	cookie token
     * username	string	登陆用户名
     * realname	string	真实姓名
     * mobile	string	手机号
     * avatar	string	会员头像
     * msg	string	用户等级
     * invitecode	string	邀请码
     */

    public String _token_;

    public String username;
    public String realname;
    public String mobile;
    public String avatar;
    public String msg;
    /**
     * Same field name as in MemberBaseInfo, but the two classes are not linked.
     */
    public String invitecode;

    @Override
    public String toString() {
        return "LoginNewinfo{" +
                "_token_='" + _token_ + '\'' +
                ", username='" + username + '\'' +
                ", realname='" + realname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", msg='" + msg + '\'' +
                ", invitecode='" + invitecode + '\'' +
                '}';
    }

}
