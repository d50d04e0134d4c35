/*
 * Holds one exchange record built in a single constructor call and exposed only through getters,
 * so its values do not change after creation.
 */
package com.selvanor.zhifu.loan.entity;

import java.io.Serializable;

/*兑换记录*/
public class ExchangeInfo implements Serializable {
    private String code;
    private String time;
    private String money;
    private String anticipatedIncome;
    private String completeTime;

    /**
     * Every argument is a string taken by position, so swapping two of them, such as time and
     * completeTime, still compiles and goes unnoticed.
     */
    public ExchangeInfo(String code, String time, String money, String anticipatedIncome, String completeTime) {
        this.code = code;
        this.time = time;
        this.money = money;
        this.anticipatedIncome = anticipatedIncome;
        this.completeTime = completeTime;
    }

    public String getCode() { return code; }
    public String getTime() { return time; }
    public String getMoney() { return money; }
    public String getAnticipatedIncome() { return anticipatedIncome; }
    public String getCompleteTime() { return completeTime; }

    @Override
    public String toString() {
        // Prints all five values quoted, and a value passed as null prints as null.
        return "ExchangeInfo{code='" + code + "', time='" + time + "', money='" + money
                + "', anticipatedIncome='" + anticipatedIncome + "', completeTime='" + completeTime + "'}";
    }
}
