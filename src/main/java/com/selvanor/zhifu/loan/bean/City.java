/*
 * Holds one city name in a public field with a getter and setter; the getter name keeps the
 * field's lower-case s prefix.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 城市选择（CityActivity）的城市项，选中后整体作为 Serializable 返回
 */
public class City implements Serializable {
    public String sCityName;//城市名称

    public String getsCityName() {
        return sCityName;
    }

    public void setsCityName(String sCityName) {
        this.sCityName = sCityName;
    }

    @Override
    public String toString() {
        return "City{" +
                "sCityName='" + sCityName + '\'' +
                '}';
    }
}
