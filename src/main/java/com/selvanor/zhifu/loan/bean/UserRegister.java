/*
 * Holds the result of registration: a token, mid, username and message, all set at once by the
 * only constructor and left public.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * @Description 注册后返回用户信息,主要是 mid 与  _token_
 */
public class UserRegister implements Serializable {
    public String _token_;
    public String mid;
    public String username;
    public String msg;

    /**
     * No no-argument constructor is declared, so every instance needs all four values up front,
     * even if some are null.
     */
    public UserRegister(String _token_, String mid, String username,String msg) {
        this._token_ = _token_;
        this.mid = mid;
        this.username = username;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "UserRegister{" +
                "_token_='" + _token_ + '\'' +
                ", mid='" + mid + '\'' +
                ", username='" + username + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
