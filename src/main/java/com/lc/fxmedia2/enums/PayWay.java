/*
 * Payment methods, each mapped to the lowercase string code that value() returns.
 */
package com.lc.fxmedia2.enums;

/**
 * 描述：支付方式
 */

public enum PayWay {
    /**
     * 支付宝
     */
    ALIPAY("alipay"),
    /**
     * 微信
     */
    WXPAY("wxpay"),
    /**
     * 平台支付
     */
    FXPAY("fxpay");

    private final String payWay;

    PayWay(String payWay) {
        this.payWay = payWay;
    }

    public String value() {
        return payWay;
    }
}
