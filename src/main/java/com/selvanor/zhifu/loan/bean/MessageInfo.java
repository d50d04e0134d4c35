/*
 * Wraps one prompt text in the public field sContent, which callers may read directly or through
 * getsContent; toString quotes it and prints null when it is unset.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 接口返回的提示信息（Result.Message）
 */
public class MessageInfo implements Serializable {
    public String sContent;//提示内容

    public String getsContent() {
        return sContent;
    }

    public void setsContent(String sContent) {
        this.sContent = sContent;
    }

    @Override
    public String toString() {
        return "MessageInfo{" +
                "sContent='" + sContent + '\'' +
                '}';
    }
}
