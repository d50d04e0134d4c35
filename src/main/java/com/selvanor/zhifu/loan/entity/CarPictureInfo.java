/*
 * Groups pictures under a material category's name and code. The list is stored by reference and
 * is null until set, so changes to the list passed to setPicLists show through getPicLists.
 */
package com.selvanor.zhifu.loan.entity;

import java.util.ArrayList;
import java.io.Serializable;

/** 一组车辆图片（资料类别名称、编号及其图片） */
public class CarPictureInfo implements Serializable {
    private String name;
    private String code;
    private ArrayList<PictureInfo> picLists;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<PictureInfo> getPicLists() {
        return picLists;
    }

    public void setPicLists(ArrayList<PictureInfo> picLists) {
        this.picLists = picLists;
    }
}
