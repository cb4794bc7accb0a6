package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RechargeTypeItem extends Item {
    public String file;
    public String name;
    // balance 余额
    // weixinpay: 微信
    // alipay :支付宝
    public String type;
    /**
     * Defaults to false.
     */
    public boolean isChoose;
}
