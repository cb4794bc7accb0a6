package com.lc.fxmedia2.enums;

/**
 * 描述：事件类型定义类
 */

public enum EventBusType {
    /**
     * 支付完成，查看号码
     */
    PAYMENT_VIEW_PHONE
}
