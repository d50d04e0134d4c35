/*
 * Holds a member's login name, last login time, several int binding flags and a float credit score
 * as public fields, with only a toString that prints them all.
 */
package com.selvanor.zhifu.loan.bean;

public class MemberInfo {
    public String username;
    public String lastlogintime;
    public int mobile_bind;
    public int email_bind;
    public int bank_bind;
    public int is_open_fuyou;//是否富友注册用户:1-是，0-否
    public int name_bind;//是否实名认证绑卡用户:1-是，0-否
    /**
     * Primitive float, so an unset score reads as 0.0 rather than null.
     */
    public float score;//用户信用积分

    @Override
    public String toString() {
        return "MemberInfo{" +
                "username='" + username + '\'' +
                ", lastlogintime='" + lastlogintime + '\'' +
                ", mobile_bind=" + mobile_bind +
                ", email_bind=" + email_bind +
                ", bank_bind=" + bank_bind +
                ", is_open_fuyou=" + is_open_fuyou +
                ", name_bind=" + name_bind +
                ", score=" + score +
                '}';
    }
}
