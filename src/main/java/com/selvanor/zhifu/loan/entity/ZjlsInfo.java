/*
 * Serializable record of one fund-flow row with four string fields and plain accessors.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*资金流水*/
public class ZjlsInfo implements Serializable {
    private String name;
    private String state;
    /**
     * date and amount are kept as received strings, so sorting or summing needs parsing first;
     * state has no fixed value set here.
     */
    private String date;
    private String amount;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
}
