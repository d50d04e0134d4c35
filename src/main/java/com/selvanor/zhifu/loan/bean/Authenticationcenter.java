/*
 * Holds a person's real name, ID number and the TG opening state as public Strings, with getters
 * and setters that copy them in and out unchanged and unchecked.
 */
package com.selvanor.zhifu.loan.bean;

//认证中心

public class Authenticationcenter {

    public String realname;//真实姓名
    public String certinumber;//证件号
    public String bindsta;//TG的开通状态

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCertinumber() {
        return certinumber;
    }

    public void setCertinumber(String certinumber) {
        this.certinumber = certinumber;
    }

    public String getBindsta() {
        return bindsta;
    }

    public void setBindsta(String bindsta) {
        this.bindsta = bindsta;
    }

    /**
     * toString puts bindsta first, ahead of the name and number, so its order differs from the
     * field order.
     */
    @Override
    public String toString() {
        return "Authenticationcenter{" +
                "bindsta='" + bindsta + '\'' +
                ", realname='" + realname + '\'' +
                ", certinumber='" + certinumber + '\'' +
                '}';
    }

}
