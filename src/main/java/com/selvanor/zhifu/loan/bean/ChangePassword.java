/*
 * Wraps the message returned for a password change, with an accessor pair and toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 修改密码结果
 */
public class ChangePassword implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ChangePassword{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
