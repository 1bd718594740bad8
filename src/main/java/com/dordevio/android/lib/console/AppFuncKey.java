/*
 * Function-key suffixes that CtrlManager appends to the app id to match items in the console's
 * function list and decide which parser handles each item.
 */
package com.dordevio.android.lib.console;

/**
 * 功能点的Key
 */

public interface AppFuncKey {
    String AD = "NOAD";
    //是否打开评分的标识
    String PING = "PING";
    //打开支付的标识
    String PAY_SWITCH = "NOPAY";
    String PAY_SWITCH1 = "Pay";

    //是否开启用户系统
    String DISABLE_USER_SYS = "DISABLE_USER_SYS";
    //QQ客服
    String KEFU_QQ = "SPAREQQ";
    //免费使用的次数
    String FREE_TIME = "freetime";
    //可控制版本是否去广告
    String NOADVER = "NOADVER";
    //是否支持编辑支付（总开关）
    String EXCEL_EDIT = "EXCELEDIT";


}
