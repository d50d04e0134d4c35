/*
 * Serializable holder for a legal person's name, ID number, email and mobile, with plain getters
 * and setters. Values are stored exactly as given, with no format checks.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 经纪人注册信息（法人信息）
 */
public class ArtifInfo implements Serializable {
    private String name;//姓名
    private String certiNumber;//身份证号
    private String email;//邮箱
    private String mobile;//手机号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertiNumber() {
        return certiNumber;
    }

    public void setCertiNumber(String certiNumber) {
        this.certiNumber = certiNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Prints every field in full, including the ID number and mobile, so anything that shows or
     * stores this text carries those values.
     */
    @Override
    public String toString() {
        return "ArtifInfo{" +
                "name='" + name + '\'' +
                ", certiNumber='" + certiNumber + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
