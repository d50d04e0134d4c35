/*
 * Holds twelve public String fields and a toString that prints each one in single quotes; with no
 * constructor logic and no accessors, the fields stay null until assigned and toString then shows
 * 'null' for them.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class LoanUserInfo implements Serializable {
    public String jiekuanyongtu;
    public String huankuanlaiyuan;
    public String jiekuanzhuti;

    /**
     * The fields are grouped in blocks of three, four, two and three, in the same order that
     * toString prints them.
     */
    public String cheliangpinpai;
    public String cheliangxinghao;
    public String xingshilicheng;
    public String cheliangnianxian;

    public String pinggujiage;
    public String xinchejiage;

    public String guohucishu;
    public String daxiujilu;
    public String jiaotongshigu;

    @Override
    public String toString() {
        return "LoanUserInfo{" +
                "jiekuanyongtu='" + jiekuanyongtu + '\'' +
                ", huankuanlaiyuan='" + huankuanlaiyuan + '\'' +
                ", jiekuanzhuti='" + jiekuanzhuti + '\'' +
                ", cheliangpinpai='" + cheliangpinpai + '\'' +
                ", cheliangxinghao='" + cheliangxinghao + '\'' +
                ", xingshilicheng='" + xingshilicheng + '\'' +
                ", cheliangnianxian='" + cheliangnianxian + '\'' +
                ", pinggujiage='" + pinggujiage + '\'' +
                ", xinchejiage='" + xinchejiage + '\'' +
                ", guohucishu='" + guohucishu + '\'' +
                ", daxiujilu='" + daxiujilu + '\'' +
                ", jiaotongshigu='" + jiaotongshigu + '\'' +
                '}';
    }
}
