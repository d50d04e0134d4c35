/*
 * Wraps a single public url String; toString prints it in quotes.
 */
package com.selvanor.zhifu.loan.bean;

//图片url
public class AvatarUrl {
    public String url;

    @Override
    public String toString() {
        return "AvatarUrl{" +
                "url='" + url + '\'' +
                '}';
    }
}
