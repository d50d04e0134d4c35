/*
 * Holds the single text message returned for a registration request; the setter and getter only
 * pass the reference along, and toString quotes it.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 经纪人注册申请结果
 */
public class FuiouCompanyMsg implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "FuiouCompanyMsg{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
