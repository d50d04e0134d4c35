/*
 * Holds the single result message of a quick withdrawal request; the accessors pass the reference
 * along and toString quotes it.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * T+0快速提现结果
 */
public class WithdrawMessage implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "WithdrawMessage{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
