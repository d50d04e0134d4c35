/*
 * Plain Serializable holder of three strings for one picture, written and read only through its
 * getters and setters; each field stays null until set.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/** 一张车辆图片（大图、缩略图、标题） */
public class PictureInfo implements Serializable {
    /**
     * Both paths are stored exactly as given, with no check of their form.
     */
    private String path;
    private String smallpath;
    private String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSmallpath() {
        return smallpath;
    }

    public void setSmallpath(String smallpath) {
        this.smallpath = smallpath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
