/*
 * Carries an account application's time, numeric review state and that state's text; the number
 * and the text are separate fields, so nothing keeps them in step.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

//银行开户信息

public class BankAuthInfo implements Serializable {

    public String Addtime;//申请时间
    public int Examine_st;//审核状态
    public String SExamine_st;//状态文字

    @Override
    public String toString() {
        return "BankAuthInfo{" +
                "Addtime='" + Addtime + '\'' +
                ", Examine_st=" + Examine_st +
                ", SExamine_st='" + SExamine_st + '\'' +
                '}';
    }
}
