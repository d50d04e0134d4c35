/*
 * Holds the home screen data: two CarInfo lists, three lending and rate totals, the client and
 * current version, update text, a force flag and a download address. Every scalar value is a
 * string, so version checks need parsing; compared as text, "1.10" sorts before "1.9".
 */
package com.selvanor.zhifu.loan.entity;

import java.util.ArrayList;
import java.io.Serializable;

/** 首页数据：标列表、债权标列表、投资统计与版本信息 */
public class HomeInfo implements Serializable {
    /**
     * Both lists are stored by reference and are null until set, so check them before iterating.
     * Changes to a list also show in this object.
     */
    private ArrayList<CarInfo> carlists;
    private ArrayList<CarInfo> carBondLists;
    private String total_lend;
    private String current_lend;
    private String total_rate;
    private String version_client;
    /**
     * Its accessors are getVersion_currect and setVersion_currect, matching the field name as
     * written, so any mapping by name must use that form.
     */
    private String version_currect;
    private String update_desc;
    /**
     * This flag is a string, and nothing here turns it into a boolean, so what it means depends on
     * how callers compare it.
     */
    private String update_force;
    private String androidUrl;

    public ArrayList<CarInfo> getCarlists() {
        return carlists;
    }

    public void setCarlists(ArrayList<CarInfo> carlists) {
        this.carlists = carlists;
    }

    public ArrayList<CarInfo> getCarBondLists() {
        return carBondLists;
    }

    public void setCarBondLists(ArrayList<CarInfo> carBondLists) {
        this.carBondLists = carBondLists;
    }

    public String getTotal_lend() {
        return total_lend;
    }

    public void setTotal_lend(String total_lend) {
        this.total_lend = total_lend;
    }

    public String getCurrent_lend() {
        return current_lend;
    }

    public void setCurrent_lend(String current_lend) {
        this.current_lend = current_lend;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getVersion_client() {
        return version_client;
    }

    public void setVersion_client(String version_client) {
        this.version_client = version_client;
    }

    public String getVersion_currect() {
        return version_currect;
    }

    public void setVersion_currect(String version_currect) {
        this.version_currect = version_currect;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getUpdate_force() {
        return update_force;
    }

    public void setUpdate_force(String update_force) {
        this.update_force = update_force;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }
}
