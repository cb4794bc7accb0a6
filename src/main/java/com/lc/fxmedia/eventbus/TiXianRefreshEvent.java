package com.lc.fxmedia.eventbus;

/**
 * type is a String with no default, so it starts null.
 */
public class TiXianRefreshEvent {
    //提现界面刷新类型 0 刷新银行卡 1 刷新支付宝
    public String type;
}
