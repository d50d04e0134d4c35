/*
 * Named province with a list of city names; getCities returns the live list, so callers add cities
 * to it directly.
 */
package com.selvanor.zhifu.loan.entity;

import java.util.ArrayList;
import java.util.List;

/*省份及其城市，选择省市（CitySelectActivity）使用*/
public class Province {
    private String name;
    private List<String> cities = new ArrayList<String>();

    public Province(String name) { this.name = name; }

    public String getName() { return name; }
    public List<String> getCities() { return cities; }
}
