/*
 * Holds one public int status for a verification-code check; it reads 0 until assigned.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * CheckVerifyCode 实体类
 *
 */
public class CheckVerifyInfo implements Serializable {
    public int code_status;

    @Override
    public String toString() {
        return "CheckVerifyInfo{" +
                "code_status=" + code_status +
                '}';
    }
}
