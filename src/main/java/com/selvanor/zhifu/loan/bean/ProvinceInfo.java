/*
 * Holds one province row with a string id and a name stored in city_name. The id stays text, so it
 * passes on unchanged, and toString quotes both values, printing null when a value is unset.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 开户行所在省份列表项；id 作为 province_id 查询城市
 */
public class ProvinceInfo implements Serializable {
    private String id;//省份id
    private String city_name;//省份名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toString() {
        return "ProvinceInfo{" +
                "id='" + id + '\'' +
                ", city_name='" + city_name + '\'' +
                '}';
    }
}
