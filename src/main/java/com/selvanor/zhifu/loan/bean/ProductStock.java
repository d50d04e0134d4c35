/*
 * Holds two private ints, iStock and iIsState, reached only through getters and setters that keep
 * the lowercase i in their names.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class ProductStock implements Serializable {
    private int iStock;
    private int iIsState;

    public int getiStock() {
        return iStock;
    }

    public void setiStock(int iStock) {
        this.iStock = iStock;
    }

    public int getiIsState() {
        return iIsState;
    }

    public void setiIsState(int iIsState) {
        this.iIsState = iIsState;
    }
}
