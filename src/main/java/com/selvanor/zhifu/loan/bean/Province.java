/*
 * Holds a province's numeric id and name as public fields with no accessors. An unset id reads 0
 * and an unset name reads null.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 城市选择（CityActivity）的省份项
 */
public class Province implements Serializable {
    public int iProvinceId;//省份id
    public String sProvinceName;//省份名称

    @Override
    public String toString() {
        return "Province{" +
                "iProvinceId=" + iProvinceId +
                ", sProvinceName='" + sProvinceName + '\'' +
                '}';
    }
}
