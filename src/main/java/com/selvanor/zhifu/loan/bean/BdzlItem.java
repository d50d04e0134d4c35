/*
 * One selectable filter option: a display name and a pressed flag that is false until setIspress
 * is called.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 出借列表筛选条件项（标的种类、年化收益、期限）
 */
public class BdzlItem implements Serializable {
    private String name;//显示名称
    private boolean ispress;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIspress() {
        return ispress;
    }

    public void setIspress(boolean ispress) {
        this.ispress = ispress;
    }

    @Override
    public String toString() {
        return "BdzlItem{" +
                "name='" + name + '\'' +
                ", ispress=" + ispress +
                '}';
    }
}
