/*
 * Carries one record's balances, status and times as public fields that callers read and write
 * directly, with no checks; toString prints all seven fields in declaration order.
 */
package com.selvanor.zhifu.loan.bean;

/**
 * 总投-子投-子投供求匹配
 */
public class Allot {

    public int id;//id
    /**
     * As a float, the balance keeps only about seven significant digits, so 12345678.91 is held as
     * 12345679.0.
     */
    public float money;//账户余额
    public float redmoney;//红包余额
    public String lasttime;
    public int status;//账户状态1，正常0，禁用
    public String repaymenttime;//还款时间
    public String statusMsg;//状态消息

    @Override
    public String toString() {
        return "Allot{" +
                "id=" + id +
                ", money=" + money +
                ", redmoney=" + redmoney +
                ", lasttime='" + lasttime + '\'' +
                ", status=" + status +
                ", repaymenttime='" + repaymenttime + '\'' +
                ", statusMsg='" + statusMsg + '\'' +
                '}';
    }
}
