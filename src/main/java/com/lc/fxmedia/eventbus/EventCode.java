/*
 * Each constant is a static final int set from a literal, so it is a compile-time constant copied
 * into the code that uses it, and changing a value means that code must be recompiled. Every value
 * here is distinct, so a switch over them has no duplicate labels.
 */
package com.lc.fxmedia.eventbus;

public class EventCode {
    public static final int ASSOCIATION_WITH_WX = 1109; //关联微信
    public static final int AUTHORIZATION_WITH_WX = 1110; //免登陆
    public static final int ASSOCIATION_WITH_WX_SUCCESS = 1111; //关联微信成功
    public static final int FEEDBACK_SUCCESS = 1112; //反馈成功

    public static final int SHARE_GOODS = 1418;

    public static final int CLASSIFY_ID = 1215; //搜索分类id

    public static final int UNREAD_NOTICE_COUNT = 1606; //刷新未读通知数消息
    public static final int UNREAD_TRANSACTION_COUNT = 1607; //刷新未读交易数消息

    public static final int UNREAD_COUNT = 1741;

    public static final int CALL_PHONE = 1636; //拨打电话

}
