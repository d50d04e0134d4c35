/*
 * Carries three values from a recharge check, iOverLimit, iFyRoleType and dPerLimit; the fields
 * are public yet also have getters and setters, so both routes reach the same state.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class RechargeCheck implements Serializable
{
    public int iOverLimit;
    public int iFyRoleType;
    /**
     * dPerLimit is a float, so a decimal limit is held only approximately.
     */
    public float dPerLimit;

    public float getdPerLimit() {
        return dPerLimit;
    }

    public void setdPerLimit(float dPerLimit) {
        this.dPerLimit = dPerLimit;
    }

    public int getiOverLimit() {
        return iOverLimit;
    }

    public void setiOverLimit(int iOverLimit) {
        this.iOverLimit = iOverLimit;
    }

    public int getiFyRoleType() {
        return iFyRoleType;
    }

    public void setiFyRoleType(int iFyRoleType) {
        this.iFyRoleType = iFyRoleType;
    }

    @Override
    public String toString() {
        return "RechargeCheck{" +
                "iOverLimit=" + iOverLimit +
                ", iFyRoleType=" + iFyRoleType +
                ", dPerLimit=" + dPerLimit +
                '}';
    }
}
