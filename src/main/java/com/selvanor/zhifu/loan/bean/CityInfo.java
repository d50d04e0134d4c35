/*
 * Serializable pair of a city code and a city name, with accessors and toString.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 开户行所在城市列表项
 */
public class CityInfo implements Serializable {
    /**
     * Both fields stay null until their setters run, and nothing checks them.
     */
    private String city_code;//城市编码
    private String city_name;//城市名称

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toString() {
        return "CityInfo{" +
                "city_code='" + city_code + '\'' +
                ", city_name='" + city_name + '\'' +
                '}';
    }
}
