/*
 * Holds one banner's image, title and link as public strings; Userinfo keeps a list of these in
 * OutBanner.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 首页标的信息
 */
public class UserBanner implements Serializable {
    public String image;
    public String title;
    public String href;

    @Override
    public String toString() {
        return "UserBanner{" +
                "image=" + image +
                ", title='" + title + '\'' +
                ", href='" + href + '\'' +
                '}';
    }
}
