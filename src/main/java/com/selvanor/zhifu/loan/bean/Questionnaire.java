/*
 * Holds a risk-assessment state as public int status and score plus a message. score has no
 * accessors and is reached only through the field. status and score default to 0, which matches
 * none of the listed states.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 用户风险评估（问卷）状态：1 未评估，2、3 已评估
 */
public class Questionnaire implements Serializable {
    public int status;//评估状态
    public int score;//评估分数
    public String msg;//提示信息

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Questionnaire{" +
                "status=" + status +
                ", score=" + score +
                ", msg='" + msg + '\'' +
                '}';
    }
}
