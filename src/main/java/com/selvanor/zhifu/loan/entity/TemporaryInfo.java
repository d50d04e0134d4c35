/*
 * Serializable holder of one grid cell's large url, small url and category name, each a string
 * that stays null until set.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/** 车辆图片网格的一格（大图、缩略图、所属类别名称） */
public class TemporaryInfo implements Serializable {
    private String url;
    /**
     * smallUrl and url are set independently; nothing here ties one to the other.
     */
    private String smallUrl;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
