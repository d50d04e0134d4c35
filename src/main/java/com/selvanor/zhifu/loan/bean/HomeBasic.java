/*
 * Holds the data for a home screen: available balance, avatar, fuyou environment fields, counters,
 * auto-bid state, a mall switch and two nested objects. All fields are public with no accessors,
 * and toString prints each of them, the nested objects through their own toString.
 */
package com.selvanor.zhifu.loan.bean;

public class HomeBasic {
    public String availableAmount;//可用余额
    public String user_logo;//用户头像
    public String fuyou_login_form,fuyou_url; //富有第三方环境信息
    public int bind;     //富有用户绑卡信息
    public int tender_num,unbind_num; //投资人数,用于判断更多里面的更新红点显示
    public int auto_status;//自动投标状态（预留功能，默认为-1，未设置，1：以开启，2：关闭）
    public boolean bMallIsOpen; //是否开启商城

    public MemberInfo member_info;
    public AllotInfo allot_info;

    @Override
    public String toString() {
        return "HomeBasic{" +
                "availableAmount='" + availableAmount + '\'' +
                ", user_logo='" + user_logo + '\'' +
                ", fuyou_login_form='" + fuyou_login_form + '\'' +
                ", fuyou_url='" + fuyou_url + '\'' +
                ", bind=" + bind +
                ", tender_num=" + tender_num +
                ", unbind_num=" + unbind_num +
                ", auto_status=" + auto_status +
                ", bMallIsOpen=" + bMallIsOpen +
                ", member_info=" + member_info +
                ", allot_info=" + allot_info +
                '}';
    }
}
