/*
 * Gathers app-wide constants: load result codes, server messages, a preference store name,
 * assessment base addresses, indicator states, action keys, SMS types and paging directions.
 */
package com.selvanor.zhifu.loan.common;

public class Constant {
    public static final float THUMAIL_RATIO = 0.6855346f;
    public static final float THUMAIL_RATIO2 = 0.76f;

    /**
     * NO_DATA and INIT_DATA share the value 0, so an int comparison cannot tell an empty or failed
     * load from the initial state.
     */
    public static final int NO_DATA = 0;//包括没有数据/失败
    public static final int NO_NET = 1;//没有网络连接
    public static final int INIT_DATA = 0;
    public static final int EXCEPTION = 2;//抛出异常
    public static final String SUCCESS = "访问服务器成功！";
    public static final String FAIL = "访问服务器失败！";

    /*用户信息缓存库*/
    public static final String USERINFO_SP_NAME = "userinfo";

    //风险评估地址
    public static final String DEV_ASSESS = "https://wap.loanapp.example";
    public static final String STG_ASSESS = "http://10.1.32.37:8083";


    //firstBanner状态:正常，选中，异常
    public static final int POINT_STATE_NORMAL = 0;
    public static final int POINT_STATE_SELECTED = 1;
    public static final int POINT_STATE_WRONG = 2;



    public static final String ACT_REG = "reg";//注册
    public static final String ACT_BORROW = "borrow";//借款
    public static final String ACT_RECOVER = "recover";//投资

    /**
     * Values 1 and 2 pick the message or the sound form; any other int matches neither.
     */
    public static final int SMS_TYPE_MSG = 1;
    public static final int SMS_TYPE_SOUND = 2;

    //分页
    /** 上拉加载更多 **/
    public static final int PULL_UP_TO_DOWNLOAD = 2;
    /** 下拉重新刷新 **/
    public static final int PULL_DOWN_TO_REFRESH = 1;


    public static final String RISK_ASSESS_TAG = "custom_atf";//风险评估是否成功的标志

}
