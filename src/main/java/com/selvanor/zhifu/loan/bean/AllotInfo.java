/*
 * Holds three principal and interest totals as public double fields, which keep about fifteen
 * significant digits where float keeps about seven; toString prints all three.
 */
package com.selvanor.zhifu.loan.bean;

//债券笔数以及计算利息注意:(金额必须为double类型)


public class AllotInfo {

    public double dai_money;//已计息的待收本金
    public double dai_rate;//已计息的待收利息
    public double total_rate;//应收利息金额

    @Override
    public String toString() {
        return "AllotInfo{" +
                "dai_money=" + dai_money +
                ", dai_rate=" + dai_rate +
                ", total_rate=" + total_rate +
                '}';
    }
}
