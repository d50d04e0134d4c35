/*
 * Describes a bond put up for transfer, holding its title, starting amount, limits, yearly and
 * overflow rates, remaining days, start and finish times, type flag, and two integral values.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class PublishBond implements Serializable
{
    public String title;
    /**
     * tendermoney is a String while sys_money and plat_money are float, so callers must parse it
     * before comparing it with those limits.
     */
    public String tendermoney;//起投金额
    public float sys_money;//投资上限
    public float plat_money;//平台充值金额上限
    public int rest_days;//剩余的满标天数
    public float yearrate;//用户债权年化转让利率
    public String tender_timeadd;//起投时间
    public String finish_time;//转让结束时间
    /**
     * overflow_rate and yearrate are floats, so rates are held in binary form and may not
     * round-trip exactly as decimal text.
     */
    public float overflow_rate;//转让溢价率
    public int itype;//是否活期
    public int current_integral;//转让积分值
    public int require_integral;//登陆、注册积分

    @Override
    public String toString() {
        return "PublishBond{" +
                "title='" + title + '\'' +
                ", tendermoney='" + tendermoney + '\'' +
                ", sys_money=" + sys_money +
                ", plat_money=" + plat_money +
                ", rest_days=" + rest_days +
                ", yearrate=" + yearrate +
                ", tender_timeadd='" + tender_timeadd + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", overflow_rate=" + overflow_rate +
                ", itype=" + itype +
                ", current_integral=" + current_integral +
                ", require_integral=" + require_integral +
                '}';
    }
}
