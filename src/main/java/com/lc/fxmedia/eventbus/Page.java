/*
 * Carries a page value as a String rather than an int, set by the constructor.
 */
package com.lc.fxmedia.eventbus;

public class Page {
    public Page(String page) {
        this.page = page;
    }

    public String page; //确认订单会进入到详情页 需要修改他的 order_form -2
}
