/*
 * Holds the username returned by a binding query as a single string, null until set; toString
 * quotes it.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 用户名绑定查询
 */
public class UsernameQuery implements Serializable {
    private String username;//用户名

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "UsernameQuery{" +
                "username='" + username + '\'' +
                '}';
    }
}
