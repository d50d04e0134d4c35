/*
 * Holds a member's base profile: name, contact details, certificate number, account flags and an
 * invitation code. Fields are public and are also wrapped by getters and setters that read or
 * write them with no checks, so either route reaches the same state. toString prints all ten
 * fields.
 */
package com.selvanor.zhifu.loan.bean;

public class MemberBaseInfo {

    /**
     * names	String	用户真实姓名
     * nameStatus	Int	否实名认证1是0否
     * appellation	String	用户称呼
     * mobile	String	用户手机号
     * email	String	用户邮箱
     * emailStatus	Int	是否绑定邮箱1是0否
     * certiNumber	String	证件号
     * is_open_fuyou	Int	是否开户
     * invitecode	String	邀请码
     * fy_role_type	Int	角色类型
     */

    public String names;
    /**
     * Per the field list above, 1 means yes and 0 means no; since an int field defaults to 0, an
     * object that has not been filled reads as not verified.
     */
    public int nameStatus;
    public String appellation;
    public String mobile;
    public String email;
    /**
     * Follows the same 1/0 convention as nameStatus, and its 0 default likewise reads as no email
     * bound.
     */
    public int emailStatus;
    public String certiNumber;
    /**
     * Int with no value meanings listed above, so nothing here says which number marks the account
     * as opened; it starts at 0.
     */
    public int is_open_fuyou;
    public String invitecode;
    /**
     * Role code stored as an int; the setter below enforces no range or list of allowed values.
     */
    public int fy_role_type;

    @Override
    public String toString() {
        return "MemberBaseInfo{" +
                "names='" + names + '\'' +
                ", nameStatus=" + nameStatus +
                ", appellation='" + appellation + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", emailStatus=" + emailStatus +
                ", certiNumber='" + certiNumber + '\'' +
                ", is_open_fuyou=" + is_open_fuyou +
                ", invitecode='" + invitecode + '\'' +
                ", fy_role_type=" + fy_role_type +
                '}';
    }

    public String getNames() {
        return names;
    }

    /**
     * Setters assign the argument as given, including null for String fields, and leave every
     * other field untouched.
     */
    public void setNames(String names) {
        this.names = names;
    }

    public int getNameStatus() {
        return nameStatus;
    }

    public void setNameStatus(int nameStatus) {
        this.nameStatus = nameStatus;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public String getCertiNumber() {
        return certiNumber;
    }

    public void setCertiNumber(String certiNumber) {
        this.certiNumber = certiNumber;
    }

    public int getIs_open_fuyou() {
        return is_open_fuyou;
    }

    public void setIs_open_fuyou(int is_open_fuyou) {
        this.is_open_fuyou = is_open_fuyou;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getFy_role_type() {
        return fy_role_type;
    }

    public void setFy_role_type(int fy_role_type) {
        this.fy_role_type = fy_role_type;
    }
}
