/*
 * Holds a single msg string, and toString prints it.
 */
package com.selvanor.zhifu.loan.bean;

public class SingleStringResult {
    public String msg;

    @Override
    public String toString() {
        return "SingleStringResult{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
