/*
 * Wraps one message String that is fixed at construction and has no setter.
 */
package com.selvanor.zhifu.loan.bean;

public class EventBusBean {

    private String mMsg;

    public EventBusBean(String message) {
        mMsg = message;
    }

    public String getmMsg() {
        return mMsg;
    }
}
