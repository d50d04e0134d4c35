/*
 * Holds one bid-record row with type, amount, username, time and integral, all kept as strings
 * exactly as given. It defines no toString, so logging an instance shows only the class name and
 * hash code.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/** 投标记录的一条 */
public class DetailTzjlInfo implements Serializable {
    private String type;
    /**
     * money is text, so adding up several records needs each value parsed first.
     */
    private String money;
    private String username;
    private String timeadd;
    private String integral;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTimeadd() {
        return timeadd;
    }

    public void setTimeadd(String timeadd) {
        this.timeadd = timeadd;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
